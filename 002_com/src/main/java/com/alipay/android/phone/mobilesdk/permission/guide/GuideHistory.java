package com.alipay.android.phone.mobilesdk.permission.guide;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * When a guide of a scene and category was last shown, and with which template, so a guide is not
 * shown again too soon.
 */
final class GuideHistory {
    private static final String SP_NAME = "permission_guide_history";

    private static SharedPreferences prefs() {
        return LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    static void record(String bizType, String category, String templateCode) {
        prefs().edit().putLong(bizType + "#" + category + "#time", System.currentTimeMillis()).putString(bizType + "#" + category + "#template", templateCode).apply();
    }

    /**
     * 0 if the guide was never shown.
     */
    static long lastShown(String bizType, String category) {
        return prefs().getLong(bizType + "#" + category + "#time", 0);
    }
}
