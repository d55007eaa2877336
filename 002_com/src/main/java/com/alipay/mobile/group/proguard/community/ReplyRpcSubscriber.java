/*
 * Adapts the subscriber hooks for a reply call to an RpcCallback2. Each hook casts results to
 * ReplyResp and runs the base class before the callback.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.ReplyResp;

public final class ReplyRpcSubscriber extends RpcSubscriber {
    final RpcResultProcessors holder;
    final RpcCallback2 callback;

    /**
     * The callback is dereferenced without a check in every hook, so it must be non-null.
     */
    public ReplyRpcSubscriber(RpcResultProcessors holder, ActivityResponsable activity, RpcCallback2 callback) {
        super(activity);
        this.holder = holder;
        this.callback=callback;
    }

    @Override
    protected final void onSuccess(Object obj) {
        final ReplyResp result = (ReplyResp) obj;
        super.onSuccess(result);
        callback.onSuccess(result);
    }

    @Override
    protected final void onException(Exception e, RpcTask task) {
        // Unlike the feed-detail and generic response subscribers, this one sends every exception,
        // including overflow exceptions, through the base handling before it reaches
        // callback.onException.
        super.onException(e, task);
        callback.onException(e, task);
    }

    @Override
    protected final void onFail(Object obj) {
        final ReplyResp result = (ReplyResp) obj;
        super.onFail(result);
        callback.onFail(result);
    }

    @Override
    protected final void onCancel() {
        super.onCancel();
        callback.onStart();
    }
}
