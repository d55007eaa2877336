/*
 * Click listener for the first option that resets the activity's view and then tracks the click.
 * It behaves like the second option listener and differs only in the SPM id it records.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

/**
 * listener for first option click
 * 
 */
final class FirstOptionClickListener implements OnClickListener {

    final FundTransferInActivity activity;

    FirstOptionClickListener(FundTransferInActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View v) {
        activity.resetView();
        FundSpmTracker.trackClickDefault("a124.b1686.c3224.d4620");
    }

}
