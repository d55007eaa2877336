/*
 * Forwards a click on the attached view to the activity's onDetailClick method, so the handling
 * logic stays in the activity.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class FundMainDetailClickListener implements View.OnClickListener {
    final FundMainNewActivity_ activity;

    FundMainDetailClickListener(FundMainNewActivity_ fundMainNewActivity_) {
        this.activity = fundMainNewActivity_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The clicked view is not passed on.
     */
    @Override
    public final void onClick(View view) {
        this.activity.onDetailClick();
    }
}
