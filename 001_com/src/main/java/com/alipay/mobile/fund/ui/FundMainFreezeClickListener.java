/*
 * Forwards a click on the attached view to the activity's onFreezeClick method, with no logic of
 * its own.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class FundMainFreezeClickListener implements View.OnClickListener {
    final FundMainNewActivity_ activity;

    FundMainFreezeClickListener(FundMainNewActivity_ fundMainNewActivity_) {
        this.activity = fundMainNewActivity_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The clicked view is ignored; only the bound activity is used.
     */
    @Override
    public final void onClick(View view) {
        this.activity.onFreezeClick();
    }
}
