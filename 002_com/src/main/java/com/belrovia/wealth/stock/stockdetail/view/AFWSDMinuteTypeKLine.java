/*
 * Shows a minute-period candlestick chart for one stock as a single lazily built list cell, with a
 * lower region for volume, amount or a technical indicator taken from remote config. onCreate
 * reads the theme and resets the indicator, and it must run before initLazy, because initLazy
 * styles the views from that night flag. initOperationParam binds the shared per-stock data
 * manager and restores the indicator saved earlier by restoreOperationParam. initLazy builds the
 * chart, loads the indicator list and starts loading on an IO thread, while onDisplay compares the
 * cached data with the selected indicator and posts UI work through runOnUiThread or the
 * main-looper handler. Requests go through requestKLineData to an RPC whose subscriber is told the
 * period, request type, rehab type and indicator each answer belongs to.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.StrKeyValuePB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.CandlestickWithIndicatorRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.CandlestickWithIndicatorResultPB;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.belrovia.wealth.financechart.KLineChartConfig;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.formatter.ETFFormatter;
import com.belrovia.wealth.financechart.formatter.FundFormatter;
import com.belrovia.wealth.financechart.formatter.HKFormatter;
import com.belrovia.wealth.financechart.formatter.HuShenFormatter;
import com.belrovia.wealth.financechart.formatter.LOFFormatter;
import com.belrovia.wealth.financechart.formatter.USFormatter;
import com.belrovia.wealth.financechart.listener.IKLineVerticalTipListener;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataCacheManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineModel;
import com.belrovia.wealth.financechart.model.biz.kline.KLinePointModel;
import com.belrovia.wealth.financechart.rpc.KLineRPC;
import com.belrovia.wealth.financechart.rpc.KLineRPC.RehabType;
import com.belrovia.wealth.financechart.util.KLineUtil;
import com.belrovia.wealth.financechart.view.kline.KLineShowVerticalTipView;
import com.belrovia.wealth.financechart.view.kline.KLineVerticalView;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.common.Utils.ThreadHelper;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.SDStockIndicatorModel;
import com.belrovia.wealth.stock.stockdetail.model.SDStockIndicatorParamModel;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.util.DateUtil;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTypeUtil;
import com.belrovia.wealth.transformer.cellinterface.base.BaseLazyChildCell;
import com.belrovia.wealth.transformer.core.TransformerListView.TransformerExpandableListView;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.transformer.model.job.ExposureJob;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView.OnLoadingIndicatorClickListener;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Acts as a list cell with exactly one child row, listens for the chart's vertical tip show and
 * hide events to toggle the popup, and reloads data when the loading view's indicator is tapped.
 */
public class AFWSDMinuteTypeKLine extends BaseLazyChildCell implements IKLineVerticalTipListener, OnLoadingIndicatorClickListener {
    /**
     * Placeholder only; the constructor always replaces it with the tag matching the kline type.
     */
    String traceTag = "[stock_detail_trend_kline_1m]";
    private View rootView;
    KLineVerticalView klineView;
    StockDetailsDataBase stockDetails;
    String klineType;
    int klineIndex;
    /**
     * The constructor appends the stock code and kline type to this prefix.
     */
    String cacheKey = "STOCK_KLINE";
    /**
     * Shared chart data for this stock and kline type, looked up from the per-stock cache manager;
     * it is fetched again on every display.
     */
    KLineDataManager dataManager;
    AFModuleLoadingView loadingView;
    private KLineShowVerticalTipView tipView;
    TransformerExpandableListView listView;
    /**
     * The indicator whose data is requested; VOLUME and AMOUNT need no indicator request, and any
     * other name triggers one.
     */
    String indicatorName = "VOLUME";
    private String savedIndicatorName = "VOLUME";
    /**
     * Indicator configurations parsed from remote config, with a VOLUME entry inserted at index 0;
     * it stays null when the config is empty.
     */
    List indicatorModels;
    private boolean nightMode;
    /**
     * The indicator whose title is shown; it can differ from indicatorName until a display
     * reconciles them.
     */
    String showIndicatorName;
    String indicatorTitle;
    /**
     * Set when a restored indicator differs from the current one, and cleared after onDisplay has
     * checked whether cached data covers it.
     */
    private boolean indicatorChanged;
    /**
     * Guards onDisplay and onRefresh, which do nothing until initLazy has built the views.
     */
    private boolean initialized = false;
    /**
     * Set by initOperationParam so that onDisplay pushes cached data into the chart.
     */
    private boolean needsUpdate = false;
    boolean dataLoaded = false;
    AtomicInteger requestCounter = new AtomicInteger(0);
    /**
     * Bound to the main looper, so the messages onDisplay sends are handled on the UI thread.
     */
    Handler uiHandler = new MinuteKLineHandler(this, Looper.getMainLooper());

