/*
 * Thin wrappers over the framework trace logger that prefix every tag with FalconLogUtil_, so all
 * Falcon log lines share one tag family.
 */
package com.alipay.android.phone.falcon;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class LogUtil {
    final static String TAG = "FalconLogUtil";

    /**
     * Example: logDebug("Card", m) logs m under the tag FalconLogUtil_Card.
     */
    public static void logDebug(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(TAG+"_"+tag, msg);
    }

    public static void logError(String tag, String msg) {
        LoggerFactory.getTraceLogger().error(TAG+"_"+tag, msg);
    }

    public static void logError(String tag, Throwable e) {
        LoggerFactory.getTraceLogger().error(TAG+"_"+tag, e);
    }

    public static void logError(String tag, String msg, Throwable e) {
        LoggerFactory.getTraceLogger().error(TAG+"_"+tag, msg, e);
    }

    public static void logInfo(String tag, String msg) {
        LoggerFactory.getTraceLogger().info(TAG+"_"+tag, msg);
    }
}
