/*
 * Applies the result of one K-line RPC to the horizontal chart view and drives its loading state.
 * If no cache entry exists for mRehabType, failures and exceptions post a loading-view runnable to
 * the UI thread, but only once mDataLoaded is set. If cached data exists, only indicator requests
 * (type 2) react: they set region 2 to state 2 and redraw. On success the subscriber refreshes the
 * cache manager, merges candles and indicator values into it, sets the refresh hint, chains the
 * next indicator load, and redraws unless the cache is empty.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.CandlestickWithIndicatorResultPB;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataCacheManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineModel;
import com.belrovia.wealth.financechart.model.biz.kline.KLinePointModel;
import com.belrovia.wealth.financechart.rpc.ChartRPCSubscriber;
import com.belrovia.wealth.financechart.rpc.KLineRPCResult;
import com.belrovia.wealth.financechart.util.KLineUtil;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.SDStockIndicatorModel;

import java.util.ArrayList;

/**
 * Callback for one K-line RPC. requestType 1 handles candles, 2 handles the indicator only, and 0
 * handles both. indicatorType is the key the indicator result is stored under.
 */
final class KLineLoadSubscriber extends ChartRPCSubscriber {
    /**
     * Fixed per subscriber; all three callbacks branch on it.
     */
    final int requestType;
    final String indicatorType;
    final AFWStockDetailKLineViewHorizontal klineView;

    KLineLoadSubscriber(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal, int i, String str) {
        this.klineView = aFWStockDetailKLineViewHorizontal;
        this.requestType = i;
        this.indicatorType = str;
    }

    @Override
    public final void onException(Exception exception) {
        Logger.logDebug("AFWStockDetailKLineViewHorizontal", this.klineView.mLogTag, "kline-load-onException");
        // A null manager or a missing entry for mRehabType means there is no cached chart to keep
        // showing.
        if (this.klineView.mKLineDataManager == null || !this.klineView.mKLineDataManager.isExist(this.klineView.mRehabType)) {
            if (this.klineView.mDataLoaded) {
                ((Activity) this.klineView.mLoadingView.getContext()).runOnUiThread(new ShowEmptyStateRunnable3(this));
            }
        } else if (this.requestType == 2) {
            // With cached data the chart stays, and only an indicator request updates region 2. A
            // failed candle request (type 0 or 1) leaves the view as it is.
            this.klineView.mKLineHorizontalView.setRegion2LoadingState(2);
            this.klineView.updateData();
        }
    }

