/*
 * Sends every outcome of the apply-present RPC to onRequestFinish. A gateway exception passes null
 * and writes an error trace, a failure passes the executor's response, and a success passes the
 * result.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.wrapper.result.AlipassApplyPresentPassResult;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ApplyPresentCallback extends BaseRpcListener {

    ApplyPresentCallback(GetPresentActivityF activity) {
        this.activity = activity;
    }

    final GetPresentActivityF activity;

    public final void onGwException(RpcExecutor executor, int code, String message) {
        // null tells onRequestFinish that no response object exists for this call.
        this.activity.onRequestFinish(null);
        LoggerFactory.getTraceLogger().error(GetPresentActivityF.TAG, "RPC领取券出错。");
    }

    @Override
    public final void onRpcFailed(RpcExecutor executor, String code, String message) {
        this.activity.onRequestFinish((AlipassApplyPresentPassResult) executor.getResponse());
    }

    @Override
    public final void onRpcSucceeded(Object result) {
        this.activity.onRequestFinish((AlipassApplyPresentPassResult) result);
    }
}
