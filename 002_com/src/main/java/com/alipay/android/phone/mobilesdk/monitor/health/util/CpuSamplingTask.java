/*
 * Starts a CPU occupancy measurement: takes the first sample, stores it as the helper's
 * lastSample, and schedules the helper's javaSampleRunnable to run after intervalMillis.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.util;

import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class CpuSamplingTask implements Runnable {
    final CpuUsageHelper helper;

    CpuSamplingTask(CpuUsageHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        try {
            CpuSamplePoint sample = this.helper.sampleOnce();
            if (sample == null) {
                LoggerFactory.getTraceLogger().error("CpuUsageHelper", "Sample cpu occupancy rate error because of null sampling point.");
            } else {
                // Dropping any queued javaSampleRunnable first keeps a single pending run;
                // lastSample is stored before posting so that run finds this sample.
                this.helper.handler.removeCallbacks(this.helper.javaSampleRunnable);
                this.helper.lastSample = sample;
                this.helper.handler.postAtTime(this.helper.javaSampleRunnable, SystemClock.uptimeMillis() + this.helper.intervalMillis);
            }
        } catch (Throwable e) {
            CpuUsageHelper.markRunning(this.helper);
            LoggerFactory.getTraceLogger().error("CpuUsageHelper", e);
        }
    }
}
