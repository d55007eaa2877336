/*
 * Owns one TrackerQueue with a single dispatcher thread, which starts when the executor is built;
 * commitTracker enqueues non-null trackers until stop() quits the thread and drops the queue, and
 * later commits are then ignored.
 */
package com.alipay.mobile.monitor.track.spm.monitor;

import com.alipay.mobile.monitor.track.spm.monitor.tracker.BaseTracker;

public class TrackerExecutor {

    private TrackerQueue queue;

    private final int threadCount = 1;

    public TrackerExecutor() {
        queue = new TrackerQueue(threadCount);
        queue.start();
    }

    public void commitTracker(BaseTracker tracker) {
        if (queue != null && tracker != null) {
            queue.add(tracker);
        }
    }

    public void stop() {
        if (queue != null) {
            queue.stop();
            queue = null;
        }
    }
}
