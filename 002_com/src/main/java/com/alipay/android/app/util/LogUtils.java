package com.alipay.android.app.util;

import android.util.Log;

/**
 * Log of the cashier: writes through android.util.Log under one tag. record takes a level
 * (1 = info, 2 = debug, 4 = error), a module and a point, then the text. The no-argument forms
 * (trace, verbose, d, warn, traceNet …) mark that the calling method was reached.
 */
public class LogUtils {

    private static final String TAG = "msp";

    public static void record(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void record(int level, String point, String msg) {
        write(level, point + " " + msg);
    }

    public static void record(int level, String module, String point, String msg) {
        write(level, module + " " + point + " " + msg);
    }

    public static void d() {
        Log.d(TAG, caller());
    }

    public static void trace() {
        Log.v(TAG, caller());
    }

    public static void trace(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void traceDns() {
        Log.v(TAG, "dns " + caller());
    }

    public static void traceNet() {
        Log.v(TAG, "net " + caller());
    }

    public static void traceRpc() {
        Log.v(TAG, "rpc " + caller());
    }

    public static void verbose() {
        Log.v(TAG, caller());
    }

    public static void warn() {
        Log.w(TAG, caller());
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logVerbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logNet(String msg) {
        Log.v(TAG, "net " + msg);
    }

    public static void logTrace() {
        Log.v(TAG, caller());
    }

    public static void printException(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void printExceptionStackTrace(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void printStackTrace(Throwable e) {
        Log.e(TAG, "", e);
    }

    private static void write(int level, String msg) {
        if (level >= 4) {
            Log.e(TAG, msg);
        } else if (level >= 2) {
            Log.d(TAG, msg);
        } else {
            Log.i(TAG, msg);
        }
    }

    /** The class and method that called the LogUtils method. */
    private static String caller() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length < 3) {
            return "";
        }
        return stack[2].getClassName() + "." + stack[2].getMethodName();
    }
}
