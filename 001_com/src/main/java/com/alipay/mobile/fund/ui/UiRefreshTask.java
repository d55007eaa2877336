/*
 * Runnable that calls the main activity's finishRefresh, skipping the call when the activity is
 * finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class UiRefreshTask implements Runnable {
    final FundMainNewActivity_ activity;

    UiRefreshTask(FundMainNewActivity_ fundMainNewActivity_) {
        this.activity = fundMainNewActivity_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.finishRefresh();
        }
    }
}
