/*
 * Forwards messages at each log level to the trace logger, always under one shared tag. The
 * one-letter methods map to debug, error, info, print, verbose and warn.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.internal;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 日志输出
 */
public class PutiLog {

    /**
     * Static and shared by every method, so changing it changes the tag of all later messages.
     */
    private static String TAG = "Puti";

    public static void d(String str) {
        LoggerFactory.getTraceLogger().debug(TAG, str);
    }

    /**
     * This overload passes the throwable on to the logger together with the message.
     */
    public static void e(String str, Throwable throwable) {
        LoggerFactory.getTraceLogger().error(TAG, str, throwable);
    }

    public static void e(String str) {
        LoggerFactory.getTraceLogger().error(TAG, str);
    }

    public static void i(String str) {
        LoggerFactory.getTraceLogger().info(TAG, str);
    }

    /**
     * Goes to the trace logger's print call instead of a leveled one.
     */
    public static void p(String str) {
        LoggerFactory.getTraceLogger().print(TAG, str);
    }

    public static void v(String str) {
        LoggerFactory.getTraceLogger().verbose(TAG, str);
    }

    public static void w(String str) {
        LoggerFactory.getTraceLogger().warn(TAG, str);
    }

}
