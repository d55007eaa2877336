/*
 * Wraps the platform trace logger, appending the current time in milliseconds, in parentheses, to
 * every text message.
 */
package com.alipay.android.phone.offlinepay.nfc.log;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class LogNfcUtils {

    public static void info(String userCaseId, String value) {
        LoggerFactory.getTraceLogger().info(userCaseId, value + "(" + System.currentTimeMillis() + ")");
    }

    public static void error(String userCaseId, String value) {
        LoggerFactory.getTraceLogger().error(userCaseId, value + "(" + System.currentTimeMillis() + ")");
    }

    public static boolean isDebug() {
        return AppInfo.getInstance().isDebuggable();
    }

    /**
     * Logs at info level whether or not isDebug is true.
     */
    public static void debug(String tag, String msg) {
        LoggerFactory.getTraceLogger().info(tag, msg + "(" + System.currentTimeMillis() + ")");
    }

    /**
     * Passes the throwable on as is, without a timestamp.
     */
    public static void error(String tag, Throwable t) {
        LoggerFactory.getTraceLogger().error(tag, t);
    }
}
