package com.alipay.mobile.rome.mpaasapi.synclog;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

/**
 * Lazily fetches one shared trace logger and prefixes every tag with "sync_mpaas_"; for example
 * tag "conn" is logged as "sync_mpaas_conn".
 */
public final class SyncMpaasLogger {
    private static volatile TraceLogger logger;

    /**
     * 使用info等级打印日志
     *
     * @param tag  Logger tag
     * @param text 打印内容
     */
    public static void info(String tag, String text) {
        // Two threads on a first call may each fetch a logger; the last write is kept.
        if (null == logger) {
            logger = LoggerFactory.getTraceLogger();
        }

        logger.info("sync_mpaas_" + tag, text);
    }

    /**
     * 使用warn等级打印日志
     *
     * @param tag  Logger tag
     * @param text 打印内容
     */
    public static void warn(String tag, String text) {
        if (null == logger) {
            logger = LoggerFactory.getTraceLogger();
        }

        logger.warn("sync_mpaas_" + tag, text);
    }
}
