/*
 * Delivers an apply-transfer-out result to the activity's onApplyResult on a Runnable, but only
 * while the activity is not finishing, so no UI work is done for a screen that is closing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebApplyTransferOutResult;

final class ApplyTransferOutResultRunnable implements Runnable {
    final FamilyYebApplyTransferOutResult result;
    final FamilyFundTransferOutActivity_ activity;

    ApplyTransferOutResultRunnable(FamilyFundTransferOutActivity_ familyFundTransferOutActivity_, FamilyYebApplyTransferOutResult familyYebApplyTransferOutResult) {
        this.activity = familyFundTransferOutActivity_;
        this.result = familyYebApplyTransferOutResult;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // When the user has already left, the result is dropped rather than handed to
        // onApplyResult, and it is not kept for later.
        if (!this.activity.isFinishing()) {
            this.activity.onApplyResult(this.result);
        }
    }
}