    boolean pendingFlag = false;

    public AFWSDMinuteTypeKLine(StockDetailsDataBase stockDetails, String traceMessage, String klineTypeValue, int klineIndex, TransformerExpandableListView listView) {
        this.stockDetails = stockDetails;
        this.klineType = klineTypeValue;
        this.klineIndex = klineIndex;
        this.listView = listView;
        // For example, stock code "600000" with type "MINUTE_5" gives "STOCK_KLINE600000MINUTE_5".
        this.cacheKey = this.cacheKey + this.stockDetails.stockCode + this.klineType;

        if (TextUtils.equals("MINUTE_1", this.klineType)) {
            this.traceTag = "[stock_detail_trend_kline_1m]";
        } else if (TextUtils.equals("MINUTE_5", this.klineType)) {
            this.traceTag = "[stock_detail_trend_kline_5m]";
        } else if (TextUtils.equals("MINUTE_15", this.klineType)) {
            this.traceTag = "[stock_detail_trend_kline_15m]";
        } else if (TextUtils.equals("MINUTE_30", this.klineType)) {
            this.traceTag = "[stock_detail_trend_kline_30m]";
        } else {
            this.traceTag = "[stock_detail_trend_kline_60m]";
        }
        Logger.logDebug("AFWSDMinuteTypeKLine", this.traceTag, traceMessage);
    }

    // Requests the indicator data again (request type 2) when a technical indicator is shown.
    static void requestIndicatorUpdate(AFWSDMinuteTypeKLine kline) {
        // Volume and amount come with the candlesticks themselves, so no separate indicator update
        // is sent for them.
        if (!TextUtils.equals(kline.indicatorName, "VOLUME") && !TextUtils.equals(kline.indicatorName, "AMOUNT")) {
            List params = kline.buildIndicatorParams(kline.indicatorName);
            String rehabType = RehabType.NO.getValue();
            kline.requestKLineData(kline.klineType, rehabType, kline.indicatorName, params, 2);
        }
    }

    final void updateIndicatorName(String indicatorType) {
        // Replaces the name only while it still holds a default (VOLUME or AMOUNT), so an
        // explicitly chosen technical indicator survives; index 0 is the VOLUME entry that
        // initLazy inserts, and it is renamed to match.
        if ("VOLUME".equals(this.indicatorName) || "AMOUNT".equals(this.indicatorName)) {
            this.indicatorName = indicatorType;
            if (this.indicatorModels != null && !this.indicatorModels.isEmpty()) {
                ((SDStockIndicatorModel) this.indicatorModels.get(0)).name = indicatorType;
            }
        }
        // The saved name follows the same rule independently, so it is not overwritten when it
        // already holds a technical indicator.
        if ("VOLUME".equals(this.savedIndicatorName) || "AMOUNT".equals(this.savedIndicatorName)) {
            this.savedIndicatorName = indicatorType;
            if (this.indicatorModels != null && !this.indicatorModels.isEmpty()) {
                ((SDStockIndicatorModel) this.indicatorModels.get(0)).name = indicatorType;
            }
        }
    }

