/*
 * Sends error, info and debug messages to the shared trace logger under the tag "FalconAR_" plus
 * the caller's prefix; for example, prefix "Scan" logs under "FalconAR_Scan".
 */
package com.alipay.android.phone.falcon.common;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class LogUtil {
    final static String TAG = "FalconAR";

    /**
     * Passes the message and throwable together as an error entry.
     */
    public static void logError(String prefix, String message, Throwable th) {
        LoggerFactory.getTraceLogger().error(TAG + "_" + prefix, message, th);
    }

    public static void logError(String prefix, Throwable th) {
        LoggerFactory.getTraceLogger().error(TAG + "_" + prefix, th);
    }

    public static void logError(String prefix, String message) {
        LoggerFactory.getTraceLogger().error(TAG + "_" + prefix, message);
    }

    public static void logInfo(String prefix, String message) {
        LoggerFactory.getTraceLogger().info(TAG + "_" + prefix, message);
    }

    public static void logDebug(String prefix, String message) {
        LoggerFactory.getTraceLogger().debug(TAG + "_" + prefix, message);
    }
}
