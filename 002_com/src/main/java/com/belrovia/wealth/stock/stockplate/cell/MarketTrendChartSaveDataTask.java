/*
 * Runnable that writes the cell's trendResponse to the disk cache under cacheKey, the same key
 * MarketTrendChartLocalDataLoader reads from.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

final class MarketTrendChartSaveDataTask implements Runnable {

    final MarketTrendChartChildCell cell;

    MarketTrendChartSaveDataTask(MarketTrendChartChildCell cell) {
        this.cell = cell;
    }

    public final void run() {
        try {
            // trendResponse is read when the task runs, not when it is created, so the task saves
            // whatever the cell holds at that moment.
            StockDiskCacheManager.INSTANCE.put(cell.cacheKey, cell.trendResponse);
            Logger.logInfo("MarketTrendChartChildCell", cell.logTag, "saveData finish");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger.logError("saveData->error", cell.logTag, e.getMessage());
            }
        }
    }
}
