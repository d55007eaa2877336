/*
 * Base for a queued report: it keeps a Behavor.Builder, and each subclass sends that builder in
 * commit(), which a dispatcher thread calls.
 */
package com.alipay.android.phone.wallet.spmtracker.monitor.tracker;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 操作记录基类,实现了排序机制
 *
 */
public abstract class BaseTracker implements Comparable<BaseTracker> {
    protected Behavor.Builder mBehavorBuilder;

    public BaseTracker(Behavor.Builder builder) {
        mBehavorBuilder = builder;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public abstract void commit();

    @Override
    public int compareTo(BaseTracker another) {
        // Every pair compares equal, so all trackers share one priority in TrackerQueue.
        return 0;
    }

    public Behavor.Builder getBehavorBuilder() {
        return mBehavorBuilder;
    }
}
