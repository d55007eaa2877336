/*
 * Runnable that calls the activity's static runEnableDateInput when run, using the activity
 * captured at construction.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class AutoTransferInDataTask implements Runnable
{
    final FundAutoTransferInSettingActivity_ activity;

    AutoTransferInDataTask(final FundAutoTransferInSettingActivity_ activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // A finishing activity is skipped, so the task does nothing after the screen closes.
        if (!this.activity.isFinishing()) {
            FundAutoTransferInSettingActivity_.runEnableDateInput(this.activity);
        }
    }
}
