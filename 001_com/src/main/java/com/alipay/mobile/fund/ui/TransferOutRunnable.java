/*
 * Builds and sends the transfer-out request from the activity's state and the authentication
 * token, then stores the new form token for any later call.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebTransferOutReq;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebTransferOutResult;

final class TransferOutRunnable implements RpcRunnable<FamilyYebTransferOutResult> {
    final String                  authToken;
    final TransferOutAuthCallback callback;

    TransferOutRunnable(TransferOutAuthCallback transferOutAuthCallback, String token) {
        this.callback = transferOutAuthCallback;
        this.authToken = token;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Every field is read when execute runs, so the amount is what the field holds at that moment,
     * not when confirm was clicked. formToken is the transferTag left by the apply call or by an
     * earlier transfer.
     */
    public FamilyYebTransferOutResult execute(Object[] params) {
        FamilyYebTransferOutReq req = new FamilyYebTransferOutReq();
        req.relatedUserId = this.callback.activity.relatedUserId;
        req.transferAmount = this.callback.activity.amountInput.getInputedText();
        req.tid = this.callback.activity.tidGetter.getClientTid().getTid();
        req.formToken = this.callback.activity.transferTag;
        req.token = authToken;
        req.uuid = this.callback.activity.passwordTokenCreator.uuid;
        req.apiService = this.callback.activity.passwordTokenCreator.apiService;
        FamilyYebTransferOutResult result = this.callback.activity.transferManager.transferOut(req);
        // Because transferTag is overwritten here, a retry sends the token from this response
        // rather than the one just used.
        this.callback.activity.transferTag = result.formToken;
        return result;
    }
}
