/*
 * Writes the view's trendResponse to the disk cache under cacheKey, the same key
 * LocalDataLoadRunnable2 reads back.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

final class SaveCacheRunnable2 implements Runnable {
    final AFWStockDetailTimeSharingView timeSharingView;

    SaveCacheRunnable2(AFWStockDetailTimeSharingView aFWStockDetailTimeSharingView) {
        this.timeSharingView = aFWStockDetailTimeSharingView;
    }

    public final void run() {
        try {
            // trendResponse is read when the runnable runs, not when it is created, so the
            // response stored is the one the view holds at that moment. Failures are only logged.
            StockDiskCacheManager.INSTANCE.put(this.timeSharingView.cacheKey, this.timeSharingView.trendResponse);
            Logger.logInfo("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "save cache->finish");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger.logError("save cache->error", "[stock_detail_trend_minute]", e.getMessage());
            }
        }
    }
}
