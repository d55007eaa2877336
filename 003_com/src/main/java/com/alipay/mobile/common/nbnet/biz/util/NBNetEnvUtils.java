package com.alipay.mobile.common.nbnet.biz.util;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * What nbnet tells the server about the app, the device and the user, read from the logging
 * context; "" while that is not set up.
 */
public class NBNetEnvUtils {

    public static Context getContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    public static String getAppKey() {
        LogContext logContext = LoggerFactory.getLogContext();
        return logContext == null ? "" : safe(logContext.getProductId());
    }

    public static String getAppVersion() {
        LogContext logContext = LoggerFactory.getLogContext();
        return logContext == null ? "" : safe(logContext.getProductVersion());
    }

    public static String getDeviceId() {
        LogContext logContext = LoggerFactory.getLogContext();
        return logContext == null ? "" : safe(logContext.getDeviceId());
    }

    /** The signed-in user's id, "" when no one is signed in. */
    public static String getUserInfo() {
        LogContext logContext = LoggerFactory.getLogContext();
        return logContext == null ? "" : safe(logContext.getUserId());
    }

    private static String safe(String value) {
        return value == null ? "" : value;
    }
}
