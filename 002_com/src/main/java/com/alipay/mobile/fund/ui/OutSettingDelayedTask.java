/*
 * Runnable that calls enableConfirmButton on the out-setting activity, unless the activity is
 * already finishing when the task runs.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class OutSettingDelayedTask implements Runnable {
    final FundAutoTransferOutSettingActivity_ activity;

    OutSettingDelayedTask(FundAutoTransferOutSettingActivity_ fundAutoTransferOutSettingActivity_) {
        this.activity = fundAutoTransferOutSettingActivity_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.enableConfirmButton();
        }
    }
}
