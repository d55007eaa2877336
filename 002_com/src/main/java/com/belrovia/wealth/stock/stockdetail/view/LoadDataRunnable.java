package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataManager;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

/**
 * Reads the K-line's disk-cached data manager on the IO thread and hands it, possibly null, to the
 * view's handler as message 1004, which merges it on the main thread.
 */
final class LoadDataRunnable implements Runnable {
    final AFWStockDetailKLineView klineDetailView;

    LoadDataRunnable(AFWStockDetailKLineView aFWStockDetailKLineView) {
        this.klineDetailView = aFWStockDetailKLineView;
    }

    public final void run() {
        String str = "AFWStockDetailKLineView";
        try {
            KLineDataManager kLineDataManager = (KLineDataManager) StockDiskCacheManager.INSTANCE.get(this.klineDetailView.cacheKey, KLineDataManager.class);
            LoggerFactory.getTraceLogger().debug(str, "loadCache, manager: " + kLineDataManager + ", CACHE_KEY: " + this.klineDetailView.cacheKey);
            Message obtain = Message.obtain();
            obtain.what = 1004;
            obtain.obj = kLineDataManager;
            this.klineDetailView.uiHandler.sendMessage(obtain);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger.logError("loadCache->error", this.klineDetailView.logTag, e.getMessage());
            }
        }
    }
}
