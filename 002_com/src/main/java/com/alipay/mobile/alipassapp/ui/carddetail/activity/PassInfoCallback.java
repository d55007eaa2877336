/*
 * Receives the pass-info RPC for the preview page and forwards a successful PassInfoResult to the
 * activity's HandleRpcResult.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;

final class PassInfoCallback extends BaseRpcListener {
    final KbCardPreviewDetailActivity activity;

    PassInfoCallback(KbCardPreviewDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onRpcSucceeded(Object result) {
        this.activity.HandleRpcResult((PassInfoResult) result);
    }

    /**
     * Failures and gateway exceptions are swallowed; neither method changes the page or reports
     * anything.
     */
    @Override
    public final void onRpcFailed(RpcExecutor rpcExecutor, String errorCode, String errorMsg) {
    }

    public final void onGwException(RpcExecutor rpcExecutor, int ex, String exceptionCaught) {
    }
}
