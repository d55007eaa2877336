/*
 * Turns the five-day intraday RPC outcome for the landscape view into view state, recording a
 * refreshState code on the view for each outcome. Exceptions and failures change the loading view
 * only when no points are held. A valid result is optionally merged with the data already held,
 * then sent to the view's handler as message 10005, which stores and draws it on the handler's
 * Looper.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Message;
import android.text.TextUtils;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.belrovia.wealth.financechart.rpc.ChartRPCSubscriber;
import com.belrovia.wealth.stock.log.Logger;

final class TimeSharingRpcSubscriber extends ChartRPCSubscriber {
    /**
     * Starts equal to the constructor flag; when true, a successful result is merged into the
     * view's current intradayData instead of replacing it.
     */
    boolean mergeLocal;
    final boolean shouldMerge;
    final AFWStockDetailFiveDaysTimeSharingHorizontalView timeSharingView;

    TimeSharingRpcSubscriber(AFWStockDetailFiveDaysTimeSharingHorizontalView aFWStockDetailFiveDaysTimeSharingHorizontalView, boolean z) {
        super();
        this.timeSharingView = aFWStockDetailFiveDaysTimeSharingHorizontalView;
        this.shouldMerge = z;
        this.mergeLocal = this.shouldMerge;
    }

    public final void onException(Exception e) {
        Logger.logDebug("AFWStockDetailFiveDaysTimeSharingHorizontalView", "[stock_detail_trend_minute_l_5]", "responseType = 3 分时数据返回异常");
        this.timeSharingView.refreshState = 3;
        // The loading view is changed only when no intraday points are held, so a failed refresh
        // leaves data that is already drawn in place.
        if (this.timeSharingView.intradayData == null || this.timeSharingView.intradayData.intradays == null) {
            this.timeSharingView.postToUiThread(new ShowSuccessStateRunnable(this));
        }
    }

    public final void onFail(Object data) {
        Logger.logDebug("AFWStockDetailFiveDaysTimeSharingHorizontalView", "[stock_detail_trend_minute_l_5]", "responseType = 4 分时数据返回失败");
        this.timeSharingView.refreshState = 4;
        if (this.timeSharingView.intradayData == null || this.timeSharingView.intradayData.intradays == null) {
            this.timeSharingView.postToUiThread(new ShowContentStateRunnable(this));
        }
    }

    public final void onSuccess(Object result) {
        IntradaysResultPB obj = (IntradaysResultPB) result;
        // A null result, or one whose lastClose is empty, records state 2 and shows the no-data
        // state; nothing is sent to the handler in this case.
        if (obj == null || TextUtils.isEmpty(obj.lastClose)) {
            Logger.logDebug("AFWStockDetailFiveDaysTimeSharingHorizontalView", "[stock_detail_trend_minute_l_5]", "responseType 已退市");
            this.timeSharingView.refreshState = 2;
            Logger.logDebug("AFWStockDetailFiveDaysTimeSharingHorizontalView", "[stock_detail_trend_minute_l_5]", "onSuccess_1");
            this.timeSharingView.postToUiThread(new ShowNoDataStateRunnable(this));
            return;
        }
        this.timeSharingView.refreshState = 1;
        Logger.logDebug("AFWStockDetailFiveDaysTimeSharingHorizontalView", "[stock_detail_trend_minute_l_5]", "responseType = 1 分时数据返回");
        IntradaysResultPB resultPB;
        // chartView must be non-null when mergeLocal is true, because mergeData is called on it.
        if (this.mergeLocal) {
            resultPB = this.timeSharingView.chartView.mergeData(this.timeSharingView.intradayData, obj);
        } else {
            resultPB = obj;
        }
        Logger.logDebug("AFWStockDetailFiveDaysTimeSharingHorizontalView", "[stock_detail_trend_minute_l_5]", "onSuccess_3");
        Message msg = Message.obtain();
        msg.what = 10005;
        msg.obj = resultPB;
        this.timeSharingView.handler.sendMessage(msg);
        Logger.logDebug("AFWStockDetailFiveDaysTimeSharingHorizontalView", "[stock_detail_trend_minute_l_5]", "onSuccess_5");
        // lastRequestTime advances only when the response holds at least one intraday point; for
        // example, an empty list leaves it unchanged.
        if (obj.intradays != null && obj.intradays.size() > 0) {
            this.timeSharingView.lastRequestTime = System.currentTimeMillis();
        }
    }
}
