package com.alipay.mobile.monitor.api;

/**
 * Hands out the monitor parts bound at startup.
 */
public class MonitorFactory {
    private static TimestampInfo sTimestampInfo;

    public static TimestampInfo getTimestampInfo() {
        return sTimestampInfo;
    }
}
