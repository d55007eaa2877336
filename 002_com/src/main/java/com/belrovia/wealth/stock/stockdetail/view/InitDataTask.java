package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataManager;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

/**
 * Reads the minute K-line's disk-cached data manager on the IO thread and hands it, possibly null,
 * to the view's handler as message 1004, which merges it on the main thread.
 */
final class InitDataTask implements Runnable {
    final AFWSDMinuteTypeKLine kLine;

    InitDataTask(AFWSDMinuteTypeKLine aFWSDMinuteTypeKLine) {
        this.kLine = aFWSDMinuteTypeKLine;
    }

    public final void run() {
        String str = "AFWSDMinuteTypeKLine";
        try {
            KLineDataManager kLineDataManager = (KLineDataManager) StockDiskCacheManager.INSTANCE.get(this.kLine.cacheKey, KLineDataManager.class);
            LoggerFactory.getTraceLogger().debug(str, "loadCache, manager: " + kLineDataManager + ", CACHE_KEY: " + this.kLine.cacheKey);
            Message obtain = Message.obtain();
            obtain.what = 1004;
            obtain.obj = kLineDataManager;
            this.kLine.uiHandler.sendMessage(obtain);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger.logError("loadCache->error", this.kLine.traceTag, e.getMessage());
            }
        }
    }
}
