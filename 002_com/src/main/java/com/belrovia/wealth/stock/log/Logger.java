/*
 * Static helpers that forward a message to the platform trace logger at debug, info, warn, error
 * or print level, putting an id in front of the message text.
 */
package com.belrovia.wealth.stock.log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class Logger {
    public static void logDebug(String tag, String logId,String log){
        // The id and the text are joined with no separator, so the id "req1" and the text "done"
        // are logged as "req1done".
        LoggerFactory.getTraceLogger().debug(tag, logId+log);
    }

    public static void logInfo(String tag, String logId,String log){
        LoggerFactory.getTraceLogger().info(tag, logId+log);
    }

    public static void logWarn(String tag, String logId, String log) {
        LoggerFactory.getTraceLogger().warn(tag, logId+log);
    }

    public static void logError(String tag, String logId, String log) {
        LoggerFactory.getTraceLogger().error(tag, logId+log);
    }

    public static void logPrint(String tag, String logId, String log) {
        LoggerFactory.getTraceLogger().print(tag, logId+log);
    }
}
