package com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils;

import android.util.Log;

/**
 * Log of the multimedia module. Static methods take a tag; getLogger gives an instance bound to
 * one tag. A message with arguments is formatted with String.format.
 */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public void d(String msg, Object... args) {
        D(tag, msg, args);
    }

    public void i(String msg, Object... args) {
        I(tag, msg, args);
    }

    public void w(String msg, Object... args) {
        W(tag, msg, args);
    }

    public void e(String msg, Object... args) {
        E(tag, msg, args);
    }

    /** Logs a step of a load (what is shown where) at info level. */
    public void p(String msg, Object... args) {
        I(tag, msg, args);
    }

    public void e(String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public void e(Throwable tr, String msg, Object... args) {
        E(tag, msg, tr, args);
    }

    public static void D(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void I(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void W(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public static void E(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    public static void E(String tag, String msg, Throwable tr, Object... args) {
        Log.e(tag, format(msg, args), tr);
    }

    public static void E(String tag, Throwable tr, String msg, Object... args) {
        Log.e(tag, format(msg, args), tr);
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }
}
