/*
 * Reads the cached trend response for the view's cacheKey from disk and sends it to the view's
 * uiHandler as message 10001, leaving all view work to that handler. A cache miss returns quietly
 * and sends nothing.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Message;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

final class LocalDataLoadRunnable2 implements Runnable {
    final AFWStockDetailTimeSharingView timeSharingView;

    LocalDataLoadRunnable2(AFWStockDetailTimeSharingView aFWStockDetailTimeSharingView) {
        this.timeSharingView = aFWStockDetailTimeSharingView;
    }

    public final void run() {
        try {
            Logger.logInfo("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "load local data-start");
            StockTrendResponse trendResponse = (StockTrendResponse) StockDiskCacheManager.INSTANCE.get(this.timeSharingView.cacheKey, StockTrendResponse.class);
            if (trendResponse == null) {
                return;
            }
            Logger.logInfo("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "load local data-get");
            // Message.obtain takes a pooled message instead of allocating a new one for each load.
            Message message = Message.obtain();
            message.obj = trendResponse;
            message.what = 10001;
            this.timeSharingView.uiHandler.sendMessage(message);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger.logError("load local data->error", "[stock_detail_trend_minute]", e.getMessage());
            }
        }
    }
}
