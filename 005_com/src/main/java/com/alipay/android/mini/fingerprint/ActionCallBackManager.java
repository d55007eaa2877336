package com.alipay.android.mini.fingerprint;

import com.alipay.android.app.util.LogUtils;

/**
 * Hands the result of an action (a fingerprint or device action) to whoever waits for it; no
 * caller in this program waits for one, so a result is only logged.
 */
public class ActionCallBackManager {
    private static ActionCallBackManager instance;

    public static synchronized ActionCallBackManager getInstance() {
        if (instance == null) {
            instance = new ActionCallBackManager();
        }
        return instance;
    }

    public void notifyResult(String actionCode, String result) {
        LogUtils.record(4, "ActionCallBackManager", "no one waits for the result of action " + actionCode);
    }
}
