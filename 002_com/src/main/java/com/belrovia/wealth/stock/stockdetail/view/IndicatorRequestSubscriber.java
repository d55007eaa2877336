/*
 * Receives the response of a K-line and indicator request for the minute-type K-line chart and
 * stores it in the period's shared KLineDataManager: request type 1 adds candlesticks, 2 adds
 * indicator values and 0 adds both. After storing, it redraws the chart and posts a loading-view
 * state to the UI thread. onException and onFail leave cached data for dataKey in place and react
 * only by request type or by whether data had loaded before.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.CandlestickWithIndicatorResultPB;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataCacheManager;
import com.belrovia.wealth.financechart.rpc.ChartRPCSubscriber;
import com.belrovia.wealth.financechart.rpc.KLineRPCResult;
import com.belrovia.wealth.financechart.util.KLineUtil;
import com.belrovia.wealth.stock.log.Logger;

import java.util.ArrayList;

final class IndicatorRequestSubscriber extends ChartRPCSubscriber {
    final String period;
    final int requestType;
    final String dataKey;
    final String indicatorType;
    final AFWSDMinuteTypeKLine kLine;

    IndicatorRequestSubscriber(AFWSDMinuteTypeKLine aFWSDMinuteTypeKLine, String str, int i, String str2, String str3) {
        this.kLine = aFWSDMinuteTypeKLine;
        this.period = str;
        this.requestType = i;
        this.dataKey = str2;
        this.indicatorType = str3;
    }

    /**
     * With cached data for dataKey, only an indicator-only request (type 2) reacts, setting region
     * 2's loading state to 2 and redrawing from the cache; without it, the loading view changes
     * only if kLine.dataLoaded is set.
     */
    public final void onException(Exception exc) {
        if (this.kLine.dataManager == null || !this.kLine.dataManager.isExist(this.dataKey)) {
            if (this.kLine.dataLoaded) {
                ((Activity) this.kLine.loadingView.getContext()).runOnUiThread(new ShowExceptionStateRunnable2(this));
            }
        } else if (this.requestType == 2) {
            this.kLine.klineView.setRegion2LoadingState(2);
            this.kLine.updateChartData();
            Logger.logError("AFWSDMinuteTypeKLine", this.kLine.traceTag, "requestIndicator exception");
        }
    }

    /**
     * Same decision path as onException; only the posted runnable and the log text differ.
     */
    public final void onFail(Object obj) {
        if (this.kLine.dataManager == null || !this.kLine.dataManager.isExist(this.dataKey)) {
            if (this.kLine.dataLoaded) {
                ((Activity) this.kLine.loadingView.getContext()).runOnUiThread(new ShowFailStateRunnable3(this));
            }
        } else if (this.requestType == 2) {
            this.kLine.klineView.setRegion2LoadingState(2);
            this.kLine.updateChartData();
            Logger.logError("AFWSDMinuteTypeKLine", this.kLine.traceTag, "requestIndicator fail");
        }
    }

    public final void onSuccess(Object obj) {
        CandlestickWithIndicatorResultPB candlestickWithIndicatorResultPB = (CandlestickWithIndicatorResultPB) obj;
        Logger.logInfo("AFWSDMinuteTypeKLine", this.kLine.traceTag, "stock: kline main response");
        // dataManager is re-read from the shared cache for this period first, so everything below
        // lands in the manager that onException and onFail later check.
        this.kLine.dataManager = KLineDataCacheManager.getInstance(this.kLine.stockDetails.stockCode).getDataManager(this.period);
        if (this.requestType == 1 || this.requestType == 0) {
            // Stops here when handleEmptyResult returns true, which the log ties to empty kline data.
            if (AFWSDMinuteTypeKLine.handleEmptyResult(this.kLine, candlestickWithIndicatorResultPB, this.dataKey)) {
                Logger.logDebug("AFWSDMinuteTypeKLine", this.kLine.traceTag, "onSuccess->reqType is KLine or KLINE_INDICATOR, K线数据为空，展示暂无数据，return");
                return;
            }
            this.kLine.dataManager.showType = candlestickWithIndicatorResultPB.showType;
            this.kLine.updateIndicatorName(this.kLine.dataManager.showType);
            // The server's showType becomes the shown indicator only when none is chosen yet;
            // VOLUME and AMOUNT then get the Chinese titles for volume and turnover, and other
            // types leave the title as it was.
            if (TextUtils.isEmpty(this.kLine.showIndicatorName)) {
                this.kLine.showIndicatorName = this.kLine.dataManager.showType;
                if (TextUtils.equals(this.kLine.dataManager.showType, "VOLUME")) {
                    this.kLine.indicatorTitle = "成交量";
                    this.kLine.klineView.setIndicatorTitle(this.kLine.indicatorTitle);
                } else if (TextUtils.equals(this.kLine.dataManager.showType, "AMOUNT")) {
                    this.kLine.indicatorTitle = "成交额";
                    this.kLine.klineView.setIndicatorTitle(this.kLine.indicatorTitle);
                }
            }
            this.kLine.updateIndicatorTitle();
            KLineRPCResult kLineRPCResult = new KLineRPCResult();
            kLineRPCResult.id = this.kLine.stockDetails.stockId;
            // Copying into a new ArrayList keeps the response's own list separate from what the
            // manager stores.
            kLineRPCResult.dataList = new ArrayList(candlestickWithIndicatorResultPB.stockCandlestickList);
            kLineRPCResult.type = candlestickWithIndicatorResultPB.showType;
            kLineRPCResult.rehabType = candlestickWithIndicatorResultPB.adjustType;
            this.kLine.dataManager.addKLine(kLineRPCResult, KLineUtil.isMinuteType(this.kLine.klineType));
        }
        // A null response is checked only for type 2: it sets region 2's loading state to 2 and
        // returns before any redraw; otherwise region 2 is set to 0 and the indicator values are
        // added under indicatorType.
        if (this.requestType == 2 || this.requestType == 0) {
            if (this.requestType != 2 || candlestickWithIndicatorResultPB != null) {
                this.kLine.klineView.setRegion2LoadingState(0);
                this.kLine.dataManager.addIndicator(this.indicatorType, candlestickWithIndicatorResultPB.indicatorResult, candlestickWithIndicatorResultPB.adjustType, true);
            } else {
                this.kLine.klineView.setRegion2LoadingState(2);
                return;
            }
        }
        // Even after storing, the redraw and posted state are skipped when isLocalDataMissing
        // reports no data for dataKey.
        if (this.kLine.isLocalDataMissing(this.dataKey)) {
            Logger.logDebug("AFWSDMinuteTypeKLine", this.kLine.traceTag, "onSuccess->K线缓存数据是空，没请求下来K线或者K线已经显示了暂无数据, return");
            return;
        }
        // Redraws first, then posts the success state through the Activity that owns loadingView;
        // the cast requires that context to be an Activity.
        this.kLine.updateChartData();
        ((Activity) this.kLine.loadingView.getContext()).runOnUiThread(new ShowSuccessStateRunnable3(this));
    }
}
