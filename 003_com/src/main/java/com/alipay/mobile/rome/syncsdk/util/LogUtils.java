/*
 * Forwards log calls to a shared TraceLogger, fetched lazily on first use, and prefixes every tag
 * with "sync_", so tag "NetInfoHelper" is logged as "sync_NetInfoHelper".
 */
package com.alipay.mobile.rome.syncsdk.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

/**
 * 日志帮助类
 */
public class LogUtils {

	/**
	 * Volatile, so a logger set on one thread is seen by the others; threads racing on first use
	 * may each fetch it, and the last write stays.
	 */
	private static volatile TraceLogger logger;

	public static void d(String tag, String message) {
		if (logger == null) {
			logger = LoggerFactory.getTraceLogger();
		}
		logger.debug("sync_" + tag, message);
	}

	public static void i(String tag, String message) {
		if (logger == null) {
			logger = LoggerFactory.getTraceLogger();
		}
		logger.info("sync_" + tag, message);
	}

	public static void v(String tag, String message) {
		if (logger == null) {
			logger = LoggerFactory.getTraceLogger();
		}
		logger.verbose("sync_" + tag, message);
	}

	public static void w(String tag, String message) {
		if (logger == null) {
			logger = LoggerFactory.getTraceLogger();
		}
		logger.warn("sync_" + tag, message);
	}

	public static void e(String tag, String message) {
		if (logger == null) {
			logger = LoggerFactory.getTraceLogger();
		}
		logger.error("sync_" + tag, message);
	}

}
