/*
 * Adapts the RPC framework's subscriber hooks for a delete-feed call to an RpcCallback2. Each hook
 * casts the result to DeletFeedResp, lets the base class run its own handling first, and then
 * passes the same object on to the callback.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeletFeedResp;

public final class DeleteFeedRpcSubscriber extends RpcSubscriber {
    final RpcResultProcessors holder;
    final RpcCallback2 callback;

    /**
     * The callback is dereferenced without a null check in every hook, so a non-null callback is
     * required.
     */
    public DeleteFeedRpcSubscriber(RpcResultProcessors holder, ActivityResponsable activity, RpcCallback2 callback) {
        super(activity);
        this.holder = holder;
        this.callback=callback;
    }

    /**
     * A result of another type would throw ClassCastException here, before either the base class
     * or the callback runs.
     */
    @Override
    protected final void onSuccess(Object obj) {
        final DeletFeedResp result = (DeletFeedResp) obj;
        super.onSuccess(result);
        callback.onSuccess(result);
    }

    @Override
    protected final void onFail(Object obj) {
        final DeletFeedResp result = (DeletFeedResp) obj;
        super.onFail(result);
        callback.onFail(result);
    }

    @Override
    protected final void onCancel() {
        super.onCancel();
        callback.onStart();
    }
}
