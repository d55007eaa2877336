/*
 * Confirm-button listener for the subcard removal screen: each click calls onConfirmClick on the
 * activity, whatever view was clicked.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class RemoveSubcardClickListener implements View.OnClickListener {
    final FamilyFundRemoveSubcardActivity_ activity;

    RemoveSubcardClickListener(FamilyFundRemoveSubcardActivity_ familyFundRemoveSubcardActivity_) {
        this.activity = familyFundRemoveSubcardActivity_;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View view) {
        this.activity.onConfirmClick();
    }
}
