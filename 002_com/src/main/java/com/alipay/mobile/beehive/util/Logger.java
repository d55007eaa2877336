/*
 * Thin static wrappers that forward a tag, a message and an optional throwable to the framework
 * trace logger. DiscoveryLogger extends this class to reuse these methods.
 */
package com.alipay.mobile.beehive.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class Logger {
    public static final void d(String tag, String message) {
        LoggerFactory.getTraceLogger().debug(tag, message);
    }

    public static final void e(String tag, String message) {
        LoggerFactory.getTraceLogger().error(tag, message);
    }

    public static final void e(String tag, String message, Throwable throwable) {
        LoggerFactory.getTraceLogger().error(tag, message, throwable);
    }

    // Info messages are written at debug level
    public static final void i(String tag, String message) {
        LoggerFactory.getTraceLogger().debug(tag, message);
    }

    public static final void w(String tag, String message) {
        LoggerFactory.getTraceLogger().warn(tag, message);
    }

    /**
     * This overload logs the throwable with no message text.
     */
    public static final void w(String tag, Throwable throwable) {
        LoggerFactory.getTraceLogger().warn(tag, throwable);
    }
}
