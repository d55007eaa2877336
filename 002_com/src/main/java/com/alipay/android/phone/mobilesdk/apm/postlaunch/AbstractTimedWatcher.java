/*
 * Samples on the shared timer thread. start() marks the watcher running and posts tickTask after
 * intervalMillis. WatcherTickTask then calls onTick() and reposts itself while running stays true.
 * stop() clears running, drops the pending tick and notifies the stop listener.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

import android.os.Handler;

import com.alipay.android.phone.mobilesdk.apm.postlaunch.IAutoStopWatcher.OnStopListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.tools.HandlerThreadFactory;

import java.util.concurrent.TimeUnit;

abstract class AbstractTimedWatcher implements IAutoStopWatcher, StatsSource {
    private static final long DEFAULT_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1);
    /**
     * Volatile because it is written by start() and stop() and read by the tick task on the timer
     * thread.
     */
    volatile boolean running;
    int              tickCount;
    /**
     * 采样间隔（毫秒）
     */
    long     intervalMillis;
    /**
     * A single task instance serves every tick, so removeCallbacks on it cancels whichever tick is
     * queued.
     */
    Runnable tickTask;
    private OnStopListener stopListener;

    public AbstractTimedWatcher() {
        this.intervalMillis = DEFAULT_INTERVAL_MILLIS;
        this.running = false;
        this.tickCount = 0;
        this.tickTask = new WatcherTickTask(this);
        if (0 > 0) {
            this.intervalMillis = 0;
        }
    }

    protected static Handler getTimerHandler() {
        return HandlerThreadFactory.getTimerThreadHandler();
    }

    public void start() {
        if (!this.running) {
            this.running = true;
            // Removing first means a start after stop never leaves two ticks queued.
            HandlerThreadFactory.getTimerThreadHandler().removeCallbacks(this.tickTask);
            HandlerThreadFactory.getTimerThreadHandler().postDelayed(this.tickTask, this.intervalMillis);
        }
    }

    public void setStopListener(OnStopListener listener) {
        if (listener != null) {
            // Null is ignored, so a listener once set cannot be cleared here.
            this.stopListener = listener;
        }
    }

    public void stop() {
        if (running) {
            LoggerFactory.getTraceLogger().info("IAutoStopWatcher", this + " stopped.");
            this.running = false;
            HandlerThreadFactory.getTimerThreadHandler().removeCallbacks(this.tickTask);
            if (stopListener != null) {
                // Runs on whatever thread called stop(), which is the timer thread when the tick
                // task ends sampling.
                stopListener.onStopped();
            }
        }
    }

    /**
     * 每个采样周期在定时线程中调用一次
     */
    abstract void onTick();
}
