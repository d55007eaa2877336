/*
 * Click listener that records the click with the SPM tracker and then asks the activity to query
 * its limit again through queryLimit.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class CancelClickListener implements OnClickListener {

    final FundTransferInActivity activity;

    CancelClickListener(FundTransferInActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View v) {
        FundSpmTracker.trackClickDefault("a124.b1686.c3223.d4618");

        activity.queryLimit();
    }

}
