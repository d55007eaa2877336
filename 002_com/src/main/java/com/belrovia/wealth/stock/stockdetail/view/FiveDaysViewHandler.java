/*
 * Applies intraday data to the portrait five-day view by message code. Code 10001 applies cached
 * data only while intradaysResult is still null. Code 10005 always stores the network result and
 * draws it unless the chart is missing or long-pressed. Both paths put the result into
 * TimeSharingCacheManager under cacheKey.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Handler;
import android.os.Message;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.manager.TimeSharingCacheManager;

final class FiveDaysViewHandler extends Handler {
    final AFWStockDetailFiveDaysTimeSharingView timeSharingView;

    FiveDaysViewHandler(AFWStockDetailFiveDaysTimeSharingView aFWStockDetailFiveDaysTimeSharingView) {
        // The no-argument Handler constructor binds to the Looper of the thread that creates it,
        // so this handler must be built on a thread that has a Looper.
        super();
        this.timeSharingView = aFWStockDetailFiveDaysTimeSharingView;
    }

    public final void handleMessage(Message msg) {
        if (msg.what == 10001) {
            Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "onSuccess_4_start");
            if (msg.obj == null) {
                Logger.logError(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "handleMessage->timesharing local data is null");
            } else if (this.timeSharingView.intradaysResult != null) {
                Logger.logWarn(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "handleMessage->timesharing unuse local data");
            } else {
                this.timeSharingView.intradaysResult = (IntradaysResultPB) msg.obj;
                this.timeSharingView.onIntradaysData(this.timeSharingView.intradaysResult);
                TimeSharingCacheManager.getInstance().putIntradays(this.timeSharingView.cacheKey, this.timeSharingView.intradaysResult);
                Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "onSuccess_4_end");
            }
        } else if (msg.what == 10005) {
            Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "onSuccess_4_2_start");
            if (msg.obj == null) {
                Logger.logError(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "handleMessage->timesharing network data is null");
                return;
            }
            // The result is stored and cached before the long-press check, so skipping the redraw
            // still keeps the latest result in memory.
            this.timeSharingView.intradaysResult = (IntradaysResultPB) msg.obj;
            TimeSharingCacheManager.getInstance().putIntradays(this.timeSharingView.cacheKey, this.timeSharingView.intradaysResult);
            // A missing chart or an active long press returns without drawing.
            if (this.timeSharingView.chartView == null || this.timeSharingView.chartView.isInLongPress()) {
                Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "handleMessage->user in long press");
                return;
            }
            this.timeSharingView.onIntradaysData(this.timeSharingView.intradaysResult);
            Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "onSuccess_4_2_end");
        }
    }
}
