/*
 * Click listener that forwards every click to the main activity's onYieldClick, no matter which
 * view was clicked.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class YieldHeaderClickListener implements View.OnClickListener {
    final FundMainNewActivity_ activity;

    YieldHeaderClickListener(FundMainNewActivity_ fundMainNewActivity_) {
        this.activity = fundMainNewActivity_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        this.activity.onYieldClick();
    }
}
