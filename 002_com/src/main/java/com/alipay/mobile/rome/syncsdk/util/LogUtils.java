/*
 * Sends sync SDK log lines to the framework's TraceLogger, adding the prefix "sync_" to every tag.
 * Each method fetches the logger from LoggerFactory on first use and reuses the stored one after
 * that, so no setup call is needed before logging.
 */
package com.alipay.mobile.rome.syncsdk.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

public class LogUtils {

    /**
     * Shared by all six methods and filled by whichever one runs first; volatile makes a stored
     * logger visible across threads.
     */
    private static volatile TraceLogger logger;

    /**
     * Debug log
     */
    public static void d(String tag, String msg) {
        if (logger == null ) {
            logger = LoggerFactory.getTraceLogger();
        }
        // For example, the tag "EnvConfigHelper" is logged as "sync_EnvConfigHelper".
        logger.debug("sync_"+tag, msg);
    }

    /**
     * Error log
     */
    public static void e(String tag, String msg) {
        if (logger == null ) {
            logger = LoggerFactory.getTraceLogger();
        }
        logger.error("sync_"+tag, msg);
    }

    /**
     * Error log
     */
    public static void e(String tag, String msg, Throwable e) {
        if (logger == null ) {
            logger = LoggerFactory.getTraceLogger();
        }
        // Passes the throwable on, so the logger can record its stack trace as well as the
        // message.
        logger.error("sync_"+tag, msg, e);
    }

    /**
     * Info log
     */
    public static void i(String tag, String msg) {
        if (logger == null ) {
            logger = LoggerFactory.getTraceLogger();
        }
        logger.info("sync_"+tag, msg);
    }

    /**
     * Verbose log
     */
    public static void v(String tag, String msg) {
        if (logger == null ) {
            logger = LoggerFactory.getTraceLogger();
        }
        logger.verbose("sync_"+tag, msg);
    }

    /**
     * Warning log
     */
    public static void w(String tag, String msg) {
        if (logger == null ) {
            logger = LoggerFactory.getTraceLogger();
        }
        logger.warn("sync_"+tag, msg);
    }

}
