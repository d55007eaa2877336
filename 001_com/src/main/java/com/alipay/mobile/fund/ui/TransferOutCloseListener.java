/*
 * Close-button listener that finishes the transfer-out activity on any click, leaving the screen
 * without sending anything.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class TransferOutCloseListener implements View.OnClickListener {
    final FamilyFundTransferOutActivity activity;

    TransferOutCloseListener(FamilyFundTransferOutActivity familyFundTransferOutActivity) {
        this.activity = familyFundTransferOutActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
