/*
 * Routes the present-status RPC back to the activity. A gateway exception finishes it, while both
 * failure and success pass a result to showRpcResult.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.wrapper.result.AlipassPresentStatusResult;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;

final class PresentStatusCallback extends BaseRpcListener {

    PresentStatusCallback(GetPresentActivityF activity) {
        this.activity = activity;
    }

    final GetPresentActivityF activity;

    public final void onGwException(RpcExecutor executor, int code, String message) {
        this.activity.finish();
    }

    @Override
    public final void onRpcFailed(RpcExecutor executor, String code, String message) {
        // On failure the executor's stored response is shown, so showRpcResult also receives
        // results that did not succeed.
        this.activity.showRpcResult((AlipassPresentStatusResult) executor.getResponse());
    }

    @Override
    public final void onRpcSucceeded(Object result) {
        this.activity.showRpcResult((AlipassPresentStatusResult) result);
    }
}
