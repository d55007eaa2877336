/*
 * Implements LogDAUTracker by forwarding each call unchanged to the shared DAUMonitor, whose first
 * use creates it and registers its config listener.
 */
package com.alipay.mobile.tianyanadapter.logging.dau;

import com.alipay.mobile.common.logging.api.LogDAUTracker;

/**
 * Client日活统计，委托给DAUMonitor处理。
 */

public class DAUTracker implements LogDAUTracker {
    @Override
    public boolean isUploadedToday(String key) {
        return DAUMonitor.getInstance().isUploadedToday(key);
    }

    @Override
    public void updateSpmUploadState(String key) {
        DAUMonitor.getInstance().updateSpmUploadState(key);
    }

    @Override
    public void clearExpireData() {
        DAUMonitor.getInstance().clearExpireData();
    }
}
