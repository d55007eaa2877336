/*
 * Runnable that asks the activity to refresh itself. It skips the call once the activity is
 * finishing, so no refresh runs on a closing screen.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class ActivityRefreshRunnable implements Runnable {

    final FundTransferInActivity_ activity;

    ActivityRefreshRunnable(FundTransferInActivity_ activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.refreshActivity();
        }
    }
}
