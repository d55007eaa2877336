/*
 * Static logging front end that forwards each call to the Logger installed through setLogger,
 * returning that logger's result, or, when none is installed, writes to LoggerFactory's trace
 * logger at the matching level and returns 0. The installed logger sits in one static field shared
 * by every caller, so a single setLogger call redirects all later calls from anywhere in the
 * process.
 */
package com.alipay.alipaylogger;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class Log {
    private static Logger logger;

    public static int d(String tag, String msg) {
        if (Log.logger != null) {
            return Log.logger.d(tag, msg);
        }
        LoggerFactory.getTraceLogger().debug(tag, msg);
        return 0;
    }

    public static int e(String tag, String msg) {
        if (Log.logger != null) {
            return Log.logger.e(tag, msg);
        }
        LoggerFactory.getTraceLogger().error(tag, msg);
        return 0;
    }

    public static int e(String tag, String msg, Throwable tr) {
        if (Log.logger != null) {
            return Log.logger.e(tag, msg, tr);
        }
        LoggerFactory.getTraceLogger().error(tag, msg, tr);
        return 0;
    }

    public static int i(String tag, String msg) {
        if (Log.logger != null) {
            return Log.logger.i(tag, msg);
        }
        LoggerFactory.getTraceLogger().info(tag, msg);
        return 0;
    }

    /**
     * Passing null sends every later call back to the trace logger fallback.
     */
    public static void setLogger(Logger logger) {
        Log.logger = logger;
    }

    public static int v(String tag, String msg) {
        if (Log.logger != null) {
            return Log.logger.v(tag, msg);
        }
        LoggerFactory.getTraceLogger().verbose(tag, msg);
        return 0;
    }

    public static int w(String tag, String msg) {
        if (Log.logger != null) {
            return Log.logger.w(tag, msg);
        }
        LoggerFactory.getTraceLogger().warn(tag, msg);
        return 0;
    }
}
