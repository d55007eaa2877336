/*
 * Forwards every click on its view to the out-setting activity's onConfirmClick. It ignores the
 * clicked view and keeps no state apart from the activity.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class OutSettingClickListener implements OnClickListener {
    final FundAutoTransferOutSettingActivity_ activity;

    OutSettingClickListener(FundAutoTransferOutSettingActivity_ fundAutoTransferOutSettingActivity_) {
        this.activity = fundAutoTransferOutSettingActivity_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        this.activity.onConfirmClick();
    }
}
