/*
 * Builds the subcard removal request for the activity's related user and sends it through
 * supportService, returning the service result as it comes.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.RemoveYebSubcardAgreementReq;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.RemoveYebSubcardAgreementResult;

final class RemoveYebSubcardRunnable implements RpcRunnable<RemoveYebSubcardAgreementResult> {
    final FamilyFundRemoveSubcardActivity activity;

    RemoveYebSubcardRunnable(FamilyFundRemoveSubcardActivity familyFundRemoveSubcardActivity) {
        this.activity = familyFundRemoveSubcardActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * params is unused. The activity's relatedUserId is copied into oppositeUserId, so the
     * activity must have that value set before this runs.
     */
    public RemoveYebSubcardAgreementResult execute(Object[] params) {
        RemoveYebSubcardAgreementReq req = new RemoveYebSubcardAgreementReq();
        req.oppositeUserId = this.activity.relatedUserId;
        return this.activity.supportService.removeYebSubcardAgreement(req);
    }
}
