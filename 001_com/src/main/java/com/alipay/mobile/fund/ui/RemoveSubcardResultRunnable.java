/*
 * Delivers a subcard removal result to the activity's showResult on a Runnable, and does nothing
 * if the activity is already finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.RemoveYebSubcardAgreementResult;

final class RemoveSubcardResultRunnable implements Runnable {
    final RemoveYebSubcardAgreementResult result;
    final FamilyFundRemoveSubcardActivity_ activity;

    RemoveSubcardResultRunnable(FamilyFundRemoveSubcardActivity_ familyFundRemoveSubcardActivity_, RemoveYebSubcardAgreementResult removeYebSubcardAgreementResult) {
        this.activity = familyFundRemoveSubcardActivity_;
        this.result = removeYebSubcardAgreementResult;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // This is the same guard the other result runnables use: a closing screen gets no result,
        // and the result is not kept for later.
        if (!this.activity.isFinishing()) {
            this.activity.showResult(this.result);
        }
    }
}
