/*
 * Click handler in which every click calls onTenThousandClick on the activity passed in. The view
 * argument is unused, so one instance could serve several views.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class FundMainRefreshClickListener implements View.OnClickListener {
    final FamilyAccountFundMainActivity_ activity;

    FundMainRefreshClickListener(FamilyAccountFundMainActivity_ activity) {
        this.activity = activity;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    @Override
    public void onClick(android.view.View view) {
        activity.onTenThousandClick();
    }
}
