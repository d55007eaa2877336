/*
 * Routes the outcome of the pass-list RPC back to the owning list activity. Business failures go
 * to onBizFailed together with the original request, gateway errors go to onGwException, and
 * successes refresh the list as non-cache data.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.alipassapp.biz.rpc.SimplePassListRpcModel;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;

final class ListRpcListener extends RpcResultListener {
    @Override
    public final void onRpcFailure(RpcExecutor rpcExecutor, String errorCode, String errorMsg) {
        activity.onBizFailed(errorCode, errorMsg, request);
    }

    @Override
    public final void onRpcSuccess(Object response) {
        // A response of another type skips the refresh, but the performance log still ends, so the
        // measurement is closed either way.
        if (response instanceof SimplePassListResult) {
            SimplePassListResult listResult = (SimplePassListResult) response;
            activity.refreshList(listResult, false);
        }
        activity.performanceMonitorLogEnd(false);
    }

    public final void onGwException(RpcExecutor rpcExecutor, int gwErrorCode, String gwErrorMsg) {
        activity.onGwException(gwErrorCode, gwErrorMsg);
    }

    final KbBaseListActivity activity;
    final SimplePassListRpcModel request;

    ListRpcListener(KbBaseListActivity activity, SimplePassListRpcModel request) {
        this.activity = activity;
        this.request = request;
    }
}
