/*
 * Thin static wrapper over the framework trace logger: each level method prefixes the phase with a
 * fixed tag and forwards the message unchanged, while p sends performance messages at debug level
 * under a separate tag.
 */
package com.alipay.mobile.scan.arplatform;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class Logger {
    public static final String TAG = "[ARPlatform]";
    public static final String PTAG = "[Performance]";

    public static boolean debug;

    /**
     * The tag is TAG + phase, so phase "Render" logs under "[ARPlatform]Render".
     */
    public static void d(String phase, String msg) {
        LoggerFactory.getTraceLogger().debug(TAG + phase, msg);
    }

    public static void i(String phase, String msg) {
        LoggerFactory.getTraceLogger().info(TAG + phase, msg);
    }

    public static void w(String phase, String msg) {
        LoggerFactory.getTraceLogger().warn(TAG + phase, msg);
    }

    public static void e(String phase, String msg) {
        LoggerFactory.getTraceLogger().error(TAG + phase, msg);
    }

    public static void e(String phase, String msg, Throwable e) {
        LoggerFactory.getTraceLogger().error(TAG + phase, msg, e);
    }

    public static void p(String phase, String msg) {
        LoggerFactory.getTraceLogger().debug(PTAG + phase, msg);
    }
}
