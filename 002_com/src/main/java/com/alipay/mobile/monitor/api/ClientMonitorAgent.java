package com.alipay.mobile.monitor.api;

import java.util.Map;

/**
 * Keeps the startup performance data of this launch for the monitor handlers that report it later.
 */
public class ClientMonitorAgent {
    private static Map<String, Object> sStartupPerfData;

    public static void cacheStartupPerfData(Map<String, Object> data) {
        sStartupPerfData = data;
    }

    public static Map<String, Object> getStartupPerfData() {
        return sStartupPerfData;
    }
}
