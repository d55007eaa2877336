/*
 * Reports a slide by calling slide() on the stored builder when a dispatcher thread commits it.
 */
package com.alipay.android.phone.wallet.spmtracker.monitor.tracker;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class SlideTracker extends BaseTracker {

    public SlideTracker(Behavor.Builder behavor) {
        super(behavor);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void commit() {
        mBehavorBuilder.slide();
    }
}
