package com.alipay.android.phone.businesscommon.advertisement.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * The advertisement module's trace log: every line goes to the trace logger under one tag. The
 * short names (d, e) and the log-prefixed names are the same levels as the long ones.
 */
public class AdLogger {
    private static final String TAG = "AdvertisementService";

    public static void verbose(String msg) {
        LoggerFactory.getTraceLogger().verbose(TAG, msg);
    }

    public static void debug(String msg) {
        LoggerFactory.getTraceLogger().debug(TAG, msg);
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void info(String msg) {
        LoggerFactory.getTraceLogger().info(TAG, msg);
    }

    public static void logInfo(String msg) {
        info(msg);
    }

    public static void warn(String msg) {
        LoggerFactory.getTraceLogger().warn(TAG, msg);
    }

    public static void warn(Throwable t) {
        LoggerFactory.getTraceLogger().warn(TAG, t);
    }

    public static void warn(String msg, Throwable t) {
        LoggerFactory.getTraceLogger().warn(TAG, msg, t);
    }

    public static void logWarn(String msg) {
        warn(msg);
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

    public static void e(String msg) {
        error(msg);
    }

    public static void logError(Throwable t) {
        error(t);
    }

    public static void logError(String msg, Throwable t) {
        error(msg, t);
    }

    public static void exception(String msg, Throwable t) {
        error(msg, t);
    }

    public static void logException(String msg, Throwable t) {
        error(msg, t);
    }

    public static void printStackTrace(Throwable t) {
        error(t);
    }
}
