/*
 * Receives the outcome of the five-day intraday request and records it on the owning chart view.
 * Each outcome sets view.refreshState first: 1 for usable data, 2 for a null result or empty
 * lastClose, 3 for an exception and 4 for a failure. Usable data may be merged with what the view
 * already holds, and it is handed to the view's handler rather than drawn here. Each other outcome
 * posts a loading-view state to the UI thread through the Activity that owns the loading view.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.belrovia.wealth.financechart.rpc.ChartRPCSubscriber;
import com.belrovia.wealth.stock.log.Logger;

/**
 * 分时数据回调
 *
 * @see com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailFiveDaysTimeSharingView
 */
final class FiveDaysDataCallback extends ChartRPCSubscriber {

    final AFWStockDetailFiveDaysTimeSharingView view;

    final boolean initialMerge;
    /**
     * shouldMerge starts as a copy of initialMerge and is the flag onSuccess actually reads.
     */
    boolean shouldMerge;

    FiveDaysDataCallback(AFWStockDetailFiveDaysTimeSharingView view, boolean merge) {
        super();
        this.view = view;
        this.initialMerge = merge;
        this.shouldMerge = initialMerge;
    }

    /**
     * 请求后台数据异常
     */
    @Override
    public final void onException(Exception e) {
        Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]",
                "responseType = 3 \u5206\u65f6\u6570\u636e\u8fd4\u56de\u5f02\u5e38");
        view.refreshState = 3;
        // The error state, stopping auto refresh and handleRequestError run only while no intraday
        // data is held yet. If earlier data exists, the chart keeps it and only refreshState
        // records the exception.
        if (view.intradaysResult == null || view.intradaysResult.intradays == null) {
            if (view.loadingView != null) {
                ((Activity) view.loadingView.getContext()).runOnUiThread(new ShowExceptionStateRunnable(this));
            }
            view.stopAutoRefresh();
            view.handleRequestError();
        }
    }

    /**
     * 请求后台数据失败
     */
    @Override
    public final void onFail(Object object) {
        Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]",
                "responseType = 4 \u5206\u65f6\u6570\u636e\u8fd4\u56de\u5931\u8d25");
        view.refreshState = 4;
        // Same guard as onException: a failure only changes the screen when nothing has been
        // loaded yet.
        if (view.intradaysResult == null || view.intradaysResult.intradays == null) {
            if (view.loadingView != null) {
                ((Activity) view.loadingView.getContext()).runOnUiThread(new ShowFailStateRunnable(this));
            }
            view.stopAutoRefresh();
            view.handleRequestError();
        }
    }

    /**
     * 请求后台数据成功
     */
    @Override
    public final void onSuccess(Object object) {
        IntradaysResultPB result = (IntradaysResultPB) object;
        Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "onSuccess_1");
        // A null result or empty lastClose is its own outcome rather than a failure. It shows
        // state 3 but neither stops auto refresh nor calls handleRequestError.
        if (result == null || TextUtils.isEmpty(result.lastClose)) {
            Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]",
                    "responseType \u5df2\u9000\u5e02");
            view.refreshState = 2;
            Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "onSuccess_2");
            if (view.loadingView != null) {
                ((Activity) view.loadingView.getContext()).runOnUiThread(new ShowErrorStateRunnable(this));
                Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "onSuccess_3");
            }
        } else {
            view.refreshState = 1;
            Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]",
                    "responseType = 1 \u5206\u65f6\u6570\u636e\u8fd4\u56de");

            // With shouldMerge, the chart combines the view's current intradaysResult with the new
            // result; otherwise the new result is used as is.
            IntradaysResultPB data = shouldMerge
                    ? view.chartView.mergeData(view.intradaysResult, result)
                    : result;
            Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "onSuccess_4");

            // 通知更新
            Message msg = Message.obtain();
            // The handler applies the data, not this callback, so the chart update runs on the
            // handler's thread.
            msg.what = 10005;
            msg.obj = data;
            view.handler.sendMessage(msg);

            Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "onSuccess_6");

            // lastUpdateTime moves only when the response carries at least one intraday point, but
            // an empty list is still sent to the handler above.
            if (result.intradays != null && result.intradays.size() > 0) {
                view.lastUpdateTime = System.currentTimeMillis();
            }
        }
    }
}
