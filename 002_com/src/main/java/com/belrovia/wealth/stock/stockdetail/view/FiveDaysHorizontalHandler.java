/*
 * Applies intraday chart data to the landscape five-day view on the Looper given at construction,
 * choosing the path by message code. Code 10001 carries data read from disk by
 * LoadLocalDataRunnable, and code 10005 carries the network result sent by
 * TimeSharingRpcSubscriber. Both paths store the data in the view's intradayData and in
 * TimeSharingCacheManager under cacheKey. A non-null intradayData therefore also serves as the
 * signal that later disk data must be ignored.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.manager.TimeSharingCacheManager;

final class FiveDaysHorizontalHandler extends Handler {
    final AFWStockDetailFiveDaysTimeSharingHorizontalView timeSharingView;

    FiveDaysHorizontalHandler(AFWStockDetailFiveDaysTimeSharingHorizontalView aFWStockDetailFiveDaysTimeSharingHorizontalView, Looper looper) {
        super(looper);
        this.timeSharingView = aFWStockDetailFiveDaysTimeSharingHorizontalView;
    }

    public final void handleMessage(Message msg) {
        String str;
        String str2;
        // Disk data is applied only while intradayData is still null, so a network result that
        // arrived first is never replaced by the older cached copy.
        if (msg.what == 10001) {
            str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
            str2 = "[stock_detail_trend_minute_l_5]";
            Logger.logDebug(str, str2, "onSuccess_4_start");
            if (msg.obj == null) {
                str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
                str2 = "[stock_detail_trend_minute_l_5]";
                Logger.logError(str, str2, "handleMessage->timesharing local data is null");
            } else if (this.timeSharingView.intradayData != null) {
                str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
                str2 = "[stock_detail_trend_minute_l_5]";
                Logger.logWarn(str, str2, "handleMessage->timesharing unuse local data");
            } else {
                // The field is set first because onDataReceived and the memory cache both take it
                // from there.
                this.timeSharingView.intradayData = (IntradaysResultPB) msg.obj;
                this.timeSharingView.onDataReceived(this.timeSharingView.intradayData);
                TimeSharingCacheManager.getInstance().putIntradays(this.timeSharingView.cacheKey, this.timeSharingView.intradayData);
                str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
                str2 = "[stock_detail_trend_minute_l_5]";
                Logger.logDebug(str, str2, "onSuccess_4_end");
            }
        } else if (msg.what == 10005) {
            str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
            str2 = "[stock_detail_trend_minute_l_5]";
            Logger.logDebug(str, str2, "onSuccess_4_2_start");
            if (msg.obj == null) {
                str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
                str2 = "[stock_detail_trend_minute_l_5]";
                Logger.logError(str, str2, "handleMessage->timesharing network data is null");
                return;
            }
            // Network data always replaces intradayData and the memory cache, even when drawing is
            // then skipped, so the stored copy stays current.
            this.timeSharingView.intradayData = (IntradaysResultPB) msg.obj;
            TimeSharingCacheManager.getInstance().putIntradays(this.timeSharingView.cacheKey, this.timeSharingView.intradayData);
            // Drawing is skipped when there is no chart or the chart is in a long press, so the
            // data does not change under an active long press; both cases return early.
            if (this.timeSharingView.chartView == null || this.timeSharingView.chartView.isInLongPress()) {
                str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
                str2 = "[stock_detail_trend_minute_l_5]";
                Logger.logDebug(str, str2, "handleMessage->user in long press");
                return;
            }
            this.timeSharingView.onDataReceived(this.timeSharingView.intradayData);
            str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
            str2 = "[stock_detail_trend_minute_l_5]";
            Logger.logDebug(str, str2, "onSuccess_4_2_end");
        }
    }
}
