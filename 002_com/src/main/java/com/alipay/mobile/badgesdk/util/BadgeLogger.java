package com.alipay.mobile.badgesdk.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * The badge SDK's log, written through the trace logger under one tag.
 */
public class BadgeLogger {
    private static final String TAG = "BadgeSDK";

    public static void info(String msg) {
        LoggerFactory.getTraceLogger().info(TAG, msg);
    }

    public static void warn(String msg) {
        LoggerFactory.getTraceLogger().warn(TAG, msg);
    }

    public static void error(String msg) {
        LoggerFactory.getTraceLogger().error(TAG, msg);
    }

    public static void error(Throwable t) {
        LoggerFactory.getTraceLogger().error(TAG, t);
    }

    public static void error(String msg, Throwable t) {
        LoggerFactory.getTraceLogger().error(TAG, msg, t);
    }
}
