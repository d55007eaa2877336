/*
 * Reads the landscape view's five-day intraday result from StockDiskCacheManager under its
 * cacheKey and hands it to the view's handler as message 10001. The read happens on whatever
 * thread runs this runnable. Applying the data is left to the handler's Looper, where it is used
 * only if nothing newer is held.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Message;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;

final class LoadLocalDataRunnable implements Runnable {
    final AFWStockDetailFiveDaysTimeSharingHorizontalView timeSharingView;

    LoadLocalDataRunnable(AFWStockDetailFiveDaysTimeSharingHorizontalView aFWStockDetailFiveDaysTimeSharingHorizontalView) {
        this.timeSharingView = aFWStockDetailFiveDaysTimeSharingHorizontalView;
    }

    public final void run() {
        String str;
        String str2;
        try {
            str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
            str2 = "[stock_detail_trend_minute_l_5]";
            Logger.logInfo(str, str2, "onCreate->load local data->start");
            IntradaysResultPB intradaysResult = (IntradaysResultPB) StockDiskCacheManager.INSTANCE.get(this.timeSharingView.cacheKey, IntradaysResultPB.class);
            // A cache miss ends the run silently and sends no message.
            if (intradaysResult == null) {
                return;
            }
            str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
            str2 = "[stock_detail_trend_minute_l_5]";
            Logger.logInfo(str, str2, "onCreate->load local data->get");
            Message msg = Message.obtain();
            msg.what = 10001;
            msg.obj = intradaysResult;
            // Message.obtain reuses a pooled Message; the handler receives the cached object
            // itself as obj.
            this.timeSharingView.handler.sendMessage(msg);
            str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
            str2 = "[stock_detail_trend_minute_l_5]";
            Logger.logDebug(str, str2, "onCreate->load local data->finish");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger.logInfo("onCreate-load local data->error", "[stock_detail_trend_minute_l_5]", e.getMessage());
            }
        }
    }
}
