/*
 * Writes debug trace lines under a shared, changeable tag, and timing lines under "perf".
 */
package com.alipay.mobile.onsitepay9.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public final class DebugLog {
    public static final Map<String, Long> timestamps = new HashMap<String, Long>();
    public static String tag = "ocean_debug";
    static long lastPerfTime = 0L;

    public static void logDebug(String s) {
        LoggerFactory.getTraceLogger().debug(tag, s);
    }

    // logs the current time and the time elapsed since the previous call
    public static void logPerf(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        // The first call measures from 0, so its delta equals the full current time. The clock is
        // read again after logging, so the cost of logging falls outside the next delta.
        LoggerFactory.getTraceLogger().debug("perf", s + " " + currentTimeMillis + " " + (currentTimeMillis - lastPerfTime));
        lastPerfTime = System.currentTimeMillis();
    }
}
