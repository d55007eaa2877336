/*
 * Click handler that calls onAssetsClick on the activity given at construction for each click; the
 * view argument is not used.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class AssetsClickListener implements View.OnClickListener {
    final FamilyAccountFundMainActivity_ activity;

    AssetsClickListener(FamilyAccountFundMainActivity_ activity) {
        this.activity = activity;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    @Override
    public void onClick(android.view.View view) {
        activity.onAssetsClick();
    }
}
