/*
 * Runnable that finishes the auto-transfer setting activity when run; unlike the result runnables,
 * it does not check isFinishing first.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class FinishActivityRunnable implements Runnable {
    final FundAutoTransferBalanceSettingActivity activity;

    FinishActivityRunnable(FundAutoTransferBalanceSettingActivity fundAutoTransferBalanceSettingActivity) {
        this.activity = fundAutoTransferBalanceSettingActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
