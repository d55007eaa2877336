/*
 * Writes the landscape view's current intradayData to StockDiskCacheManager under cacheKey. This
 * is the same key LoadLocalDataRunnable reads, so a later load can apply this copy while its
 * intradayData is still null.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

final class SaveDataRunnable implements Runnable {
    final AFWStockDetailFiveDaysTimeSharingHorizontalView timeSharingView;

    SaveDataRunnable(AFWStockDetailFiveDaysTimeSharingHorizontalView aFWStockDetailFiveDaysTimeSharingHorizontalView) {
        this.timeSharingView = aFWStockDetailFiveDaysTimeSharingHorizontalView;
    }

    public final void run() {
        String str;
        String str2;
        try {
            str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
            str2 = "[stock_detail_trend_minute_l_5]";
            Logger.logInfo(str, str2, "onDestroy->save data->start");
            // intradayData is passed as is, including when it is null.
            StockDiskCacheManager.INSTANCE.put(this.timeSharingView.cacheKey, this.timeSharingView.intradayData);
            str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
            str2 = "[stock_detail_trend_minute_l_5]";
            Logger.logDebug(str, str2, "onDestroy->save data->finish");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger.logError("onDestroy-save data->error", "[stock_detail_trend_minute_l_5]", e.getMessage());
            }
        }
    }
}
