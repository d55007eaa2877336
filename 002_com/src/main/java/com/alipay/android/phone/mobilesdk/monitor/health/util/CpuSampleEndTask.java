/*
 * Finishes one CPU occupancy measurement by taking a second sample through the helper, comparing
 * it with the helper's pending lastSample, and passing the percentage to the helper's callback;
 * lastSample must be set beforehand.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class CpuSampleEndTask implements Runnable {
    final CpuUsageHelper helper;

    CpuSampleEndTask(CpuUsageHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        try {
            CpuUsageHelper.Callback callback = this.helper.callback;
            if (callback == null) {
                LoggerFactory.getTraceLogger().error("CpuUsageHelper", "Sample cpu occupancy rate error because of null callback.");
                return;
            }
            CpuSamplePoint first = this.helper.lastSample;
            if (first == null) {
                LoggerFactory.getTraceLogger().error("CpuUsageHelper", "Sample cpu occupancy rate error because of null pending " +
                        "sampling point.");
                return;
            }
            CpuSamplePoint last = this.helper.sampleOnce();
            if (last == null) {
                LoggerFactory.getTraceLogger().error("CpuUsageHelper", "Sample cpu occupancy rate error because second sampling point is null.");
                return;
            }
            long cpuTimeDelta = last.cpuTime - first.cpuTime;
            long elapsedTimeDelta = last.elapsedTime - first.elapsedTime;
            // Integer division keeps two truncated decimals: a CPU delta of 37 over an elapsed
            // delta of 200 gives 370000 / 200 = 1850, then 18.5. A zero elapsed delta throws and
            // lands in the catch.
            float rate = cpuTimeDelta * 10000 / elapsedTimeDelta / 100f;
            LoggerFactory.getTraceLogger().info("CpuUsageHelper", "Sample cpu occupancy rate end, rate: " + rate + ", duration: " +
                    (last.uptime - first.uptime));
            callback.onSampled(rate);
        } catch (Throwable e) {
            CpuUsageHelper.markRunning(this.helper);
            LoggerFactory.getTraceLogger().error("CpuUsageHelper", e);
        }
        // Reached only after a report or a caught throwable; the early returns above leave
        // lastSample in place.
        this.helper.lastSample = null;
    }
}
