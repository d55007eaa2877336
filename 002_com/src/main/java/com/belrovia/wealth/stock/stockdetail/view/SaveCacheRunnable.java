/*
 * Writes the vertical K-line view's data manager to disk under its cacheKey. The write holds the
 * requestSeq monitor, so it cannot overlap other code synchronized on that object. Failures are
 * logged, not rethrown.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

final class SaveCacheRunnable implements Runnable {
    final AFWStockDetailKLineView klineDetailView;

    SaveCacheRunnable(AFWStockDetailKLineView aFWStockDetailKLineView) {
        this.klineDetailView = aFWStockDetailKLineView;
    }

    public final void run() {
        String str = "AFWStockDetailKLineView";
        try {
            Logger.logDebug(str, this.klineDetailView.logTag, "onDestroy->save data start");
            // requestSeq must be non-null, because synchronizing on null throws
            // NullPointerException, which the catch below logs.
            synchronized (this.klineDetailView.requestSeq) {
                StockDiskCacheManager.INSTANCE.put(this.klineDetailView.cacheKey, this.klineDetailView.klineDataManager);
                LoggerFactory.getTraceLogger().debug(str, "saveCache, mKLineDataManager: " + this.klineDetailView.klineDataManager + ", CACHE_KEY: " + this.klineDetailView.cacheKey);
            }
            Logger.logDebug(str, this.klineDetailView.logTag, "onDestroy->save data finish");
        } catch (Exception e) {
            // Exceptions whose message is null are swallowed without any log.
            if (e.getMessage() != null) {
                Logger.logError("onDestroy->save data error", this.klineDetailView.logTag, e.getMessage());
            }
        }
    }
}
