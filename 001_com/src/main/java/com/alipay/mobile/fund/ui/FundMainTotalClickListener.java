/*
 * Forwards a click on the attached view to the activity's onTotalClick method, so the listener
 * holds no state beyond its activity.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class FundMainTotalClickListener implements View.OnClickListener {
    final FundMainNewActivity_ activity;

    FundMainTotalClickListener(FundMainNewActivity_ fundMainNewActivity_) {
        this.activity = fundMainNewActivity_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The view argument is unused.
     */
    @Override
    public final void onClick(View view) {
        this.activity.onTotalClick();
    }
}