    @Override
    public final void onFail(Object obj) {
        Logger.logDebug("AFWStockDetailKLineViewHorizontal", this.klineView.mLogTag, "kline-load-onFail");
        // Same branching as onException; only the runnable class posted to the UI thread differs.
        if (this.klineView.mKLineDataManager == null || !this.klineView.mKLineDataManager.isExist(this.klineView.mRehabType)) {
            if (this.klineView.mDataLoaded) {
                ((Activity) this.klineView.mLoadingView.getContext()).runOnUiThread(new ShowLoadingStateRunnable4(this));
            }
        } else if (this.requestType == 2) {
            this.klineView.mKLineHorizontalView.setRegion2LoadingState(2);
            this.klineView.updateData();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        CandlestickWithIndicatorResultPB candlestickWithIndicatorResultPB = (CandlestickWithIndicatorResultPB) obj;
        String str = "AFWStockDetailKLineViewHorizontal";
        Logger.logInfo(str, this.klineView.mLogTag, "stock: kline main response");
        Logger.logDebug(str, this.klineView.mLogTag, "kline-load-onSuccess");
        // Fetched again on each success, so results are written into the manager for the current
        // stock code and K-line type, replacing whatever mKLineDataManager held.
        this.klineView.mKLineDataManager = KLineDataCacheManager.getInstance(this.klineView.mStockDetails.stockCode).getDataManager(this.klineView.mKLineType);
        if (this.requestType == 1 || this.requestType == 0) {
            // A true return ends the callback: nothing is merged, the indicator part of a type 0
            // request is skipped, and no redraw follows.
            if (this.klineView.handleEmptyResult(candlestickWithIndicatorResultPB, this.klineView.mRehabType)) {
                Logger.logDebug(str, this.klineView.mLogTag, "onSuccess->reqType is KLine or KLINE_INDICATOR, K线数据为空，展示暂无数据，return");
                return;
            }
            if (candlestickWithIndicatorResultPB != null) {
                // The server's showType is posted to the view, stored on the manager and made the
                // indicator name, in that order.
                this.klineView.postShowType(candlestickWithIndicatorResultPB.showType);
                this.klineView.mKLineDataManager.showType = candlestickWithIndicatorResultPB.showType;
                this.klineView.setIndicatorName(this.klineView.mKLineDataManager.showType);
                // Only a first indicator still named VOLUME or AMOUNT is renamed to the server
                // showType; other names are kept.
                if (this.klineView.mIndicatorModels != null && this.klineView.mIndicatorModels.size() > 0 && ("VOLUME".equals(((SDStockIndicatorModel) this.klineView.mIndicatorModels.get(0)).name) || "AMOUNT".equals(((SDStockIndicatorModel) this.klineView.mIndicatorModels.get(0)).name))) {
                    ((SDStockIndicatorModel) this.klineView.mIndicatorModels.get(0)).name = candlestickWithIndicatorResultPB.showType;
                }
            }
            this.klineView.mRightView.setIndicatorTextViewColor(AFWStockDetailKLineViewHorizontal.sIndicatorName, this.klineView.mSelectedColor, this.klineView.mUnSelectedColor);
            this.klineView.updateIndicatorTitle();
            // Hint rule: with no candles the hint is hidden, with several candles it is shown, and
            // with one candle it is hidden only when that row's date matches the first cached
            // point.
            if (candlestickWithIndicatorResultPB.stockCandlestickList == null || candlestickWithIndicatorResultPB.stockCandlestickList.isEmpty()) {
                this.klineView.mRefreshView.invisibleHintText(true);
            } else if (candlestickWithIndicatorResultPB.stockCandlestickList.size() == 1) {
                String str2 = (String) candlestickWithIndicatorResultPB.stockCandlestickList.get(0);
                if (TextUtils.isEmpty(str2)) {
                    this.klineView.mRefreshView.invisibleHintText(false);
                } else {
                    KLineModel data = this.klineView.mKLineDataManager.getData(this.klineView.mRehabType);
                    if (data == null || data.pointList.isEmpty()) {
                        this.klineView.mRefreshView.invisibleHintText(false);
                    } else {
                        KLinePointModel kLinePointModel = data.pointList.get(0);
                        // The first pipe-separated field is compared with pointList.get(0).date.
                        // For example, a row "D|..." whose D equals that date hides the hint, and
                        // any other D shows it.
                        String[] split = str2.split("\\|");
                        // Stays empty when split yields no parts, for example a row made only of
                        // pipes, because trailing empty fields are dropped.
                        String str3 = "";
                        if (split.length > 0) {
                            str3 = split[0];
                        }
                        if (TextUtils.equals(kLinePointModel.date, str3)) {
                            this.klineView.mRefreshView.invisibleHintText(true);
                        } else {
                            this.klineView.mRefreshView.invisibleHintText(false);
                        }
                    }
                }
            } else {
                this.klineView.mRefreshView.invisibleHintText(false);
            }
            // The candles are copied into a new list and tagged with the stock id, showType and
            // adjustType. The boolean tells addKLine whether mKLineType is a minute type.
            KLineRPCResult kLineRPCResult = new KLineRPCResult();
            kLineRPCResult.id = this.klineView.mStockDetails.stockId;
            kLineRPCResult.dataList = new ArrayList(candlestickWithIndicatorResultPB.stockCandlestickList);
            kLineRPCResult.type = candlestickWithIndicatorResultPB.showType;
            kLineRPCResult.rehabType = candlestickWithIndicatorResultPB.adjustType;
            this.klineView.mKLineDataManager.addKLine(kLineRPCResult, KLineUtil.isMinuteType(this.klineView.mKLineType));
        }
        if (this.requestType == 2 || this.requestType == 0) {
            // A pure indicator request with a null result marks region 2 as state 2 and returns
            // without storing anything or redrawing.
            if (this.requestType != 2 || candlestickWithIndicatorResultPB != null) {
                // Region 2 is cleared to state 0 before the indicator values are stored under
                // indicatorType with the result's adjustType.
                this.klineView.mKLineHorizontalView.setRegion2LoadingState(0);
                this.klineView.mKLineDataManager.addIndicator(this.indicatorType, candlestickWithIndicatorResultPB.indicatorResult, candlestickWithIndicatorResultPB.adjustType);
                // requestIndicatorIfEmpty for the current indicator runs only when preloadNextIndicator
                // returns false.
                if (!this.klineView.preloadNextIndicator()) {
                    this.klineView.requestIndicatorIfEmpty(AFWStockDetailKLineViewHorizontal.sIndicatorName);
                }
            } else {
                this.klineView.mKLineHorizontalView.setRegion2LoadingState(2);
                return;
            }
        }
        // Checked after both merges, so an empty cache for mRehabType skips the redraw and the
        // final state change.
        if (this.klineView.isDataEmpty(this.klineView.mRehabType)) {
            Logger.logDebug("AFWStockDetailKLineViewHorizontal", this.klineView.mLogTag, "onSuccess->K线缓存数据是空，没请求下来K线或者K线已经显示了暂无数据, return");
            return;
        }
        // updateData is called directly, while the loading-view change is posted with
        // runOnUiThread on the activity that owns mLoadingView.
        this.klineView.updateData();
        ((Activity) this.klineView.mLoadingView.getContext()).runOnUiThread(new ShowSuccessStateRunnable2(this));
    }
}
