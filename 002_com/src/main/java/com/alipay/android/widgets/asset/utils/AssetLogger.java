/*
 * Thin static wrappers over the framework trace and monitor loggers. Every trace call wraps the
 * given name as "[WealthHomeLogger,name]", so the module's lines share one prefix.
 */
package com.alipay.android.widgets.asset.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class AssetLogger {
    public static void logDebug(String logName, String log) {
        LoggerFactory.getTraceLogger().debug(buildTag(logName), log);
    }

    /**
     * Logs at error level with the throwable only and no message text.
     */
    public static void logException(String logName, Throwable throwable) {
        LoggerFactory.getTraceLogger().error(buildTag(logName), throwable);
    }

    public static void logInfo(String logName, String log) {
        LoggerFactory.getTraceLogger().info(buildTag(logName), log);
    }

    public static void logError(String logName, String log) {
        LoggerFactory.getTraceLogger().error(buildTag(logName), log);
    }

    public static void logWarn(String logName, String log) {
        LoggerFactory.getTraceLogger().warn(buildTag(logName), log);
    }

    /**
     * Sends a business monitor report with an empty third argument and null for the fourth.
     */
    public static void reportMonitor(String bizCode, String msCode) {
        LoggerFactory.getMonitorLogger().mtBizReport(bizCode, msCode, "", null);
    }

    private static String buildTag(String tag) {
        return "[WealthHomeLogger," + tag + "]";
    }
}
