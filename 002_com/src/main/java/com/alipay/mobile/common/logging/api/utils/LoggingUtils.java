package com.alipay.mobile.common.logging.api.utils;

/**
 * Helpers for the extra parameters of log records ("key=value" pairs joined by '^').
 */
public class LoggingUtils {

    /**
     * Appends key=value to the builder, after a '^' when withSeparator.
     */
    public static void convertExtParams2StringBuilder(StringBuilder sb, String key, String value, boolean withSeparator) {
        if (withSeparator) {
            sb.append('^');
        }
        sb.append(key).append('=').append(value);
    }
}
