package com.alipay.apmobilesecuritysdk.commonbiz;

import android.text.TextUtils;

import com.alipay.apmobilesecuritysdk.commonbiz.config.EdgeConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Rush time is the peak-traffic window the server announces through the config key
 * "apse_rush_time", as "start,end" in milliseconds since the epoch. The sensors and the behavior
 * filter stay off inside it.
 */
public class RushTimeUtil {

    /**
     * False when no window is configured or the value cannot be read.
     */
    public static boolean isRushTime() {
        String window = EdgeConfigService.getConfigValue("apse_rush_time");
        if (TextUtils.isEmpty(window)) {
            return false;
        }
        try {
            String[] parts = window.split(",");
            long start = Long.parseLong(parts[0].trim());
            long end = Long.parseLong(parts[1].trim());
            long now = System.currentTimeMillis();
            return now >= start && now <= end;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("RushTimeUtil", "bad rush time config: " + window);
            return false;
        }
    }
}
