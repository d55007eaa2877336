/*
 * The static initializer installs the internal adapter, so any first use of this class, including
 * ThreadUtil's warnings, registers it with quinox Log before logging. Each of the fifteen methods
 * forwards its arguments unchanged to the matching Log method. Every level from verbose to error
 * has message, message-with-throwable and throwable-only variants.
 */
package com.alipay.mobile.quinox.utils;

import com.alipay.mobile.quinox.log.Log;

/**
 * Static logging facade; routes quinox Log output to the reflectively loaded trace logger.
 */
public class TraceLogger {

	static {
		// This runs once when the class is initialized, so callers need no separate setup call.
		Log.setLogger(new TraceLogger$InternalTraceLogger());
	}
	
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    /**
     * The throwable-only variants send no message text.
     */
    public static void d(String tag, Throwable tr) {
        Log.d(tag, tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void e(String tag, Throwable tr) {
        Log.e(tag,tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }

    public static void i(String tag, Throwable tr) {
        Log.i(tag, tr);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void v(String tag, String msg, Throwable tr) {
        Log.v(tag, msg, tr);
    }

    public static void v(String tag, Throwable tr) {
        Log.v(tag, tr);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void w(String tag, Throwable tr) {
        Log.w(tag, tr);
    }
}
