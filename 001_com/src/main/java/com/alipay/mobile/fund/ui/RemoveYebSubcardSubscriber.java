/*
 * Sends every outcome of the subcard removal RPC, success or failure, to the same showResult
 * method, so that method has to handle both kinds of result.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.RemoveYebSubcardAgreementResult;

final class RemoveYebSubcardSubscriber extends RpcSubscriber<RemoveYebSubcardAgreementResult> {
    final FamilyFundRemoveSubcardActivity activity;

    /**
     * responsable goes to the RpcSubscriber base, and the activity is kept for the two callbacks.
     */
    RemoveYebSubcardSubscriber(FamilyFundRemoveSubcardActivity familyFundRemoveSubcardActivity, ActivityResponsable responsable) {
        super(responsable);
        this.activity = familyFundRemoveSubcardActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onFail(RemoveYebSubcardAgreementResult obj) {
        this.activity.showResult(obj);
    }

    @Override
    protected final void onSuccess(RemoveYebSubcardAgreementResult obj) {
        this.activity.showResult(obj);
    }
}
