/*
 * Static debug logging helper that writes text to the trace logger under a shared tag. The tag is
 * a public, non-final static field.
 */
package com.alipay.mobile.onsitepay9.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public final class DebugLog {
    public static final Map cache = new HashMap();
    public static String tag = "ocean_debug";

    static long lastTime = 0;

    public static void debug9(String text) {
        LoggerFactory.getTraceLogger().debug(tag, text);
    }
}
