/*
 * Relays query-replies RPC outcomes to an RpcCallback2 listener. Unlike the other subscribers
 * here, it forwards exceptions rather than cancellation. Each override first runs the
 * RpcSubscriber base handling, which is bound to the ActivityResponsable from construction, then
 * hands the exception or the typed response to the listener.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryRepliesResp;

public final class QueryRepliesSubscriber extends RpcSubscriber {
    final RpcResultProcessors host;
    final RpcCallback2 listener;

    public QueryRepliesSubscriber(RpcResultProcessors host, ActivityResponsable responsable, RpcCallback2 listener2) {
        super(responsable);
        this.host = host;
        this.listener = listener2;
    }

    @Override
    protected final void onException(Exception exc, RpcTask rpcTask) {
        // The base class handles the exception first. The listener then receives the same
        // exception together with the RpcTask it came from.
        super.onException(exc, rpcTask);
        this.listener.onException(exc, rpcTask);
    }

    @Override
    protected final void onFail(Object obj) {
        QueryRepliesResp queryRepliesResp = (QueryRepliesResp) obj;
        // Failure follows the same order, with the response cast to QueryRepliesResp; a null
        // response passes through as null.
        super.onFail(queryRepliesResp);
        this.listener.onFail(queryRepliesResp);
    }

    @Override
    protected final void onSuccess(Object obj) {
        QueryRepliesResp queryRepliesResp = (QueryRepliesResp) obj;
        // Base success handling runs first, then the listener gets the typed response.
        super.onSuccess(queryRepliesResp);
        this.listener.onSuccess(queryRepliesResp);
    }
}
