/*
 * Click listener that records the click with the SPM tracker before calling finish on the
 * activity, so tracking happens while the activity is still running.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class FinishClickListener implements OnClickListener {

    final FundTransferInActivity activity;

    FinishClickListener(FundTransferInActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View v) {
        FundSpmTracker.trackClickDefault("a124.b1686.c3223.d4619");

        activity.finish();
    }

}
