/*
 * Handles the create-card RPC from the preview page. Success copies the server's request
 * identifier into the same MemberCardRequest and starts polling for the new card. A failure with a
 * parsed response goes to preCreateCard, and a gateway exception just dismisses the progress
 * dialog.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.card.request.MemberCardRequest;
import com.alipay.kabaoprod.biz.mwallet.card.result.CreateCardResult;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;

final class CreateCardCallback extends BaseRpcListener {
    final MemberCardRequest request;
    final KbCardPreviewDetailActivity activity;

    CreateCardCallback(KbCardPreviewDetailActivity activity2, MemberCardRequest memberCardRequest) {
        this.activity = activity2;
        this.request = memberCardRequest;
    }

    @Override
    public final void onRpcSucceeded(Object result) {
        // The request is changed in place, so the polling queries carry the reqIdentiFlag from
        // this response.
        this.request.reqIdentiFlag = ((CreateCardResult) result).reqIdentiFlag;
        this.activity.startQueryMemberCardInPolling(this.request);
    }

    @Override
    public final void onRpcFailed(RpcExecutor rpcExecutor, String errorCode, String errorMsg) {
        CreateCardResult response = (CreateCardResult) rpcExecutor.getResponse();
        if (response != null) {
            this.activity.preCreateCard(response);
        }
    }

    public final void onGwException(RpcExecutor rpcExecutor, int ex, String errorMsg) {
        this.activity.dismissProgressDialog();
    }
}
