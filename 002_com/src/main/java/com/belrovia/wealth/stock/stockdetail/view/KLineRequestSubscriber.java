/*
 * RPC subscriber for one K-line request, carrying the cache, stock and indicator keys and a
 * request type that picks the work. Types 0 and 1 store candlestick data and types 0 and 2 store
 * indicator data, so type 0 does both. Results go into the data manager fetched from
 * KLineDataCacheManager; the view is then refreshed and a runnable posted to the Activity's UI
 * thread sets the loading view state. Failures show an error state when the view has loaded and no
 * data exists for the stock key. For type 2 with data present, they instead reset region 2 and
 * refresh.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.CandlestickWithIndicatorResultPB;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataCacheManager;
import com.belrovia.wealth.financechart.rpc.ChartRPCSubscriber;
import com.belrovia.wealth.financechart.rpc.KLineRPCResult;
import com.belrovia.wealth.financechart.util.KLineUtil;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTypeUtil;

import java.util.ArrayList;

final class KLineRequestSubscriber extends ChartRPCSubscriber {
    /**
     * Values other than 0, 1 and 2 skip both storing branches in onSuccess and the region 2
     * handling on failure.
     */
    final int requestType;
    final String indicatorKey;
    final String stockKey;
    final String cacheKey;
    final AFWStockDetailKLineView view;

    KLineRequestSubscriber(AFWStockDetailKLineView afwstockdetailklineview, String s, int type, String s1, String s2) {
        super();
        view = afwstockdetailklineview;
        cacheKey = s;
        requestType = type;
        stockKey = s1;
        indicatorKey = s2;
    }

    @Override
    public void onException(Exception exception)
    {
        // With no stored data for the stock key, an error state is shown only if the view has
        // already loaded; otherwise nothing changes.
        if (view.klineDataManager == null || !view.klineDataManager.isExist(stockKey)) {
            if (view.hasLoaded) {
                // Hidden at once here, while the loading state change is posted to the Activity's
                // UI thread.
                view.rehabButton.setVisibility(View.INVISIBLE);
                ((Activity) view.loadingView.getContext()).runOnUiThread(new KLineShowFailRunnable(this));
            }
        } else
        {
            // With data present, only type 2 reacts, passing the type itself, 2, as region 2's
            // loading state before refreshing.
            if (requestType == 2)
            {
                view.klineView.setRegion2LoadingState(requestType);
                view.updateData();
                Logger.logError("AFWStockDetailKLineView", view.logTag, "requestIndicator exception");
            }
        }
    }

    @Override
    public void onFail(Object o)
    {
        // Same decision as onException with the branches in reverse order; the no-data path posts
        // the error runnable, which also logs.
        if (view.klineDataManager != null && view.klineDataManager.isExist(stockKey))
        {
            if (requestType == 2)
            {
                view.klineView.setRegion2LoadingState(requestType);
                view.updateData();
                Logger.logError("AFWStockDetailKLineView", view.logTag, "requestIndicator fail");
            }
        } else
        {
            if (view.hasLoaded)
            {
                view.rehabButton.setVisibility(View.INVISIBLE);
                ((Activity) view.loadingView.getContext()).runOnUiThread(new KLineShowErrorRunnable(this));
            }
        }
    }

    @Override
    public void onSuccess(Object response)
    {
        final CandlestickWithIndicatorResultPB result = (CandlestickWithIndicatorResultPB)response;
        Logger.logInfo("AFWStockDetailKLineView", view.logTag, "stock: kline main response");
        // The manager is re-read from the cache by this request's key and replaces the view's, so
        // every write below goes to the cached instance.
        view.klineDataManager = KLineDataCacheManager.getInstance(view.stockDetail.stockCode).getDataManager(cacheKey);
        if (requestType == 1 || requestType == 0)
        {
            // An empty result ends handling here, before the show type, indicators or refresh are
            // touched, even for type 0.
            if (view.checkEmptyResult(result, stockKey))
            {
                Logger.logDebug("AFWStockDetailKLineView", view.logTag, "onSuccess->reqType is KLine or KLINE_INDICATOR, K线数据为空，展示暂无数据，return");
                return;
            }
            view.klineDataManager.showType = result.showType;
            view.setIndicator(view.klineDataManager.showType);

            // Shown only when both the market and the stock type pass these checks; this method
            // never hides it.
            boolean supportRehab = QuotationTypeUtil.isDomesticMarket(view.stockDetail.stockMarket) && QuotationTypeUtil.isEs(view.stockDetail.stockType);
            if(supportRehab){
                view.rehabButton.setVisibility(View.VISIBLE);
            }

            // Filled only when empty, so a later response does not overwrite an indicator already
            // chosen.
            if(TextUtils.isEmpty(view.pendingIndicatorName)){
                view.pendingIndicatorName = view.klineDataManager.showType;
                if(TextUtils.equals(view.klineDataManager.showType, "VOLUME")){
                    view.indicatorTitle = "成交量";
                    view.klineView.setIndicatorTitle(view.indicatorTitle);
                }else if(TextUtils.equals(view.klineDataManager.showType, "AMOUNT")){
                    view.indicatorTitle = "成交额";
                    view.klineView.setIndicatorTitle(view.indicatorTitle);
                }
            }
            view.updateIndicatorTitle();

            KLineRPCResult rpcResult = new KLineRPCResult();
            rpcResult.id = view.stockDetail.stockId;
            // Copied into a new ArrayList, so later changes to the response list do not reach the
            // manager.
            rpcResult.dataList = new ArrayList<>(result.stockCandlestickList);
            rpcResult.type = result.showType;
            rpcResult.rehabType = result.adjustType;
            // The flag tells addKLine whether the current K-line type is minute-based.
            view.klineDataManager.addKLine(rpcResult, KLineUtil.isMinuteType(view.klineType));
        }

        if (requestType == 2 || requestType == 0)
        {
            // A null type 2 result leaves region 2 in loading state 2 and skips storing and
            // refresh.
            if (requestType == 2 && result == null)
            {
                view.klineView.setRegion2LoadingState(requestType);
                return;
            }
            // Success sets region 2 to state 0, where the failure paths pass the request type.
            view.klineView.setRegion2LoadingState(0);
            view.klineDataManager.addIndicator(indicatorKey, result.indicatorResult, result.adjustType);
        }

        // Without local data for the stock key nothing is refreshed or posted, so the loading view
        // keeps its current state.
        if (view.isLocalDataMissing(stockKey))
        {
            Logger.logDebug("AFWStockDetailKLineView", view.logTag, "onSuccess->K线缓存数据是空，没请求下来K线或者K线已经显示了暂无数据, return");
            return;
        } else
        {
            view.updateData();
            ((Activity) view.loadingView.getContext()).runOnUiThread(new KLineShowSuccessRunnable(this));
        }
    }

}
