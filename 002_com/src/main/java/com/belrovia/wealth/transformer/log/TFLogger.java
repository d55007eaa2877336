/*
 * Static helpers that send debug, info, warn and error messages to the trace logger from
 * LoggerFactory, which is fetched on every call. The two-argument forms add the prefix "[TFR]",
 * and the three-argument forms let the caller choose the prefix.
 */
package com.belrovia.wealth.transformer.log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class TFLogger {
    public static void debug(String target, String msg) {
        debug(target, "[TFR]", msg);
    }

    public static void debug(String target, String prefix, String msg) {
        // The prefix is joined to the message with no separator, so "[TFR]" and "ready" are logged
        // as "[TFR]ready".
        LoggerFactory.getTraceLogger().debug(target, prefix + msg);
    }

    public static void error(String target, String msg) {
        error(target, "[TFR]", msg);
    }

    public static void error(String target, String prefix, String msg) {
        LoggerFactory.getTraceLogger().error(target, prefix + msg);
    }

    public static void info(String target, String msg) {
        info(target, "[TFR]", msg);
    }

    public static void info(String target, String prefix, String msg) {
        LoggerFactory.getTraceLogger().info(target, prefix + msg);
    }

    public static void warn(String target, String msg) {
        warn(target, "[TFR]", msg);
    }

    public static void warn(String target, String prefix, String msg) {
        LoggerFactory.getTraceLogger().warn(target, prefix + msg);
    }
}
