/*
 * Delivers a transfer-out result to the activity's onTransferOutResult on a Runnable, skipping it
 * when the activity is finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebTransferOutResult;

final class TransferOutResultRunnable implements Runnable {
    final FamilyYebTransferOutResult result;
    final FamilyFundTransferOutActivity_ activity;

    TransferOutResultRunnable(FamilyFundTransferOutActivity_ familyFundTransferOutActivity_, FamilyYebTransferOutResult familyYebTransferOutResult) {
        this.activity = familyFundTransferOutActivity_;
        this.result = familyYebTransferOutResult;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // This uses the same guard as the apply result runnable. TransferOutSubscriber.onSuccess
        // calls onTransferOutResult directly, without this check.
        if (!this.activity.isFinishing()) {
            this.activity.onTransferOutResult(this.result);
        }
    }
}
