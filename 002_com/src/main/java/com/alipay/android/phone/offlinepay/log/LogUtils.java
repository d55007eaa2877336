/*
 * Static wrappers over the shared trace logger. The overloads that take a message string append
 * the current epoch milliseconds in parentheses, so "start" is logged as "start(<millis>)".
 */
package com.alipay.android.phone.offlinepay.log;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class LogUtils {
    /**
     * Logs at info level, exactly like info below; only the method name differs.
     */
    public static void debug(String tag, String message) {
        LoggerFactory.getTraceLogger().info(tag, message + "(" + System.currentTimeMillis() + ")");
    }

    public static void error(String tag, String message) {
        LoggerFactory.getTraceLogger().error(tag, message + "(" + System.currentTimeMillis() + ")");
    }

    /**
     * Passes the throwable itself to the logger, with no timestamp suffix, unlike the string
     * overloads.
     */
    public static void error(String tag, Throwable tr) {
        LoggerFactory.getTraceLogger().error(tag, tr);
    }

    public static void info(String tag, String message) {
        LoggerFactory.getTraceLogger().info(tag, message + "(" + System.currentTimeMillis() + ")");
    }

    /**
     * Reads the debuggable flag from the app-info singleton on every call; nothing is cached here.
     */
    public static boolean isDebug() {
        return AppInfo.getInstance().isDebuggable();
    }
}
