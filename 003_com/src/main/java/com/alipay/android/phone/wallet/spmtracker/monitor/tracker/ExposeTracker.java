/*
 * Reports an exposure: commit() builds the stored builder and hands the result to the behavior
 * logger under the event name "exposure".
 */
package com.alipay.android.phone.wallet.spmtracker.monitor.tracker;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class ExposeTracker extends BaseTracker {

    public ExposeTracker(Behavor.Builder builder) {
        super(builder);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void commit() {
        LoggerFactory.getBehavorLogger().event("exposure", mBehavorBuilder.build());

    }

}
