package com.alipay.mobile.antui.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Log of the antui widgets; writes through the app's trace logger.
 */
public class AuiLogger {

    public static void debug(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(tag, msg);
    }

    public static void error(String tag, String msg) {
        LoggerFactory.getTraceLogger().error(tag, msg);
    }
}
