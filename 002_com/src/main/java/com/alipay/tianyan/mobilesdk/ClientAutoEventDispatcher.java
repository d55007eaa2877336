package com.alipay.tianyan.mobilesdk;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Announces the monitor's own background and foreground changes, with what triggered them and
 * how long the app stayed in the state it leaves.
 */
public class ClientAutoEventDispatcher {
    private static final String TAG = "ClientAutoEventDispatcher";

    public static void onMonitorBackground(Context context, String trigger, long stayTime) {
        LoggerFactory.getTraceLogger().info(TAG, "onMonitorBackground, trigger: " + trigger + ", stayTime: " + stayTime);
    }

    public static void onMonitorForeground(Context context, String trigger, long stayTime) {
        LoggerFactory.getTraceLogger().info(TAG, "onMonitorForeground, trigger: " + trigger + ", stayTime: " + stayTime);
    }
}
