/*
 * Sends every click on the view it is attached to to the activity's onTotalClick. The same handler
 * runs whichever view it was set on, and there are no checks.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class FamilyAccountClickListener implements View.OnClickListener {
    final FamilyAccountFundMainActivity activity;

    FamilyAccountClickListener(FamilyAccountFundMainActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View view) {
        activity.onTotalClick();
    }
}
