/*
 * Timer job that, on each run, refreshes the max memory usage figure and then has the bound
 * MemoryMonitor sample and then detect, in that order.
 */
package com.alipay.android.phone.mobilesdk.apm.memory;

import com.alipay.android.phone.mobilesdk.apm.util.APMTimerJob;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.tools.MemoryUtil;

final class MemoryUsageJob extends APMTimerJob {
    final MemoryMonitor memoryMonitor;

    @Override
    protected final void run() {
        try {
            MemoryUtil.updateMemoryUsage("max");
            MemoryMonitor.runSampling(memoryMonitor);
            MemoryMonitor.runDetecting(memoryMonitor);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("MemoryMonitor", "run", e);
        }
    }

    MemoryUsageJob(MemoryMonitor memoryMonitor) {
        this.memoryMonitor = memoryMonitor;
    }
}
