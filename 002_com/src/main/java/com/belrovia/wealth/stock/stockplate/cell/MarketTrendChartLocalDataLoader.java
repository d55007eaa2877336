/*
 * Runnable that reads the cell's trend response from the disk cache under cacheKey. On a hit, it
 * posts the response to cell.uiHandler as message 10001, and the handler applies it only if no
 * network data is already stored.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.os.Message;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

final class MarketTrendChartLocalDataLoader implements Runnable {
    final MarketTrendChartChildCell cell;

    MarketTrendChartLocalDataLoader(MarketTrendChartChildCell cell) {
        this.cell = cell;
    }

    public final void run() {
        try {
            Logger.logInfo("MarketTrendChartChildCell", cell.logTag, "loadLocalData-start");
            StockTrendResponse cacheResponse = (StockTrendResponse) StockDiskCacheManager.INSTANCE.get(cell.cacheKey, StockTrendResponse.class);
            // A cache miss posts nothing, so the handler receives no local-data message.
            if (cacheResponse != null) {
                Logger.logInfo("MarketTrendChartChildCell", cell.logTag, "loadLocalData-get");
                Message message = Message.obtain();
                message.obj = cacheResponse;
                message.what = 10001;
                cell.uiHandler.sendMessage(message);
            }
        } catch (Exception exception) {
            if (exception.getMessage() != null) {
                Logger.logError("loadLocalData->error", cell.logTag, exception.getMessage());
            }
        }
    }
}
