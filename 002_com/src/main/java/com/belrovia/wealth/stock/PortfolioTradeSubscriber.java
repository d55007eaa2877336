/*
 * Receives the result of a portfolio trade RPC and hands a successful response to the owning
 * StockWidgetGroup's handleTradeConfig method; failures go only to the base RpcSubscriber
 * handling.
 */
package com.belrovia.wealth.stock;

import com.alipay.finscbff.trade.profile.PortfolioTradeResponsePB;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;

final class PortfolioTradeSubscriber extends RpcSubscriber<PortfolioTradeResponsePB> {
    final StockWidgetGroup stockWidgetGroup;

    PortfolioTradeSubscriber(StockWidgetGroup stockWidgetGroup) {
        this.stockWidgetGroup = stockWidgetGroup;
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
    }

    @Override
    protected final void onSuccess(PortfolioTradeResponsePB response) {
        // The base class processes the response first, and only then does the widget group apply
        // it.
        super.onSuccess(response);
        this.stockWidgetGroup.handleTradeConfig(response);
    }
}
