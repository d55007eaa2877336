package com.alipay.mobile.monitor.api;

import java.util.Map;

/**
 * Keeps the startup performance data of this launch for the monitor handlers that report it later.
 */
public class ClientMonitorAgent {
    private static Map<String, Object> sStartupPerfData;

    /**
     * Set while the next return to the foreground is the client's startup; ClientAutoEventHandler
     * reports it with the cached startup data and clears it.
     */
    public static boolean isResumeByStartup = true;

    public static void cacheStartupPerfData(Map<String, Object> data) {
        sStartupPerfData = data;
    }

    public static Map<String, Object> getStartupPerfData() {
        return sStartupPerfData;
    }
}
