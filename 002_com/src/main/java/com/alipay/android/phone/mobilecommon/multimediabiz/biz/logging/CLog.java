/*
 * Static logging facade that forwards to the shared trace logger only when a message's level
 * passes a threshold read from ConfigManager. Each call checks its level through isLevelEnabled,
 * which refreshes the cached threshold lazily, and message variants run through formatMessage
 * before logging.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.logging;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.ConfigManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class CLog {

    // levels: 0 verbose, 1 debug, 2 info, 3 warn, 4 error; 99 logs nothing
    private static long lastRefreshTime = 0;
    /**
     * Starts at 99 with lastRefreshTime at 0, so the first check always reloads the threshold from
     * ConfigManager.
     */
    private static int logLevel = 99;

    private static boolean isLevelEnabled(int level) {
        long now = System.currentTimeMillis();
        // reload the configured level at most every ten minutes
        if (now - lastRefreshTime > 10 * 60 * 1000) {
            lastRefreshTime = System.currentTimeMillis();
            // Passes 99 to getLogLevel; if that value comes back, nothing is logged.
            logLevel = ConfigManager.getInstance().getLogLevel(99);
        }
        // A call passes when its level is at or above the threshold: with logLevel 2, i, w and e
        // log while v and d are dropped.
        return level >= logLevel;
    }

    private static String formatMessage(String message, Object... objects) {
        // Without arguments the message is used as is, so a literal percent sign needs no
        // escaping; a format error also falls back to the raw text.
        if (objects != null && objects.length > 0) {
            try {
                message = String.format(message, objects);
            } catch (Exception e) {
                // keep the unformatted message
            }
        }
        // Every line is prefixed with the calling thread's name, for example "[main] started".
        return "[" + Thread.currentThread().getName() + "] " + message;
    }

    public static void v(String tag, String paramString, Object... paramArrayOfObject) {
        if (isLevelEnabled(0)) {
            LoggerFactory.getTraceLogger().verbose(tag, formatMessage(paramString, paramArrayOfObject));
        }
    }

    public static void d(String tag, String paramString, Object... paramArrayOfObject) {
        if (isLevelEnabled(1)) {
            LoggerFactory.getTraceLogger().debug(tag, formatMessage(paramString, paramArrayOfObject));
        }
    }

    public static void i(String tag, String paramString, Object... paramArrayOfObject) {
        if (isLevelEnabled(2)) {
            LoggerFactory.getTraceLogger().info(tag, formatMessage(paramString, paramArrayOfObject));
        }
    }

    /**
     * The Throwable-only overloads skip formatting and pass the exception straight to the logger.
     */
    public static void w(String tag, Throwable paramThrowable) {
        if (isLevelEnabled(3)) {
            LoggerFactory.getTraceLogger().warn(tag, paramThrowable);
        }
    }

    public static void w(String tag, String paramString, Object... paramArrayOfObject) {
        if (isLevelEnabled(3)) {
            LoggerFactory.getTraceLogger().warn(tag, formatMessage(paramString, paramArrayOfObject));
        }
    }

    public static void e(String tag, Throwable paramThrowable) {
        if (isLevelEnabled(4)) {
            LoggerFactory.getTraceLogger().error(tag, paramThrowable);
        }
    }

    public static void e(String tag, String paramString, Object... paramArrayOfObject) {
        if (isLevelEnabled(4)) {
            LoggerFactory.getTraceLogger().error(tag, formatMessage(paramString, paramArrayOfObject));
        }
    }

    /**
     * Logs the formatted message together with the Throwable at error level.
     */
    public static void e(String tag, Throwable paramThrowable, String paramString, Object... paramArrayOfObject) {
        if (isLevelEnabled(4)) {
            LoggerFactory.getTraceLogger().error(tag, formatMessage(paramString, paramArrayOfObject), paramThrowable);
        }
    }
}
