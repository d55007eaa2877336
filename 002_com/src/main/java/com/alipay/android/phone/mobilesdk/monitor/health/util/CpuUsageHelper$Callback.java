package com.alipay.android.phone.mobilesdk.monitor.health.util;

public interface CpuUsageHelper$Callback {
    /**
     * The point arrives as Object, so receivers cast it themselves.
     */
    void onSampled(Object point);
}
