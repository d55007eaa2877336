package com.alipay.android.phone.mobilesdk.apm.util;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one background thread of the performance monitors: runs posted work, and timer jobs once,
 * after a delay, or every period until they are cancelled.
 */
public class APMTimer {

    private static volatile APMTimer sInstance;

    private final Handler handler;
    private final Map<APMTimerJob, Runnable> periodic = new ConcurrentHashMap<APMTimerJob, Runnable>();

    private APMTimer() {
        HandlerThread thread = new HandlerThread("APMTimer");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static APMTimer getInstance() {
        if (sInstance == null) {
            synchronized (APMTimer.class) {
                if (sInstance == null) {
                    sInstance = new APMTimer();
                }
            }
        }
        return sInstance;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(APMTimerJob job, long delayMillis) {
        handler.postDelayed(job.runner, delayMillis);
    }

    /** Runs the job once, as soon as the thread is free. */
    public void schedule(APMTimerJob job) {
        handler.post(job.runner);
    }

    public void scheduleDelayed(APMTimerJob job, long delayMillis) {
        handler.postDelayed(job.runner, delayMillis);
    }

    /** Runs the job after delayMillis, then every periodMillis until it is cancelled. */
    public void schedule(final APMTimerJob job, long delayMillis, final long periodMillis) {
        Runnable repeat = new Runnable() {
            @Override
            public void run() {
                if (periodic.get(job) != this) {
                    return;
                }
                job.runner.run();
                handler.postDelayed(this, periodMillis);
            }
        };
        cancel(job);
        periodic.put(job, repeat);
        handler.postDelayed(repeat, delayMillis);
    }

    public void cancel(APMTimerJob job) {
        if (job == null) {
            return;
        }
        Runnable repeat = periodic.remove(job);
        if (repeat != null) {
            handler.removeCallbacks(repeat);
        }
        handler.removeCallbacks(job.runner);
    }

    public void remove(APMTimerJob job) {
        cancel(job);
    }
}
