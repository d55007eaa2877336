/*
 * Forwards trace-log messages to the trace logger from LoggerFactory, tagging each with a
 * bracketed tag built from a fixed wealth-tab marker, "FortuneHome" and the caller's feed id.
 * debug, info, error and warn prepend the shared prefix set by setPrefix, and the numbered and
 * logDebug variants simply delegate to them. debugTagged puts its own tag in place of the prefix,
 * errorThrowable hands the Throwable over as is, and logEngineError goes through the render
 * engine's LoggerUtils instead.
 */
package com.alipay.android.widget.fh.utils;

import android.text.TextUtils;

import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class FortuneDebugLogger {
    /**
     * Shared by every caller in the process; while it is empty, messages go out without a prefix.
     */
    private static String prefix = "";

    public static void setPrefix(String prefix) {
        FortuneDebugLogger.prefix = prefix;
    }

    /**
     * For example, with prefix "init" and value "done" the message becomes "[init]done".
     */
    private static String applyPrefix(String value) {
        if (!TextUtils.isEmpty(prefix)) {
            value = "[" + prefix + "]" + value;
        }

        return value;
    }

    public static void debug(String feedId, String value) {
        LoggerFactory.getTraceLogger().debug(buildTag("FortuneHome", feedId), applyPrefix(value));
    }

    public static void info(String feedId, String value) {
        LoggerFactory.getTraceLogger().info(buildTag("FortuneHome", feedId), applyPrefix(value));
    }

    public static void error(String feedId, String value) {
        LoggerFactory.getTraceLogger().error(buildTag("FortuneHome", feedId), applyPrefix(value));
    }

    public static void warn(String feedId, String value) {
        LoggerFactory.getTraceLogger().warn(buildTag("FortuneHome", feedId), applyPrefix(value));
    }

    public static void debug6(String feedId, String value) {
        debug(feedId, value);
    }

    public static void info6(String feedId, String value) {
        info(feedId, value);
    }

    public static void error10(String feedId, String value) {
        error(feedId, value);
    }

    public static void warn6(String feedId, String value) {
        warn(feedId, value);
    }

    public static void logDebug(String feedId, String value) {
        debug(feedId, value);
    }

    /**
     * The shared prefix is not applied here; with tag "ui" and value "x" the message is "[ui]x".
     */
    public static void debugTagged(String feedId, String value, String tag) {
        LoggerFactory.getTraceLogger().debug(buildTag("FortuneHome", feedId), "[" + tag + "]"+ value);
    }

    public static void errorThrowable(String feedId, Throwable value) {
        LoggerFactory.getTraceLogger().error(buildTag("FortuneHome", feedId), value);
    }
    public static void logEngineError(String tag, String message){
        LoggerUtils.logErrorMessage(tag, message);
    }

    /**
     * For example, buildTag("FortuneHome", "123") yields "[ALIPAY_WEALTH_TAB,FortuneHome,123]".
     */
    private static String buildTag(String callerId, String childId) {
        return new StringBuilder("[").append("ALIPAY_WEALTH_TAB").append(",").append(callerId).append(",").append(childId).append("]").toString();
    }

}
