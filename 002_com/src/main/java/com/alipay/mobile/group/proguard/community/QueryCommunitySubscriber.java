/*
 * Passes the result of a query-community RPC to an RpcCallback2. Cancel, exception and failure
 * first run the base RpcSubscriber handling, and overflow exceptions skip it. Success goes
 * straight to the callback.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

final class QueryCommunitySubscriber extends RpcSubscriber {
    final CommunityFeedModel service;
    final RpcCallback2 callback;

    QueryCommunitySubscriber(CommunityFeedModel service, ActivityResponsable activity, RpcCallback2 callback) {
        super(activity);
        this.service = service;
        this.callback = callback;
    }

    @Override
    protected final void onCancel() {
        super.onCancel();
        // A cancel reaches the callback as onStart, after the base handling.
        callback.onStart();
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        // Overflow exceptions bypass the base handling; the callback gets all exceptions.
        if (!RpcUtil.isOverflowException(exception)) {
            super.onException(exception, rpcTask);
        }
        callback.onException(exception, rpcTask);
    }

    @Override
    protected final void onFail(Object object) {
        QueryCommunityResp resp = (QueryCommunityResp) object;
        super.onFail(resp);
        callback.onFail(resp);
    }

    /**
     * The base onSuccess is not called here, so only the callback handles a successful response.
     */
    @Override
    protected final void onSuccess(Object object) {
        QueryCommunityResp resp = (QueryCommunityResp) object;
        callback.onSuccess(resp);
    }

}
