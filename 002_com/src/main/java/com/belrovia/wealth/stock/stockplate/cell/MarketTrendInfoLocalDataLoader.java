package com.belrovia.wealth.stock.stockplate.cell;

import com.alipay.finscbff.stock.marketTrend.MarketTrendResultPB;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockplate.model.MarketTrendInfoChildCellResult;

final class MarketTrendInfoLocalDataLoader implements Runnable {
    final MarketTrendInfoChildCell cell;

    MarketTrendInfoLocalDataLoader(MarketTrendInfoChildCell cell) {
        this.cell = cell;
    }

    /**
     * Unlike the chart loader, a cache miss is still posted as message 2 (local data), wrapped
     * around null. Disk read exceptions are not caught here.
     */
    @Override
    public final void run() {
        MarketTrendResultPB dataFromDiskCache = (MarketTrendResultPB) StockDiskCacheManager.INSTANCE.get(cell.mCacheKey,
                MarketTrendResultPB.class);
        MarketTrendInfoChildCellResult result = new MarketTrendInfoChildCellResult(dataFromDiskCache);
        // The log always prints "datas: not null", whatever the cache held.
        Logger.logDebug("MarketTrendInfoChildCell", cell.mLogPrefix,
                "read from local cache, " + "result: " + (dataFromDiskCache == null ? "null" : "not null") + ", datas: not null");
        cell.sendHandlerMessage(2, result);
    }
}
