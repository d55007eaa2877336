/*
 * Performs the watchlist event query for PortfolioRpc. The RPC runner calls execute with the
 * request as its first argument, and execute returns whatever queryList on the InformationEvent
 * proxy returns.
 */
package com.belrovia.wealth.stock.portfolio.data;

import com.alipay.finscbff.information.event.EventQueryListRequestPB;
import com.alipay.finscbff.information.event.EventQueryListResultPB;
import com.alipay.finscbff.information.event.InformationEvent;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

/**
 * 自选股事件RPCRunnable
 */
class PortfolioEventRunnable implements RpcRunnable {

    final PortfolioRpc portfolioRpc;

    PortfolioEventRunnable(PortfolioRpc portfolioRpc) {
        this.portfolioRpc = portfolioRpc;
    }

    @Override
    public EventQueryListResultPB execute(Object... objects) {
        // objects[0] must be an EventQueryListRequestPB. requestPortfolioEventList passes exactly
        // that request as the single vararg.
        EventQueryListRequestPB request = (EventQueryListRequestPB) objects[0];

       return RpcUtil.getRpcProxy(InformationEvent.class).queryList(request);
    }
}
