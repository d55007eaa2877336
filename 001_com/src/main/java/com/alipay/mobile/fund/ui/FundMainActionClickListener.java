package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Click handler that only calls FamilyAccountFundMainActivity.onTradeInClick. The clicked view is
 * ignored.
 */
final class FundMainActionClickListener implements View.OnClickListener {
    final FamilyAccountFundMainActivity activity;

    FundMainActionClickListener(FamilyAccountFundMainActivity activity) {
        this.activity = activity;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    @Override
    public void onClick(android.view.View view) {
        activity.onTradeInClick();
    }
}
