/*
 * Turns the outcome of the portfolio event-list RPC into calls on the owner's listener. An
 * exception or a failed call reports a failure. A successful result with a success flag and an
 * event list is re-indexed into a map keyed by each event's symbol and passed on. Every path first
 * calls the base class handler, then checks the listener for null.
 */
package com.belrovia.wealth.stock.portfolio.subscriber;

import com.alipay.finscbff.information.event.EventQueryListResultPB;
import com.alipay.finscbff.information.event.EventQueryModelPB;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * (自选事件rpc回调)PortfolioEventRpcSubscriberCallback
 */
class PortfolioEventRpcSubscriberCallback extends RpcSubscriber<EventQueryListResultPB> {
    /**
     * Read on each callback instead of caching the listener, so a listener set after construction
     * is still reached.
     */
    final PortfolioEventRpcSubscriber owner;

    PortfolioEventRpcSubscriberCallback(PortfolioEventRpcSubscriber owner) {
        super();
        this.owner = owner;
    }

    //When an ongoing asynchronous call is canceled.
    @Override
    protected void onCancel() {
        super.onCancel();
    }

    //When a call returns due to an exception.
    @Override
    protected void onException(Exception e, RpcTask task) {
        // Exceptions are logged and reported to the listener as a failure.
        super.onException(e, task);
        // Logs only the exception's text; the stack trace is not recorded.
        LoggerFactory.getTraceLogger().info("PortfolioEventRpcSubscriber", "onException" + e.toString());
        if (owner.mListener != null) {
            owner.mListener.onRPCQueryEventListFail();
        }
    }

    //When the call to the operation fails.
    @Override
    protected void onFail(EventQueryListResultPB result) {
        super.onFail(result);
        LoggerFactory.getTraceLogger().info("PortfolioEventRpcSubscriber", "RPC fail");
        if (owner.mListener != null) {
            owner.mListener.onRPCQueryEventListFail();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onSuccess(EventQueryListResultPB result) {
        // A null result ends here with no log and no listener call.
        super.onSuccess(result);
        //RPC call invoke success
        if (result != null) {
            LoggerFactory.getTraceLogger().info("PortfolioEventRpcSubscriber", "RPC success" + result.toString());
            // If the success flag is false or the list is null, the result is logged but neither
            // the success nor the failure callback is made.
            if (result.success && result.eventList != null) {
                Map<String, EventQueryModelPB> map = new HashMap<String, EventQueryModelPB>();
                // The unchecked cast assumes every element of eventList is an EventQueryModelPB.
                for (EventQueryModelPB item : (List<EventQueryModelPB>) result.eventList) {
                    // Symbols that repeat collapse into one entry. For example, two items with
                    // symbol "A" leave only the second in the map.
                    map.put(item.symbol, item);
                }
                if (owner.mListener != null) {
                    owner.mListener.onRPCQueryEventListSuccess(map);
                }

            }
        }
    }

}
