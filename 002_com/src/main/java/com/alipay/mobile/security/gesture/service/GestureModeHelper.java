package com.alipay.mobile.security.gesture.service;

import android.app.Activity;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Work shared by the screens that turn the convenient mode off. The callers have already stored
 * "normal" as the user's appear mode and cleared the need-auth flag.
 */
public class GestureModeHelper {
    private static final String TAG = "GestureModeHelper";

    /**
     * Records that the user left the convenient mode, old mode to new mode, as the scene setting
     * screen records its mode changes.
     */
    public static void onConvenientModeOff(String userId, Activity activity) {
        LoggerFactory.getTraceLogger().info(TAG, "convenient mode off, userId:" + userId);
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AccountSecurity");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID("UC-GESTURE-170607-15");
        behavor.setSeedID("changeSceneMode");
        String from = "";
        if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            from = activity.getIntent().getExtras().getString("from");
        }
        behavor.setParam1(from);
        behavor.setParam2("convenient");
        behavor.setParam3("normal");
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
