/*
 * Forwards the outcome of a protobuf RPC that returns ResponsePB to an RpcCallback2 after the base
 * RpcSubscriber handling. Failures and successes go to both, in that order. Exceptions skip the
 * base handling when RpcUtil reports an overflow exception, yet always reach the callback.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.basement.url.ResponsePB;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;

/**
 * Rpc Pb的调用
 */
public final class PbSubscriber extends RpcSubscriber {
    final CommunityFeedModel service;
    final RpcCallback2 callback;

    /** Constructor for public usage */
    public PbSubscriber(CommunityFeedModel service, ActivityResponsable activity, RpcCallback2 callback) {
        super(activity);
        this.service = service;
        this.callback = callback;
    }

    @Override
    protected final void onCancel() {
        // After the base cancel handling the callback receives onStart; a cancel produces no
        // onFail.
        super.onCancel();
        callback.onStart();
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        // Only non-overflow exceptions get the base handling, while the callback sees every
        // exception.
        if (!RpcUtil.isOverflowException(exception)) {
            super.onException(exception, rpcTask);
        }
        callback.onException(exception, rpcTask);
    }

    @Override
    protected final void onFail(Object object) {
        ResponsePB responsePB = (ResponsePB) object;
        super.onFail(responsePB);
        callback.onFail(responsePB);
    }

    @Override
    protected final void onSuccess(Object object) {
        ResponsePB responsePB = (ResponsePB) object;
        super.onSuccess(responsePB);
        callback.onSuccess(responsePB);
    }

}
