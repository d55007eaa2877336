package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

final class SaveCacheRunnable implements Runnable {
    final AFWStockDetailKLineView this$0;

    SaveCacheRunnable(AFWStockDetailKLineView aFWStockDetailKLineView) {
        this.this$0 = aFWStockDetailKLineView;
    }

    public final void run() {
        String str = "AFWStockDetailKLineView";
        try {
            Logger.logDebug(str, this.this$0.logTag, "onDestroy->save data start");
            // Taking the requestSeq lock keeps this disk write from overlapping other code that
            // locks requestSeq while the manager is being written.
            synchronized (this.this$0.requestSeq) {
                StockDiskCacheManager.INSTANCE.put(this.this$0.cacheKey, this.this$0.klineDataManager);
                LoggerFactory.getTraceLogger().debug(str, "saveCache, mKLineDataManager: " + this.this$0.klineDataManager + ", CACHE_KEY: " + this.this$0.cacheKey);
            }
            Logger.logDebug(str, this.this$0.logTag, "onDestroy->save data finish");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger.logError("onDestroy->save data error", this.this$0.logTag, e.getMessage());
            }
        }
    }
}
