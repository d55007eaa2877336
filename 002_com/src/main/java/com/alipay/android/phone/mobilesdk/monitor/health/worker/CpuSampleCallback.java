/*
 * Consumes each process-wide CPU rate from the worker's CpuUsageHelper and builds a run of
 * per-thread samples while the process stays at or above the configured rate. The first qualifying
 * sample is kept as a baseline; each later one is reduced to threads that are not ignored and
 * whose share since the previous sample reaches the thread threshold, then appended to
 * usageHistory. Captures repeat at the short gap until the history holds
 * monitorBackgroundCpuSampleCount entries, when HighCpuUsageAnalyzer turns it into points sent to
 * subscribers and the state resets.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.worker;

import android.os.SystemClock;

import com.alipay.android.phone.mobilesdk.monitor.health.AppHealthMonitorManager;
import com.alipay.android.phone.mobilesdk.monitor.health.info.ProcessUsageInfo;
import com.alipay.android.phone.mobilesdk.monitor.health.util.CpuUsageHelper;
import com.alipay.android.phone.mobilesdk.monitor.health.util.HighCpuUsageAnalyzer;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

/**
 * handle the sampled cpu usage rate of the process
 */
final class CpuSampleCallback implements CpuUsageHelper.Callback {
	/** worker object */
	final BackgroundCpuUsageWorker worker;
	
	/**
	 * constructor
	 * @param w
	 */
	CpuSampleCallback(BackgroundCpuUsageWorker w){
		worker = w;
	}
	
	/**
	 * get process and snapshot of current occupancy rate, use in {@link BackgroundCpuUsageWorker#captureRunnable}
	 */
	@Override
	public void onSampled(Object thatInfo) {
		Float rate = (Float) thatInfo;
		
		long caller = SystemClock.uptimeMillis();

        try {
            // There is no catch here, so this exception reaches whoever invoked the callback; the
            // finally block still logs the duration.
            if (!worker.isWorkerThread()) {
                throw new IllegalStateException("Only allow work in specified thread");
            }

            // Cleared on every callback so CpuTickRunnable may start captures again; it is set
            // back to true only when a short-gap capture is scheduled below.
            worker.capturing = false;
            LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker",
                    "Sample cpu thread information, rate: " + rate + "%.");

            //when the cpu usage rate lower than target, skip this sample and clear data
            if (rate < worker.manager.configure.monitorBgHighCpuOccupancyRateForProcess) {
                LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker",
                        "Skip sample cpu thread information, rate: " + rate + " < " + worker.manager.configure.monitorBgHighCpuOccupancyRateForProcess);
                // Any drop below the process threshold breaks the run: history and baseline are
                // dropped, so the next qualifying sample starts again as a baseline.
                if (!worker.usageHistory.isEmpty()) {
                    worker.usageHistory.clear();
                }
                worker.lastProcessUsage = null;
                return;
            }

            ProcessUsageInfo curProcessUsage = worker.cpuUsageHelper.sampleProcessUsage();
            if (curProcessUsage == null) {
                // A failed per-thread sample stops the whole worker, which also removes its
                // pending tick and capture tasks.
                worker.stop();
                if (!worker.usageHistory.isEmpty()) {
                    worker.usageHistory.clear();
                }
                worker.lastProcessUsage = null;
                LoggerFactory.getTraceLogger().error("BackgroundCpuUsageWorker", "Can't dump process usage information, stop worker!");
                return;
            }

            ProcessUsageInfo lastProcessUsage = worker.lastProcessUsage;
            if (lastProcessUsage == null) {
                // The first sample is only a reference for thread deltas and is not added to
                // history; it still falls through to the reschedule check below.
                worker.lastProcessUsage = curProcessUsage;
                worker.usageHistory.clear();
                // first initialization
            } else {
                //clear unimportant threads first
            	worker.filterIgnoredThreads(curProcessUsage);
                //compare and filter data
            	worker.filterHighCpuThreads(lastProcessUsage, curProcessUsage);

                // If no thread stayed high the run restarts from scratch; no short-gap capture is
                // scheduled, so capturing stays false and the periodic capture or a tick resumes
                // sampling.
                if (curProcessUsage.threadUsageInfos.isEmpty()) {
                    worker.usageHistory.clear();
                    worker.lastProcessUsage = null;
                    LoggerFactory.getTraceLogger().warn("BackgroundCpuUsageWorker",
                            "Capture worker has been skipped due to empty thread list of process after filter operation.");
                    return;
                }
                
                //add data
                worker.cpuUsageHelper.glueJavaThreadInfos(curProcessUsage.threadUsageInfos);
                CpuUsageHelper.sampleCrazyJavaThreads(curProcessUsage.threadUsageInfos);
                worker.usageHistory.add(curProcessUsage);
            }

            //until usageHistory size enough the count of sample
            if (worker.usageHistory.size() < worker.manager.configure.monitorBackgroundCpuSampleCount) {
                // The current, already filtered sample becomes the reference, so a thread survives
                // only while it stays present and high across every consecutive pair. With a
                // sample count of 3: callback one sets the baseline at size 0, callbacks two to
                // four add entries, and the fourth reaches size 3 and reports.
                worker.lastProcessUsage = curProcessUsage;
                // Removing first replaces the pending long-gap capture, so only the short-gap one
                // runs next.
                worker.manager.getHandler().removeCallbacks(worker.captureRunnable);
                long rescheduleTimeGap = worker.manager.configure.monitorBackgroundCpuShortTimeGap;
                worker.manager.getHandler().postDelayed(worker.captureRunnable, rescheduleTimeGap);

                worker.capturing = true;
                LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker",
                        "Capture worker re-schedule, time gap: " + rescheduleTimeGap);
            } else {
                //report data
                List usagePoints = HighCpuUsageAnalyzer.analyze( worker.usageHistory, worker.manager.configure.monitorBackgroundCpuIgnoreStackTraces);
                // History and baseline reset after analysis, so the next run starts with a fresh
                // baseline while capturing stays false.
                worker.usageHistory.clear();
                worker.lastProcessUsage = null;

                LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker", "Start notify high cpu usage rate.");
                worker.manager.notifySubscribers(AppHealthMonitorManager.backgroundCpuWorkerType, usagePoints);
            }
        } finally {
            LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker",
                    "Sample cpu thread information waste " + (SystemClock.uptimeMillis() - caller) + " ms.");
        }
	}

}
