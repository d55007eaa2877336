package com.alipay.mobile.monitor.api;

/**
 * Hands out the monitor parts bound at startup.
 */
public class MonitorFactory {
    private static MonitorContext sMonitorContext;
    private static TimestampInfo sTimestampInfo;

    /**
     * Called once at process start with the monitor and the launch times.
     */
    public static void bind(MonitorContext monitorContext, TimestampInfo timestampInfo) {
        sMonitorContext = monitorContext;
        sTimestampInfo = timestampInfo;
    }

    /** Null until bind is called. */
    public static MonitorContext getMonitorContext() {
        return sMonitorContext;
    }

    public static TimestampInfo getTimestampInfo() {
        return sTimestampInfo;
    }
}
