package com.alipay.mobile.bqcscanservice;

import android.util.Log;

/**
 * Log of the scan service: joins its arguments into one line and writes it to logcat. A Throwable
 * given last is written with its stack trace. Debug lines are written only while debug is on.
 */
public class Logger {
    public static boolean debug = false;

    public static void d(String tag, Object... msgs) {
        if (debug) {
            Log.d(tag, join(msgs));
        }
    }

    public static void p(String tag, Object... msgs) {
        Log.i(tag, join(msgs));
    }

    public static void w(String tag, Object... msgs) {
        Log.w(tag, join(msgs), lastThrowable(msgs));
    }

    public static void e(String tag, Object... msgs) {
        Log.e(tag, join(msgs), lastThrowable(msgs));
    }

    public static void e(String tag, Object[] msgs, Throwable tr) {
        Log.e(tag, join(msgs), tr);
    }

    private static Throwable lastThrowable(Object[] msgs) {
        if (msgs != null && msgs.length > 0 && msgs[msgs.length - 1] instanceof Throwable) {
            return (Throwable) msgs[msgs.length - 1];
        }
        return null;
    }

    private static String join(Object[] msgs) {
        if (msgs == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            if (msg instanceof Throwable && msg == msgs[msgs.length - 1]) {
                continue;
            }
            sb.append(msg);
        }
        return sb.toString();
    }
}
