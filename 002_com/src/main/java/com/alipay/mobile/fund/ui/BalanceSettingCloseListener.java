/*
 * Close-button listener for the auto transfer balance settings screen. Each click sends a default
 * SPM click event for one fixed id and then finishes the activity that was passed in at
 * construction.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class BalanceSettingCloseListener implements View.OnClickListener {
    final FundAutoTransferBalanceSettingActivity activity;

    BalanceSettingCloseListener(FundAutoTransferBalanceSettingActivity fundAutoTransferBalanceSettingActivity) {
        this.activity = fundAutoTransferBalanceSettingActivity;
        if (false) ClassVerifier.class.toString();
    }

    public final void onClick(View v) {
        FundSpmTracker.trackClickDefault("a124.b3597.c8318.d14632");
        this.activity.finish();
    }
}
