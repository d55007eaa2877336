/*
 * Routes the outcomes of the pass-list RPC back to the activity. A SimplePassListResult payload
 * goes to refreshList(result, false). Gateway errors pass their code and message to onGwException.
 * Business failures go to onBizFailed with the request model kept at construction.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.alipassapp.biz.rpc.SimplePassListRpcModel;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;

final class PassListCallback extends BaseRpcListener {
    final SimplePassListRpcModel model;
    final KbBaseListActivity activity;

    PassListCallback(KbBaseListActivity activity, SimplePassListRpcModel simplePassListModel) {
        this.activity = activity;
        this.model = simplePassListModel;
    }

    @Override
    public final void onRpcSucceeded(Object obj) {
        if (obj instanceof SimplePassListResult) {
            this.activity.refreshList((SimplePassListResult) obj, false);
        }
        // Runs even when the payload is some other type, so every success callback ends the
        // performance log.
        this.activity.performanceMonitorLogEnd(false);
    }

    public final void onGwException(RpcExecutor rpcExecutor, int i, String str) {
        this.activity.onGwException(i, str);
    }

    @Override
    public final void onRpcFailed(RpcExecutor rpcExecutor, String str, String str2) {
        this.activity.onBizFailed(str, str2, this.model);
    }
}
