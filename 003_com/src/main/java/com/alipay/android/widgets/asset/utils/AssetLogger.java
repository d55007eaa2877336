/*
 * Static wrappers over the trace logger that wrap every tag as "[WealthHomeLogger,<tag>]", so tag
 * "Cache" becomes "[WealthHomeLogger,Cache]". Also offers a business report to the monitor logger.
 */
package com.alipay.android.widgets.asset.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Logger utility for WealthHome
 */
public class AssetLogger {
    
    private static final String LOG_TAG = "WealthHomeLogger";

    public static void debug(String str, String str2) {
        LoggerFactory.getTraceLogger().debug(formatTag(LOG_TAG, str), str2);
    }

    public static void info(String str, String str2) {
        LoggerFactory.getTraceLogger().info(formatTag(LOG_TAG, str), str2);
    }

    public static void error(String str, String str2) {
        LoggerFactory.getTraceLogger().error(formatTag(LOG_TAG, str), str2);
    }

    public static void warn(String str, String str2) {
        LoggerFactory.getTraceLogger().warn(formatTag(LOG_TAG, str), str2);
    }

    /**
     * Passes both strings to the monitor logger with an empty third argument and no extra
     * parameter map.
     */
    public static void monitorReport(String str, String str2) {
        LoggerFactory.getMonitorLogger().mtBizReport(str, str2, "", null);
    }

    private static String formatTag(String str, String className) {
        return "[" + str + "," + className + "]";
    }
}
