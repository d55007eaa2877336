/*
 * Reads the cached StockTrendResponse for view.stockCacheKey from StockDiskCacheManager and posts
 * it to view.uiHandler as message 10001. The cached trend is applied on the handler's thread, not
 * here. A cache miss posts nothing, and an exception is caught and logged only when it carries a
 * message.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Message;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

final class LocalDataLoadRunnable implements Runnable {
    final AFWStockDetailTimeSharingHorizontalView view;

    LocalDataLoadRunnable(AFWStockDetailTimeSharingHorizontalView view) {
        this.view = view;
    }

    public final void run() {
        try {
            Logger.logInfo("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "load local data-start");
            StockTrendResponse localTrendResponse = (StockTrendResponse) StockDiskCacheManager.INSTANCE.get(view.stockCacheKey, StockTrendResponse.class);
            if (localTrendResponse == null) {
                return;
            }
            Logger.logInfo("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "load local data-get");
            // Message.obtain takes a pooled Message; the handler gets the response through obj and
            // the source through what.
            Message msg = Message.obtain();
            msg.obj = localTrendResponse;
            msg.what = 10001;
            view.uiHandler.sendMessage(msg);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger.logError("load local data->error", "[stock_detail_trend_minute_l]", e.getMessage());
            }
        }
    }
}
