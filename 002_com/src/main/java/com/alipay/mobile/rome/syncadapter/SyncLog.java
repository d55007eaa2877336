/*
 * Forwards sync log lines to the shared trace logger and prefixes each tag with "sync_"; for
 * example, tag "X" is logged as "sync_X".
 */
package com.alipay.mobile.rome.syncadapter;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

final class SyncLog {

  /**
   * Fetched lazily on first use. Concurrent first calls may each fetch it, and volatile makes the
   * stored reference visible to all threads.
   */
  private static volatile TraceLogger logger = null;

  static public void debug(String tag, String message) {
    if (null == logger) {
      logger = LoggerFactory.getTraceLogger();
    }
    logger.debug("sync_" + tag, message);
  }
  
  static public void info(String tag, String message) {
    if (null == logger) {
      logger = LoggerFactory.getTraceLogger();
    }
    logger.info("sync_" + tag, message);
  }

  static public void warn(String tag, String message) {
    if (null == logger) {
      logger = LoggerFactory.getTraceLogger();
    }
    logger.warn("sync_" + tag, message);
  }

  static public void error(String tag, String message) {
    if (null == logger) {
      logger = LoggerFactory.getTraceLogger();
    }
    logger.error("sync_" + tag, message);
  }
}
