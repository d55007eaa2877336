/*
 * Thin static front over the logging library: tag-and-message calls go to the trace logger, and
 * monitor calls pass a throwable to the monitor logger. Every e overload writes at the trace
 * logger's warn level. Overloads that take both a message and a Throwable append the throwable's
 * full stack trace text after "::".
 */
package com.ali.user.mobile.log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 阿里业务日志类
 *
 */
public class AliUserLog {
    public static void e(String tag, String msg) {
        LoggerFactory.getTraceLogger().warn(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        LoggerFactory.getTraceLogger().warn(tag, msg + "::" + getExceptionMsg(e));
    }

    public static void e(String tag, Throwable ex) {
        LoggerFactory.getTraceLogger().warn(tag, ex);
    }

    public static void monitor(ExceptionID type, String msg) {
        // The message is wrapped in a new RuntimeException because the monitor logger takes a
        // throwable, so the logged stack trace points at this method.
        RuntimeException e = new RuntimeException(msg);
        LoggerFactory.getMonitorLogger().exception(type, e);
    }

    public static void monitor(ExceptionID type, Throwable e) {
        LoggerFactory.getMonitorLogger().exception(type, e);
    }

    public static void w(String tag, String msg) {
        LoggerFactory.getTraceLogger().warn(tag, msg);
    }

    public static void i(String tag, String msg) {
        LoggerFactory.getTraceLogger().info(tag, msg);
    }

    public static void d(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(tag, msg);
    }

    public static void v(String tag, String msg) {
        LoggerFactory.getTraceLogger().verbose(tag, msg);
    }

    public static void w(String tag, Throwable ex) {
        LoggerFactory.getTraceLogger().warn(tag, ex);
    }

    public static void w(String tag, String msg, Throwable e) {
        LoggerFactory.getTraceLogger().warn(tag, msg + "::" + getExceptionMsg(e));
    }

    /**
     * Returns the complete printStackTrace output, which includes the "Caused by" chain; returns
     * an empty string for null, or if printing itself throws.
     */
    public static String getExceptionMsg(Throwable e) {
        if (e == null) {
            return "";
        } else {
            try {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                for (Throwable ex = e.getCause(); ex != null; ex = ex.getCause()) {

                }
                pw.close();
                String result = sw.toString();
                return result;
            } catch (Throwable e1) {
                return "";
            }
        }
    }
}
