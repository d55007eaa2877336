/*
 * Runnable that calls enableDateInput on the out-setting activity when run. It does nothing if the
 * activity is finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class OutSettingRefreshTask implements Runnable {
    final FundAutoTransferOutSettingActivity_ activity;

    OutSettingRefreshTask(FundAutoTransferOutSettingActivity_ fundAutoTransferOutSettingActivity_) {
        this.activity = fundAutoTransferOutSettingActivity_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.enableDateInput();
        }
    }
}
