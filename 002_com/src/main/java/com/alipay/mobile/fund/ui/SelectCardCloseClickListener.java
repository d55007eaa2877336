/*
 * Close listener for the select-card page. It records the click with FundSpmTracker and then
 * finishes the activity, so the tracking call is made before the page closes.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class SelectCardCloseClickListener implements OnClickListener {
    final FundSelectCardActivity activity;

    SelectCardCloseClickListener(FundSelectCardActivity fundSelectCardActivity) {
        this.activity = fundSelectCardActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        FundSpmTracker.trackClickDefault("a124.b1688.c3239.d4640");
        this.activity.finish();
    }
}
