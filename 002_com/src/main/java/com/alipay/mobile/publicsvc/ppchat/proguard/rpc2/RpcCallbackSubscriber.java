/*
 * Adapts a beehive RpcSubscriber to a ResponseCallback: a result goes to onSuccess, and every
 * failure path ends in onFail. Business failures pass their object through, while exception,
 * network and no-network cases first run the superclass handling and then call onFail with null,
 * so a receiver cannot tell those three apart. With a null callback, each override forwards
 * nothing.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.rpc2;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;

public final class RpcCallbackSubscriber extends RpcSubscriber {

    ResponseCallback callback;

    /**
     * Hidden so outside code must use the two-argument constructor.
     */
    private RpcCallbackSubscriber() {}

    public RpcCallbackSubscriber(ActivityResponsable rpcResponsable, ResponseCallback callback) {
        super(rpcResponsable);
        this.callback = callback;
    }

    @Override protected final void onSuccess(Object result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override protected final void onException(Exception exception, RpcTask task) {
        super.onException(exception, task);
        if (callback != null) {
            callback.onFail(null);
        }
    }

    @Override protected final void onFail(Object object) {
        if (callback != null) {
            callback.onFail(object);
        }
    }

    @Override protected final void onNetworkException(Exception exception, RpcTask task) {
        super.onNetworkException(exception, task);
        if (callback != null) {
            callback.onFail(null);
        }
    }

    @Override protected final void onNotNetworkException(Exception exception, RpcTask task) {
        super.onNotNetworkException(exception, task);
        if (callback != null) {
            callback.onFail(null);
        }
    }
}
