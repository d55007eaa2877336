/*
 * Static logging helpers that send messages to the platform trace logger at debug, error, info,
 * verbose and warn levels. Each one-letter method forwards to its full-named counterpart. The
 * full-named methods fetch the trace logger on every call and, apart from warn with a throwable,
 * wrap the caller's tag with a fixed player prefix.
 */
package com.alipay.mobile.beehive.video.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class LogUtils {

    /**
     * Prefix placed first inside each tag that buildTag wraps.
     */
    private static final String TAG = "BeeVideoPlayer";

    /**
     * Joins the two parts as "[preTag,tag]"; a null tag becomes the text "null", since
     * StringBuilder appends null that way.
     */
    private static String buildTag(final String preTag, final String tag){
        StringBuilder tags = new StringBuilder("[");
        tags.append(preTag).append(",").append(tag).append("]");
        return tags.toString();
    }

    /**
     * The short forms pass the tag to a long form, which wraps it. So d("Net", ...)
     * logs under "[BeeVideoPlayer,Net]".
     */
    public static void d(final String tag, final String content) {
        debug(tag, content);
    }

    public static void debug(final String tag, final String content) {
        // The logger is looked up on each call rather than kept in a field, so each message goes
        // to whatever trace logger the factory returns at that moment.
        LoggerFactory.getTraceLogger().debug(buildTag(TAG, tag), content);
    }

    public static void e(final String tag, final String content) {
        error(tag, content);
    }

    public static void e(final String tag, final String content, final Throwable throwable) {
        error(tag, content, throwable);
    }

    public static void e(final String tag, final Throwable throwable) {
        error(tag, throwable);
    }

    public static void error(final String tag, final String content) {
        LoggerFactory.getTraceLogger().error(buildTag(TAG, tag), content);
    }

    public static void error(final String tag, final String content, final Throwable throwable) {
        LoggerFactory.getTraceLogger().error(buildTag(TAG, tag), content, throwable);
    }

    /**
     * The throwable-only overloads pass no message text, only the tag and the throwable.
     */
    public static void error(final String tag, final Throwable throwable) {
        LoggerFactory.getTraceLogger().error(buildTag(TAG, tag), throwable);
    }

    public static void i(final String tag, final String content) {
        info(tag, content);
    }

    public static void info(final String tag, final String content) {
        LoggerFactory.getTraceLogger().info(buildTag(TAG, tag), content);
    }

    public static void v(final String tag, final String content) {
        verbose(tag, content);
    }

    public static void verbose(final String tag, final String content) {
        LoggerFactory.getTraceLogger().verbose(buildTag(TAG, tag), content);
    }

    public static void w(final String tag, final String content) {
        warn(tag, content);
    }

    public static void warn(final String tag, final String content) {
        LoggerFactory.getTraceLogger().warn(buildTag(TAG, tag), content);
    }

    public static void warn(final String tag, final Throwable throwable) {
        LoggerFactory.getTraceLogger().warn(tag, throwable);
    }

}
