/*
 * Relays the outcome of a delete-feed RPC to an RpcCallback2: each exception, failure or success
 * first runs the base RpcSubscriber handling and is then passed to the callback unchanged.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeletFeedResp;

final class DeleteFeedSubscriber extends RpcSubscriber {
    /**
     * Receives every outcome after the base class has handled it, and must not be null, since each
     * handler calls it without a check.
     */
    final RpcCallback2 callback;

    DeleteFeedSubscriber(ActivityResponsable activity, RpcCallback2 callback) {
        super(activity);
        this.callback = callback;
    }
    
    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        callback.onException(exception, rpcTask);
    }

    @Override
    protected final void onFail(Object object) {
        DeletFeedResp resp = (DeletFeedResp) object;
        super.onFail(resp);
        callback.onFail(resp);
    }

    @Override
    protected final void onSuccess(Object object) {
        DeletFeedResp resp = (DeletFeedResp) object;
        super.onSuccess(resp);
        callback.onSuccess(resp);
    }

}
