/*
 * Runs one background CPU capture on the manager's handler thread: it hands a sampling pass to the
 * worker's CpuUsageHelper, stamps the capture time that CpuTickRunnable reads, and reposts itself
 * after the configured long gap while the worker is started and in background. Results come back
 * through CpuSampleCallback, which may also reschedule this runnable at a shorter gap.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.worker;

import android.os.SystemClock;

import com.alipay.android.phone.mobilesdk.monitor.health.util.CpuUsageHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * capture cpu usage of the process and re-schedule itself while app in background
 */
final class CpuCaptureRunnable implements Runnable {
	/** worker object */
	final BackgroundCpuUsageWorker worker;
	
	/**
	 * constructor
	 * @param w
	 */
	CpuCaptureRunnable(BackgroundCpuUsageWorker w){
		worker = w;
	}
	
	/**
	 * start a capture background cpu usage task
	 */
	@Override
	public final void run() {
        try {
            // capturing, lastCaptureTimeMs and the sample history are read and written without
            // locks, so capture work only runs on the handler's looper thread.
            if (!worker.isWorkerThread()) {
            	LoggerFactory.getTraceLogger().error("BackgroundCpuUsageWorker",
                        "Only allow work in specified thread");
                return;
            }

            LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker", "Run capture.");
            
            //get sample result from last
            if (worker.cpuUsageHelper.running) {
                // A helper still marked running means an earlier sample has not finished, so no
                // sample is started and no next capture is scheduled, which ends this periodic
                // chain.
                LoggerFactory.getTraceLogger().error("BackgroundCpuUsageWorker",
                        "Capture work has some errors occurs before, just return.");
                return;
            }
            
            //start a sample cpu usage task
            if (!worker.inBackground || worker.stopped) {
                LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker",
                        "Capture work has been stopped or in background, just return.");
                return;
            }

            CpuUsageHelper helper = worker.cpuUsageHelper;
            helper.handler.post(helper.sampleRunnable);
            // The time is stamped when the sample is posted, not when it completes, so
            // CpuTickRunnable measures its gap from here.
            worker.lastCaptureTimeMs = SystemClock.elapsedRealtime();

            //re-schedule
            if (!worker.inBackground || worker.stopped) {
                // inBackground is volatile and changed by onTraceEvent from other threads, so it
                // is read again after posting; returning here ends the chain until a background
                // event or tick posts this runnable again.
                LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker",
                        "Capture work has been stopped or in background.");
                return;
            }

            long reScheduleTimeGap = worker.manager.configure.monitorBackgroundCpuTimeGap;
            // Reposting this same instance keeps a single periodic chain at the long gap.
            worker.manager.getHandler().postDelayed(this, reScheduleTimeGap);

            LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker",
                    "Schedule next background cpu check, captureTimeGap = " + reScheduleTimeGap);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("BackgroundCpuUsageWorker",
                    "Run capture background cpu usage error", t);
        }
        
	}

}
