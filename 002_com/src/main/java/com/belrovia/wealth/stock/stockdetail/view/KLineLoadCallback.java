/*
 * Receives the result of one K-line RPC for a horizontal K-line view and writes it into that
 * view's fields, cache and widgets. requestType 1 and 0 take the candle branch, 2 and 0 the
 * indicator branch, so 0 runs both. On failure or exception it falls back to cached unadjusted
 * data, or posts an error state once cacheLoaded is set. On success it stores candles and
 * indicator in the shared cache, then redraws and posts loading state 2 unless local data is still
 * missing.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.CandlestickWithIndicatorResultPB;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataCacheManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineModel;
import com.belrovia.wealth.financechart.model.biz.kline.KLinePointModel;
import com.belrovia.wealth.financechart.rpc.ChartRPCSubscriber;
import com.belrovia.wealth.financechart.rpc.KLineRPC.RehabType;
import com.belrovia.wealth.financechart.rpc.KLineRPCResult;
import com.belrovia.wealth.financechart.util.KLineUtil;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.SDStockIndicatorModel;

import java.util.ArrayList;

final class KLineLoadCallback extends ChartRPCSubscriber {
    final int requestType;
    /**
     * Key under which the indicator result is stored in the data manager.
     */
    final String indicatorName;
    final AFWSDMinuteTypeKLineHorizontalView view;

    KLineLoadCallback(AFWSDMinuteTypeKLineHorizontalView aView, int reqType, String indType) {
        this.view = aView;
        this.requestType = reqType;
        this.indicatorName = indType;
    }

    @Override
    public final void onException(Exception e) {
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", this.view.klineLogTag, "kline-load-onException");
        // With no data manager or no cached unadjusted (RehabType.NO) K-line there is nothing to
        // fall back to; otherwise only an indicator-only request reacts, marking region 2 with
        // state 2 and redrawing from the cache.
        if (this.view.dataManager == null || !this.view.dataManager.isExist(RehabType.NO.getValue())) {
            // The error state is posted only after cacheLoaded is set, and the loading view's
            // context must be an Activity to reach runOnUiThread.
            if (this.view.cacheLoaded) {
                ((Activity) this.view.loadingView.getContext()).runOnUiThread(new LoadErrorRunnable(this));
            }
        } else if (this.requestType == 2) {
            this.view.klineView.setRegion2LoadingState(2);
            this.view.updateData();
        }
    }

    @Override
    public final void onFail(Object obj) {
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", this.view.klineLogTag, "kline-load-onFail");
        // Same fallback rules as onException; only the posted runnable and the log text differ.
        if (this.view.dataManager == null || !this.view.dataManager.isExist(RehabType.NO.getValue())) {
            if (this.view.cacheLoaded) {
                ((Activity) this.view.loadingView.getContext()).runOnUiThread(new LoadFailRunnable(this));
            }
        } else if (this.requestType == 2) {
            this.view.klineView.setRegion2LoadingState(2);
            this.view.updateData();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        KLineRPCResult kLineRPCResult;
        String[] strings;
        CandlestickWithIndicatorResultPB parbundle = (CandlestickWithIndicatorResultPB) obj;
        Logger.logInfo("AFWSDMinuteTypeKLineHorizontalView", this.view.klineLogTag, "stock: kline main response");
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", this.view.klineLogTag, "kline-load-onSuccess");
        // The data manager is fetched from the cache singleton for this stock code and period, so
        // the later addKLine and addIndicator calls write into that shared cache.
        this.view.dataManager = KLineDataCacheManager.getInstance(this.view.stockDetailsData.stockCode).getDataManager(this.view.period);
        if (this.requestType == 1 || this.requestType == 0) {
            // An empty unadjusted result ends onSuccess here, so for type 0 the indicator branch
            // and the final redraw are skipped as well.
            if (this.view.checkEmptyResult(parbundle, RehabType.NO.getValue())) {
                Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", this.view.klineLogTag, "onSuccess->reqType is KLine or KLINE_INDICATOR, K线数据为空，展示暂无数据，return");
                return;
            }
            if (parbundle != null) {
                this.view.postShowTypeEvent(parbundle.showType);
                this.view.dataManager.showType = parbundle.showType;
                this.view.replaceVolumeAmountName(this.view.dataManager.showType);
                // A first indicator still named VOLUME or AMOUNT is renamed to the server's
                // showType, keeping it in step with the data manager.
                if (this.view.indicatorList != null && this.view.indicatorList.size() > 0 && ("VOLUME".equals(((SDStockIndicatorModel) this.view.indicatorList.get(0)).name) || "AMOUNT".equals(((SDStockIndicatorModel) this.view.indicatorList.get(0)).name))) {
                    ((SDStockIndicatorModel) this.view.indicatorList.get(0)).name = parbundle.showType;
                }
            }
            this.view.rightColumn.setIndicatorTextViewColor(AFWStockDetailKLineViewHorizontal.sIndicatorName, this.view.selectedColor, this.view.unselectedColor);
            this.view.updateIndicatorTitle();
            // No candles pass true; a single candle passes true only when its first "|" field
            // equals the date of the first cached point, e.g. "X|1.2|..." against a cached first
            // date "X"; an empty entry, no cached points, or several candles pass false.
            if (parbundle.stockCandlestickList == null || parbundle.stockCandlestickList.isEmpty()) {
                this.view.pullRefreshView.invisibleHintText(true);
            } else if (parbundle.stockCandlestickList.size() == 1) {
                String str = (String) parbundle.stockCandlestickList.get(0);
                if (TextUtils.isEmpty(str)) {
                    this.view.pullRefreshView.invisibleHintText(false);
                } else {
                    KLineModel kLineModel = this.view.dataManager.getData(RehabType.NO.getValue());
                    if (kLineModel == null || kLineModel.pointList.isEmpty()) {
                        this.view.pullRefreshView.invisibleHintText(false);
                    } else {
                        KLinePointModel kLinePointModel = kLineModel.pointList.get(0);
                        strings = str.split("\\|");
                        String str2 = "";
                        if (strings.length > 0) {
                            str2 = strings[0];
                        }
                        if (TextUtils.equals(kLinePointModel.date, str2)) {
                            this.view.pullRefreshView.invisibleHintText(true);
                        } else {
                            this.view.pullRefreshView.invisibleHintText(false);
                        }
                    }
                }
            } else {
                this.view.pullRefreshView.invisibleHintText(false);
            }
            // The candles are wrapped with stock id, show type and adjust type in a copied list
            // and merged into the cache; the second argument tells whether the period is a minute
            // type.
            kLineRPCResult = new KLineRPCResult();
            kLineRPCResult.id = this.view.stockDetailsData.stockId;
            kLineRPCResult.dataList = new ArrayList<>(parbundle.stockCandlestickList);
            kLineRPCResult.type = parbundle.showType;
            kLineRPCResult.rehabType = parbundle.adjustType;
            this.view.dataManager.addKLine(kLineRPCResult, KLineUtil.isMinuteType(this.view.period));
        }
        if (this.requestType == 2 || this.requestType == 0) {
            // An indicator-only reply with no body marks region 2 with state 2 and stops before
            // touching the cache.
            if (this.requestType == 2 && parbundle == null) {
                this.view.klineView.setRegion2LoadingState(2);
                return;
            }
            // Region 2 gets state 0 before the indicator is stored; when preloadNextIndicator
            // returns false, the current static indicator name is selected so the view draws it.
            this.view.klineView.setRegion2LoadingState(0);
            this.view.dataManager.addIndicator(this.indicatorName, parbundle.indicatorResult, parbundle.adjustType, true);
            if (!this.view.preloadNextIndicator()) {
                this.view.onIndicatorSelected(AFWStockDetailKLineViewHorizontal.sIndicatorName);
            }
        }
        // Redraw and loading state 2 wait until the cache holds unadjusted K-line data.
        if (this.view.isLocalDataMissing(RehabType.NO.getValue())) {
            Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", this.view.klineLogTag, "onSuccess->K线缓存数据是空，没请求下来K线或者K线已经显示了暂无数据, return");
            return;
        }
        this.view.updateData();
        ((Activity) this.view.loadingView.getContext()).runOnUiThread(new ShowStateRunnable(this));
    }
}
