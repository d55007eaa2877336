package com.alipay.mobile.monitor.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.NetUtil;

/**
 * The network the device is on, for the monitor's records.
 */
public class NetUtils {

    /**
     * "wifi", "mobile" (with its subtype) or "none"; "unknown" when it can't be read.
     */
    public static String getNetworkTypeOptimized() {
        try {
            return NetUtil.getNetworkTypeOptimized(LoggerFactory.getLogContext().getApplicationContext());
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("NetUtils", t);
            return "unknown";
        }
    }
}
