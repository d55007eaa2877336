/*
 * Click listener that sends the auto-transfer switch state by calling the activity's
 * submitSwitchState on every click; the clicked view is not inspected.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class AutoTransferSettingClickListener implements View.OnClickListener {
    final FundAutoTransferBalanceSettingActivity activity;

    AutoTransferSettingClickListener(FundAutoTransferBalanceSettingActivity fundAutoTransferBalanceSettingActivity) {
        this.activity = fundAutoTransferBalanceSettingActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View view) {
        this.activity.submitSwitchState();
    }
}
