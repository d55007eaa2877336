/*
 * Reads the intraday result cached under view.cacheKey, the key SaveLocalDataRunnable writes, and
 * passes it to the view's handler as message 10001. The handler, not this runnable, applies the
 * data to the chart.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Message;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

final class LoadLocalDataRunnable2 implements Runnable {
    final AFWStockDetailFiveDaysTimeSharingView view;

    LoadLocalDataRunnable2(AFWStockDetailFiveDaysTimeSharingView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            Logger.logInfo(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]",
                    "onCreate->load local data->start");
            IntradaysResultPB result = (IntradaysResultPB) StockDiskCacheManager.INSTANCE.get(view.cacheKey,
                                                                          IntradaysResultPB.class);
            // A cache miss ends here: no message is sent and only the start line has been logged.
            if (result == null) {
                return;
            }
            Logger.logInfo(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]",
                    "onCreate->load local data->get");
            Message msg = Message.obtain();
            msg.what = 10001;
            msg.obj = result;
            view.handler.sendMessage(msg);
            Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]",
                    "onCreate->load local data->finish");
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                Logger.logError("onCreate->load local data->error",
                                "[stock_detail_trend_minute_5]",
                                ex.getMessage());
            }
        }
    }
}
