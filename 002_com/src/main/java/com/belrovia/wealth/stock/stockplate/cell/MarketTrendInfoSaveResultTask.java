/*
 * Runnable that logs whether the result is null and writes it to the disk cache under the info
 * cell's mCacheKey.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import com.alipay.finscbff.stock.marketTrend.MarketTrendResultPB;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

final class MarketTrendInfoSaveResultTask implements Runnable {

    final MarketTrendInfoChildCell cell;
    /**
     * Captured at construction rather than read from the cell when the task runs. A null result is
     * still passed to put.
     */
    final MarketTrendResultPB result;

    MarketTrendInfoSaveResultTask(MarketTrendInfoChildCell cell, MarketTrendResultPB result) {
        this.cell = cell;
        this.result = result;
    }

    @Override
    public final void run() {
        Logger.logDebug("MarketTrendInfoChildCell", cell.mLogPrefix, "saveResult2Cache -> result: " + (this.result == null ? "null" : "not null"));
        StockDiskCacheManager.INSTANCE.put(cell.mCacheKey, this.result);
    }
}
