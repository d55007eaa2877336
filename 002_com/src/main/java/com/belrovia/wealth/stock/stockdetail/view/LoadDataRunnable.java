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
    final AFWStockDetailKLineView this$0;

    LoadDataRunnable(AFWStockDetailKLineView aFWStockDetailKLineView) {
        this.this$0 = aFWStockDetailKLineView;
    }

    public final void run() {
        String str = "AFWStockDetailKLineView";
        try {
            KLineDataManager kLineDataManager = (KLineDataManager) StockDiskCacheManager.INSTANCE.get(this.this$0.cacheKey, KLineDataManager.class);
            LoggerFactory.getTraceLogger().debug(str, "loadCache, manager: " + kLineDataManager + ", CACHE_KEY: " + this.this$0.cacheKey);
            Message obtain = Message.obtain();
            obtain.what = 1004;
            obtain.obj = kLineDataManager;
            this.this$0.uiHandler.sendMessage(obtain);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger.logError("loadCache->error", this.this$0.logTag, e.getMessage());
            }
        }
    }
}
