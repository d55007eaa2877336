/*
 * Runnable that passes a stored message to the out-setting activity's showTipText, or skips it if
 * the activity is finishing. The message is fixed when the task is built.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class OutSettingDelayedStringTask implements Runnable {
    final FundAutoTransferOutSettingActivity_ activity;
    final String message;

    OutSettingDelayedStringTask(FundAutoTransferOutSettingActivity_ fundAutoTransferOutSettingActivity_, String str) {
        this.activity = fundAutoTransferOutSettingActivity_;
        this.message = str;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.showTipText(this.message);
        }
    }
}
