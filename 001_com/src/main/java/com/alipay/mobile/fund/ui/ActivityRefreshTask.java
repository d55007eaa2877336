/*
 * Runnable that calls finishAndContinue on the held activity when run, unless that activity is
 * already finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class ActivityRefreshTask implements Runnable {
    final FundTransferInActivity_ activity;

    ActivityRefreshTask(FundTransferInActivity_ activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // The finishing check stops the call from acting on a screen that is already closing.
        if (!this.activity.isFinishing()) {
            this.activity.finishAndContinue();
        }
    }
}
