/*
 * Applies trend responses to AFWStockDetailTimeSharingView on the handler's looper, using the
 * message code to tell cached data from network data. An applied response becomes
 * view.trendResponse and is written to TimeSharingCacheManager under view.cacheKey. Cached data is
 * dropped once any response is already held, so a disk read that arrives after a network result
 * cannot replace it. Other message codes are ignored.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.manager.TimeSharingCacheManager;

final class TimeSharingMessageHandler extends Handler {
    final AFWStockDetailTimeSharingView view;

    TimeSharingMessageHandler(AFWStockDetailTimeSharingView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 10001: locally cached data, 10005: data from the network
        if (msg.what == 10001) {
            Logger.logDebug("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "onSuccess_4_start");
            if (msg.obj == null) {
                Logger.logError("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "handleMessage->timesharing local data is null");
            } else if (this.view.trendResponse != null) {
                Logger.logWarn("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "handleMessage->timesharing unuse local data");
            } else {
                this.view.trendResponse = (StockTrendResponse) msg.obj;
                this.view.handleTrendResponse(this.view.trendResponse);
                // The cached response is put back into the in-memory cache so later readers of
                // cacheKey see the same object the view now holds.
                TimeSharingCacheManager.getInstance().putTrendResponse(this.view.cacheKey, this.view.trendResponse);
                Logger.logDebug("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "onSuccess_4_end");
            }
        } else if (msg.what == 10005) {
            Logger.logDebug("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "onSuccess_4_2_start");
            if (msg.obj == null) {
                Logger.logError("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "handleMessage->timesharing network data is null");
                return;
            }
            // Network data replaces the stored response and the cache every time, even when
            // drawing is skipped below.
            this.view.trendResponse = (StockTrendResponse) msg.obj;
            TimeSharingCacheManager.getInstance().putTrendResponse(this.view.cacheKey, this.view.trendResponse);
            // During a long press the chart is not redrawn and the new response is only stored; a
            // null timeSharingView also skips the drawing.
            if (this.view.timeSharingView != null && !this.view.timeSharingView.isInLongPress()) {
                this.view.handleTrendResponse(this.view.trendResponse);
                Logger.logDebug("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "onSuccess_4_2_end");
                return;
            }
            Logger.logDebug("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "handleMessage->user in long press");
        }
    }
}
