/*
 * Reports the outcome of a refine-feed RPC to an RpcCallback2 using only onSuccess and onFail.
 * Cancel, exception, network exception and non-network exception each run the base handling and
 * then call onFail(null). Only the onFail(Object) path can pass a response along with a failure.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.RefineFeedResp;

final class RefineFeedSubscriber extends RpcSubscriber {
    final RpcCallback2 callback;

    RefineFeedSubscriber(ActivityResponsable activity, RpcCallback2 callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected final void onCancel() {
        super.onCancel();
        callback.onFail(null);
    }
    
    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        callback.onFail(null);
    }

    @Override
    protected final void onFail(Object object) {
        RefineFeedResp resp = (RefineFeedResp) object;
        super.onFail(resp);
        callback.onFail(resp);
    }

    @Override
    protected final void onNetworkException(Exception exception, RpcTask rpcRunner) {
        super.onNetworkException(exception, rpcRunner);
        callback.onFail(null);
    }

    @Override
    protected final void onNotNetworkException(Exception exception, RpcTask rpcRunner) {
        super.onNotNetworkException(exception, rpcRunner);
        callback.onFail(null);
    }

    @Override
    protected final void onSuccess(Object object) {
        RefineFeedResp resp = (RefineFeedResp) object;
        callback.onSuccess(resp);
    }
}
