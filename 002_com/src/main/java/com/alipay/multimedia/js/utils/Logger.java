package com.alipay.multimedia.js.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Writes the multimedia H5 plugins' log lines through the trace logger.
 */
public class Logger {

    public static void debug(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        LoggerFactory.getTraceLogger().error(tag, msg, t);
    }
}
