package com.alipay.android.app.util;

import android.content.Context;

/**
 * Statistic records of the cashier. Each record is written through LogUtils (android.util.Log) as
 * its app id, event and value; exceptions are written with their stack trace, and the flag that
 * comes with them (true for a fatal one) is written into the record.
 */
public class LogAgent {

    private static final String MODULE = "statistic";

    public static void logException(Throwable e, boolean fatal) {
        LogUtils.record(4, MODULE, "exception", "fatal=" + fatal);
        LogUtils.printException(e);
    }

    public static void onException(Throwable e, boolean fatal) {
        logException(e, fatal);
    }

    public static void logError(String appId, String error) {
        LogUtils.record(4, MODULE, appId, "error " + error);
    }

    public static void onEvent(String appId, String event, String value, Context context) {
        LogUtils.record(1, MODULE, appId, event + " " + value);
    }

    public static void onResponseLength(String appId, String length) {
        LogUtils.record(1, MODULE, appId, "responseLength " + length);
    }
}
