/*
 * Click listener for the balance setting submit button that asks the activity to submit its switch
 * state and then records the click with the SPM tracker.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

/**
 * listener for balance setting submit button click
 * 
 */
final class BalanceSettingClickListener implements OnClickListener {

    final FundAutoTransferBalanceSettingActivity activity;

    BalanceSettingClickListener(FundAutoTransferBalanceSettingActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View v) {
        // Submission starts before tracking, so the tracked click follows the submit call.
        activity.submitSwitchState();
        FundSpmTracker.trackClickDefault("a124.b3597.c8320.d14636");
    }

}
