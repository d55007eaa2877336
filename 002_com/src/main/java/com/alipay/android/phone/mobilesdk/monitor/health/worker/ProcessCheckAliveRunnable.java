/*
 * Adds the time passed since the last stored timestamp to the stored alive total, writes the new
 * total with the current elapsedRealtime, and reposts itself after monitorProcessAliveTimeGap
 * while the worker is running. It shares the two SharedPreferences keys with ProcessStartRunnable
 * and getLastAliveTime, and records lastCheckTimeMs on the worker.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.worker;

import android.os.SystemClock;

import com.alipay.android.phone.mobilesdk.monitor.health.HealthSPCache;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * update alive time of current process and schedule the next check
 */
final class ProcessCheckAliveRunnable implements Runnable{
	/** worker object */
	final BackgroundProcessAliveWorker processWorker;
	
	/**
	 * constructor
	 * @param w
	 */
	ProcessCheckAliveRunnable(BackgroundProcessAliveWorker w){
		processWorker = w;
	}
	
	/**
	 * start a check alive task
	 */
	@Override
	public final void run() {
        // Taken before any work, so lastCheckTimeMs marks the start of this pass and the finally
        // block measures its whole duration.
        long caller = SystemClock.elapsedRealtime();
        try {
            if (processWorker.stopped) {
                LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker",
                        "stop run process check alive runnable because it has stopped.");
                return;
            }

            // -1 marks a missing total, which restarts counting at 0 instead of adding a gap to
            // nothing.
            long killProcessTimeMs = HealthSPCache.getPrivatePreferences(processWorker.spFileName).getLong("health_bg_process_alive_time", -1);

            if (killProcessTimeMs < 0) {
                LoggerFactory.getTraceLogger().warn("BackgroundProcessAliveWorker",
                        "process alive but alive time record is empty!");
                killProcessTimeMs = 0L;
            } else {
                //add time passed since last record
                long lastLiveTimestamp = HealthSPCache.getPrivatePreferences(processWorker.spFileName).getLong("health_bg_process_alive_time_last_timestamp", -1);
                // A timestamp of -1, written when getLastAliveTime clears the record, adds nothing
                // this round. Otherwise a total of 60000 stamped at 100000 and checked at 130000
                // becomes 90000; Math.max keeps the total from shrinking if now is earlier than
                // the stamp, as after a reboot.
                if (lastLiveTimestamp != -1) {
                    killProcessTimeMs += Math.max(0, SystemClock.elapsedRealtime() - lastLiveTimestamp);
                }
            }

            //save alive time and current timestamp
            processWorker.updateAliveRecord(killProcessTimeMs, SystemClock.elapsedRealtime());

            //keep a time reference
            processWorker.lastCheckTimeMs = caller;

            LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker",
                    "update alive time, aliveTimeMs = " + killProcessTimeMs
                            + ", checkAliveTimeGap = " + processWorker.manager.configure.monitorProcessAliveTimeGap);

            // stopped is read again because stop() may run on another thread during the pass; once
            // stopped, the chain ends here.
            if (!processWorker.stopped) {
                long reScheduleTimeGap = processWorker.manager.configure.monitorProcessAliveTimeGap;
                processWorker.manager.getHandler().postDelayed(processWorker.checkAliveRunnable, reScheduleTimeGap);
                LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker",
                        "schedule next background process check alive, delayMs = " + reScheduleTimeGap);
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("BackgroundProcessAliveWorker",
                    "process check alive runnable error.", t);
        } finally {
            LoggerFactory.getTraceLogger().debug("BackgroundProcessAliveWorker",
                    "check alive runnable waste time " + (SystemClock.elapsedRealtime() - caller)
                            + " ms.");
        }		
	}

}
