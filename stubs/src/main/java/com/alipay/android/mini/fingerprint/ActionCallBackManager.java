/*
 * Stand-in for the pay engine's table of callbacks that wait for the result of an action (the
 * engine's fingerprint and device actions are not rebuilt): no callback waits here, so a result
 * reaches no one.
 */
package com.alipay.android.mini.fingerprint;

public class ActionCallBackManager {
    private static ActionCallBackManager instance;

    public static synchronized ActionCallBackManager getInstance() {
        if (instance == null) {
            instance = new ActionCallBackManager();
        }
        return instance;
    }

    public void notifyResult(String actionCode, String result) {
    }
}
