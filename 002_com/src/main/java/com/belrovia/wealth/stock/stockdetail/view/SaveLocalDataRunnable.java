/*
 * Writes the view's current intradaysResult to the disk cache under view.cacheKey, the key
 * LoadLocalDataRunnable2 reads back; its log lines label it as the onDestroy save.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

final class SaveLocalDataRunnable implements Runnable {
    final AFWStockDetailFiveDaysTimeSharingView view;

    SaveLocalDataRunnable(AFWStockDetailFiveDaysTimeSharingView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]",
                    "onDestroy->save data start");
            StockDiskCacheManager.INSTANCE.put(view.cacheKey, view.intradaysResult);
            Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]",
                    "onDestroy->save data finish");
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                Logger.logError("onDestroy->save data error",
                                "[stock_detail_trend_minute_5]", ex.getMessage());
            }
        }
    }
}
