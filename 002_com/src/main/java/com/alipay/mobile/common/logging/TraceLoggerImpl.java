package com.alipay.mobile.common.logging;

import android.util.Log;

import com.alipay.mobile.common.logging.api.trace.TraceLogger;

/**
 * Writes trace lines to the device log (android.util.Log) under the caller's tag.
 */
public class TraceLoggerImpl implements TraceLogger {

    @Override
    public void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    @Override
    public void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    @Override
    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    @Override
    public void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    @Override
    public void warn(String tag, Throwable t) {
        Log.w(tag, t);
    }

    @Override
    public void warn(String tag, String msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
    }

    @Override
    public void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    @Override
    public void error(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    @Override
    public void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    @Override
    public void print(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    @Override
    public void print(String tag, Throwable t) {
        Log.i(tag, "", t);
    }
}
