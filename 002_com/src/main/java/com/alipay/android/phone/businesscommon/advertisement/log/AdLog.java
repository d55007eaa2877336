/*
 * Sends messages to the framework trace logger under one fixed tag. A static flag that starts true
 * gates most methods. logDebug and logTrace log at info level, the same as logInfo. Most methods
 * drop null messages.
 */
package com.alipay.android.phone.businesscommon.advertisement.log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class AdLog {
    /**
     * logWarnStack does not check this flag and logs even when it is false.
     */
    private static boolean enabled = true;
    private static String tag = "Advertisement";

    /**
     * Unlike the other level methods, this one does not filter a null message before calling the
     * logger.
     */
    public static void logInfo(String message) {
        if (enabled) {
            LoggerFactory.getTraceLogger().info(tag, message);
        }

    }

    public static void logError(String message, Throwable throwable) {
        if (enabled && message != null) {
            LoggerFactory.getTraceLogger().error(tag, message, throwable);
        }

    }

    public static void logException(Throwable throwable) {
        // Only the message is logged, not the stack, so an exception with a null message logs
        // nothing.
        logErrorMessage(throwable.getMessage());
    }

    public static void logErrorMessage(String message) {
        if (enabled && message != null) {
            LoggerFactory.getTraceLogger().error(tag, message);
        }

    }

    public static void logWarnStack(Throwable throwable) {
        // The text starts with toString(), and each stack frame is appended followed by a newline.
        // The first frame follows toString() with no separator, as in "java.io.IOException: xat
        // a.B.c(B.java:1)\n".
        String message = throwable.toString();

        for (int index = 0; index < throwable.getStackTrace().length; ++index) {
            message = message + throwable.getStackTrace()[index] + "\n";
        }

        LoggerFactory.getTraceLogger().warn(tag, message);
    }

    public static void logDebug(String message) {
        if (enabled && message != null) {
            LoggerFactory.getTraceLogger().info(tag, message);
        }

    }

    public static void logTrace(String message) {
        if (enabled && message != null) {
            LoggerFactory.getTraceLogger().info(tag, message);
        }

    }

    public static void logWarn(String message) {
        if (enabled && message != null) {
            LoggerFactory.getTraceLogger().warn(tag, message);
        }

    }
}
