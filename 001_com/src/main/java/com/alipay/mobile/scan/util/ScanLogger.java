/*
 * Static helpers that forward messages to the framework trace logger.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class ScanLogger {

    /**
     * debug2 and errorWithException prefix the tag with "[Scan]", while warn2 and error2 pass the
     * tag unchanged. As a result, warnings and plain errors are filed under the raw tag.
     */
    public static final void debug2(final String tag, String body) {
        LoggerFactory.getTraceLogger().debug("[Scan]" + tag, body);
    }

    public static final void errorWithException(String tag, String body, Throwable exception) {
        LoggerFactory.getTraceLogger().error("[Scan]" + tag, body, exception);
    }

    public static final void warn2(String tag, String message) {
        LoggerFactory.getTraceLogger().warn(tag, message);
    }

    public static final void error2(String tag, String message) {
        LoggerFactory.getTraceLogger().error(tag, message);
    }

}
