/*
 * Tracks how long the current process has stayed alive, keeping a running total and the
 * elapsedRealtime of its last update under two keys in a per-process SharedPreferences file.
 * start() posts ProcessStartRunnable on the manager's handler, which keeps or resets the stored
 * total and starts the periodic ProcessCheckAliveRunnable. Trace events 2, 3 and 4 repost these
 * tasks, and stop() removes every pending one. getLastAliveTime() reads the stored total without
 * needing an instance.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.worker;

import android.os.SystemClock;

import com.alipay.android.phone.mobilesdk.monitor.health.AppHealthMonitorManager;
import com.alipay.android.phone.mobilesdk.monitor.health.HealthSPCache;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * capture app process alive in background
 * 
 *         <p/><ul>
 *         <li>Process start and alive time,check alive work schedule {@link BackgroundProcessAliveWorker#processStartRunnable}.</li>
 *         <li>Clear alive time if last record is too old.</li>
 *         <li>Alive time compute by {@link BackgroundProcessAliveWorker#checkAliveRunnable}.</li>
 *         </ul>
 *         </p>
 */
public class BackgroundProcessAliveWorker extends AbsHealthWorker {
    /** sp file name */
    String spFileName;
    /** last check alive time in background */
    volatile long lastCheckTimeMs = 0L;

    /**
     * constructor
     * 
     * @param m
     */
    public BackgroundProcessAliveWorker(AppHealthMonitorManager m) {
        super(m);
        // The name depends only on the process alias, so every instance in one process and the
        // static getLastAliveTime() read and write the same two keys.
        this.spFileName = getSpFileName();
        LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker",
                "private SharedPreference's file name: " + spFileName);
    }

    /**
     * update process' background alive time
     */
    final void updateAliveRecord(long aliveTimeMs, long nowTimeMs) {
        // commit() writes synchronously and returns false when the write fails, which is the only
        // failure reported here; both keys go in one edit so the total and its timestamp stay
        // paired.
        if (!HealthSPCache.getPrivatePreferences(spFileName)
                .edit().putLong("health_bg_process_alive_time", aliveTimeMs)
                .putLong("health_bg_process_alive_time_last_timestamp", nowTimeMs).commit()) {
            LoggerFactory.getTraceLogger().error("BackgroundProcessAliveWorker",
                    "update alive record time error");
        }
    }

    /**
     * get the alive time recorded last
     * 
     * @return alive time(ms), 0 on error
     */
    public static long getLastAliveTime() {
        // Starting at zero means a missing key or any exception ends in a result of 0.
        long aliveTimeMs = 0L;
        try {
            String spFileName = getSpFileName();
            LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker",
                    "get last alive time by sp file: " + spFileName);

            aliveTimeMs = HealthSPCache.getPrivatePreferences(spFileName)
                    .getLong("health_bg_process_alive_time", 0L);
            long lastUpdateTimeMs = HealthSPCache.getPrivatePreferences(spFileName)
                    .getLong("health_bg_process_alive_time_last_timestamp", 0L);

            // elapsedRealtime() counts from boot, the same clock the runnables store, so a
            // timestamp written before a reboot is normally larger than now and fails the first
            // test.
            long nowTimeMs = SystemClock.elapsedRealtime();
            // A record is fresh when stamped at most 300000 ms ago: stamped at 1,000,000 and read
            // at 1,200,000 gives 200,000, so the total is kept and only the timestamp moves to
            // now; read at 1,400,000 gives 400,000 and the record is cleared.
            if (nowTimeMs >= lastUpdateTimeMs && nowTimeMs - lastUpdateTimeMs <= 300000L) {
                HealthSPCache.getPrivatePreferences(spFileName).edit()
                        .putLong("health_bg_process_alive_time_last_timestamp",
                                nowTimeMs).apply();
                LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker",
                        "get last alive time and keep it.");
            } else {
                // Clearing sets the timestamp to -1, which ProcessCheckAliveRunnable treats as no
                // timestamp and adds no gap; the value already read is still returned.
                HealthSPCache.getPrivatePreferences(spFileName).edit()
                        .putLong("health_bg_process_alive_time", 0L)
                        .putLong("health_bg_process_alive_time_last_timestamp", -1).apply();
                LoggerFactory.getTraceLogger().info("BackgroundProcessAliveWorker",
                        "get last alive time and clear it.");
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("BackgroundProcessAliveWorker",
                    "cat't get last alive time", t);
            aliveTimeMs = 0L;
        }

        return aliveTimeMs;
    }

    /**
     * get file name for current process
     * 
     * @return
     */
    private static String getSpFileName() {
        return "HealthMonitorPrivateSp_" + LoggerFactory.getProcessInfo().getProcessAlias();
    }

    @Override
    public final void onTraceEvent(int traceEvent) {
        // A stopped worker ignores all events, so none of its tasks are reposted after stop().
        if (stopped) {
            LoggerFactory.getTraceLogger().debug("BackgroundProcessAliveWorker",
                    "trace event but has been stopped.");
            return;
        }

        // Events other than 2, 3 and 4 have no effect.
        switch (traceEvent) {
            case 4 :
                // Event 4 runs a check ahead of any messages already queued on the handler.
                manager.getHandler().postAtFrontOfQueue(checkAliveRunnable);
                break;
            case 2 :
                // Removing before posting keeps at most one aliveTimeRunnable pending from this
                // path when event 2 repeats.
                manager.getHandler().removeCallbacks(aliveTimeRunnable);
                manager.getHandler().post(aliveTimeRunnable);
                break;
            case 3 :
                // Event 3 cancels the pending aliveTimeRunnable and runs a check pass, which
                // updates the stored total and schedules its next check.
                manager.getHandler().removeCallbacks(aliveTimeRunnable);
                manager.getHandler().post(checkAliveRunnable);
                break;
        }
    }

    /**
     * start worker and post task {@link BackgroundProcessAliveWorker#processStartRunnable}
     */
    @Override
    public final void start() {
        super.start();

        // Clearing all three tasks first makes a repeated start() begin one fresh chain from
        // processStartRunnable instead of adding to tasks left by an earlier start.
        manager.getHandler().removeCallbacks(processStartRunnable);
        manager.getHandler().removeCallbacks(aliveTimeRunnable);
        manager.getHandler().removeCallbacks(checkAliveRunnable);
        
        // Handler.post returns false when the message cannot be queued, such as when the looper is
        // quitting; then nothing is scheduled and only this log shows it.
        if (!manager.getHandler().post(processStartRunnable)) {
            LoggerFactory.getTraceLogger().error("BackgroundProcessAliveWorker",
                    "start background process alive worker fail");
        }
    }

    @Override
    public final void stop() {
        super.stop();

        manager.getHandler().removeCallbacks(processStartRunnable);
        manager.getHandler().removeCallbacks(aliveTimeRunnable);
        manager.getHandler().removeCallbacks(checkAliveRunnable);
    }

    /**
     * inner runnable which record process start time point and alive time
     */
    private final Runnable processStartRunnable = new ProcessStartRunnable(this);
    
    /**
     * inner runnable which check alive for current process
     */
    final Runnable checkAliveRunnable = new ProcessCheckAliveRunnable(this);
    
    /**
     * inner runnable which is posted on trace event 2
     */
    private final Runnable aliveTimeRunnable = new AliveCheckTask(this);        
}
