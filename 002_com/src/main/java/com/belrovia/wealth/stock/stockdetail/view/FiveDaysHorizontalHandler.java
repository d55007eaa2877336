package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.manager.TimeSharingCacheManager;

/**
 * Applies intraday data on the looper passed in. Message 10001 carries disk-cached data from
 * LoadLocalDataRunnable; 10005 carries the RPC result from TimeSharingRpcSubscriber.
 */
final class FiveDaysHorizontalHandler extends Handler {
    final /* synthetic */ AFWStockDetailFiveDaysTimeSharingHorizontalView this$0;

    FiveDaysHorizontalHandler(AFWStockDetailFiveDaysTimeSharingHorizontalView aFWStockDetailFiveDaysTimeSharingHorizontalView, Looper looper) {
        super(looper);
        this.this$0 = aFWStockDetailFiveDaysTimeSharingHorizontalView;
    }

    public final void handleMessage(Message msg) {
        String str;
        String str2;
        if (msg.what == 10001) {
            str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
            str2 = "[stock_detail_trend_minute_l_5]";
            Logger.logDebug(str, str2, "onSuccess_4_start");
            if (msg.obj == null) {
                str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
                str2 = "[stock_detail_trend_minute_l_5]";
                Logger.logError(str, str2, "handleMessage->timesharing local data is null");
            } else if (this.this$0.intradayData != null) {
                str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
                str2 = "[stock_detail_trend_minute_l_5]";
                Logger.logWarn(str, str2, "handleMessage->timesharing unuse local data");
            } else {
                this.this$0.intradayData = (IntradaysResultPB) msg.obj;
                this.this$0.onDataReceived(this.this$0.intradayData);
                TimeSharingCacheManager.getInstance().putIntradays(this.this$0.cacheKey, this.this$0.intradayData);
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
            // Stored and cached before the long-press check, so a skipped redraw still leaves the
            // latest data for the next draw.
            this.this$0.intradayData = (IntradaysResultPB) msg.obj;
            TimeSharingCacheManager.getInstance().putIntradays(this.this$0.cacheKey, this.this$0.intradayData);
            // A null chart, or a chart in long press, skips the redraw so the chart does not
            // change under the user's press.
            if (this.this$0.chartView == null || this.this$0.chartView.isInLongPress()) {
                str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
                str2 = "[stock_detail_trend_minute_l_5]";
                Logger.logDebug(str, str2, "handleMessage->user in long press");
                return;
            }
            this.this$0.onDataReceived(this.this$0.intradayData);
            str = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
            str2 = "[stock_detail_trend_minute_l_5]";
            Logger.logDebug(str, str2, "onSuccess_4_2_end");
        }
    }
}
