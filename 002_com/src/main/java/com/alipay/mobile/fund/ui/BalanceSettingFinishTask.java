/*
 * Runnable that finishes FundAutoTransferBalanceSettingActivity when run. It has no isFinishing
 * guard, so it calls finish() in any state.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class BalanceSettingFinishTask implements Runnable {
    final FundAutoTransferBalanceSettingActivity activity;

    BalanceSettingFinishTask(FundAutoTransferBalanceSettingActivity fundAutoTransferBalanceSettingActivity) {
        this.activity = fundAutoTransferBalanceSettingActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        this.activity.finish();
    }
}
