/*
 * Click handler that calls the static onYebAppClick on FamilyAccountFundMainActivity_. onClick
 * never reads the stored activity, so the result does not depend on which instance built the
 * listener.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class FundMainStaticClickListener implements View.OnClickListener {
    final FamilyAccountFundMainActivity_ activity;

    FundMainStaticClickListener(FamilyAccountFundMainActivity_ activity) {
        this.activity = activity;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    @Override
    public void onClick(android.view.View view) {
        FamilyAccountFundMainActivity_.onYebAppClick();
    }
}
