/*
 * When run, shows the card list, but skips the call once the activity is finishing so a closing
 * screen is not updated.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class FundSelectCardUiRunnable implements Runnable {
    final FundSelectCardActivity_ activity;

    FundSelectCardUiRunnable(FundSelectCardActivity_ fundSelectCardActivity_) {
        this.activity = fundSelectCardActivity_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.showCardList();
        }
    }
}
