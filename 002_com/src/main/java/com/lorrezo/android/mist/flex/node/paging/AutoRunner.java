/*
 * Advances an IPager one page at a time on a fixed interval, using a Handler bound to the looper
 * of the thread that built it. Attaching the pager's view to a window starts the cycle and
 * detaching stops it. The running flag and the pending callback are kept in step by start and
 * stop.
 */
package com.lorrezo.android.mist.flex.node.paging;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.util.KbdLog;

/**
 * Auto scroll pager regularly.
 */
public class AutoRunner implements View.OnAttachStateChangeListener {
    Handler handler;
    /**
     * Delay in milliseconds between automatic page turns.
     */
    long interval = 3000;//3s

    boolean running = true;

    IPager pager;

    public AutoRunner(IPager pager) {
        // Every scroll runs on the constructing thread's looper.
        handler = new Handler(Looper.myLooper());
        this.pager = pager;
        ((View) pager).addOnAttachStateChangeListener(this);
    }

    public void destroy() {
        ((View) pager).removeOnAttachStateChangeListener(this);
        stop();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        start();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        stop();
    }

    /**
     * A delay that is already scheduled keeps its old value; the new one applies from the next
     * scheduling.
     */
    public AutoRunner setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public void start() {
        running = true;
        // Removing first keeps a repeated start from queuing a second chain of scrolls.
        handler.removeCallbacks(scrollTask);
        handler.postAtTime(scrollTask, this, SystemClock.uptimeMillis() + interval);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(scrollTask);
    }

    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                if (MistCore.getInstance().isDebug()) {
                    KbdLog.d("AutoRunner autoScrollToNext. current:" + pager.getCurrentPage());
                }
                pager.autoScrollToNext();
                // The running flag is checked again after the scroll in case autoScrollToNext
                // stopped the runner.
                handler.removeCallbacks(this);
                if (running) {
                    handler.postAtTime(this, SystemClock.uptimeMillis() + interval);
                }
            }
        }
    };
}
