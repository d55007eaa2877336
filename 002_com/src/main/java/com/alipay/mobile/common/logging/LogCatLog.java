package com.alipay.mobile.common.logging;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Static shorthand for the trace logger.
 */
public class LogCatLog {

    public static void v(String tag, String msg) {
        LoggerFactory.getTraceLogger().verbose(tag, msg);
    }

    public static void d(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        LoggerFactory.getTraceLogger().info(tag, msg);
    }

    public static void w(String tag, String msg) {
        LoggerFactory.getTraceLogger().warn(tag, msg);
    }

    public static void w(String tag, Throwable t) {
        LoggerFactory.getTraceLogger().warn(tag, t);
    }

    public static void e(String tag, String msg) {
        LoggerFactory.getTraceLogger().error(tag, msg);
    }

    public static void e(String tag, Throwable t) {
        LoggerFactory.getTraceLogger().error(tag, t);
    }

    public static void e(String tag, String msg, Throwable t) {
        LoggerFactory.getTraceLogger().error(tag, msg, t);
    }

    /**
     * Writes the throwable's stack to the trace log, under the "StackTrace" tag.
     */
    public static void printStackTraceAndMore(Throwable t) {
        LoggerFactory.getTraceLogger().error("StackTrace", t);
    }

    /**
     * The throwable's stack as text.
     */
    public static String getExceptionMsg(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        if (t != null) {
            t.printStackTrace(pw);
        }
        pw.flush();
        return sw.toString();
    }
}
