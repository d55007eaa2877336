/*
 * Reads the horizontal view's KLineDataManager from disk cache under cacheKey and hands it to the
 * view's messageHandler as message 1005, which merges it into the shared per-period cache.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataCacheManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataManager;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

final class LoadCacheRunnable2 implements Runnable {
    final AFWSDMinuteTypeKLineHorizontalView horizontalView;

    LoadCacheRunnable2(AFWSDMinuteTypeKLineHorizontalView aFWSDMinuteTypeKLineHorizontalView) {
        this.horizontalView = aFWSDMinuteTypeKLineHorizontalView;
    }

    public final void run() {
        try {
            // The period's shared manager is flagged isCacheLoaded before the read, so the flag
            // stays set even if the read or the send then throws.
            KLineDataCacheManager.getInstance(this.horizontalView.stockDetailsData.stockCode).getDataManager(this.horizontalView.period).isCacheLoaded = true;
            KLineDataManager kLineDataManager = (KLineDataManager) StockDiskCacheManager.INSTANCE.get(this.horizontalView.cacheKey, KLineDataManager.class);
            LoggerFactory.getTraceLogger().debug("AFWSDMinuteTypeKLineHorizontalView", "loadCacheOnce, manager: " + kLineDataManager + ", CACHE_KEY: " + this.horizontalView.cacheKey);
            Message obtain = Message.obtain();
            obtain.what = 1005;
            obtain.obj = kLineDataManager;
            this.horizontalView.messageHandler.sendMessage(obtain);
            Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", this.horizontalView.klineLogTag, "loadCacheOnce->finish");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger.logError("loadCacheOnce->error", this.horizontalView.klineLogTag, e.getMessage());
            }
        }
    }
}
