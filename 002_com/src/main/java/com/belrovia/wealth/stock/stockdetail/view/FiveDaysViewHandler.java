package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Handler;
import android.os.Message;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.manager.TimeSharingCacheManager;

/**
 * Same flow as the horizontal handler, but built with the no-argument Handler constructor, so it
 * runs on the looper of the thread that creates it.
 */
final class FiveDaysViewHandler extends Handler {
    final /* synthetic */ AFWStockDetailFiveDaysTimeSharingView this$0;

    FiveDaysViewHandler(AFWStockDetailFiveDaysTimeSharingView aFWStockDetailFiveDaysTimeSharingView) {
        super();
        this.this$0 = aFWStockDetailFiveDaysTimeSharingView;
    }

    public final void handleMessage(Message msg) {
        if (msg.what == 10001) {
            Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "onSuccess_4_start");
            if (msg.obj == null) {
                Logger.logError(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "handleMessage->timesharing local data is null");
            } else if (this.this$0.intradaysResult != null) {
                Logger.logWarn(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "handleMessage->timesharing unuse local data");
            } else {
                this.this$0.intradaysResult = (IntradaysResultPB) msg.obj;
                this.this$0.onIntradaysData(this.this$0.intradaysResult);
                TimeSharingCacheManager.getInstance().putIntradays(this.this$0.cacheKey, this.this$0.intradaysResult);
                Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "onSuccess_4_end");
            }
        } else if (msg.what == 10005) {
            Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "onSuccess_4_2_start");
            if (msg.obj == null) {
                Logger.logError(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "handleMessage->timesharing network data is null");
                return;
            }
            // Stored and cached before the long-press check, so a skipped redraw still leaves the
            // newest data for the next draw.
            this.this$0.intradaysResult = (IntradaysResultPB) msg.obj;
            TimeSharingCacheManager.getInstance().putIntradays(this.this$0.cacheKey, this.this$0.intradaysResult);
            if (this.this$0.chartView == null || this.this$0.chartView.isInLongPress()) {
                Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "handleMessage->user in long press");
                return;
            }
            this.this$0.onIntradaysData(this.this$0.intradaysResult);
            Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "onSuccess_4_2_end");
        }
    }
}