    final void requestKLineData(String period, String adjustType, String indicatorName, List param, int requestType) {
        String limit = null;
        // An empty period sends no request at all; the caller gets no callback.
        if (TextUtils.isEmpty(period)) {
            Logger.logInfo("AFWSDMinuteTypeKLine", this.traceTag, "stock: klineType is null");
        } else {
            if (!TextUtils.isEmpty(limit)) {
                if (KLineUtil.isMinuteType(this.klineType)) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(DateUtil.parseDate((String)null, "yyyy-MM-dd HH:mm:ss", Locale.CHINA));
                    calendar.set(13, 0);
                    limit = DateUtil.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                } else {
                    limit = DateUtil.convertDateString("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", (String)null);
                }
            }
            // A fresh RPC object is created for each call.
            KLineRPC klineRPC = new KLineRPC();
            CandlestickWithIndicatorRequestPB requestPB = new CandlestickWithIndicatorRequestPB();
            requestPB.symbol = this.stockDetails.stockCode;
            // Every request asks for the same fixed limit of 150, whatever the period.
            requestPB.limit = 150;
            requestPB.period = period;
            requestPB.indicatorName = indicatorName;
            requestPB.endDate = limit;
            requestPB.requestType = requestType;
            requestPB.adjustType = adjustType;
            // A null param list leaves the request's own default in place instead of overwriting
            // it.
            if (param != null) {
                requestPB.param = param;
            }
            // The subscriber receives the period, request type, rehab type and indicator this
            // request was made for, so it can tell answers to overlapping requests apart.
            klineRPC.listCandlesticksWithIndicator(requestPB, new IndicatorRequestSubscriber(this, period, requestType, adjustType, indicatorName));
        }
    }

    // Returns true when the result holds no candlesticks and no local data can be shown instead.
    static boolean handleEmptyResult(AFWSDMinuteTypeKLine kline, CandlestickWithIndicatorResultPB result, String dataCacheKey) {
        boolean emptyWithoutLocalData;
        // A result counts as usable only when it and its candlestick list are non-null and the
        // list has at least one entry.
        if (result != null && result.stockCandlestickList != null && result.stockCandlestickList.size() > 0) {
            emptyWithoutLocalData = false;
        } else {
            Logger.logError("AFWSDMinuteTypeKLine", kline.traceTag, "result is null or empty");
            // An empty answer is tolerated when earlier data for this key is still cached, so the
            // chart keeps that data instead of showing an empty state.
            boolean localDataMissing = kline.isLocalDataMissing(dataCacheKey);
            // The empty state is posted through the loading view's Activity, because this check
            // can run off the UI thread.
            if (localDataMissing) {
                ((Activity) kline.loadingView.getContext()).runOnUiThread(new ShowEmptyStateRunnable4(kline));
            }
            // Returns true only when the answer is empty and nothing is cached, which tells the
            // caller to stop handling this result.
            emptyWithoutLocalData = localDataMissing;
        }
        return emptyWithoutLocalData;
    }

    static String getTabName() {
        // The same value is sent as the tab name with the exposure tracking in onDisplay.
        return "Kminutes";
    }

    final boolean isLocalDataMissing(String dataCacheKey) {
        // Starts as missing and becomes false only when every check below passes.
        boolean missing = true;
        if (this.dataManager == null) {
            Logger.logError("AFWSDMinuteTypeKLine", this.traceTag, "mKLineDataManager is null");
        } else if (!this.dataManager.isExist(dataCacheKey)) {
            Logger.logError("AFWSDMinuteTypeKLine", this.traceTag, dataCacheKey + ", not existmKLineDataManager is null");
        } else {
            KLineModel localData = this.dataManager.getData(dataCacheKey);
            if (localData == null) {
                Logger.logError("AFWSDMinuteTypeKLine", this.traceTag, "localData is null");
            } else if (localData.pointList.size() == 0) {
                Logger.logError("AFWSDMinuteTypeKLine", this.traceTag, "localData.pointList.size() is null");
            } else {
                // Reached only with a non-null model holding at least one point.
                missing = false;
            }
        }

        return missing;
    }

    final List buildIndicatorParams(String name) {
        // Returns null when no models are loaded, no model has the name, or the matching model has
        // no parameters; null makes requestKLineData leave the request's params unset.
        if (this.indicatorModels != null && !this.indicatorModels.isEmpty()) {
            Iterator iterator = this.indicatorModels.iterator();

            while(iterator.hasNext()) {
                SDStockIndicatorModel model = (SDStockIndicatorModel)iterator.next();
                // Only the first model with this name is used; the break below stops the search
                // even when it has no parameters.
                if (TextUtils.equals(model.name, name)) {
                    if (model.indicatorParams != null && !model.indicatorParams.isEmpty()) {
                        ArrayList params = new ArrayList();
                        Iterator paramIterator = model.indicatorParams.iterator();

                        while(paramIterator.hasNext()) {
                            SDStockIndicatorParamModel paramModel = (SDStockIndicatorParamModel)paramIterator.next();
                            // Each parameter becomes one key-value pair, name to key and value to
                            // value, kept in config order; for example, parameters a=1 and b=2
                            // give two pairs, (a, 1) then (b, 2).
                            StrKeyValuePB keyValue = new StrKeyValuePB();
                            keyValue.k = paramModel.name;
                            keyValue.v = paramModel.value;
                            params.add(keyValue);
                        }

                        if (!params.isEmpty()) {
                            return params;
                        }
                    }
                    break;
                }
            }
        }

        return null;
    }

    final void reloadKLineData() {
        // Always requests unadjusted data; the rehab selection saved in the state intent is not
        // applied here.
        String rehabType = RehabType.NO.getValue();
        // A technical indicator is reloaded with type 0 together with its parameters.
        if (!TextUtils.equals(this.indicatorName, "VOLUME") && !TextUtils.equals(this.indicatorName, "AMOUNT")) {
            List params = this.buildIndicatorParams(this.indicatorName);
            this.requestKLineData(this.klineType, rehabType, this.indicatorName, params, 0);
        } else {
            String defaultRehabType = RehabType.NO.getValue();
            // Volume and amount use type 1 with no indicator name and no parameters.
            this.requestKLineData(this.klineType, defaultRehabType, (String)null, (List)null, 1);
        }

    }

    final void updateIndicatorTitle() {
        // Volume and amount get fixed titles; any other name is built from its config entry.
        if (TextUtils.equals(this.showIndicatorName,"VOLUME")) {
            this.indicatorTitle = "成交量";
        } else if (TextUtils.equals(this.showIndicatorName,"AMOUNT")) {
            this.indicatorTitle = "成交额";
        } else if (this.indicatorModels != null) {
            Iterator iterator = this.indicatorModels.iterator();

            while(iterator.hasNext()) {
                SDStockIndicatorModel model = (SDStockIndicatorModel)iterator.next();
                if (TextUtils.equals(model.name,this.showIndicatorName)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(this.showIndicatorName);
                    // Parameter values are joined with ", " inside parentheses, and a model
                    // without parameters gets the bare name; for example, name "KDJ" with values
                    // 9, 3 and 3 gives "KDJ(9, 3, 3)".
                    if (model.indicatorParams != null && !model.indicatorParams.isEmpty()) {
                        builder.append("(");
                        int index = 0;
                        int size = model.indicatorParams.size();

                        while(index < size) {
                            SDStockIndicatorParamModel paramModel = (SDStockIndicatorParamModel)model.indicatorParams.get(index);
                            if (index != 0) {
                                builder.append(", ");
                            }

                            builder.append(paramModel.value);
                            ++index;
                        }

                        builder.append(")");
                    }

                    this.indicatorTitle = builder.toString();
                    break;
                }
            }
        }

    }

    static boolean markDataLoaded(AFWSDMinuteTypeKLine kline) {
        // Static setter that marks data as loaded and always returns true.
        boolean loaded = true;
        kline.dataLoaded = loaded;
        return loaded;
    }

    static int getRowTypeOf(AFWSDMinuteTypeKLine kline) {
        // Returns -1 when no model is loaded or none matches the current indicator name.
        int rowType = -1;
        if (kline.indicatorModels != null && !kline.indicatorModels.isEmpty()) {
            Iterator iterator = kline.indicatorModels.iterator();

            while(iterator.hasNext()) {
                SDStockIndicatorModel model = (SDStockIndicatorModel)iterator.next();
                // The first model whose name equals indicatorName wins.
                if (TextUtils.equals(model.name,kline.indicatorName)) {
                    rowType = model.indicatorRowType;
                    break;
                }
            }
        }
        return rowType;
    }

    public final void updateChartData() {
        Logger.logDebug("AFWSDMinuteTypeKLine", this.traceTag, "kline-load-updateData");
        // Chart data is stored under the unadjusted rehab value, so the refresh is skipped until
        // that entry exists.
        if (this.dataManager != null && this.dataManager.isExist(RehabType.NO.getValue())) {
            // The refresh is posted through the chart view's Activity so it runs on the UI thread;
            // with no chart view nothing happens.
            if (this.klineView != null) {
                Logger.logDebug("AFWSDMinuteTypeKLine", this.traceTag, "runOnUiThread, mKLineVerticalView: " + this.klineView + ", mKLineVerticalView.getContext(): " + this.klineView.getContext());
                ((Activity)this.klineView.getContext()).runOnUiThread(new UpdateDataRunnable4(this));
            }
        } else {
            Logger.logError("AFWSDMinuteTypeKLine", this.traceTag, "mKLineDataManager: " + this.dataManager);
        }

    }

    @Override
    public void doExposure(int position) {
        super.doExposure(position);
        // Writes the cell's resource id and exposed position to the trace log after the base
        // exposure work.
        LoggerFactory.getTraceLogger().debug("WJM_EX", this.mClientResourceId + ": " + position);
    }

    public int getChildCellItemCount() {
        // The whole chart is a single child row of a single type.
        return 1;
    }

    @Override
    public int getChildCellType(int position) {
        return 0;
    }

    @Override
    public int getChildCellTypeCount() {
        return 1;
    }

    @Override
    protected void initLazy() {
        Logger.logDebug("AFWSDMinuteTypeKLine", this.traceTag, "kline-load-initLazy");
        super.initLazy();
        // The layout is inflated without a parent; onDisplay returns this same root view on every
        // bind.
        this.rootView = LayoutInflater.from(this.mContext).inflate(R.layout.stockdetail_kline_view, null);
        this.klineView = (KLineVerticalView)this.rootView.findViewById(R.id.new_stockdetails_graphics_kline_canvas);
        // Keeps the cross line on screen for a while after the touch ends instead of removing it
        // at once.
        this.klineView.setCrossLineDelayDismiss(true);
        this.tipView = new KLineShowVerticalTipView(this.mContext);
        this.klineView.setOnGestureListener(new MinuteKLineGestureListener(this));
        // Without stock details no formatter is set and the chart keeps its own default.
        if (this.stockDetails != null) {
            // Market checks come before stock-type checks, so a fund listed in a domestic, Hong
            // Kong or US market gets that market's formatter rather than the ETF, LOF or fund one.
            if (QuotationTypeUtil.isDomesticMarket(this.stockDetails.stockMarket)) {
                this.klineView.setFormatter(new HuShenFormatter());
            } else if (QuotationTypeUtil.isHk(this.stockDetails.stockMarket)) {
                this.klineView.setFormatter(new HKFormatter(this.stockDetails.stockType));
            } else if (QuotationTypeUtil.isUsMarket(this.stockDetails.stockMarket)) {
                this.klineView.setFormatter(new USFormatter());
            } else if (QuotationTypeUtil.isEtf(this.stockDetails.stockType)) {
                this.klineView.setFormatter(new ETFFormatter());
            } else if (QuotationTypeUtil.isLof(this.stockDetails.stockType)) {
                this.klineView.setFormatter(new LOFFormatter());
            } else if (QuotationTypeUtil.isEu(this.stockDetails.stockType)) {
                this.klineView.setFormatter(new FundFormatter());
            } else {
                this.klineView.setFormatter(new HuShenFormatter());
            }
        }

        KLineChartConfig config = new KLineChartConfig();
        if (this.nightMode) {
            // In night mode every text color in both regions copies the top text color of the
            // upper region.
            config.colorAlpha = 230;
            config.colorRegion1GridHorizontal = ContextCompat.getColor(this.mContext, R.color.chart_candle_grid_night);
            config.colorRegion2GridHorizontal = ContextCompat.getColor(this.mContext, R.color.chart_candle_grid_night);
            config.colorRegion1GridVertical = ContextCompat.getColor(this.mContext, R.color.chart_candle_grid_night);
            config.colorRegion2GridVertical = ContextCompat.getColor(this.mContext, R.color.chart_candle_grid_night);
            config.colorCrossLine = ContextCompat.getColor(this.getContext(), R.color.chart_cross_line_color_night);
            config.colorFloatBoxFill = ContextCompat.getColor(this.getContext(), R.color.chart_scroll_text_box_color_night);
            config.colorFloatBoxText = ContextCompat.getColor(this.getContext(), R.color.chart_scroll_text_color_night);
            config.colorPositive = ContextCompat.getColor(this.getContext(), R.color.chart_candle_positive_night);
            config.colorNegative = ContextCompat.getColor(this.getContext(), R.color.chart_candle_negative_night);
            config.colorRegion1TextTop = ContextCompat.getColor(this.getContext(), R.color.jn_stockdetail_handicap_text_color_night);
            config.colorRegion1TextLeft = config.colorRegion1TextTop;
            config.colorRegion1TextBottom = config.colorRegion1TextTop;
            config.colorRegion1TextRight = config.colorRegion1TextTop;
            config.colorRegion2TextTop = config.colorRegion1TextTop;
            config.colorRegion2TextLeft = config.colorRegion1TextTop;
            config.colorRegion2TextBottom = config.colorRegion1TextTop;
            config.colorRegion2TextRight = config.colorRegion1TextTop;
            // The cross shadow takes the full-region color at night but the cross-line color by
            // day.
            config.colorCrossShandow = config.colorFullRegion;
            config.colorDashLatestPriceLine = ContextCompat.getColor(this.mContext, R.color.chart_latest_price_line_night);
        } else {
            config.colorDashLatestPriceLine = ContextCompat.getColor(this.mContext, R.color.chart_latest_price_line_day);
            config.colorCrossLine = ContextCompat.getColor(this.getContext(), R.color.chart_cross_line_color);
            config.colorFloatBoxFill = ContextCompat.getColor(this.getContext(), R.color.chart_scroll_text_box_color);
            config.colorFloatBoxText = ContextCompat.getColor(this.getContext(), R.color.chart_scroll_text_color);
            config.colorCrossShandow = config.colorCrossLine;
        }

        config.isNight = this.nightMode;
        config.solidPillar = true;
        // The upper candle region is split into 4 grid rows and the lower indicator region into 1.
        config.region1Row = 4;
        config.region2Row = 1;
        // Padding and height values are given in dp and converted to pixels for this context.
        config.region1TopPanning = StockGraphicsUtils.dip2px(this.getContext(), 0.0F);
        config.region2LeftPanning = config.region1LeftPanning;
        config.region2RightPanning = config.region1RightPanning;
        config.region2BottomPanning = StockGraphicsUtils.dip2px(this.getContext(), 0.0F);
        config.leftColumnLeftPadding = StockGraphicsUtils.dip2px(this.getContext(), 5.0F);
        config.leftColumnTopPadding = StockGraphicsUtils.dip2px(this.getContext(), 2.0F);
        config.leftColumnBottomPadding = StockGraphicsUtils.dip2px(this.getContext(), 2.0F);
        config.onlyShowMaxMinLeftColumn = true;
        config.leftColumnHeight = StockGraphicsUtils.dip2px(this.getContext(), 115.0F);
        config.region1OuterHeight = StockGraphicsUtils.dip2px(this.getContext(), 142.0F);
        config.regionGapPadding = StockGraphicsUtils.dip2px(this.getContext(), 18.0F);
        config.region1BottomTextTopPadding = StockGraphicsUtils.dip2px(this.getContext(), 2.0F);
        config.showLatestPriceLine = true;
        // The config must be set before init, so the chart is initialised with these colors and
        // sizes.
        this.klineView.setChartConfig(config);
        this.klineView.init();
        this.loadingView = (AFModuleLoadingView)this.rootView.findViewById(R.id.important_news_loading);
        this.loadingView.setOnLoadingIndicatorClickListener(this);
        // State 0 is shown right away, before any data has loaded.
        this.loadingView.showState(0);
        // -1 in both dimensions is MATCH_PARENT, so the tip view fills its container.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        this.tipView.setLayoutParams(layoutParams);
        this.tipView.setTipDisplayListener(this);
        // Setting a click listener lets the tip view handle its own clicks rather than pass them
        // on.
        this.tipView.setOnClickListener(new MinuteKLineNoOpClickListener(this));
        // The chart reports cross-line values to the tip view, which in turn reports show and end
        // to this cell through onShow and onShowEnd.
        this.klineView.setTipListener(this.tipView);
        if (this.nightMode) {
            this.rootView.setBackgroundResource(R.color.jn_stockdetail_news_background_color_night);
            this.tipView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.jn_stockdetail_handicap_text_color_night));
            this.tipView.setDefaultValueColor(ContextCompat.getColor(this.getContext(), R.color.jn_stockdetail_common_background_white_color));
            this.tipView.setPositiveValueColor(ContextCompat.getColor(this.getContext(), R.color.chart_tip_positive_night));
            this.tipView.setNegativeValueColor(ContextCompat.getColor(this.getContext(), R.color.chart_tip_negative_night));
            this.loadingView.toggleToNight();
        } else {
            this.rootView.setBackgroundResource(R.color.jn_stockdetail_common_background_white_color);
            this.tipView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.chart_scroll_text_color));
        }

        // The loading background is resolved through the theme helper for both day and night,
        // after the night-only tint above.
        this.loadingView.setBackgroundColor(ThemeUtils.getColor(this.mContext, ThemeUtils.getNightResourceId(this.mContext, R.color.jn_stockdetail_news_background_color)));
        // The available indicators come from remote config, so the list can change without a
        // client release.
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
        String indicatorConfig = configService.getConfig("KLineIndicatorConfig");
        if (!TextUtils.isEmpty(indicatorConfig)) {
            this.indicatorModels = SDStockIndicatorModel.getIndicatorConfig(indicatorConfig);
            if (this.indicatorModels != null && !this.indicatorModels.isEmpty()) {
                // A VOLUME entry is put at index 0 only when the parsed list is non-empty;
                // updateIndicatorName later renames this slot.
                SDStockIndicatorModel volumeModel = new SDStockIndicatorModel();
                volumeModel.name = "VOLUME";
                this.indicatorModels.add(0, volumeModel);
            }
        }

        // Set before the load task is queued, so the first display can show the views while the
        // data is still loading.
        this.initialized = true;
        // The initial data load runs on the shared IO executor, away from the UI thread.
        ThreadHelper.acquireExecutor("IO").execute(new InitDataTask(this));
    }

    @Override
    public void initOperationParam(Map cellOperationParams) {
        super.initOperationParam(cellOperationParams);
        Logger.logDebug("AFWSDMinuteTypeKLine", this.traceTag, "kline-load-initOperationParam");
        this.mCellOperationParams = cellOperationParams;
        // Makes the next onDisplay push cached data into the chart.
        this.needsUpdate = true;
        // Cache instances are per stock code, and each holds one data manager per kline type.
        this.dataManager = KLineDataCacheManager.getInstance(this.stockDetails.stockCode).getDataManager(this.klineType);
        // The saved intent comes from restoreOperationParam, so the indicator chosen before the
        // cell was rebuilt is carried over.
        if (this.mCellOperationParams != null && this.mCellOperationParams.containsKey("rehab_state_key")) {
            Intent stateIntent = (Intent)cellOperationParams.get("rehab_state_key");
            this.showIndicatorName = stateIntent.getStringExtra("indicator_name");
            // Only a non-empty name that differs from the current one counts as a change, so
            // restoring the same indicator sends no request.
            if (!TextUtils.isEmpty(this.showIndicatorName) && !TextUtils.equals(this.showIndicatorName, this.indicatorName)) {
                this.indicatorName = this.showIndicatorName;
                this.savedIndicatorName = this.indicatorName;
                this.indicatorChanged = true;
            }
        }

    }

    @Override
    public void onCreate(Context context, CellBasicInfo info, Map params) {
        super.onCreate(context, info, params);
        // Read here because initLazy uses it when building colors.
        this.nightMode = ThemeManager.getInstance().isNightTheme();
        // Each creation starts from volume; a saved indicator is applied later by
        // initOperationParam.
        this.indicatorName = "VOLUME";
        this.savedIndicatorName = "VOLUME";
    }

    public void onDestroy() {
        // Cached chart data is written out on the IO executor only when the manager holds
        // something.
        if (this.dataManager != null && !this.dataManager.isEmpty()) {
            ThreadHelper.acquireExecutor("IO").execute(new SaveCacheRunnable3(this));
        } else {
            Logger.logDebug("AFWSDMinuteTypeKLine", this.traceTag, "mKLineDataManager is Empty");
        }

        if (this.klineView != null) {
            this.klineView.uninit();
        }

        // Clears the shared cache instances after the save has been queued.
        KLineDataCacheManager.clearInstance();
    }

    @Override
    public View onDisplay(View convertView, int position) {
        View displayView = null;
        super.onDisplay(convertView, position);
        Logger.logDebug("AFWSDMinuteTypeKLine", this.traceTag, "kline-load-onDisplay");
        // Before initLazy there is no view to show, so null is returned.
        if (!this.initialized) {
            return displayView;
        } else {
            Logger.logDebug("AFWSDMinuteTypeKLine", this.traceTag, "kline-load-onDisplay2");
            displayView = this.rootView;
            this.mTransformerRefreshManager.initPopupView(this.mCellId, this.tipView);
            // Fetched again in case the shared cache was replaced since initOperationParam.
            this.dataManager = KLineDataCacheManager.getInstance(this.stockDetails.stockCode).getDataManager(this.klineType);
            LoggerFactory.getTraceLogger().debug("AFWSDMinuteTypeKLine", "onDisplay, mKLineDataManager: " + this.dataManager + ", CACHE_KEY: " + this.cacheKey);
            // The manager's current show type replaces the indicator names only while they still
            // hold a default.
            this.updateIndicatorName(this.dataManager.showType);
            Message message;
            if (this.indicatorChanged) {
                // Any technical indicator shows the lower-region loading state, even when its data
                // turns out to be cached.
                boolean showLoading = !TextUtils.equals(this.indicatorName, "VOLUME") && !TextUtils.equals(this.indicatorName, "AMOUNT");
                String rehabType = RehabType.NO.getValue();
                KLineModel localData = this.dataManager.getData(rehabType);
                String currentIndicator = this.indicatorName;
                boolean hasIndicatorData = false;
                // Volume and amount are always present, while a technical indicator counts as
                // cached only when the newest point's indicator map has its key.
                if (!TextUtils.isEmpty(currentIndicator) && (currentIndicator.equals("VOLUME") || currentIndicator.equals("AMOUNT"))) {
                    hasIndicatorData = true;
                } else if (localData != null && !localData.pointList.isEmpty() && !TextUtils.isEmpty(currentIndicator) && localData.pointList.get(localData.pointList.size() - 1).indicatorMap.containsKey(currentIndicator)) {
                    hasIndicatorData = true;
                }

                // The cached data lacks the selected indicator, so it has to be requested.
                if (!hasIndicatorData) {
                    message = Message.obtain();
                    message.what = 1001;
                    this.uiHandler.sendMessage(message);
                    showLoading = true;
                }

                // Loading state 1 is applied to the lower region only; the candles stay visible.
                if (showLoading) {
                    this.klineView.setRegion2LoadingState(1);
                }

                // Cleared so that the check and any request happen only once per indicator change.
                this.indicatorChanged = false;
            }

            // With no title set yet, the title follows the cached data's show type, but only once
            // that data exists.
            if (TextUtils.isEmpty(this.showIndicatorName) && this.dataManager != null && this.dataManager.isExist(RehabType.NO.getValue())) {
                this.showIndicatorName = this.dataManager.showType;
                if (TextUtils.equals(this.dataManager.showType,"VOLUME")) {
                    this.indicatorTitle = "成交量";
                    this.klineView.setIndicatorTitle(this.indicatorTitle);
                } else if (TextUtils.equals(this.dataManager.showType,"AMOUNT")) {
                    this.indicatorTitle = "成交额";
                    this.klineView.setIndicatorTitle(this.indicatorTitle);
                }
            }

            this.updateIndicatorTitle();
            // A 1002 message is posted on every display, whatever the indicator state.
            message = Message.obtain();
            message.what = 1002;
            this.uiHandler.sendMessage(message);
            // The title is applied to the chart only once an indicator name is known.
            if (!TextUtils.isEmpty(this.showIndicatorName)) {
                this.klineView.setIndicatorTitle(this.indicatorTitle);
            }

            // Only after initOperationParam has run is cached data pushed into the chart.
            if (this.needsUpdate) {
                this.updateChartData();
            }

            Map spmParams = SpmTrackerUtils.createSpmParams(this.stockDetails, this.mTemplateTag);
            if (this.klineType != null) {
                // The tab name and the exposure id both include the kline type, so each minute
                // period is tracked separately.
                spmParams.put("tab_name", "Kminutes");
                this.mTransformerJobManager.postExposureJob(new ExposureJob(this.rootView, "SJS64.P2467.c3778.d5712" + this.klineType, "AFWSDMinuteTypeKLine", new SpmExposeRunnable2(this, spmParams)));
            }
            return displayView;
        }
    }

    public void onIndicatorClick() {
        // A tap on the loading view's indicator is handled as a refresh.
        this.onRefresh();
    }

    @Override
    public void onPause() {
        // Only the selected tab saves its state when paused.
        if (this.isSelected) {
            this.restoreOperationParam(null, null);
        }

    }

    public void onRefresh() {
        // Refreshes before initLazy are ignored.
        if (this.initialized) {
            this.reloadKLineData();
        }

    }

    public void onShow(String tipText1, String tipText2, String tipText3, String tipText4, String tipText5, String tipText6, String tipText7, String tipText8, String tipText9) {
        // The tip texts are not used here; the cell only shows its popup while the tip is visible.
        this.mTransformerRefreshManager.showPopupView(this.mCellId);
    }

    public void onShowEnd() {
        // Hides the popup that onShow opened.
        this.mTransformerRefreshManager.hidePopupView(this.mCellId);
    }

    @Override
    public void restoreOperationParam(String operationKey, Intent intent) {
        // The operation key and intent arguments are ignored; the state is always built from this
        // cell's own fields.
        if (this.mCellOperationParams != null) {
            try {
                Intent stateIntent = new Intent();
                // The rehab flag comes from a static field of the kline view class, so every tab
                // saves the same value.
                stateIntent.putExtra("rehab_state", AFWStockDetailKLineView.sRehabSelected);
                stateIntent.putExtra("indicator_name", this.indicatorName);
                Logger.logDebug("AFWSDMinuteTypeKLine", this.traceTag, "indicator-tag-save: " + this.indicatorName + ", mKLineType: " + this.klineType + ", sRehabSelected: " + AFWStockDetailKLineView.sRehabSelected);
                // The old entry is removed before the new one is put, and a failed removal is only
                // logged so the put is still tried.
                boolean containsKey = this.mCellOperationParams.containsKey("rehab_state_key");
                if (containsKey) {
                    try {
                        this.mCellOperationParams.remove("rehab_state_key");
                    } catch (Exception removeException) {
                        Logger.logInfo("AFWSDMinuteTypeKLine", this.traceTag, removeException.toString());
                    }
                }

                // initOperationParam reads this intent back under the same key and restores
                // indicator_name from it.
                this.mCellOperationParams.put("rehab_state_key", stateIntent);
            } catch (Exception e) {
                Logger.logInfo("AFWSDMinuteTypeKLine", this.traceTag, e.toString());
            }
        }

    }

}
