/*
 * Wraps one event-query RPC subscriber and the listener that receives its outcome. The subscriber
 * is built with each instance and holds a reference back to it, so it reads the current listener
 * only when a result arrives.
 */
package com.belrovia.wealth.stock.portfolio.subscriber;

import com.alipay.finscbff.information.event.EventQueryModelPB;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;

import java.util.Map;

/**
 * (自选事件rpc)PortfolioEventRpcSubscriber
 *
 */
public class PortfolioEventRpcSubscriber {
    private static final String TAG = "PortfolioEventRpcSubscriber";

    /**
     * Package-private so the callback can read it directly. While null, results are still logged
     * but nobody is notified.
     */
    IPortfolioEvnetRpcListener mListener;

    /**
     * 返回rpcSubscriber
     */
    public RpcSubscriber getPortfolioEventRpcSubscriber() {
        return this.portfolioEventRpcSubscriber;
    }

    /**
     * Initialised during construction, even though it is declared after the getter, so the getter
     * never returns null.
     */
    private RpcSubscriber portfolioEventRpcSubscriber = new PortfolioEventRpcSubscriberCallback(this);

    /**
     * Can be called at any time before the RPC finishes, because the callback looks up the
     * listener on each result.
     */
    public void setmListener(IPortfolioEvnetRpcListener mListener) {
        this.mListener = mListener;
    }

    /**
     * (自选事件rpc结果回调)IPortfolioEvnetRpcListener
     */
    public interface IPortfolioEvnetRpcListener {
        public void onRPCQueryEventListSuccess(Map<String, EventQueryModelPB> map);

        public void onRPCQueryEventListFail();

    }
}
