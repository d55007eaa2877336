package com.alipay.mobile.common.logging.api.monitor;

/**
 * Monitor points a performance record is filed under.
 */
public enum PerformanceID {
    MONITORPOINT_PERFORMANCE("performance"),
    MONITORPOINT_NETWORK("network"),
    MONITORPOINT_SYNCLINK("synclink"),
    MONITORPOINT_SYNCPROTO("syncproto"),
    MONITORPOINT_FOOTPRINT("footprint"),
    MONITORPOINT_SDKMONITOR("sdkmonitor");

    private final String des;

    PerformanceID(String des) {
        this.des = des;
    }

    public String getDes() {
        return des;
    }
}
