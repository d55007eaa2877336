/*
 * Decides from the trade profile RPC whether MainActivity shows its trade tab. On success it shows
 * or removes the tab according to isShowTradeEntrance, keeps tradeTabShown in step, and posts the
 * response as fragment_trade_view. Exceptions and failures go to the base class and are only
 * logged, so the tab state stays as it was.
 */
package com.belrovia.wealth.stock;

import com.alipay.finscbff.trade.profile.PortfolioTradeResponsePB;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.belrovia.wealth.stock.common.Utils.StockEventHelper;
import com.belrovia.wealth.stock.log.Logger;

final class TradeTabResponseSubscriber extends RpcSubscriber {
    final MainActivity activity;

    TradeTabResponseSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    protected final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        Logger.logInfo("crash_log_tag", "[stock]", "MainActivity_TradeTabResponse_onException:" + exception);
    }

    protected final void onFail(Object obj) {
        PortfolioTradeResponsePB portfolioTradeResponsePB = (PortfolioTradeResponsePB) obj;
        super.onFail(portfolioTradeResponsePB);
        Logger.logInfo("crash_log_tag", "[stock]", "MainActivity_TradeTabResponse_onFail:" + portfolioTradeResponsePB);
    }

    protected final void onSuccess(Object obj) {
        PortfolioTradeResponsePB responsePB = (PortfolioTradeResponsePB) obj;
        super.onSuccess(responsePB);
        Logger.logInfo("crash_log_tag", "[stock]", "MainActivity_TradeTabResponse_onSuccess:" + responsePB);
        // tradeTabShown is set after the show or remove call, so it reflects the tab state once
        // that call has returned.
        if (responsePB.isShowTradeEntrance) {
            MainActivity.showTradeTab(this.activity);
            this.activity.tradeTabShown = true;
        } else {
            this.activity.removeTradeTab();
            this.activity.tradeTabShown = false;
        }
        StockEventHelper.post("fragment_trade_view", responsePB);
    }
}
