/*
 * Wraps a Behavor.Builder like the other trackers, but it is not one of the types TrackerFactory
 * creates.
 */
package com.alipay.android.phone.wallet.spmtracker.monitor.tracker;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class MergeTracker extends BaseTracker {

    public MergeTracker(Behavor.Builder builder) {
        super(builder);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void commit() {

    }

}
