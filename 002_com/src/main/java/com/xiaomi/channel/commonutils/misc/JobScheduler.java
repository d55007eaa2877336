/*
 * Runs JobTasks on one shared single-thread scheduled executor. Each task is keyed by its id, so
 * an id has at most one pending future. Repeating jobs store the finish time of each run in
 * preferences, so a later scheduleRepeating call waits out the rest of the interval. One-shot jobs
 * remove their future when they finish, which frees the id. Plain Runnables skip the id map and
 * cannot be cancelled through it.
 */
package com.xiaomi.channel.commonutils.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class JobScheduler {
    /**
     * Created lazily with double-checked locking, and volatile makes the built instance visible to
     * other threads; later calls ignore the context they pass.
     */
    private static volatile JobScheduler instance;
    private ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
    /**
     * Maps each task id to its ScheduledFuture, and every read or write goes through lock.
     */
    SparseArray futures = new SparseArray();
    Object lock = new Object();
    SharedPreferences prefs;

    private JobScheduler(Context context) {
        this.prefs = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
    }

    public static JobScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (JobScheduler.class) {
                if (instance == null) {
                    instance = new JobScheduler(context);
                }
            }
        }
        return instance;
    }

    private ScheduledFuture getFuture(JobTask job) {
        ScheduledFuture scheduledFuture;
        synchronized (this.lock) {
            scheduledFuture = (ScheduledFuture) this.futures.get(job.getId());
        }
        return scheduledFuture;
    }

    private static String getLastJobTimeKey(int id) {
        // For id 7 the key is last_job_time7.
        return "last_job_time" + id;
    }

    public void schedule(Runnable job) {
        scheduleDelayed(job, 0);
    }

    public void scheduleDelayed(Runnable job, int delay) {
        this.scheduler.schedule(job, delay, TimeUnit.SECONDS);
    }

    public boolean cancel(int taskId) {
        ScheduledFuture future;
        synchronized (this.lock) {
            future = (ScheduledFuture) this.futures.get(taskId);
            if (future == null) {
                return false;
            }
            this.futures.remove(taskId);
        }
        // Passing false lets a run already in progress finish, so only later runs are stopped.
        return future.cancel(false);
    }

    public boolean scheduleRepeating(JobTask job, int intervalSecs) {
        return scheduleRepeating(job, intervalSecs, 0);
    }

    public boolean scheduleRepeating(JobTask job, int intervalSecs, int initialDelaySecs) {
        boolean result;
        if (job == null || getFuture(job) != null) {
            result = false;
        } else {
            String timeKey = getLastJobTimeKey(job.getId());
            long lastRunTime = this.prefs.getLong(timeKey, 0L);
            // Math.abs keeps the gap positive if the clock moved back, and with no stored time the
            // gap is huge, so the given delay stands. Example: interval 3600, delay 0 and a last
            // run 1000 s ago give 1000 < 3600, so the first run waits 2600 s.
            long elapsedSecs = Math.abs(System.currentTimeMillis() - lastRunTime) / 1000L;
            // Wait out the rest of the interval since the last recorded run
            if (elapsedSecs < intervalSecs - initialDelaySecs) {
                initialDelaySecs = (int) (intervalSecs - elapsedSecs);
            }
            synchronized (this.lock) {
                // Checked again under the lock because another thread may have scheduled the same
                // id after the unlocked check.
                if (this.futures.get(job.getId()) != null) {
                    return false;
                }
                ScheduledFuture f = this.scheduler.scheduleAtFixedRate(new RecordingJob(this, job, timeKey), initialDelaySecs, intervalSecs, TimeUnit.SECONDS);
                this.futures.put(job.getId(), f);
            }
            result = true;
        }
        return result;
    }

    public boolean scheduleOnce(JobTask job, int secsFromNow) {
        boolean result;
        if (job == null || getFuture(job) != null) {
            result = false;
        } else {
            ScheduledFuture f = this.scheduler.schedule(new OneShotJob(this, job), secsFromNow, TimeUnit.SECONDS);
            synchronized (this.lock) {
                this.futures.put(job.getId(), f);
            }
            result = true;
        }
        return result;
    }
}
