/*
 * The smart pay log tracer: writes to the Android log.
 */
package com.alipay.android.app.smartpays.log;

import android.util.Log;

public class LogTracer {
    private static final String TAG = "smartpays";
    private static LogTracer instance;

    public static synchronized LogTracer getInstance() {
        if (instance == null) {
            instance = new LogTracer();
        }
        return instance;
    }

    public void traceInfo(String where, String msg) {
        Log.i(TAG, where + " " + (msg == null ? "" : msg));
    }

    public void printExceptionStackTrace(Throwable t) {
        Log.w(TAG, t);
    }
}
