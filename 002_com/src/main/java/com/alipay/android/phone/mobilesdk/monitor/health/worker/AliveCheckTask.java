/*
 * Runs one tick of a background liveness check. The tick is skipped when the worker is stopped, or
 * when the last check happened less than the configured gap ago. Otherwise it reposts the worker's
 * check-alive runnable on the manager's handler so that it runs at once. Each tick's duration is
 * logged, including ticks that skip or fail.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.worker;

import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class AliveCheckTask implements Runnable {
    final BackgroundProcessAliveWorker worker;

    AliveCheckTask(BackgroundProcessAliveWorker worker) {
        this.worker = worker;
    }

    public final void run() {
        long startTime = SystemClock.elapsedRealtime();
        try {
            LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker", "run tick");
            if (this.worker.stopped) {
                LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker", "run tick has been given up");
                return;
            }
            // Both times come from elapsedRealtime, so device sleep still counts. For example,
            // with a gap of 60000 ms and a last check 20000 ms ago, the tick is skipped.
            if (startTime - this.worker.lastCheckTimeMs < this.worker.manager.configure.monitorProcessAliveTimeGap) {
                StringBuilder stringBuilder = new StringBuilder("run tick found in process check alive time gap, gap =");
                stringBuilder.append(this.worker.manager.configure.monitorProcessAliveTimeGap);
                stringBuilder.append(", elapsed =");
                stringBuilder.append(startTime - this.worker.lastCheckTimeMs);
                LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker", stringBuilder.toString());
                return;
            }
            // Removing pending posts of the same runnable before posting leaves a single queued
            // copy, so repeated ticks do not stack checks.
            this.worker.manager.getHandler().removeCallbacks(this.worker.checkAliveRunnable);
            this.worker.manager.getHandler().post(this.worker.checkAliveRunnable);
            LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker", "run tick and post check alive task immediately！");
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("BackgroundProcessAliveWorker", "run tick error", th);
        } finally {
            StringBuilder stringBuilder = new StringBuilder("run tick waste time ");
            stringBuilder.append(SystemClock.elapsedRealtime() - startTime);
            stringBuilder.append(" ms.");
            LoggerFactory.getTraceLogger().debug("BackgroundProcessAliveWorker", stringBuilder.toString());
        }
    }
}
