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
 * handles both. type is the key the indicator result is stored under.
 */
final class KLineLoadSubscriber extends ChartRPCSubscriber {
    final int val$requestType;
    final String val$type;
    final AFWStockDetailKLineViewHorizontal this$0;

    KLineLoadSubscriber(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal, int i, String str) {
        this.this$0 = aFWStockDetailKLineViewHorizontal;
        this.val$requestType = i;
        this.val$type = str;
    }

    @Override
    public final void onException(Exception exception) {
        Logger.logDebug("AFWStockDetailKLineViewHorizontal", this.this$0.mLogTag, "kline-load-onException");
        // With no data for the current rehab type, the empty state is posted only if dataLoaded is
        // set. With data, only an indicator request (2) marks region 2 as state 2 and redraws.
        if (this.this$0.mKLineDataManager == null || !this.this$0.mKLineDataManager.isExist(this.this$0.mRehabType)) {
            if (this.this$0.mDataLoaded) {
                ((Activity) this.this$0.mLoadingView.getContext()).runOnUiThread(new ShowEmptyStateRunnable3(this));
            }
        } else if (this.val$requestType == 2) {
            this.this$0.mKLineHorizontalView.setRegion2LoadingState(2);
            this.this$0.updateData();
        }
    }

    @Override
    public final void onFail(Object obj) {
        Logger.logDebug("AFWStockDetailKLineViewHorizontal", this.this$0.mLogTag, "kline-load-onFail");
        // Same branching as onException, but it posts ShowLoadingStateRunnable4 instead of the
        // empty-state runnable.
        if (this.this$0.mKLineDataManager == null || !this.this$0.mKLineDataManager.isExist(this.this$0.mRehabType)) {
            if (this.this$0.mDataLoaded) {
                ((Activity) this.this$0.mLoadingView.getContext()).runOnUiThread(new ShowLoadingStateRunnable4(this));
            }
        } else if (this.val$requestType == 2) {
            this.this$0.mKLineHorizontalView.setRegion2LoadingState(2);
            this.this$0.updateData();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        CandlestickWithIndicatorResultPB candlestickWithIndicatorResultPB = (CandlestickWithIndicatorResultPB) obj;
        String str = "AFWStockDetailKLineViewHorizontal";
        Logger.logInfo(str, this.this$0.mLogTag, "stock: kline main response");
        Logger.logDebug(str, this.this$0.mLogTag, "kline-load-onSuccess");
        // dataManager is fetched again from the per-stock cache, so results land in the shared
        // manager for this klineType.
        this.this$0.mKLineDataManager = KLineDataCacheManager.getInstance(this.this$0.mStockDetails.stockCode).getDataManager(this.this$0.mKLineType);
        if (this.val$requestType == 1 || this.val$requestType == 0) {
            // A true result means the response was handled as having no candles and "no data" is
            // shown, so processing stops here.
            if (this.this$0.handleEmptyResult(candlestickWithIndicatorResultPB, this.this$0.mRehabType)) {
                Logger.logDebug(str, this.this$0.mLogTag, "onSuccess->reqType is KLine or KLINE_INDICATOR, K线数据为空，展示暂无数据，return");
                return;
            }
            if (candlestickWithIndicatorResultPB != null) {
                this.this$0.postShowType(candlestickWithIndicatorResultPB.showType);
                this.this$0.mKLineDataManager.showType = candlestickWithIndicatorResultPB.showType;
                this.this$0.setIndicatorName(this.this$0.mKLineDataManager.showType);
                // If the first indicator slot is VOLUME or AMOUNT, it is renamed to the server's
                // showType.
                if (this.this$0.mIndicatorModels != null && this.this$0.mIndicatorModels.size() > 0 && ("VOLUME".equals(((SDStockIndicatorModel) this.this$0.mIndicatorModels.get(0)).name) || "AMOUNT".equals(((SDStockIndicatorModel) this.this$0.mIndicatorModels.get(0)).name))) {
                    ((SDStockIndicatorModel) this.this$0.mIndicatorModels.get(0)).name = candlestickWithIndicatorResultPB.showType;
                }
            }
            this.this$0.mRightView.setIndicatorTextViewColor(AFWStockDetailKLineViewHorizontal.sIndicatorName, this.this$0.mSelectedColor, this.this$0.mUnSelectedColor);
            this.this$0.updateIndicatorTitle();
            // The hint is hidden when there are no candles. It is also hidden when the single
            // row's first '|' field equals the date of the first stored point, e.g. a row "X|..."
            // with a first point dated X. Otherwise it is shown.
            if (candlestickWithIndicatorResultPB.stockCandlestickList == null || candlestickWithIndicatorResultPB.stockCandlestickList.isEmpty()) {
                this.this$0.mRefreshView.invisibleHintText(true);
            } else if (candlestickWithIndicatorResultPB.stockCandlestickList.size() == 1) {
                String str2 = (String) candlestickWithIndicatorResultPB.stockCandlestickList.get(0);
                if (TextUtils.isEmpty(str2)) {
                    this.this$0.mRefreshView.invisibleHintText(false);
                } else {
                    KLineModel data = this.this$0.mKLineDataManager.getData(this.this$0.mRehabType);
                    if (data == null || data.pointList.isEmpty()) {
                        this.this$0.mRefreshView.invisibleHintText(false);
                    } else {
                        KLinePointModel kLinePointModel = data.pointList.get(0);
                        // The pipe must be escaped. A bare "|" is an empty alternation in a regex
                        // and would split between every character.
                        String[] split = str2.split("\\|");
                        String str3 = "";
                        if (split.length > 0) {
                            str3 = split[0];
                        }
                        if (TextUtils.equals(kLinePointModel.date, str3)) {
                            this.this$0.mRefreshView.invisibleHintText(true);
                        } else {
                            this.this$0.mRefreshView.invisibleHintText(false);
                        }
                    }
                }
            } else {
                this.this$0.mRefreshView.invisibleHintText(false);
            }
            KLineRPCResult kLineRPCResult = new KLineRPCResult();
            kLineRPCResult.id = this.this$0.mStockDetails.stockId;
            kLineRPCResult.dataList = new ArrayList(candlestickWithIndicatorResultPB.stockCandlestickList);
            kLineRPCResult.type = candlestickWithIndicatorResultPB.showType;
            // Candles are stored under the server's adjustType, not the local rehabType.
            kLineRPCResult.rehabType = candlestickWithIndicatorResultPB.adjustType;
            this.this$0.mKLineDataManager.addKLine(kLineRPCResult, KLineUtil.isMinuteType(this.this$0.mKLineType));
        }
        if (this.val$requestType == 2 || this.val$requestType == 0) {
            // For an indicator-only request, a null result sets region 2 to state 2 and stops. For
            // type 0 the block always runs.
            if (this.val$requestType != 2 || candlestickWithIndicatorResultPB != null) {
                this.this$0.mKLineHorizontalView.setRegion2LoadingState(0);
                this.this$0.mKLineDataManager.addIndicator(this.val$type, candlestickWithIndicatorResultPB.indicatorResult, candlestickWithIndicatorResultPB.adjustType);
                // requestIndicatorIfEmpty for the current indicator runs only when preloadNextIndicator
                // returns false.
                if (!this.this$0.preloadNextIndicator()) {
                    this.this$0.requestIndicatorIfEmpty(AFWStockDetailKLineViewHorizontal.sIndicatorName);
                }
            } else {
                this.this$0.mKLineHorizontalView.setRegion2LoadingState(2);
                return;
            }
        }
        // Stops before redrawing when there is still no data for the current rehab type, e.g. when
        // "no data" has already been shown.
        if (this.this$0.isDataEmpty(this.this$0.mRehabType)) {
            Logger.logDebug("AFWStockDetailKLineViewHorizontal", this.this$0.mLogTag, "onSuccess->K线缓存数据是空，没请求下来K线或者K线已经显示了暂无数据, return");
            return;
        }
        // updateData runs first. The success state is then posted to the UI thread of the Activity
        // that owns loadingView.
        this.this$0.updateData();
        ((Activity) this.this$0.mLoadingView.getContext()).runOnUiThread(new ShowSuccessStateRunnable2(this));
    }
}
