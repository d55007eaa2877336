/*
 * Writes the minute K-line's data manager to disk cache under cacheKey between start and finish
 * logs, catching any exception.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

final class SaveCacheRunnable3 implements Runnable {
    final AFWSDMinuteTypeKLine kLine;

    SaveCacheRunnable3(AFWSDMinuteTypeKLine aFWSDMinuteTypeKLine) {
        this.kLine = aFWSDMinuteTypeKLine;
    }

    public final void run() {
        try {
            Logger.logDebug("AFWSDMinuteTypeKLine", this.kLine.traceTag, "onDestroy->save data start");
            // The write holds the lock on requestCounter, so it never runs at the same time as any
            // other block synchronized on that object.
            synchronized (this.kLine.requestCounter) {
                StockDiskCacheManager.INSTANCE.put(this.kLine.cacheKey, this.kLine.dataManager);
                LoggerFactory.getTraceLogger().debug("AFWSDMinuteTypeKLine", "saveCache, mKLineDataManager: " + this.kLine.dataManager + ", CACHE_KEY: " + this.kLine.cacheKey);
            }
            Logger.logDebug("AFWSDMinuteTypeKLine", this.kLine.traceTag, "onDestroy->save data finish");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger.logError("onDestroy->save data error", this.kLine.traceTag, e.getMessage());
            }
        }
    }
}
