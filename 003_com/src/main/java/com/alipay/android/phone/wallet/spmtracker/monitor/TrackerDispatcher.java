/*
 * Runs as a background thread that takes trackers one by one from a shared blocking queue and
 * calls commit() on each, logging any exception so the loop keeps going. quit() sets a flag and
 * then interrupts the thread. The thread returns only when take() is interrupted and the flag is
 * already set; an interrupt without the flag just goes back to waiting.
 */
package com.alipay.android.phone.wallet.spmtracker.monitor;

import android.os.Process;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.spmtracker.SpmLogCator;
import com.alipay.android.phone.wallet.spmtracker.monitor.tracker.BaseTracker;

import java.util.concurrent.BlockingQueue;

/**
 * 操作记录派发器
 *
 */
public class TrackerDispatcher extends Thread {

    private final String TAG = TrackerDispatcher.class.getSimpleName();
    private final BlockingQueue mQueue;
    /**
     * Volatile so the flag written by quit() on the caller's thread is seen by this thread after
     * its interrupted take().
     */
    private volatile boolean mQuit = false;

    public TrackerDispatcher(BlockingQueue queue) {
        mQueue = queue;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void quit() {
        mQuit = true;
        // Wake the thread if it is blocked waiting on the queue
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        SpmLogCator.debug(TAG, "run");

        while (true) {
            final BaseTracker request;
            try {
                request = (BaseTracker) mQueue.take();
            } catch (InterruptedException e) {
                if (mQuit) {
                    return;
                }

                continue;
            }

            try {
                SpmLogCator.debug(TAG, "run request:" + request);
                request.commit();
            } catch (Exception e) {
                SpmLogCator.error(TAG, e);
            }
        }
    }
}
