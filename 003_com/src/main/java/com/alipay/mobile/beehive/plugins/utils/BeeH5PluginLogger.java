/*
 * Static logging helpers that wrap each caller tag with the fixed app name and pass the message to
 * the platform trace logger. The info, debug, error, warn and verbose methods each map to the
 * trace logger level of the same name. For example, info("Pay", "ok") logs "ok" under the tag
 * "[BeehiveH5Plugin,Pay]", so every entry from these plugins can be found by the app name.
 */
package com.alipay.mobile.beehive.plugins.utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class BeeH5PluginLogger {
    private static final String APP = "BeehiveH5Plugin";

    public BeeH5PluginLogger() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Produces "[app,tag]". String concatenation turns a null tag into the text "null" rather than
     * failing.
     */
    private static String buildTag(String app, String tag) {
        return "[" + app + "," + tag + "]";
    }

    public static void i(String tag, String msg) {
        tag = buildTag(APP, tag);
    }

    public static void info(String tag, String msg) {
        LoggerFactory.getTraceLogger().info(buildTag(APP, tag), msg);
    }

    public static void d(String tag, String msg) {
        tag = buildTag(APP, tag);
    }

    public static void debug(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(buildTag(APP, tag), msg);
    }

    public static void e(String tag, String msg) {
        tag = buildTag(APP, tag);
    }

    public static void error(String tag, String msg) {
        LoggerFactory.getTraceLogger().error(buildTag(APP, tag), msg);
    }

    /**
     * Passes the throwable along with the message, so the trace logger can record both under the
     * wrapped tag.
     */
    public static void error(String tag, String msg, Throwable throwable) {
        LoggerFactory.getTraceLogger().error(buildTag(APP, tag), msg, throwable);
    }

    /**
     * Logs only the throwable under the wrapped tag, with no separate message text.
     */
    public static void error(String tag, Throwable throwable) {
        LoggerFactory.getTraceLogger().error(buildTag(APP, tag), throwable);
    }

    public static void w(String tag, String msg) {
        tag = buildTag(APP, tag);
    }

    public static void warn(String tag, String msg) {
        LoggerFactory.getTraceLogger().warn(buildTag(APP, tag), msg);
    }

    public static void v(String tag, String msg) {
        tag = buildTag(APP, tag);
    }

    public static void verbose(String tag, String msg) {
        LoggerFactory.getTraceLogger().verbose(buildTag(APP, tag), msg);
    }

    public static void warn(String tag, Throwable throwable) {
        LoggerFactory.getTraceLogger().warn(tag, throwable);
    }
}
