/*
 * Passes a successful pass-info RPC result to the activity's HandleRpcResult. Business failures
 * and gateway exceptions are both ignored, so on any error the activity gets no callback from this
 * listener and keeps whatever it already shows.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;

final class PassInfoRpcCallback extends RpcResultListener {
    final KbCardPreviewDetailActivity activity;

    PassInfoRpcCallback(KbCardPreviewDetailActivity kbCardPreviewDetailActivity) {
        this.activity = kbCardPreviewDetailActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onGwException(RpcExecutor rpcExecutor, int errorCode, String errorMessage) {
    }

    @Override
    public final void onRpcFailure(RpcExecutor rpcExecutor, String code, String message) {
    }

    @Override
    public final void onRpcSuccess(Object result) {
        this.activity.HandleRpcResult((PassInfoResult) result);
    }
}
