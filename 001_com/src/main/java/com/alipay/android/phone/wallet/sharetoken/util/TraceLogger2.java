/*
 * Thin wrappers that send debug, warn and error messages to the framework trace logger.
 */
package com.alipay.android.phone.wallet.sharetoken.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class TraceLogger2 {

    public static void logDebug(String tag, String content) {
        // Debug and warn calls with null or empty content are dropped; logError always forwards,
        // even with a null throwable.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        LoggerFactory.getTraceLogger().debug(tag, content);
    }

    public static void logError(String tag, String content, Throwable thr) {
        LoggerFactory.getTraceLogger().error(tag, content, thr);
    }


    public static void logWarn(String tag, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        LoggerFactory.getTraceLogger().warn(tag, content);
    }

}
