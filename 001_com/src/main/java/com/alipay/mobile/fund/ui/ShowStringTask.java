/*
 * Runnable that hands a string to the activity's createTrade, unless the activity is finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class ShowStringTask implements Runnable {
    final FundTransferInActivity_ activity;
    final String text;

    ShowStringTask(FundTransferInActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // The finishing check stops a trade from being created for a screen that is closing.
        if (!this.activity.isFinishing()) {
            this.activity.createTrade(this.text);
        }
    }
}
