/*
 * Reports a click by calling click() on the stored builder when a dispatcher thread commits it.
 */
package com.alipay.android.phone.wallet.spmtracker.monitor.tracker;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class ClickTracker extends BaseTracker {
    public ClickTracker(Behavor.Builder behavor) {
        super(behavor);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void commit() {
        // 上报操作记录
        mBehavorBuilder.click();
    }
}
