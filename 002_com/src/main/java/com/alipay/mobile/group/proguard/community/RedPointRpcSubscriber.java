/*
 * Forwards red-point RPC outcomes to an optional RpcCallback2, always after the framework's base
 * handling. Success is forwarded only when the result is non-null. Every failure path, whether a
 * business failure, a general exception, a network exception or a non-network exception, ends in
 * callback.onFail. Business failures pass their result, and the exception paths pass null.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointListServiceResultPB;

public final class RedPointRpcSubscriber extends RpcSubscriber {
    final GroupBoxManager manager;
    /**
     * The callback may be null, so every hook checks it before use.
     */
    private RpcCallback2 callback;

    public RedPointRpcSubscriber(GroupBoxManager manager, ActivityResponsable activity, RpcCallback2 callback) {
        super(activity);
        this.manager = manager;
        this.callback=callback;
    }

    @Override
    protected final void onSuccess(Object obj) {
        final CommRedPointListServiceResultPB result = (CommRedPointListServiceResultPB) obj;
        super.onSuccess(result);
        // A null result still runs the base success handling, but the callback then receives
        // neither onSuccess nor onFail.
        if (result != null && callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    protected final void onException(Exception e, RpcTask task) {
        super.onException(e, task);
        if (callback != null) {
            // Exceptions are reported to the callback as onFail(null), so the callback must accept
            // a null result.
            callback.onFail(null);
        }
    }

    /**
     * Both finish hooks only delegate to the base class and add no callback notification.
     */
    @Override
    protected final void onFinishStart() {
        super.onFinishStart();
    }

    @Override
    protected final void onFinishEnd() {
        super.onFinishEnd();
    }

    @Override
    protected final void onFail(Object obj) {
        final CommRedPointListServiceResultPB result = (CommRedPointListServiceResultPB) obj;
        super.onFail(result);
        // Unlike the exception paths, a business failure passes the actual result object to the
        // callback.
        if (callback != null) {
            callback.onFail(result);
        }
    }

    @Override
    protected final void onNetworkException(Exception e, RpcTask task) {
        super.onNetworkException(e, task);
        if (callback != null) {
            callback.onFail(null);
        }
    }

    @Override
    protected final void onNotNetworkException(Exception e, RpcTask task) {
        super.onNotNetworkException(e, task);
        if (callback != null) {
            callback.onFail(null);
        }
    }


}
