/*
 * Receives the trend RPC result for the horizontal view and records the outcome in
 * view.refreshState: 1 for data, 2 for no last close, 3 for an exception and 4 for a failure. A
 * usable response is not drawn here; it is posted to view.uiHandler as message 10005. Each other
 * outcome may post a state runnable through runOnUiThread2.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Message;
import android.text.TextUtils;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.financechart.rpc.ChartRPCSubscriber;
import com.belrovia.wealth.stock.log.Logger;

final class TrendResponseSubscriber extends ChartRPCSubscriber {
    final AFWStockDetailTimeSharingHorizontalView view;

    TrendResponseSubscriber(AFWStockDetailTimeSharingHorizontalView view) {
        this.view = view;
    }

    @Override
    public final void onSuccess(Object element) {
        StockTrendResponse response = (StockTrendResponse) element;
        // No last close price means the stock is delisted
        if (response == null || TextUtils.isEmpty(response.lastClose)) {
            Logger.logDebug("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "responseType 已退市");
            // A null response takes this same path as a delisted stock.
            this.view.refreshState = 2;
            this.view.runOnUiThread2(new ShowDelistedStateRunnable(this));
            return;
        }
        this.view.refreshState = 1;
        Logger.logDebug("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "responseType = 1 分时数据返回");
        Logger.logDebug("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "onSuccess_2");
        // Drawing is left to the handler so that it happens on the handler's looper thread.
        Message msg = Message.obtain();
        msg.what = 10005;
        msg.obj = response;
        this.view.uiHandler.sendMessage(msg);
        Logger.logDebug("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "onSuccess_3");
    }

    @Override
    public final void onException(Exception e) {
        Logger.logDebug("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "responseType = 3 分时数据返回异常");
        this.view.refreshState = 3;
        // The error state shows only when nothing is loaded yet, so a response with trendItems
        // stays on screen after a later exception.
        if (this.view.trendResponse == null || this.view.trendResponse.trendItems == null) {
            this.view.runOnUiThread2(new ShowErrorStateRunnable2(this));
        }
    }

    @Override
    public final void onFail(Object element) {
        Logger.logDebug("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "responseType = 4 分时数据返回失败");
        this.view.refreshState = 4;
        // Same guard as onException, so a failed refresh keeps the items already loaded.
        if (this.view.trendResponse == null || this.view.trendResponse.trendItems == null) {
            this.view.runOnUiThread2(new ShowFailStateRunnable2(this));
        }
    }
}
