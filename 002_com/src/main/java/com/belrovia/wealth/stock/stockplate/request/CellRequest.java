/*
 * Base for the page's RPC requests. Subclasses supply the request data, run config and runnable,
 * and send() hands them to RpcRunner with a fresh CellRequestSubscriber. Results reach
 * resultCallBack on the main thread through the Handler made here. The callback must be set by the
 * time a result arrives, or that result is only logged. clear() cancels the RPC and stops
 * delivery.
 */
package com.belrovia.wealth.stock.stockplate.request;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public abstract class CellRequest {
    private String groupName;

    /**
     * Subclass constructors overwrite this after super() returns, so logs made during
     * construction, such as the one in setGroupName, still use this default.
     */
    public String tag = "CellRequest";
    protected RpcSubscriber subscriber;
    Handler handler;
    protected ResponseCallBack resultCallBack;

    public CellRequest() {
        // Bound to the main looper, so the request can be built on any thread and still deliver
        // results on the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public abstract RpcRunConfig createRunConfig();

    public final void setResultCallBack(ResponseCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
        LoggerFactory.getTraceLogger().error("clearRequest", "....setResultResponseCallBack");
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
        LoggerFactory.getTraceLogger().debug(tag, "groupName = " + this.groupName);
    }

    public abstract RpcRunnable createRunnable();

    public abstract Object createRequestData();

    public final void send() {
        Object requestData = createRequestData();
        RpcRunConfig config = createRunConfig();
        subscriber = new CellRequestSubscriber(this, this);
        RpcRunnable runnable = createRunnable();
        RpcRunner.run(config,
                runnable,
                subscriber,
                requestData);
    }

    public final void clear() {
        if (subscriber != null) {
            subscriber.cancelRpc();
        }
        LoggerFactory.getTraceLogger().error("clearRequest", "....clearRequest");
        // With the callback dropped, any later result is only logged and never delivered, and a
        // result already posted is taken off the queue.
        handler.removeCallbacksAndMessages(null);
        subscriber = null;
        resultCallBack = null;
    }
}
