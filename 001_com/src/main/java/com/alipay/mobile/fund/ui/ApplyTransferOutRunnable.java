/*
 * Builds and sends the apply-transfer-out request for the activity's related user, then records
 * the returned form token on the activity before handing back the result.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebApplyTransferOutReq;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebApplyTransferOutResult;

final class ApplyTransferOutRunnable implements RpcRunnable<FamilyYebApplyTransferOutResult> {
    final FamilyFundTransferOutActivity activity;

    ApplyTransferOutRunnable(FamilyFundTransferOutActivity familyFundTransferOutActivity) {
        this.activity = familyFundTransferOutActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * params is not read; the request carries only relatedUserId, which is taken from the activity
     * when execute runs.
     */
    public FamilyYebApplyTransferOutResult execute(Object[] params) {
        FamilyYebApplyTransferOutReq req = new FamilyYebApplyTransferOutReq();
        req.relatedUserId = this.activity.relatedUserId;
        FamilyYebApplyTransferOutResult result = this.activity.transferManager.applyTransferOut(req);
        // transferTag is shared state: TransferOutRunnable later sends it as req.formToken, so
        // this apply call has to finish before a transfer-out is sent.
        this.activity.transferTag = result.formToken;
        return result;
    }
}
