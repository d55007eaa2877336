/*
 * Handles the trend RPC result for the time-sharing view and records the outcome in loadState: 1
 * when data is delivered, 2 for stockStatus "1", 3 for an exception and 4 for a failure. Delivered
 * data goes to uiHandler as message 10005. Status and error screens are posted through
 * runOnUiThread3.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Message;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.financechart.rpc.ChartRPCSubscriber;
import com.belrovia.wealth.stock.log.Logger;

final class TrendRpcSubscriber extends ChartRPCSubscriber {
    final AFWStockDetailTimeSharingView timeSharingView;

    TrendRpcSubscriber(AFWStockDetailTimeSharingView aFWStockDetailTimeSharingView) {
        this.timeSharingView = aFWStockDetailTimeSharingView;
    }

    @Override
    public final void onException(Exception e) {
        Logger.logDebug("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "responseType = 3 分时数据返回异常");
        this.timeSharingView.loadState = 3;
        // An error replaces the screen only when no trend items are held yet. If earlier data is
        // present, the chart keeps it, and auto refresh and realtime registration stay on.
        if (this.timeSharingView.trendResponse == null || this.timeSharingView.trendResponse.trendItems == null) {
            this.timeSharingView.runOnUiThread3(new ExceptionStateRunnable(this));
            this.timeSharingView.stopAutoRefresh();
            AFWStockDetailTimeSharingView.unregisterRealtimeData();
        }
    }

    @Override
    public final void onSuccess(Object rpcResult) {
        StockTrendResponse trendResponse = (StockTrendResponse) rpcResult;
        // A null response also takes this branch and is sent as message 10005 with a null obj.
        // Only a non-null response with stockStatus "1" reaches the status screen below.
        if (trendResponse == null || !"1".equals(trendResponse.stockStatus)) {
            this.timeSharingView.loadState = 1;
            Logger.logDebug("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "responseType = 1 分时数据返回");
            Logger.logDebug("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "onSuccess_2");
            Message message = Message.obtain();
            message.what = 10005;
            message.obj = trendResponse;
            this.timeSharingView.uiHandler.sendMessage(message);
            return;
        }
        Logger.logDebug("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "responseType 已退市");
        this.timeSharingView.loadState = 2;
        this.timeSharingView.runOnUiThread3(new DelistedStateRunnable(this));
    }

    @Override
    public final void onFail(Object o) {
        Logger.logDebug("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "responseType = 4 分时数据返回失败");
        this.timeSharingView.loadState = 4;
        // Same rule as onException: the error screen, the auto-refresh stop and the realtime
        // unregistration happen only when nothing has been loaded.
        if (this.timeSharingView.trendResponse == null || this.timeSharingView.trendResponse.trendItems == null) {
            this.timeSharingView.runOnUiThread3(new FailStateRunnable(this));
            this.timeSharingView.stopAutoRefresh();
            AFWStockDetailTimeSharingView.unregisterRealtimeData();
        }
    }
}
