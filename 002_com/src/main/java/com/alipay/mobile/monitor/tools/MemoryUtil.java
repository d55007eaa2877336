package com.alipay.mobile.monitor.tools;

import android.os.Debug;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records the memory use of this process at named moments (launch, going to background, ...).
 */
public class MemoryUtil {
    private static final String TAG = "MemoryUtil";
    private static final Map<String, Long> sMemoryUsages = new ConcurrentHashMap<String, Long>();

    /** Takes the current PSS of this process (KB) and keeps it under the given period name. */
    public static void updateMemoryUsage(String period) {
        long pss = Debug.getPss();
        sMemoryUsages.put(period, Long.valueOf(pss));
        LoggerFactory.getTraceLogger().info(TAG, "updateMemoryUsage " + period + ": pss=" + pss + "KB");
    }
}
