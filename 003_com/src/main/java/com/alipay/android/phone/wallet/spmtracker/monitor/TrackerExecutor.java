/*
 * Gives callers a single entry point to a TrackerQueue with one dispatcher thread, started in the
 * constructor, so trackers are committed one at a time off the caller's thread. Null trackers are
 * ignored, and so is every tracker passed after stop().
 */
package com.alipay.android.phone.wallet.spmtracker.monitor;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.spmtracker.monitor.tracker.BaseTracker;

public class TrackerExecutor {
    private final int MAX_POOL_SIZE = 1;
    private TrackerQueue mTrackerQueue = new TrackerQueue(MAX_POOL_SIZE);

    public TrackerExecutor() {
        mTrackerQueue.start();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void commitTracker(BaseTracker tracker) {
        if (mTrackerQueue != null && tracker != null) {
            mTrackerQueue.add(tracker);
        }
    }

    public void stop() {
        if (mTrackerQueue != null) {
            mTrackerQueue.stop();
            mTrackerQueue = null;
        }
    }
}
