/*
 * Runs once per start() of BackgroundProcessAliveWorker on the manager's handler. It decides
 * whether the alive total left by an earlier run of the process still applies, keeping it when its
 * timestamp is at most five minutes old and zeroing it otherwise, restamps the record with the
 * current elapsedRealtime, then schedules the first ProcessCheckAliveRunnable after
 * monitorProcessAliveTimeGap.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.worker;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.alipay.android.phone.mobilesdk.monitor.health.HealthSPCache;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * record process start and alive time, then schedule the check alive work
 */
final class ProcessStartRunnable implements Runnable {
	/** worker object */
	final BackgroundProcessAliveWorker processWorker;
	
	/**
	 * constructor
	 * @param w
	 */
	ProcessStartRunnable(BackgroundProcessAliveWorker w){
		processWorker = w;
	}
	
	/**
	 * start a check alive task
	 */
	@Override
	public final void run() {
        long caller = SystemClock.elapsedRealtime();
        try {
            if (processWorker.stopped) {
                LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker",
                        "stop run process start runnable because it has stopped.");
                return;
            }

            SharedPreferences prefs = HealthSPCache.getPrivatePreferences(processWorker.spFileName);

            // Both keys read as -1 when absent.
            long killProcessTimeMs = prefs.getLong("health_bg_process_alive_time", -1);
            long lastLiveTimestamp = prefs.getLong("health_bg_process_alive_time_last_timestamp", -1);

            // elapsedRealtime counts from boot, so a stamp from before a reboot usually exceeds
            // now and the total is cleared; stamped at 1,000,000 and read at 1,250,000 gives
            // 250,000, which is within 300000, so the total is kept.
            long nowTimeMs = SystemClock.elapsedRealtime();
            LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker",
                    "process start and alive time is " + killProcessTimeMs + " ms.");

            // keep alive time if it was recorded within the last 5 minutes
            if (nowTimeMs >= lastLiveTimestamp
                    && nowTimeMs - lastLiveTimestamp <= 300000L) {
                // Rewriting the same total with the current time makes the next check add only the
                // time from now on.
                processWorker.updateAliveRecord(killProcessTimeMs, nowTimeMs);
                LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker",
                        "process start and keep alive time.");
            } else {
                // Clearing writes 0 with a real timestamp, unlike the -1 of getLastAliveTime, so
                // later checks add gaps from this point.
                processWorker.updateAliveRecord(0L, nowTimeMs);
                LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker",
                        "process start and clear alive time.");
            }

            // start alive check work
            long reScheduleTimeGap = processWorker.manager.configure.monitorProcessAliveTimeGap;
            // Each ProcessCheckAliveRunnable reposts itself, so this single delayed post starts
            // the periodic chain.
            processWorker.manager.getHandler().postDelayed(processWorker.checkAliveRunnable, reScheduleTimeGap);

            LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker",
                    "schedule next background process check alive, delayMs = " + reScheduleTimeGap);

            // update the last check alive time.
            processWorker.lastCheckTimeMs = caller;
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("BackgroundProcessAliveWorker",
                    "process start runnable error.", t);
        } finally {
            LoggerFactory.getTraceLogger().debug("BackgroundProcessAliveWorker",
                    "process start runnable waste time "
                            + (SystemClock.elapsedRealtime() - caller) + " ms.");
        }
	}

}
