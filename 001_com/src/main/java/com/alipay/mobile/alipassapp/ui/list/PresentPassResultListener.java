/*
 * Follows the same reporting scheme as the PresentPassModel listener, but for the
 * immediate-present request sent through PresentPassNewModel, whose response is a
 * PresentPassResult.
 */
package com.alipay.mobile.alipassapp.ui.list;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PresentPassResult;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;

final class PresentPassResultListener extends RpcResultListener {
    final PresentPassCallback callback;
    final boolean presentMode;
    final PassShareManager manager;

    PresentPassResultListener(PassShareManager manager, PresentPassCallback callback, boolean presentMode) {
        this.manager = manager;
        this.callback = callback;
        this.presentMode = presentMode;
    }

    @Override
    public final void onRpcSuccess(Object object) {
        PresentPassResult result = (PresentPassResult) object;
        if (this.callback != null) {
            this.callback.onSuccess(result.success, result.resultCode, result.resultDesc, result.resultView, presentMode);
        }
    }

    @Override
    public final void onRpcFailure(RpcExecutor rpcExecutor, String code, String message) {
        // A failure without a response reaches neither callback method, so the caller hears
        // nothing.
        PresentPassResult result = (PresentPassResult) rpcExecutor.getResponse();
        if (this.callback != null && result != null) {
            this.callback.onSuccess(result.success, result.resultCode, result.resultDesc, result.resultView, presentMode);
        }
    }

    /**
     * The int gateway code is passed on as a decimal string, so 2000 becomes "2000".
     */
    public final void onGwException(RpcExecutor rpcExecutor, int code, String message) {
        if (this.callback != null) {
            this.callback.onFailure(String.valueOf(code), message);
        }
    }
}
