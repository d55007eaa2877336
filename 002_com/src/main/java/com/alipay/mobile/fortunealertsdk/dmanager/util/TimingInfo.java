/*
 * Named timestamps kept in insertion order for PerformanceLogger; the copy constructor copies the
 * entries into this object's own map.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.util;

import java.util.LinkedHashMap;

/**
 * @ClassName: TimingInfo
 * @Description:  耗时打点信息
 */

public final class TimingInfo {
    public LinkedHashMap<String, Long> timestamps = new LinkedHashMap<String, Long>();

    public TimingInfo() {

    }

    public TimingInfo(TimingInfo other) {
        this.timestamps.putAll(other.timestamps);
    }
}
