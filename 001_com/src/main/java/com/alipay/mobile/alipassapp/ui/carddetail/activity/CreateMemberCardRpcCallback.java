/*
 * Handles the result of the create-card RPC. On success it copies the returned reqIdentiFlag into
 * the request that was sent, then hands that same request to the activity's polling query, so the
 * later query carries this creation's identifier. On a business failure it passes the response, if
 * any, to preCreateCard. A gateway exception only dismisses the progress dialog.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.card.request.MemberCardRequest;
import com.alipay.kabaoprod.biz.mwallet.card.result.CreateCardResult;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;

final class CreateMemberCardRpcCallback extends RpcResultListener {
    final KbCardPreviewDetailActivity activity;
    /**
     * The request that was sent, kept so onRpcSuccess can update it and reuse it for polling
     * instead of building a new one.
     */
    final MemberCardRequest request;

    CreateMemberCardRpcCallback(KbCardPreviewDetailActivity kbCardPreviewDetailActivity, MemberCardRequest memberCardRequest) {
        this.activity = kbCardPreviewDetailActivity;
        this.request = memberCardRequest;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onGwException(RpcExecutor rpcExecutor, int errorCode, String errorMessage) {
        this.activity.dismissProgressDialog();
    }

    @Override
    public final void onRpcFailure(RpcExecutor rpcExecutor, String code, String message) {
        CreateCardResult createCardResult = (CreateCardResult) rpcExecutor.getResponse();
        // The response may be null on failure, and then nothing happens here; this method never
        // dismisses the progress dialog itself.
        if (createCardResult != null) {
            this.activity.preCreateCard(createCardResult);
        }
    }

    @Override
    public final void onRpcSuccess(Object result) {
        CreateCardResult createCardResult = (CreateCardResult) result;
        this.request.reqIdentiFlag = createCardResult.reqIdentiFlag;
        this.activity.startQueryMemberCardInPolling(this.request);
    }
}
