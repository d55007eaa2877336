/*
 * Reads this stock's K-line data manager from disk on whatever thread runs it and hands it to the
 * view's UI handler as message 1005. The in-memory manager is marked isCacheLoaded before the disk
 * read, so the flag stays set even if the read throws. Errors are only logged.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataCacheManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataManager;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

final class LoadCacheRunnable implements Runnable {
    final AFWStockDetailKLineViewHorizontal klineView;

    LoadCacheRunnable(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.klineView = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        try {
            KLineDataCacheManager.getInstance(this.klineView.mStockDetails.stockCode).getDataManager(this.klineView.mKLineType).isCacheLoaded = true;
            KLineDataManager kLineDataManager = (KLineDataManager) StockDiskCacheManager.INSTANCE.get(this.klineView.mCacheKey, KLineDataManager.class);
            String str = "AFWStockDetailKLineViewHorizontal";
            LoggerFactory.getTraceLogger().debug(str, "loadCacheOnce, manager: " + kLineDataManager + ", CACHE_KEY: " + this.klineView.mCacheKey);
            // Message.obtain takes a message from the pool instead of allocating one. obj carries
            // the disk result even when it is null.
            Message obtain = Message.obtain();
            obtain.what = 1005;
            obtain.obj = kLineDataManager;
            this.klineView.mUIHanlder.sendMessage(obtain);
            Logger.logDebug(str, this.klineView.mLogTag, "loadCacheOnce->finish");
        } catch (Exception e) {
            // Exceptions whose message is null are dropped without logging.
            if (e.getMessage() != null) {
                Logger.logError("loadCacheOnce->error", this.klineView.mLogTag, e.getMessage());
            }
        }
    }
}
