/*
 * Maps every outcome of the member query onto the two result paths of an optional RpcCallback2. A
 * success passes the cast response to onSuccess, and a server failure passes it to onFail.
 * General, network and non-network exceptions all call onFail with null, so callers must treat a
 * null response as an error with no details. Each override runs the base RpcSubscriber behaviour
 * first and skips the callback when it is null.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityMembersResp;

/**
 * Rpc查询群成员回调
 */
public final class QueryMembersSubscriber extends RpcSubscriber {
    final RunnerHolder manager;
    private RpcCallback2 callback;

    public QueryMembersSubscriber(RunnerHolder memberModel, ActivityResponsable responsable, RpcCallback2 groupMemberCallback) {
        super(responsable);
        this.manager = memberModel;
        this.callback = groupMemberCallback;
    }

    @Override
    protected final void onException(Exception e, RpcTask task) {
        // 失败了用null回调
        super.onException(e, task);
        if(callback != null){
            callback.onFail(null);
        }
    }

    @Override
    protected final void onFail(Object result) {
        QueryCommunityMembersResp bean = (QueryCommunityMembersResp)result;
        super.onFail(bean);
        if(callback != null){
            callback.onFail(bean);
        }
    }

    /**
     * Both finish hooks only defer to the base class and add no behaviour.
     */
    @Override
    protected final void onFinishEnd() {
        super.onFinishEnd();
    }

    @Override
    protected final void onFinishStart() {
        super.onFinishStart();
    }

    @Override
    protected final void onNetworkException(Exception e, RpcTask task) {
        super.onNetworkException(e, task);
        if(callback != null){
            callback.onFail(null);
        }
    }

    @Override
    protected final void onNotNetworkException(Exception e, RpcTask task) {
        super.onNotNetworkException(e, task);
        if(callback != null){
            callback.onFail(null);
        }
    }

    @Override
    protected final void onSuccess(Object result) {
        QueryCommunityMembersResp bean = (QueryCommunityMembersResp)result;
        super.onSuccess(bean);
        if(callback != null){
            callback.onSuccess(bean);
        }
    }
}
