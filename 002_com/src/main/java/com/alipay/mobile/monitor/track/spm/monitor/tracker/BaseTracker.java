/*
 * Base for queued trackers: each subclass sends the wrapped builder's behavior in commit(), which
 * runs on a dispatcher thread.
 */
package com.alipay.mobile.monitor.track.spm.monitor.tracker;

import com.alipay.mobile.common.logging.api.behavor.Behavor;

public abstract class BaseTracker implements Comparable {

    /**
     * Resolves to BaseTracker for every subclass that logs with it.
     */
    protected static String TAG = BaseTracker.class.getSimpleName();

    protected Behavor.Builder mBehavorBuilder;

    public BaseTracker(Behavor.Builder builder) {
        this.mBehavorBuilder = builder;
    }

    public abstract void commit();

    public int compareTo(BaseTracker tracker) {
        // Every pair compares equal, so the priority queue puts no order among trackers.
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        return compareTo((BaseTracker) o);
    }

    public Behavor.Builder getBehavorBuilder() {
        return mBehavorBuilder;
    }

}
