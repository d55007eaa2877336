/*
 * Passes the outcome of a join-community RPC to an RpcCallback2 after the base subscriber's own
 * handling. Cancel, general exceptions, network exceptions and non-network exceptions each call
 * callback.onFail with null. A server failure passes the JoinCommunityResp through instead. The
 * callback therefore gets a single failure entry point and must accept a null argument.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.JoinCommunityResp;

/**
 * 加入圈子 subscriber
 */

public final class JoinCommunitySubscriber extends RpcSubscriber {
    final CommunityFeedModel model;
    final RpcCallback2 callback;

    public JoinCommunitySubscriber(CommunityFeedModel communityFeedModel, ActivityResponsable activityResponsable, RpcCallback2 rpcCallback2) {
        super(activityResponsable);
        this.model = communityFeedModel;
        this.callback = rpcCallback2;
    }

    /**
     * 取消操作
     */
    @Override
    protected final void onCancel() {
        super.onCancel();
        // callback is used without a null check, so it must be non-null.
        this.callback.onFail(null);
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        this.callback.onFail(null);
    }

    /**
     * 返回失败
     */
    @Override
    protected final void onFail(Object response) {
        JoinCommunityResp joinCommunityResp = (JoinCommunityResp) response;
        super.onFail(joinCommunityResp);
        // Unlike the other failure paths, this one passes the server response on, which may carry
        // failure details.
        this.callback.onFail(joinCommunityResp);
    }

    @Override
    protected final void onNetworkException(Exception exception, RpcTask rpcTask) {
        super.onNetworkException(exception, rpcTask);
        this.callback.onFail(null);
    }

    @Override
    protected final void onNotNetworkException(Exception exception, RpcTask rpcTask) {
        super.onNotNetworkException(exception, rpcTask);
        this.callback.onFail(null);
    }

    @Override
    protected final void onSuccess(Object response) {
        // Hands the response straight to callback.onSuccess without calling the base onSuccess.
        this.callback.onSuccess((JoinCommunityResp) response);
    }
}
