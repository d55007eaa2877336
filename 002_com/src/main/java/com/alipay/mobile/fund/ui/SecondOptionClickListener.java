/*
 * Click listener for the second option that resets the activity's view before tracking the click.
 * It matches the first option listener except for the SPM id it records.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

/**
 * listener for second option click
 * 
 */
final class SecondOptionClickListener implements OnClickListener {

    final FundTransferInActivity activity;

    SecondOptionClickListener(FundTransferInActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View v) {
        activity.resetView();
        FundSpmTracker.trackClickDefault("a124.b1686.c3224.d4621");
    }

}
