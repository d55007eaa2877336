/*
 * Receives the result of a query-my-communities RPC for a JoinedCommunitiesLoader and forwards it
 * to an optional RpcCallback2 after the RpcSubscriber base has handled it. A failure response
 * reaches callback.onFail as it is. General, network and non-network exceptions all call
 * callback.onFail(null), so the callback receives no exception details. A null callback is skipped
 * on every path.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

public final class QueryMyCommunitiesSubscriber extends RpcSubscriber {
    final JoinedCommunitiesLoader owner;
    private RpcCallback2 callback;

    public QueryMyCommunitiesSubscriber(JoinedCommunitiesLoader joinedCommunitiesLoader, ActivityResponsable activityResponsable, RpcCallback2 rpcCallback2) {
        super(activityResponsable);
        this.owner = joinedCommunitiesLoader;
        this.callback = rpcCallback2;
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        if (this.callback != null) {
            // No response object exists here, so null is passed.
            this.callback.onFail(null);
        }
    }

    @Override
    protected final void onFail(Object obj) {
        QueryMyCommunitiesResp queryMyCommunitiesResp = (QueryMyCommunitiesResp) obj;
        // Base handling runs before the callback sees the failed response.
        super.onFail(queryMyCommunitiesResp);
        if (this.callback != null) {
            this.callback.onFail(queryMyCommunitiesResp);
        }
    }

    @Override
    protected final void onFinishEnd() {
        super.onFinishEnd();
    }

    @Override
    protected final void onFinishStart() {
        super.onFinishStart();
    }

    @Override
    protected final void onNetworkException(Exception exception, RpcTask rpcTask) {
        // Reports the same null-response failure as onException.
        super.onNetworkException(exception, rpcTask);
        if (this.callback != null) {
            this.callback.onFail(null);
        }
    }

    @Override
    protected final void onNotNetworkException(Exception exception, RpcTask rpcTask) {
        super.onNotNetworkException(exception, rpcTask);
        if (this.callback != null) {
            this.callback.onFail(null);
        }
    }

    @Override
    protected final void onSuccess(Object obj) {
        QueryMyCommunitiesResp queryMyCommunitiesResp = (QueryMyCommunitiesResp) obj;
        super.onSuccess(queryMyCommunitiesResp);
        // Only a non-null response reaches the callback. Like the failure paths, this path skips
        // a null callback.
        if (queryMyCommunitiesResp != null && this.callback != null) {
            this.callback.onSuccess(queryMyCommunitiesResp);
        }
    }
}
