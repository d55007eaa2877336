/*
 * Receives the trade-open RPC result for a StockLauncherLayout. After the base success handling,
 * it posts the PortfolioTradeResponsePB under stock_trade_open_inner_tag through StockEventHelper
 * so other listeners get it; exceptions are left to the base class.
 */
package com.belrovia.wealth.stock;

import com.alipay.finscbff.trade.profile.PortfolioTradeResponsePB;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.belrovia.wealth.stock.common.Utils.StockEventHelper;

final class TradeOpenSubscriber extends RpcSubscriber {
    final StockLauncherLayout layout;

    TradeOpenSubscriber(StockLauncherLayout layout) {
        this.layout = layout;
    }

    protected final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
    }

    protected final void onSuccess(Object obj) {
        PortfolioTradeResponsePB portfolioTradeResponsePB = (PortfolioTradeResponsePB) obj;
        super.onSuccess(portfolioTradeResponsePB);
        StockEventHelper.post("stock_trade_open_inner_tag", portfolioTradeResponsePB);
    }
}
