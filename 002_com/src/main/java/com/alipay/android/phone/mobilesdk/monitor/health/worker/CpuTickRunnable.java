/*
 * Posted by the worker on each trace event 2, it starts an immediate capture only when no
 * short-gap capture run is in progress and at least monitorBackgroundCpuTimeGap has passed since
 * the last capture was posted.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.worker;

import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * start a capture work when the capture time gap has passed since last capture
 */
final class CpuTickRunnable implements Runnable {
	/** worker object */
	final BackgroundCpuUsageWorker worker;
	
	/**
	 * constructor
	 * @param w
	 */
	CpuTickRunnable(BackgroundCpuUsageWorker w){
		worker = w;
	}
	
	/**
	 * run on trace event 2
	 */
	@Override
	public final void run() {
        try {
            if (!worker.isWorkerThread()) {
            	LoggerFactory.getTraceLogger().error("BackgroundCpuUsageWorker",
                        "Only allow work in specified thread");
                return;
            }

            // capturing is true while CpuSampleCallback is collecting a run; starting a capture
            // then would replace the pending short-gap capture with an immediate one.
            if (worker.capturing) {
                LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker",
                        "Skip this tick because it's capturing now.");
                return;
            }

            // lastCaptureTimeMs starts at 0, so the first tick normally passes; with a gap of
            // 600000 ms, a last capture at 1,000,000 and now at 1,400,000 give 400,000, so the
            // tick is skipped.
            long timeGap = SystemClock.elapsedRealtime() - worker.lastCaptureTimeMs;
            if (timeGap < worker.manager.configure.monitorBackgroundCpuTimeGap) {
                LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker",
                        "Run tick and skip capture cpu due to in the time interval( " + timeGap
                                + " < " + worker.manager.configure.monitorBackgroundCpuTimeGap + " ).");
                return;
            }

            LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker",
                    "Run tick and start capture work.");

            // Removing first keeps a single capture chain, since the capture runnable reschedules
            // itself; CpuCaptureRunnable still returns early when the app is not in background.
            worker.manager.getHandler().removeCallbacks(worker.captureRunnable);
            worker.manager.getHandler().post(worker.captureRunnable);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("BackgroundCpuUsageWorker",
                    "Run tick error", t);
        }
	}

}
