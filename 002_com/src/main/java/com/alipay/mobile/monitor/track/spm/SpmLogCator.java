package com.alipay.mobile.monitor.track.spm;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * The spm tracking module's log, written through the trace logger under an "Spm." tag.
 */
public class SpmLogCator {
    private static final String PREFIX = "Spm.";

    public static void debug(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(PREFIX + tag, msg);
    }

    public static void info(String tag, String msg) {
        LoggerFactory.getTraceLogger().info(PREFIX + tag, msg);
    }

    public static void error(String tag, String msg) {
        LoggerFactory.getTraceLogger().error(PREFIX + tag, msg);
    }

    public static void error(String tag, Throwable t) {
        LoggerFactory.getTraceLogger().error(PREFIX + tag, t);
    }
}
