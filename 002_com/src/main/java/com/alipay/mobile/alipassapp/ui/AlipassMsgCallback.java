/*
 * Routes the result of a message pass-info RPC back to the activity. A gateway exception closes
 * the activity, while both failure and success hand the response to refreshData.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.wrapper.result.AlipassMsgPassInfoResult;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;

final class AlipassMsgCallback extends BaseRpcListener {

    AlipassMsgCallback(GetPresentActivityF activity) {
        this.activity = activity;
    }

    final GetPresentActivityF activity;

    public final void onGwException(RpcExecutor executor, int code, String message) {
        this.activity.finish();
    }

    @Override
    public final void onRpcFailed(RpcExecutor executor, String code, String message) {
        // On failure the response is read from the executor, so refreshData also receives results
        // that did not succeed.
        this.activity.refreshData((AlipassMsgPassInfoResult) executor.getResponse());
    }

    @Override
    public final void onRpcSucceeded(Object result) {
        this.activity.refreshData((AlipassMsgPassInfoResult) result);
    }
}
