/*
 * RPC listener for the present request sent through PresentPassModel, which turns each outcome
 * into a PresentPassCallback call tagged with the presentMode flag it was built with. Server
 * results go to onSuccess, whether they come from success or from a failure that still carries a
 * response; gateway exceptions go to onFailure.
 */
package com.alipay.mobile.alipassapp.ui.list;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.response.CommonResultWithPassInfo;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;

final class PresentPassInfoListener extends RpcResultListener {
    final PresentPassCallback callback;
    final boolean presentMode;
    final PassShareManager manager;

    PresentPassInfoListener(PassShareManager manager, PresentPassCallback callback, boolean presentMode) {
        this.manager = manager;
        this.callback = callback;
        this.presentMode = presentMode;
    }

    @Override
    public final void onRpcSuccess(Object object) {
        CommonResultWithPassInfo resultWithPassInfo = (CommonResultWithPassInfo) object;
        if (this.callback != null) {
            this.callback.onSuccess(resultWithPassInfo.success, resultWithPassInfo.resultCode, resultWithPassInfo.resultDesc, resultWithPassInfo.resultView, presentMode);
        }
    }

    @Override
    public final void onRpcFailure(RpcExecutor rpcExecutor, String code, String message) {
        // A failed RPC that still has a CommonResultWithPassInfo response is reported through
        // onSuccess with that response's own success flag; with no response, nothing is reported.
        CommonResultWithPassInfo resultWithPassInfo = (CommonResultWithPassInfo) rpcExecutor.getResponse();
        if (this.callback != null && resultWithPassInfo != null) {
            this.callback.onSuccess(resultWithPassInfo.success, resultWithPassInfo.resultCode, resultWithPassInfo.resultDesc, resultWithPassInfo.resultView, presentMode);
        }
    }

    public final void onGwException(RpcExecutor rpcExecutor, int code, String message) {
        if (this.callback != null) {
            this.callback.onFailure(String.valueOf(code), message);
        }
    }
}
