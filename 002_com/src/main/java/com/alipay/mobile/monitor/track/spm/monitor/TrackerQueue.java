/*
 * Keeps a priority blocking queue of pending trackers and a fixed array of TrackerDispatcher
 * threads that all drain that one queue; add() enqueues, start() launches the threads and stop()
 * asks them to quit.
 */
package com.alipay.mobile.monitor.track.spm.monitor;

import com.alipay.mobile.monitor.track.spm.monitor.tracker.BaseTracker;

import java.util.concurrent.PriorityBlockingQueue;

public class TrackerQueue {

    private final PriorityBlockingQueue pending = new PriorityBlockingQueue();

    private TrackerDispatcher[] dispatchers;

    public TrackerQueue() {
        this(5);
    }

    public TrackerQueue(int threadCount) {
        if (threadCount <= 0) {
            // A count of zero or less falls back to five threads, so new TrackerQueue(0) gets five
            // dispatchers.
            threadCount = 5;
        }
        dispatchers = new TrackerDispatcher[threadCount];
    }

    public BaseTracker add(BaseTracker tracker) {
        pending.add(tracker);
        return tracker;
    }

    public void start() {
        // Quits any threads from an earlier start before their slots are overwritten; stop()
        // neither waits for them nor clears pending trackers.
        stop();
        for (int i = 0; i < dispatchers.length; i++) {
            TrackerDispatcher networkDispatcher = new TrackerDispatcher(pending);
            dispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    public void stop() {
        for (int i = 0; i < dispatchers.length; i++) {
            if (dispatchers[i] != null) {
                dispatchers[i].quit();
            }
        }
    }
}
