/*
 * Holds one queue of pending trackers and a fixed array of TrackerDispatcher threads that all take
 * from it. add() puts a tracker in the queue, start() replaces the dispatchers with fresh running
 * threads, and stop() asks each current dispatcher to quit. BaseTracker.compareTo returns 0 for
 * every pair, so the priority queue gives trackers no defined order.
 */
package com.alipay.android.phone.wallet.spmtracker.monitor;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.spmtracker.monitor.tracker.BaseTracker;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * 操作记录队列
 *
 */
public class TrackerQueue {
    private final static int DEFAULT_THREAD_POOL_SIZE = 5;
    /**
     * Unbounded and ordered by compareTo, so add() never blocks and every element must be a
     * BaseTracker.
     */
    private final PriorityBlockingQueue mWaitingRequests = new PriorityBlockingQueue();
    private TrackerDispatcher[] mDispatchers;

    public TrackerQueue() {
        this(DEFAULT_THREAD_POOL_SIZE);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public TrackerQueue(int threadPoolSize) {
        // A size of zero or less falls back to the default; for example, 0 gives five dispatchers.
        if (threadPoolSize <= 0) threadPoolSize = DEFAULT_THREAD_POOL_SIZE;
        mDispatchers = new TrackerDispatcher[threadPoolSize];
    }

    public BaseTracker add(BaseTracker request) {
        synchronized (mWaitingRequests) {
            mWaitingRequests.add(request);
        }
        return request;
    }

    /**
     * Starts the dispatchers in this queue.
     */
    public void start() {
        // On the first call all slots are still null, so this does nothing; later calls tell the
        // old threads to quit before their slots are overwritten.
        stop();  // Make sure any currently running dispatchers are stopped.
        for (int i = 0; i < mDispatchers.length; i++) {
            TrackerDispatcher dispatcher = new TrackerDispatcher(mWaitingRequests);
            mDispatchers[i] = dispatcher;
            dispatcher.start();
        }
    }

    /**
     * Stops the dispatchers in this queue.
     */
    public void stop() {
        for (int i = 0; i < mDispatchers.length; i++) {
            if (mDispatchers[i] != null) {
                mDispatchers[i].quit();
            }
        }
    }
}
