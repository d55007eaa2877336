package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * When run, finishes the card selection activity after a delay, unless it is already finishing.
 */
final class FundSelectCardRefreshRunnable implements Runnable {
    final FundSelectCardActivity_ activity;

    FundSelectCardRefreshRunnable(FundSelectCardActivity_ fundSelectCardActivity_) {
        this.activity = fundSelectCardActivity_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // The isFinishing check stops a late post from finishing a closing activity again.
        if (!this.activity.isFinishing()) {
            this.activity.finishDelayed();
        }
    }
}
