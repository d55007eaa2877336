/*
 * Shows one stock's minute-period K-line chart in landscape as a lazily built child cell, with a
 * candle region and a second region plotting volume, turnover or a configured indicator. The first
 * selection inflates and themes the views, reads the disk cache on an IO thread and calls
 * initParams, which queues loads on a main-looper handler. Requests go through KLineRPC in
 * 150-point, non-adjusted pages and feed a KLineDataManager shared per stock code and period. The
 * chosen indicator lives in the static AFWStockDetailKLineViewHorizontal.sIndicatorName, is saved
 * into the cell operation params on pause and is read back by initParams. Scrolls and refreshes
 * look for points missing the current indicator and request the date window that fills them.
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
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
import com.belrovia.wealth.financechart.listener.IKLineHorizontalTipListener;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataCacheManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineModel;
import com.belrovia.wealth.financechart.model.biz.kline.KLinePointModel;
import com.belrovia.wealth.financechart.rpc.KLineRPC;
import com.belrovia.wealth.financechart.util.KLineUtil;
import com.belrovia.wealth.financechart.view.kline.HorizontalPullRefreshView;
import com.belrovia.wealth.financechart.view.kline.IKLineHorizontalScrollListener;
import com.belrovia.wealth.financechart.view.kline.IKLineLegendListener;
import com.belrovia.wealth.financechart.view.kline.KLineHorizontalView;
import com.belrovia.wealth.financechart.view.kline.KLineLeftView;
import com.belrovia.wealth.financechart.view.kline.KLineMALegendView;
import com.belrovia.wealth.financechart.view.kline.KLineShowTipView;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.common.Utils.ThreadHelper;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.SDStockIndicatorModel;
import com.belrovia.wealth.stock.stockdetail.model.SDStockIndicatorParamModel;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.util.DateUtil;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTypeUtil;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.transformer.cellinterface.base.BaseLazyChildCell;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEventDispatcher;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the chart's listener interfaces itself, so scroll, legend, tip, pull-to-refresh and
 * loading-retry callbacks from the inflated views all arrive at this one object.
 */
public class AFWSDMinuteTypeKLineHorizontalView extends BaseLazyChildCell implements IKLineHorizontalTipListener,HorizontalPullRefreshView.UpdateHandle, IKLineHorizontalScrollListener, IKLineLegendListener, OnIndicatorSelectListener, AFModuleLoadingView.OnLoadingIndicatorClickListener{

    /**
     * Handler message codes. LOAD_NEW_INDICATOR and RELOAD_INDICATOR are sent with the indicator
     * name in obj and 0 or 1 in arg1, the same values loadIndicatorByType takes as its loadType.
     */
    private static final int LOAD_NEW_INDICATOR = 1001;
    private static final int RELOAD_INDICATOR = 1002;
    /**
     * A day-theme colour resource. initInternal passes it through ThemeUtils.getNightResourceId
     * before painting the loading view, so one constant serves both themes.
     */
    private static final int DAY_MODE_LOADING_BG_COLOR = R.color.jn_stockdetail_news_background_color;
    /**
     * Posted from onDisplay once the first initParams pass is done; the literal codes 1003 and
     * 1004 in initParams go to the same handler.
     */
    private static final int UPDATE_DATA = 1006;
    /**
     * Left axis view. The chart feeds it through setLeftViewListener, and it gets the same
     * formatter class as the chart.
     */
    private KLineLeftView leftView;

    AFWStockDetailKLineViewHorizontalRightColumn rightColumn;
    KLineHorizontalView klineView;


    /**
     * Only a prefix; the constructor appends the stock code and period, giving one key per stock
     * and period.
     */
    String cacheKey = "STOCK_KLINE";
    /**
     * Indicator drawn right now. It is compared with the static sIndicatorName to detect a switch
     * made elsewhere, and reset to VOLUME in onCreate and onDestroy.
     */
    private String currentIndicatorName = "VOLUME";
    /**
     * Right-column text colours for the highlighted indicator and the others, picked by theme in
     * initInternal.
     */
    int selectedColor;
    int unselectedColor;
    private KLineMALegendView maLegendView;
    private View rootView;
    private KLineShowTipView tipView;
    /**
     * Replaced in the constructor by the tag matching the period.
     */
    String klineLogTag = "[stock_detail_trend_kline_1m_l]";
    /**
     * Data for this stock and period, taken from KLineDataCacheManager and fetched again on every
     * onDisplay. Lookups here use the non-adjusted rehab type.
     */
    KLineDataManager dataManager;
    private TextView region2TitleView;
    /**
     * Date of point 0 of the non-adjusted list, captured in onUpdate. reloadIndicator uses it as
     * the request end date; while it is null the request carries no end date.
     */
    String latestDate;

    /**
     * whether the params have already been initialized once
     */
    private boolean isShown = false;

    /**
     * Set by onDisplay. When initParams then finds saved params, it also posts message 1004.
     */
    private boolean needsRefresh = false;
    private boolean nightTheme;//是否为夜间模式
    List indicatorList; //指标列表
    HorizontalPullRefreshView pullRefreshView;
    boolean cacheLoaded = false;//内存缓存是否已经加载完毕，true 表示已经从磁盘缓存读取到内存
    /**
     * Guards initInternal so the views are inflated once; onDisplay clears it to force a rebuild
     * when the views are missing.
     */
    private boolean initialized = false;

    AFModuleLoadingView loadingView;
    /**
     * Period code such as MINUTE_1. It picks the log tag, the data manager and the request period,
     * and KLineUtil.isMinuteType(period) decides how end dates are formatted.
     */
    String period;
    boolean indicatorDisabled = false;//指标配置为空时指标不可用

    /**
     * Bound to the main looper, so messages queued here from any thread are handled on the UI
     * thread.
     */
    Handler messageHandler = new KLineHorizontalHandler(this, Looper.getMainLooper());
    /**
     * Read as stockDetailsData.stockCode without null checks in the constructor, isSelect and
     * onDisplay, so the constructor argument must not be null.
     */
    StockDetailsDataBase stockDetailsData;

    /**
     * klineTag and lineType are only logged. Example: stock code ABC with period MINUTE_5 gives
     * the cache key STOCK_KLINEABCMINUTE_5 and the 5m log tag. Any period other than the four
     * minute codes tested below, whatever its value, takes the 60m tag.
     */
    public AFWSDMinuteTypeKLineHorizontalView(StockDetailsDataBase stockDetailsDataBase, String klineTag, String klinePeriod, int lineType) {
        stockDetailsData = stockDetailsDataBase;
        period = klinePeriod;
        cacheKey = cacheKey + stockDetailsData.stockCode + period;
        if (TextUtils.equals("MINUTE_1", period)) {
            klineLogTag = "[stock_detail_trend_kline_1m_l]";
        } else if (TextUtils.equals("MINUTE_5", period)) {
            klineLogTag = "[stock_detail_trend_kline_5m_l]";
        } else if (TextUtils.equals("MINUTE_15", period)) {
            klineLogTag = "[stock_detail_trend_kline_15m_l]";
        } else if (TextUtils.equals("MINUTE_30", period)) {
            klineLogTag = "[stock_detail_trend_kline_30m_l]";
        } else {
            klineLogTag = "[stock_detail_trend_kline_60m_l]";
        }
        Logger.logInfo("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, lineType + ": " + klineTag);
    }

    /**
     * 查找指定区间内缺少指标数据的最小和最大下标，未找到时向两侧扩展 preCheckNum 再查一次
     */
    final EmptyMinMax findEmptyRange(KLineDataManager manager, String indicatorName, String rehabType, int startNum, int endNum, int preCheckNum) {
        // Both indexes start at -1 (none found). Each round seeds minIndex with endNum and
        // maxIndex with startNum, scans up to the smaller of endNum and size - 1, then turns an
        // unmoved seed back into -1. Example: startNum 10, endNum 20, points 12 and 15 lack the
        // indicator, giving minIndex 12 and maxIndex 15. A lone gap exactly at startNum leaves
        // maxIndex -1 with minIndex set; a lone gap exactly at endNum gives the reverse.
        EmptyMinMax emptyMinMax = new EmptyMinMax();
        // Bad input returns the (-1, -1) result, which callers read as nothing missing.
        if (manager == null || TextUtils.isEmpty(indicatorName) || endNum < startNum) {
            return emptyMinMax;
        }
        KLineModel data = manager.getData(rehabType);
        if (data == null) {
            return emptyMinMax;
        }
        int size = data.pointList.size();
        // The test runs before each round, so a hit in round one stops the loop; round < 2 allows
        // at most one widened retry.
        for (int round = 0; emptyMinMax.minIndex == -1 && emptyMinMax.maxIndex == -1 && round < 2; round++) {
            emptyMinMax.minIndex = endNum;
            emptyMinMax.maxIndex = startNum;
            for (int index = startNum; index < size && index <= endNum; index++) {
                // A point counts as missing when its indicatorMap has no value, or a null value,
                // under the name.
                if (data.pointList.get(index).indicatorMap.get(indicatorName) == null) {
                    if (index > emptyMinMax.maxIndex) {
                        emptyMinMax.maxIndex = index;
                    }
                    if (index < emptyMinMax.minIndex) {
                        emptyMinMax.minIndex = index;
                    }
                }
            }
            // A seed that no gap moved means nothing was found on that side, so restore the -1
            // sentinel.
            if (emptyMinMax.minIndex == endNum) {
                emptyMinMax.minIndex = -1;
            }
            if (emptyMinMax.maxIndex == startNum) {
                emptyMinMax.maxIndex = -1;
            }
            // A preCheckNum of zero or less means no widened retry.
            if (preCheckNum <= 0) {
                break;
            }
            // Widen both ends by preCheckNum, clamped to 0 and size - 1. Example: startNum 40,
            // endNum 179, preCheckNum 40 and size 200 give a retry over 0 to 199.
            startNum -= preCheckNum;
            if (startNum < 0) {
                startNum = 0;
            }
            endNum += preCheckNum;
            if (endNum >= size) {
                endNum = size - 1;
            }
        }
        return emptyMinMax;
    }

    /**
     * 根据缺失区间计算指标请求的截止日期
     */
    private String findLoadEndDate(int startNum, EmptyMinMax emptyMinMax, KLineDataManager manager, String rehabType) {
        // Returns null, meaning nothing to request, when no gap was found, when minIndex is above
        // maxIndex, or when the manager, rehab type or data is missing. The 149 offsets are one
        // below the 150-point limit set in requestIndicatorData, so the span from a gap index to
        // that index + 149 holds exactly one page.
        if (emptyMinMax == null || (emptyMinMax.maxIndex != -1 && emptyMinMax.minIndex > emptyMinMax.maxIndex)
                || (emptyMinMax.minIndex == -1 && emptyMinMax.maxIndex == -1) || manager == null || rehabType == null) {
            return null;
        }
        KLineModel data = manager.getData(rehabType);
        if (data == null) {
            return null;
        }
        int endIndex;
        // Only a low index was found: end the request at that point.
        if (emptyMinMax.maxIndex == -1) {
            endIndex = emptyMinMax.minIndex;
        } else if (emptyMinMax.minIndex == -1) {
            // Only a high index was found: end the request 149 points past it.
            endIndex = emptyMinMax.maxIndex + 149;
        } else if (emptyMinMax.maxIndex - emptyMinMax.minIndex < 149) {
            if (startNum < emptyMinMax.minIndex) {
                endIndex = emptyMinMax.minIndex + 149;
            } else if (startNum == emptyMinMax.minIndex && data.pointList.size() - klineView.getDiffNum() - 1 == emptyMinMax.maxIndex) {
                // The gap runs from the first point of the window (startNum) to its last point
                // (size - diffNum - 1), so only 25 points are added past it.
                endIndex = emptyMinMax.maxIndex + 25;
            } else {
                endIndex = emptyMinMax.maxIndex;
            }
        } else {
            // Gap wider than one page: a single request cannot span it, so it ends at the high
            // index.
            endIndex = emptyMinMax.maxIndex;
        }
        // Clamp so the +149 or +25 offsets never read past the list; e.g. endIndex 179 on a
        // 120-point list becomes 119.
        if (endIndex >= data.pointList.size()) {
            endIndex = data.pointList.size() - 1;
        }
        return data.pointList.get(endIndex).date;
    }

    /**
     * The cell exposes a single child of a single view type.
     */
    @Override
    public int getChildCellItemCount() {
        return 1;
    }

    @Override
    public int getChildCellType(final int position) {
        return 0;
    }

    @Override
    public int getChildCellTypeCount() {
        return 1;
    }

    /**
     * Selection drives the lazy setup: the first selection builds the views, then the disk cache
     * is read unless the shared manager already reports it loaded. The manager is taken here
     * without a null check, so KLineDataCacheManager must return one for this period.
     */
    @Override
    public void isSelect(boolean isSelect) {
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "kline-load-isSelect");
        super.isSelect(isSelect);
        // Reads the inherited isSelected field after super.isSelect has run, not the argument.
        if (isSelected) {
            //当前Cell选择之后，立即初始化Cell
            initInternal();
            // The flag lives on the shared manager, so a cache read by another holder of the same
            // manager is not repeated.
            if (!KLineDataCacheManager.getInstance(stockDetailsData.stockCode).getDataManager(period).isCacheLoaded) {//判断缓存是否已经加载,检测这个标识作为是否读取启动盘的依据
                loadCacheOnce();
            } else {
                cacheLoaded = true;
            }
        }
        Logger.logInfo("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "KLineHorizontal " + period + (isSelect ? "is" : "isn't") + "selected");
    }

    /**
     * A new cell starts on VOLUME, both for its own name and the static one, until initParams
     * restores a saved choice.
     */
    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map cellOperationParam) {
        super.onCreate(context, cellBasicInfo, cellOperationParam);
        // Theme is read once here; the theme branches in initInternal all use this snapshot.
        nightTheme = ThemeManager.getInstance().isNightTheme();
        currentIndicatorName = "VOLUME";
        AFWStockDetailKLineViewHorizontal.sIndicatorName = "VOLUME";
    }

    /**
     * 初始化View
     */
    private void initInternal() {
        // Builds the view tree, listeners, formatter, chart config and indicator list, and ends
        // with initParams, which queues the first loads. Methods that use klineView, rightColumn
        // or loadingView without null checks, such as updateIndicatorTitle, need it to have run.
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "initInternal->");
        if (initialized) {
            Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "initInternal->already init, return");
            return;
        }
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "initInternal->change init state to true");
        initialized = true;
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "onCreateInternal");
        // Inflated without a parent; onDisplay returns rootView to the container.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        rootView = inflater.inflate(R.layout.stockdetail_kline_view_horizontal, null);
        klineView = ((KLineHorizontalView) rootView.findViewById(R.id.new_stockdetails_graphics_kline_canvas));
        // Scroll events go to onScroll; legend events go to updateLegend, updateRegion2Legend and
        // draw; draw events go to the pull-refresh view.
        klineView.setOnScrollListener(this);
        klineView.setCrossLineDelayDismiss(true);
        pullRefreshView = ((HorizontalPullRefreshView) rootView.findViewById(R.id.horizonal_pull_down));
        maLegendView = ((KLineMALegendView) rootView.findViewById(R.id.horizontal_ma_legend));
        region2TitleView = (TextView) rootView.findViewById(R.id.horizontal_region2_title);
        klineView.setLegendListener(this);
        leftView = (KLineLeftView) rootView.findViewById(R.id.stockdetails_graphics_horizontal_day_kline_left);
        rightColumn = (AFWStockDetailKLineViewHorizontalRightColumn) rootView.findViewById(R.id.stockdetails_graphics_horizontal_day_kline_right);
        klineView.setKLineOnDrawListener(pullRefreshView);
        if (nightTheme) {
            rightColumn.setBackgroundResource(R.drawable.stockdetail_kline_view_horizontal_right_column_border_night);//夜间模式的边框分割线
            rightColumn.setDividerColor(R.color.chart_kline_right_column_selected_color_night);
            pullRefreshView.setHintTextColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
        } else {
            rightColumn.setBackgroundResource(R.drawable.stockdetail_kline_view_horizontal_right_column_border);
            rightColumn.setDividerColor(R.color.chart_kline_right_column_selected_color);
            pullRefreshView.setHintTextColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_dividend_title_text_color));
        }
        // Pull-to-refresh updates come back to this cell.
        pullRefreshView.setUpdateHandle(this);
        // Created in code, not inflated. onDisplay registers it as this cell's popup, and onShow
        // and onShowEnd show and hide it.
        tipView = new KLineShowTipView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tipView.setLayoutParams(layoutParams);
        tipView.setTipDisplayListener(this);
        tipView.setOnClickListener(new HorizontalNoOpClickListener(this));
        klineView.setLeftViewListener(leftView);
        klineView.setTipListener(tipView);
        // Retry taps on the loading view arrive at onIndicatorClick. The runnable posted next goes
        // through the loading view's context cast to Activity, so that context must be an
        // Activity.
        loadingView = (AFModuleLoadingView) rootView.findViewById(R.id.important_news_loading);
        loadingView.setOnLoadingIndicatorClickListener(this);
        ((Activity)loadingView.getContext()).runOnUiThread(new ShowLoadingStateRunnable6(this));

        // Market checks come first (domestic, HK, US); only for other markets does the stock type
        // pick ETF, LOF or fund formatting, and anything else falls back to the domestic
        // formatter. The chart and the left axis get the same formatter class, so both format
        // numbers alike.
        if (stockDetailsData != null) {
            if (QuotationTypeUtil.isDomesticMarket(stockDetailsData.stockMarket)) {
                klineView.setFormatter(new HuShenFormatter());
                leftView.setFormatter(new HuShenFormatter());
            } else if (QuotationTypeUtil.isHk(stockDetailsData.stockMarket)) {
                klineView.setFormatter(new HKFormatter(stockDetailsData.stockType));
                leftView.setFormatter(new HKFormatter(stockDetailsData.stockType));
            } else if (QuotationTypeUtil.isUsMarket(stockDetailsData.stockMarket)){
                klineView.setFormatter(new USFormatter());
                leftView.setFormatter(new USFormatter());
            }else if (QuotationTypeUtil.isEtf(stockDetailsData.stockType)) {
                klineView.setFormatter(new ETFFormatter());
                leftView.setFormatter(new ETFFormatter());
            } else if (QuotationTypeUtil.isLof(stockDetailsData.stockType)) {
                klineView.setFormatter(new LOFFormatter());
                leftView.setFormatter(new LOFFormatter());
            } else if (QuotationTypeUtil.isEu(stockDetailsData.stockType)) {
                klineView.setFormatter(new FundFormatter());
                leftView.setFormatter(new FundFormatter());
            } else {
                klineView.setFormatter(new HuShenFormatter());
                leftView.setFormatter(new HuShenFormatter());
            }
        }

        // Night theme overrides the grid, cross-line, float-box, candle and latest-price colours
        // and copies one text colour to every region label; day theme sets a few colours and keeps
        // the config defaults for the rest.
        KLineChartConfig config = new KLineChartConfig();
        if (nightTheme) {
            config.colorAlpha = 230;
            config.colorRegion1GridHorizontal = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
            config.colorRegion2GridHorizontal = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
            config.colorRegion1GridVertical = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
            config.colorRegion2GridVertical = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
            config.colorCrossLine = ContextCompat.getColor(getContext(), R.color.chart_cross_line_color_night);
            config.colorFloatBoxFill = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_box_color_night);
            config.colorFloatBoxText = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color_night);
            config.colorPositive = ContextCompat.getColor(getContext(), R.color.chart_candle_positive_night);
            config.colorNegative = ContextCompat.getColor(getContext(), R.color.chart_candle_negative_night);
            config.colorRegion1TextTop = ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night);
            config.colorRegion1TextLeft = config.colorRegion1TextTop;
            config.colorRegion1TextBottom = config.colorRegion1TextTop;
            config.colorRegion1TextRight = config.colorRegion1TextTop;
            config.colorRegion2TextTop = config.colorRegion1TextTop;
            config.colorRegion2TextLeft = config.colorRegion1TextTop;
            config.colorRegion2TextBottom = config.colorRegion1TextTop;
            config.colorRegion2TextRight = config.colorRegion1TextTop;
            config.colorCrossShandow = config.colorFullRegion;
            config.colorDashLatestPriceLine = ContextCompat.getColor(mContext, R.color.chart_latest_price_line_night);
        } else {
            config.colorDashLatestPriceLine = ContextCompat.getColor(mContext,R.color.chart_latest_price_line_day);
            config.colorRegion1Inner = ContextCompat.getColor(mContext,R.color.jn_stockdetail_common_background_white_color);
            config.colorRegion2Inner = ContextCompat.getColor(mContext,R.color.jn_stockdetail_common_background_white_color);
            config.colorCrossLine = ContextCompat.getColor(getContext(), R.color.chart_cross_line_color);
            config.colorFloatBoxFill = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_box_color);
            config.colorFloatBoxText = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color);
            config.colorCrossShandow = config.colorCrossLine;
        }
        config.isHorizontal = true;
        config.isNight = nightTheme;
        config.solidPillar = true;
        // Four grid rows in the candle region and one in the indicator region.
        config.region1Row = 4;
        config.region2Row = 1;
        // 列表上下留白
        config.leftColumnTopPadding = StockGraphicsUtils.dip2px(getContext(), 5);
        config.leftColumnBottomPadding = StockGraphicsUtils.dip2px(getContext(), 5);
        config.regionGapPadding = StockGraphicsUtils.dip2px(getContext(), 22);
        config.region1BottomTextTopPadding = StockGraphicsUtils.dip2px(getContext(), 3);
        config.showLatestPriceLine = true; //最新价格虚线
        klineView.setChartConfig(config);
        klineView.init();
        rightColumn.setOnClickListener(this);

        // Night theme also repaints the tip popup, including its value colours, and switches the
        // loading view to night; day theme sets only the tip background and text colours.
        if (nightTheme) {
            unselectedColor = ContextCompat.getColor(getContext(), R.color.chart_kline_right_column_unselected_color_night);
            selectedColor = ContextCompat.getColor(getContext(), R.color.chart_kline_right_column_selected_color_night);

            //夜间模式下 整个 信息浮窗
            tipView.setBackgroundResource(R.color.jn_stockdetail_news_background_color_night);
            tipView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_news_background_color_night));

            //夜间模式 信息浮窗顶部的日期数据颜色
            tipView.setTextColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
            tipView.setDateTextColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));

            //夜间模式 信息浮窗中折线的文字颜色
            tipView.setDefaultValueColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_common_background_white_color));
            tipView.setPositiveValueColor(ContextCompat.getColor(getContext(), R.color.chart_tip_positive_night));
            tipView.setNegativeValueColor(ContextCompat.getColor(getContext(), R.color.chart_tip_negative_night));
            loadingView.toggleToNight();
        } else {
            unselectedColor = ContextCompat.getColor(getContext(), R.color.chart_kline_right_column_unselected_color);
            selectedColor = ContextCompat.getColor(getContext(), R.color.chart_kline_right_column_selected_color);

            tipView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_common_background_white_color));

            tipView.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
            tipView.setDateTextColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
        }
        loadingView.setBackgroundColor(ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, DAY_MODE_LOADING_BG_COLOR)));
        // Fetched here so the synthetic volume entry can follow the manager's showType; onDisplay
        // fetches it again.
        KLineDataCacheManager klineDataCacheManager = KLineDataCacheManager.getInstance(stockDetailsData.stockCode);
        dataManager = klineDataCacheManager.getDataManager(period);
        // The rehab button bar is hidden; requestIndicatorData always asks for the non-adjusted
        // type.
        rightColumn.showRehabButtonBar(View.GONE);
        if (rightColumn.isAdapterEmpty()) {
            rightColumn.setVisibility(View.GONE);
        }

        // The indicator menu comes from the config key KLineIndicatorConfig. An empty value, or a
        // parse that yields no entries, disables indicators and hides the right column.
        String switchValue = ((ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName())).getConfig("KLineIndicatorConfig");
        if (TextUtils.isEmpty(switchValue)) {
            Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "switchValue is null hide rightView");
            rightColumn.setVisibility(View.GONE);
            indicatorDisabled = true;
        } else {
            indicatorDisabled = false;
            indicatorList = SDStockIndicatorModel.getIndicatorConfig(switchValue);

            if (indicatorList == null || indicatorList.isEmpty()) {
                rightColumn.setVisibility(View.GONE);
                indicatorDisabled = true;
            } else {
                indicatorDisabled = false;
                // A synthetic volume entry goes in at index 0, named AMOUNT when the manager's
                // showType is AMOUNT. initParams and replaceVolumeAmountName rename entry 0, so
                // that entry must stay first.
                SDStockIndicatorModel volumeModel = new SDStockIndicatorModel();
                volumeModel.name = "VOLUME";
                if (dataManager != null && "AMOUNT".equals(dataManager.showType)) {
                    volumeModel.name = "AMOUNT";
                }
                indicatorList.add(0, volumeModel);
                rightColumn.setIndicators(indicatorList);
                // Highlights the name held in the static field, which may be VOLUME or a name set
                // before this call.
                rightColumn.setIndicatorTextViewColor(AFWStockDetailKLineViewHorizontal.sIndicatorName, selectedColor, unselectedColor);
            }
        }
        // Runs last because the loads it queues need klineView, the indicator list and the data
        // manager.
        initParams();
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "initInternal->finish");
    }

    /**
     * Plain candles with no indicator, request type 1; a null or empty endDate asks for the latest
     * page.
     */
    void requestKLineData(String endDate) {
        requestIndicatorData(endDate, null, null, 1);
    }

    /**
     * loadType 为 0 时预加载指标，为 1 时按当前可见区间加载缺失的指标数据
     */
    void loadIndicatorByType(String indicatorName, int loadType) {
        // Type 0 preloads and advances the preload chain; type 1 fills gaps in the visible window.
        // Any other loadType does nothing.
        if (loadType == 0) {
            // Type 0 skips the network when local data already holds the indicator. Volume and
            // amount always count as present; for other names only the last point is checked. The
            // entry is then marked and the next one is queued, so the chain moves on without a
            // request.
            if (dataManager != null && dataManager.isExist(KLineRPC.RehabType.NO.getValue())) {
                KLineModel localData = dataManager.getData(KLineRPC.RehabType.NO.getValue());
                boolean hasLocalIndicator;
                if (!TextUtils.isEmpty(indicatorName) && (indicatorName.equals("VOLUME") || indicatorName.equals("AMOUNT"))) {
                    hasLocalIndicator = true;
                } else if (localData != null && !localData.pointList.isEmpty() && !TextUtils.isEmpty(indicatorName)
                        && localData.pointList.get(localData.pointList.size() - 1).indicatorMap.containsKey(indicatorName)) {
                    hasLocalIndicator = true;
                } else {
                    hasLocalIndicator = false;
                }
                if (hasLocalIndicator) {
                    markIndicatorPreLoaded(indicatorName);
                    preloadNextIndicator();
                    return;
                }
            }
            // No local data, or the last point lacks the indicator: fetch the latest page.
            loadIndicator(null, indicatorName);
        } else if (loadType == 1) {
            // Type 1 fetches only when the window has gaps. Example: size 200, diffNum 20 and
            // startNum 40 give endNum 179 and preCheckNum 40; when nothing is missing,
            // findLoadEndDate returns null and no request is sent.
            if (klineView != null && dataManager != null) {
                if (dataManager.isExist(KLineRPC.RehabType.NO.getValue())
                        && dataManager.getData(KLineRPC.RehabType.NO.getValue()).pointList.size() > 0) {
                    int dataLength = dataManager.getData(KLineRPC.RehabType.NO.getValue()).pointList.size();
                    int startNum = klineView.getStartNum();
                    int endNum = dataLength - klineView.getDiffNum() - 1;
                    int preCheckNum = startNum > klineView.getDiffNum() ? startNum : klineView.getDiffNum();
                    String endDate = findLoadEndDate(startNum, findEmptyRange(dataManager, indicatorName, KLineRPC.RehabType.NO.getValue(), startNum, endNum, preCheckNum), dataManager, KLineRPC.RehabType.NO.getValue());
                    if (!TextUtils.isEmpty(endDate)) {
                        loadIndicator(endDate, indicatorName);
                    }
                } else {
                    // No local points yet, or no view to measure a window against: fetch the
                    // latest page.
                    loadIndicator(null, indicatorName);
                }
            } else {
                loadIndicator(null, indicatorName);
            }
        }
    }

    /**
     * 2.0指标切换跳转
     * *@param indicatorName
     */
    final void loadIndicator(String endMinuteTypeTime, String indicatorName) {
        // Empty names and VOLUME or AMOUNT are never requested as indicators here; other names go
        // out as request type 2 with their configured parameters.
        if (!TextUtils.isEmpty(indicatorName) && !"VOLUME".equals(indicatorName) && !"AMOUNT".equals(indicatorName)) {
            requestIndicatorData(endMinuteTypeTime, indicatorName, buildIndicatorParams(indicatorName), 2);
            // Marked as soon as the request is sent, not when a response arrives, so
            // preloadNextIndicator skips it even if the request fails.
            markIndicatorPreLoaded(indicatorName);
        }
    }

    /**
     * *@param endDate
     * *@param indicatorName
     */
    private void requestIndicatorData(String endDate, String indicatorName, List params, final int requestType) {
        // Formats the end date, then sends one request for a 150-point non-adjusted page. The
        // callback gets the request type and indicator name.
        String requestEndDate;
        if (TextUtils.isEmpty(endDate)) {
            requestEndDate = null;
        } else if (KLineUtil.isMinuteType(period)) {
            // For minute periods the input must be yyyy-MM-dd HH:mm:ss; the time is kept and the
            // seconds are zeroed, so HH:mm:37 becomes HH:mm:00.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtil.parseDate(endDate, "yyyy-MM-dd HH:mm:ss", Locale.CHINA));
            calendar.set(Calendar.SECOND, 0);
            requestEndDate = DateUtil.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        } else {
            // For other periods only the yyyy-MM-dd part is kept.
            requestEndDate = DateUtil.convertDateString("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", endDate);
        }
        KLineRPC klineRPC = new KLineRPC();
        CandlestickWithIndicatorRequestPB cwir = new CandlestickWithIndicatorRequestPB();
        cwir.symbol = stockDetailsData.stockCode;
        // The page size that the 149-point offsets in findLoadEndDate are built around.
        cwir.limit = 150;
        cwir.period = period;
        cwir.indicatorName = indicatorName;
        cwir.endDate = requestEndDate;
        // Request types sent from here: 0 from reloadIndicator, 1 for plain candles, 2 from
        // loadIndicator.
        cwir.requestType = requestType;
        cwir.adjustType = KLineRPC.RehabType.NO.getValue();
        if (params != null) {
            cwir.param = params;
        }
        klineRPC.listCandlesticksWithIndicator(cwir, new KLineLoadCallback(this, requestType, indicatorName));
    }

    /**
     * 返回结果为空且本地也没有数据时返回 true
     */
    boolean checkEmptyResult(CandlestickWithIndicatorResultPB result, String rehabType) {
        // A result with at least one candlestick is never treated as empty. For an empty or null
        // result, the answer depends only on the local data under rehabType.
        if (result != null && result.stockCandlestickList != null && result.stockCandlestickList.size() > 0) {
            return false;
        }
        Logger.logError("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "result is null or empty");
        // With no usable local data the loading view is hidden on the UI thread and true is
        // returned; otherwise the cached chart stays and false is returned.
        boolean localDataMissing = isLocalDataMissing(rehabType);
        if (localDataMissing) {
            ((Activity) loadingView.getContext()).runOnUiThread(new HideLoadingRunnable(this));
        }
        return localDataMissing;
    }

    /**
     * Restores the indicator saved by restoreOperationParam and queues the initial loads. Message
     * 1003 is always sent; 1004 is sent only when saved params exist and onDisplay has run.
     * LOAD_NEW_INDICATOR then goes out with loadType 0 to start preloading, or 1 when a restored
     * non-volume indicator must fill the visible window.
     */
    private void initParams() {
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "initParams");
        int loadType = 0;
        if (mCellOperationParams != null && mCellOperationParams.containsKey("rehab_state_key")) {
            // The saved value is an Intent under rehab_state_key whose indicator_name extra names
            // the indicator; an empty name keeps the current static value.
            String indicatorName = ((Intent) mCellOperationParams.get("rehab_state_key")).getStringExtra("indicator_name");
            Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "indicator-tag-get: " + indicatorName);
            if (!TextUtils.isEmpty(indicatorName)) {
                AFWStockDetailKLineViewHorizontal.sIndicatorName = indicatorName;
                // Only a change from the drawn indicator needs the loading state and a new title.
                if (!TextUtils.equals(indicatorName, currentIndicatorName)) {
                    showIndicatorLoading();
                    if (TextUtils.equals(AFWStockDetailKLineViewHorizontal.sIndicatorName, "VOLUME")) {
                        klineView.setIndicatorTitle("成交量");
                    } else if (TextUtils.equals(AFWStockDetailKLineViewHorizontal.sIndicatorName, "AMOUNT")) {
                        klineView.setIndicatorTitle("成交额");
                    } else {
                        // The title is the name followed by its parameter values in brackets: an
                        // entry named X with values 5 and 10 gives X(5, 10), and one without
                        // params gives X. With no matching entry the title is left unchanged.
                        if (indicatorList != null) {
                            for (Object aIndicatorList : indicatorList) {
                                SDStockIndicatorModel indicatorModel = (SDStockIndicatorModel) aIndicatorList;
                                if (TextUtils.equals(indicatorModel.name, AFWStockDetailKLineViewHorizontal.sIndicatorName)) {
                                    StringBuilder indicatorSb = new StringBuilder();
                                    indicatorSb.append(AFWStockDetailKLineViewHorizontal.sIndicatorName);
                                    if (indicatorModel.indicatorParams != null && !indicatorModel.indicatorParams.isEmpty()) {
                                        indicatorSb.append("(");
                                        int paramCount = indicatorModel.indicatorParams.size();
                                        for (int index = 0; index < paramCount; index++) {
                                            SDStockIndicatorParamModel paramModel = (SDStockIndicatorParamModel) indicatorModel.indicatorParams.get(index);
                                            if (index != 0) {
                                                indicatorSb.append(", ");
                                            }
                                            indicatorSb.append(paramModel.value);
                                        }
                                        indicatorSb.append(")");
                                    }
                                    klineView.setIndicatorTitle(indicatorSb.toString());
                                    break;
                                }
                            }
                        }
                        // Non-volume indicators need the visible window filled, so the queued load
                        // uses type 1.
                        loadType = 1;
                    }
                    rightColumn.setIndicatorTextViewColor(AFWStockDetailKLineViewHorizontal.sIndicatorName, selectedColor, unselectedColor);
                    currentIndicatorName = AFWStockDetailKLineViewHorizontal.sIndicatorName;
                }
            }
            if (needsRefresh) {
                Message message = Message.obtain();
                message.what = 1004;
                messageHandler.sendMessage(message);
            }
        }
        // Sent on every pass, whether or not params were saved.
        Message message = Message.obtain();
        message.what = 1003;
        messageHandler.sendMessage(message);
        Message loadMessage = Message.obtain();
        loadMessage.what = LOAD_NEW_INDICATOR;
        loadMessage.obj = AFWStockDetailKLineViewHorizontal.sIndicatorName;
        loadMessage.arg1 = loadType;
        loadMessage.arg2 = 0;
        // The first pass delays the load by 200 ms; later passes send it at once.
        if (!isShown) {
            messageHandler.sendMessageDelayed(loadMessage, 200);
        } else {
            messageHandler.sendMessage(loadMessage);
        }
        // When amount is shown, entry 0 is renamed so the right column highlights it.
        if (TextUtils.equals(AFWStockDetailKLineViewHorizontal.sIndicatorName, "AMOUNT") && indicatorList != null && !indicatorList.isEmpty()) {
            ((SDStockIndicatorModel) indicatorList.get(0)).name = "AMOUNT";
            rightColumn.setIndicatorTextViewColor(AFWStockDetailKLineViewHorizontal.sIndicatorName, selectedColor, unselectedColor);
        }
        // Marks the first pass as done; onDisplay checks this before pushing data and the next
        // pass sends its load without delay.
        isShown = true;
    }

    @Override
    public void onDestroy() {
        // Releases the chart, then resets both names to VOLUME. The static name belongs to
        // AFWStockDetailKLineViewHorizontal, so the reset is visible to any code that reads it.
        if (klineView != null) {
            klineView.uninit();
        }
        currentIndicatorName = "VOLUME";
        AFWStockDetailKLineViewHorizontal.sIndicatorName = "VOLUME";
    }

    @Override
    public View onDisplay(View oldView, int parentCellPosition) {
        // Runs on each show. It fetches the manager again, rebuilds lost views, syncs the
        // volume/amount naming, title and popup with current state, applies an indicator switch
        // made while hidden, and pushes data once the first initParams pass is done.
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "kline-load-onDisplay");
        super.onDisplay(oldView, parentCellPosition);
        // Lets the next initParams pass send message 1004.
        needsRefresh = true;
        View rootLayout = rootView;

        KLineDataCacheManager klineDataCacheManager = KLineDataCacheManager.getInstance(stockDetailsData.stockCode);
        dataManager = klineDataCacheManager.getDataManager(period);
        LoggerFactory.getTraceLogger().debug("AFWSDMinuteTypeKLineHorizontalView","onDisplay, mKLineDataManager: "+ dataManager + ", CACHE_KEY: "+ cacheKey);

        // Lost views force a full rebuild, together with the same cache-load check isSelect
        // performs.
        if (klineView == null || loadingView == null) {
            Logger.logError("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "onDisplay->kline horizontal view or mRefreshView is null, should force init again");
            initialized = false;
            initInternal();
            if(dataManager != null){
                if(!dataManager.isCacheLoaded) {
                    Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "onDisplay->kline manager load cache");
                    loadCacheOnce();
                }else{
                    Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "onDisplay->kline manager already has data");
                    cacheLoaded = true;
                }
            }else{
                Logger.logError("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "onDisplay->kline manager is null");
            }
        }



        // Which of the two loading-view tasks runs depends on whether non-adjusted local data
        // exists; both are posted through the loading view's Activity.
        if (dataManager != null && dataManager.isExist(KLineRPC.RehabType.NO.getValue())) {
            ((Activity)loadingView.getContext()).runOnUiThread(new MinuteKLineLoadingShownTask(this));
        }

        // Entry 0 and any volume or amount name follow the manager's showType.
        if (dataManager != null) {
            replaceVolumeAmountName(dataManager.showType);
        }

        // Same title rules as initParams: fixed titles for volume and amount, otherwise the name
        // with its bracketed parameter values.
        if (TextUtils.equals(AFWStockDetailKLineViewHorizontal.sIndicatorName, "VOLUME")) {
            if (klineView != null) {
                klineView.setIndicatorTitle("成交量");
            }
        } else if (TextUtils.equals(AFWStockDetailKLineViewHorizontal.sIndicatorName, "AMOUNT")) {
            if (klineView != null) {
                klineView.setIndicatorTitle("成交额");
            }
        } else {
            if (indicatorList != null) {
                for (Object aIndicatorList : indicatorList) {
                    SDStockIndicatorModel indicatorModel = (SDStockIndicatorModel) aIndicatorList;
                    if (TextUtils.equals(indicatorModel.name, AFWStockDetailKLineViewHorizontal.sIndicatorName)) {
                        StringBuilder indicatorSb = new StringBuilder();
                        indicatorSb.append(AFWStockDetailKLineViewHorizontal.sIndicatorName);
                        if (indicatorModel.indicatorParams != null && !indicatorModel.indicatorParams.isEmpty()) {
                            indicatorSb.append("(");
                            int paramCount = indicatorModel.indicatorParams.size();
                            for (int index = 0; index < paramCount; index++) {
                                SDStockIndicatorParamModel paramModel = (SDStockIndicatorParamModel) indicatorModel.indicatorParams.get(index);
                                if (index != 0) {
                                    indicatorSb.append(", ");
                                }
                                indicatorSb.append(paramModel.value);
                            }
                            indicatorSb.append(")");
                        }
                        if (klineView != null) {
                            klineView.setIndicatorTitle(indicatorSb.toString());
                        }
                        break;
                    }
                }
            }
        }
        // The tip view becomes this cell's popup; onShow and onShowEnd show and hide it by cell
        // id.
        if (mTransformerRefreshManager != null) {
            mTransformerRefreshManager.initPopupView(mCellId, tipView);
        }

        if (dataManager == null || !dataManager.isExist(KLineRPC.RehabType.NO.getValue())) {
            ((Activity)loadingView.getContext()).runOnUiThread(new MinuteKLineLoadingHiddenTask(this));
        }

        // The static name can change while this cell is hidden; switching here redraws the chart
        // and loads the new indicator.
        if (!TextUtils.equals(AFWStockDetailKLineViewHorizontal.sIndicatorName, currentIndicatorName)) {
            showIndicatorLoading();
            onIndicatorSelected(AFWStockDetailKLineViewHorizontal.sIndicatorName);
        }

        if (rightColumn != null) {
            if (rightColumn.getVisibility() == View.VISIBLE) {
                // Exposure is logged only while the indicator column is visible, i.e. when
                // indicators are configured.
                Map<String, String> spmParams = SpmTrackerUtils.getSpmParams(stockDetailsData, mTemplateTag);
                spmParams.put("tab_name", "Kminutes");
                SpmTracker.expose(this, "SJS64.b1870.c4421.d6756", Constants.MONITOR_BIZ_CODE, spmParams);
            }
        } else {
            Logger.logError("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "onDisplay->kline right view is null");
        }

        // After the first pass, both a queued UPDATE_DATA and a direct updateData call push data
        // to the chart.
        if (isShown) {
            Message message = Message.obtain();
            message.what = UPDATE_DATA;
            messageHandler.sendMessage(message);
            updateData();
        }
        return rootLayout;
    }

    @Override
    public void onShow(String dateTime, String open, String high, String low, String close, String amount, String volume, String highLimit) {
        // The tip values are not used; only the popup visibility is forwarded.
        if (mTransformerRefreshManager != null) {
            mTransformerRefreshManager.showPopupView(mCellId);
        }
    }

    @Override
    public void onShowEnd() {
        if (mTransformerRefreshManager != null) {
            mTransformerRefreshManager.hidePopupView(mCellId);
        }
    }

    @Override
    public final void onRehabClick(View v) {
        // Logs the click under the same tracking id as the exposure in onDisplay, then closes the
        // cross line.
        Map<String, String> spmParams = SpmTrackerUtils.getSpmParams(stockDetailsData, mTemplateTag);
        spmParams.put("tab_name", "Kminutes");

        SpmTracker.click(this, "SJS64.b1870.c4421.d6756", Constants.MONITOR_BIZ_CODE, spmParams);
        klineView.dismissCrossLineDelay();
    }

    @Override
    public void onRefresh() {
        // The loading retry (onIndicatorClick) and onUpdate also end here.
        reloadIndicator();
    }

    @Override
    public void onScroll(int startNum, boolean toRight) {
        // Volume and amount are not fetched through the indicator request path, so only other
        // indicators are checked for gaps after a scroll.
        if (dataManager != null && dataManager.isExist(KLineRPC.RehabType.NO.getValue()) && !dataManager.getData(KLineRPC.RehabType.NO.getValue()).pointList.isEmpty()
                && !"VOLUME".equals(AFWStockDetailKLineViewHorizontal.sIndicatorName) && !"AMOUNT".equals(AFWStockDetailKLineViewHorizontal.sIndicatorName)) {
            Logger.logInfo("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "owen-startNum: " + startNum + ", isRight: " + toRight);
            // Last index of the window, as in loadIndicatorByType; e.g. 200 points with diffNum 20
            // gives 179.
            int endNum = dataManager.getData(KLineRPC.RehabType.NO.getValue()).pointList.size() - klineView.getDiffNum() - 1;

            int preCheckNum;
            if (startNum > klineView.getDiffNum()) {
                preCheckNum = startNum;
            } else {
                preCheckNum = klineView.getDiffNum();
            }

            EmptyMinMax emptyMinMax = findEmptyRange(dataManager, AFWStockDetailKLineViewHorizontal.sIndicatorName, KLineRPC.RehabType.NO.getValue(), startNum, endNum, preCheckNum);
            // Any gap found, in the window or in the widened retry, triggers a reload.
            if (emptyMinMax.maxIndex != -1 || emptyMinMax.minIndex != -1) {
                showIndicatorLoading();
                // Debounce: each scroll that finds gaps cancels the pending reload and schedules a
                // new one 1000 ms later, so a burst of scrolls yields one reload.
                messageHandler.removeMessages(RELOAD_INDICATOR);
                Message message = Message.obtain();
                message.what = RELOAD_INDICATOR;
                message.obj = AFWStockDetailKLineViewHorizontal.sIndicatorName;
                message.arg1 = 1;
                messageHandler.sendMessageDelayed(message, 1000);
            }
        }
    }

    @Override
    public void updateLegend(String date, int ma5, int ma10, String vol, int volMa5, int volMa20) {
        if (maLegendView != null) {
            maLegendView.update(date, ma5, ma10, vol, volMa5, volMa20);
        }
    }

    @Override
    public void updateRegion2Legend(int legendWidth, int topMargin, String title, int titleColor, boolean isTitleHidden) {
        // A hidden title is cleared and removed from layout instead of being positioned.
        if (region2TitleView != null) {
            if(isTitleHidden){
                region2TitleView.setText("");
                region2TitleView.setVisibility(View.GONE);
                return;
            }
            int titleMargin = StockGraphicsUtils.dip2px(getContext(),8);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) region2TitleView.getLayoutParams();
            // The title sits 8 dp right of the legend; e.g. legendWidth 120 px with 8 dp = 24 px
            // at density 3 gives leftMargin 144 px.
            layoutParams.leftMargin = titleMargin + legendWidth;
            layoutParams.topMargin = topMargin;

            region2TitleView.setLayoutParams(layoutParams);
            region2TitleView.setTextColor(titleColor);
            region2TitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            region2TitleView.setText(title);
            region2TitleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void draw() {
        // When the chart reports a draw, the MA legend takes the chart's legend width and a 12 dp
        // height.
        if (maLegendView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) maLegendView.getLayoutParams();
            layoutParams.width = klineView.getLegendWidth();
            layoutParams.height = StockGraphicsUtils.dip2px(getContext(), 12);
            maLegendView.setLayoutParams(layoutParams);
            maLegendView.invalidate();
        }
    }

    @Override
    public void onIndicatorClick() {
        // The loading view's retry tap takes the refresh path.
        onRefresh();
    }

    /**
     * Result of findEmptyRange: indexes of the lowest and highest points missing the indicator,
     * each -1 when not found; both -1 means no gap.
     */
    public class EmptyMinMax {
        public int minIndex;
        public int maxIndex;
        public EmptyMinMax() {
            minIndex = -1;
            maxIndex = -1;
        }
    }

    @Override
    public void onPause() {
        // Only the selected cell saves, so the stored indicator is the one on screen.
        if (isSelected) {
            restoreOperationParam(null, null);
        }
    }

    @Override
    public void restoreOperationParam(String param, Intent rehabStatusIntent) {
        // Both arguments are ignored. The saved Intent always holds the current static rehab state
        // and indicator name and replaces any earlier one under rehab_state_key, which initParams
        // reads back. Map exceptions are logged, not rethrown.
        if (mCellOperationParams != null){
            try {
                Intent intent = new Intent();
                intent.putExtra("rehab_state", AFWStockDetailKLineView.sRehabSelected);
                intent.putExtra("indicator_name", AFWStockDetailKLineViewHorizontal.sIndicatorName);
                if(mCellOperationParams.containsKey("rehab_state_key")){
                    try {
                        mCellOperationParams.remove("rehab_state_key");
                    } catch (Exception e){
                        Logger.logPrint("AFWSDMinuteTypeKLineHorizontalView",klineLogTag, e.toString());
                    }

                }
                mCellOperationParams.put("rehab_state_key", intent); //每次都更新mCellOperationParams
            } catch (Exception e) {
                Logger.logPrint("AFWSDMinuteTypeKLineHorizontalView",klineLogTag, e.toString());
            }

        }

    }

    /**
     * 想办法通知系统更新蒙层的指标跟页面显示一样
     * *@param name
     */
    @Override
    public final void onIndicatorSelected(String name) {
        // The static name is written before the checks, so an early return still records the new
        // choice. If klineView is null, currentIndicatorName stays unchanged, so onDisplay sees a
        // difference and retries the switch.
        AFWStockDetailKLineViewHorizontal.sIndicatorName = name;
        if (TextUtils.equals(currentIndicatorName, AFWStockDetailKLineViewHorizontal.sIndicatorName)) {
            return;
        }
        if (klineView == null) {
            Logger.logError("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "onClick->kline view is null, return");
            return;
        }

        // Close the cross line and show loading before redrawing with the new indicator and its
        // row type.
        klineView.dismissCrossLineDelay();
        showIndicatorLoading();

        if (dataManager != null) {
            KLineRPC.RehabType rehabType = KLineRPC.RehabType.NO;
            klineView.updateData(period, rehabType.getValue(),AFWStockDetailKLineViewHorizontal.sIndicatorName,getIndicatorRowType(),dataManager);
        }
        if (TextUtils.equals(name, "VOLUME")) {
            klineView.setIndicatorTitle("成交量");
        } else if (TextUtils.equals(name, "AMOUNT")) {
            klineView.setIndicatorTitle("成交额");
        } else {
            if (indicatorList != null) {
                for (Object aIndicatorList : indicatorList) {
                    SDStockIndicatorModel indicatorModel = (SDStockIndicatorModel) aIndicatorList;
                    if (TextUtils.equals(indicatorModel.name, name)) {
                        StringBuilder indicatorSb = new StringBuilder();
                        indicatorSb.append(name);
                        if (indicatorModel.indicatorParams != null && !indicatorModel.indicatorParams.isEmpty()) {
                            indicatorSb.append("(");
                            int paramCount = indicatorModel.indicatorParams.size();
                            for (int index = 0; index < paramCount; index++) {
                                SDStockIndicatorParamModel paramModel = (SDStockIndicatorParamModel) indicatorModel.indicatorParams.get(index);
                                if (index != 0) {
                                    indicatorSb.append(", ");
                                }
                                indicatorSb.append(paramModel.value);
                            }
                            indicatorSb.append(")");
                        }
                        klineView.setIndicatorTitle(indicatorSb.toString());
                        break;
                    }
                }
            }
            // Only non-volume indicators need a fetch; type 1 targets gaps in the visible window.
            Message message = Message.obtain();
            message.what = LOAD_NEW_INDICATOR;
            message.obj = name;
            message.arg1 = 1;
            messageHandler.sendMessage(message);
        }

        // Assumes initInternal has run, as rightColumn is not null-checked.
        rightColumn.setIndicatorTextViewColor(AFWStockDetailKLineViewHorizontal.sIndicatorName, selectedColor, unselectedColor);
        currentIndicatorName = AFWStockDetailKLineViewHorizontal.sIndicatorName;
        // Keeps the saved Intent in step, so a later initParams restores this indicator and not
        // the previous one.
        if (mCellOperationParams != null) {
            Intent intent = (Intent) mCellOperationParams.get("rehab_state_key");
            if (intent != null) {
                intent.putExtra("indicator_name", name);
            }
        }
    }

    /**
     * True when there is no manager, no data under the key, or an empty point list; only a
     * non-empty list returns false.
     */
    final boolean isLocalDataMissing(String requestIndicatorName){
        if (dataManager == null) {
            Logger.logError("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "mKLineDataManager is null");
        } else if (!dataManager.isExist(requestIndicatorName)) {
            Logger.logError("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, requestIndicatorName+", not exist"+"mKLineDataManager is null");
        } else {
            KLineModel localData = dataManager.getData(requestIndicatorName);
            if (localData == null) {
                Logger.logError("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "localData is null");
            } else if (localData.pointList.size() == 0) {
                Logger.logError("AFWSDMinuteTypeKLineHorizontalView",klineLogTag,  "localData.pointList.size() is null");
            }else{
                return false;
            }
        }
        return true;
    }

    /**
     * Sets region-2 loading state 1 when there is no data or the window (with its widened retry)
     * has gaps, and 0 when it has none; volume and amount leave the state untouched.
     */
    private void showIndicatorLoading() {
        if (TextUtils.equals(AFWStockDetailKLineViewHorizontal.sIndicatorName, "VOLUME") || TextUtils.equals(AFWStockDetailKLineViewHorizontal.sIndicatorName, "AMOUNT")) {
            return ;
        }
        if (klineView == null) {
            Logger.logError("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "setShowIndicatorLoading->kline view is null, return");
            return;
        }

        if (dataManager == null || !dataManager.isExist(KLineRPC.RehabType.NO.getValue())||dataManager.getData(KLineRPC.RehabType.NO.getValue()).pointList.size()<=0) {
            klineView.setRegion2LoadingState(1);
            return;
        }

        int dataLength = dataManager.getData(KLineRPC.RehabType.NO.getValue()).pointList.size();
        int startNum = klineView.getStartNum();
        int endNum = dataLength - klineView.getDiffNum() - 1;
        // Same window as in onScroll: the widening is the larger of startNum and diffNum.
        int preCheckNum = startNum>klineView.getDiffNum()?startNum:klineView.getDiffNum();
        EmptyMinMax emptyMinMax = findEmptyRange(dataManager, AFWStockDetailKLineViewHorizontal.sIndicatorName, KLineRPC.RehabType.NO.getValue(), startNum, endNum, preCheckNum);

        if (emptyMinMax.minIndex == -1 && emptyMinMax.maxIndex == -1) {
            klineView.setRegion2LoadingState(0);
        } else {
            klineView.setRegion2LoadingState(1);
        }
    }

    /**
     * Sends the show type as a custom event with a show_type extra; setEventDispatcher must have
     * run first, and an empty type sends nothing.
     */
    void postShowTypeEvent(String showType) {
        if (!TextUtils.isEmpty(showType)) {
            Intent intent = new Intent();
            intent.putExtra("show_type", showType);
            TransformerCellEvent event = new TransformerCellEvent(null, 0, TransformerCellEvent.Action.ACTION_CUSTOM, "", intent);
            mTransformerCellEventDispatcher.postEvent(event);
        }
    }

    /**
     * Changes only volume/amount naming. When the static or the current name is VOLUME or AMOUNT,
     * it becomes showType and entry 0 is renamed to match. showType is written as given, so any
     * other value becomes the indicator name.
     */
    final void replaceVolumeAmountName(String showType) {
        if ("VOLUME".equals(AFWStockDetailKLineViewHorizontal.sIndicatorName) || "AMOUNT".equals(AFWStockDetailKLineViewHorizontal.sIndicatorName)) {
            AFWStockDetailKLineViewHorizontal.sIndicatorName = showType;
            if (indicatorList != null && !indicatorList.isEmpty()) {
                ((SDStockIndicatorModel) indicatorList.get(0)).name = showType;
            }
        }

        if ("VOLUME".equals(currentIndicatorName) || "AMOUNT".equals(currentIndicatorName)) {
            currentIndicatorName = showType;
            if (indicatorList != null && !indicatorList.isEmpty()) {
                ((SDStockIndicatorModel) indicatorList.get(0)).name = showType;
            }
        }
    }

    /**
     * Needs non-adjusted data and both views. The drawing runs in a task posted to the chart's
     * Activity, so klineView's context must be an Activity.
     */
    final void updateData() {
        Logger.logInfo("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "owen-loadIndicator-onSuccess-updateData");
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "kline-load-updateData");
        if(dataManager==null|| !dataManager.isExist(KLineRPC.RehabType.NO.getValue())){
            Logger.logError("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "mKLineDataManager: "+ dataManager);
            return;
        }

        if (klineView == null || loadingView == null) {
            Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView",klineLogTag,  "updateData->kline view or refresh view is null, return");
            return;
        }
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "runOnUiThread, mKLineHorizontalView: "+ klineView+", mKLineHorizontalView.getContext(): "+ klineView.getContext());

        ((Activity)klineView.getContext()).runOnUiThread(new MinuteKLineUpdateDataTask(this));
    }

    /**
     * 当前可见区间存在缺失的指标数据时，发送加载指标的消息
     */
    void reloadIndicatorInRange(String indicatorName) {
        // Queues a type-1 load only after confirming there is a gap to fetch. dataManager and
        // klineView are used without null checks, so both must be set.
        if (dataManager.isExist(KLineRPC.RehabType.NO.getValue())
                && dataManager.getData(KLineRPC.RehabType.NO.getValue()).pointList.size() > 0) {
            int dataLength = dataManager.getData(KLineRPC.RehabType.NO.getValue()).pointList.size();
            int startNum = klineView.getStartNum();
            int endNum = dataLength - klineView.getDiffNum() - 1;
            int preCheckNum = startNum > klineView.getDiffNum() ? startNum : klineView.getDiffNum();
            if (!TextUtils.isEmpty(findLoadEndDate(startNum, findEmptyRange(dataManager, indicatorName, KLineRPC.RehabType.NO.getValue(), startNum, endNum, preCheckNum), dataManager,
                    KLineRPC.RehabType.NO.getValue()))) {
                Message message = Message.obtain();
                message.what = LOAD_NEW_INDICATOR;
                message.obj = indicatorName;
                message.arg1 = 1;
                messageHandler.sendMessage(message);
            }
        }
    }

    /**
     * 将指标标记为已经预加载
     * *@param name
     */
    final void markIndicatorPreLoaded(String name) {
        // Nothing happens without a list or a name; only the first entry with that name is marked.
        if (indicatorList == null || TextUtils.isEmpty(name)) {
            return;
        }
        for (Object aIndicatorList : indicatorList) {
            SDStockIndicatorModel model = (SDStockIndicatorModel) aIndicatorList;
            if (model.name.equals(name)) {
                model.hadPreLoaded = true;
                break;
            }
        }
    }

    /**
     * Maps the matching entry's parameter models to pairs, name to k and value to v. Returns null,
     * so the request goes without params, when there is no list, no match, or the match has no
     * params. Only the first match is used.
     */
    private List buildIndicatorParams(String indicatorName) {
        if (indicatorList != null && !indicatorList.isEmpty()) {
            for (Object aIndicatorList : indicatorList) {
                SDStockIndicatorModel model = (SDStockIndicatorModel) aIndicatorList;
                if(TextUtils.equals(model.name, indicatorName)) {
                    if (model.indicatorParams != null && !model.indicatorParams.isEmpty()) {
                        List indicatorParamList = new ArrayList();
                        for (SDStockIndicatorParamModel aModel : (List<SDStockIndicatorParamModel>) model.indicatorParams) {
                            StrKeyValuePB paramPB = new StrKeyValuePB();
                            paramPB.k = aModel.name;
                            paramPB.v = aModel.value;
                            indicatorParamList.add(paramPB);
                        }
                        if (!indicatorParamList.isEmpty()) {
                            return indicatorParamList;
                        }
                    }
                    break;
                }
            }
        }
        return null;
    }

    final void reloadIndicator() {
        // With no local data the loading view is reset first. The request ends at latestDate, or
        // asks for the latest page when that is null; other indicators go as type 0 with their
        // params, volume and amount as a plain type-1 candle request.
        if (dataManager==null||!dataManager.isExist(KLineRPC.RehabType.NO.getValue())) {
            ((Activity)loadingView.getContext()).runOnUiThread(new MinuteKLineLoadingResetTask(this));
        }
        if (!"VOLUME".equals(AFWStockDetailKLineViewHorizontal.sIndicatorName) && !"AMOUNT".equals(AFWStockDetailKLineViewHorizontal.sIndicatorName)) {
            List params = buildIndicatorParams(AFWStockDetailKLineViewHorizontal.sIndicatorName);
            requestIndicatorData(latestDate, AFWStockDetailKLineViewHorizontal.sIndicatorName, params, 0);
        } else {
            requestIndicatorData(latestDate, null, null, 1);
        }
    }

    /**
     * Row type of the static indicator's entry, or -1 when there is no list or no match;
     * onIndicatorSelected passes it to klineView.updateData.
     */
    final int getIndicatorRowType() {
        if (indicatorList == null || indicatorList.isEmpty()) {
            return -1;
        }
        for (Object aIndicatorList : indicatorList) {
            if (TextUtils.equals(((SDStockIndicatorModel) aIndicatorList).name, AFWStockDetailKLineViewHorizontal.sIndicatorName)) {
                return ((SDStockIndicatorModel) aIndicatorList).indicatorRowType;
            }
        }
        return -1;
    }

    /**
     * 预加载后面的指标
     * *@return
     */
    final boolean preloadNextIndicator() {
        // Queues a type-0 load for the first entry not yet marked, skipping volume and amount, and
        // returns true; returns false once all such entries are marked. loadIndicatorByType with
        // type 0 marks the entry it handles, so repeated calls walk the list one indicator per
        // message.
        if (indicatorList != null) {
            for (Object aIndicatorList : indicatorList) {
                SDStockIndicatorModel model = (SDStockIndicatorModel) aIndicatorList;
                if (!model.hadPreLoaded && !"VOLUME".equals(model.name) && !"AMOUNT".equals(model.name)) {
                    Message message = Message.obtain();
                    message.what = LOAD_NEW_INDICATOR;
                    message.obj = model.name;
                    message.arg1 = 0;
                    messageHandler.sendMessage(message);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The disk read runs on the shared IO executor, off the main thread.
     */
    private void loadCacheOnce() {
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView",klineLogTag, "loadCacheOnce");
        ThreadHelper.acquireExecutor("IO").execute(new LoadCacheRunnable2(this));

    }

    /**
     * Only sets the fixed volume or amount titles; any other indicator keeps its current title.
     */
    void updateIndicatorTitle() {
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", klineLogTag, "updateIndicatorTitle");
        if (TextUtils.equals(AFWStockDetailKLineViewHorizontal.sIndicatorName, "VOLUME")) {
            klineView.setIndicatorTitle("成交量");
        } else if (TextUtils.equals(AFWStockDetailKLineViewHorizontal.sIndicatorName, "AMOUNT")) {
            klineView.setIndicatorTitle("成交额");
        }
    }

    @Override
    public void setEventDispatcher(TransformerCellEventDispatcher transformerCellEventDispatcher){
        // The dispatcher postShowTypeEvent sends through.
        this.mTransformerCellEventDispatcher = transformerCellEventDispatcher;
    }

    @Override
    public void onUpdate() {
        // Point 0 of the non-adjusted list becomes latestDate before the refresh, so
        // reloadIndicator requests up to that point.
        if(dataManager!=null&&dataManager.isExist(KLineRPC.RehabType.NO.getValue())){
            KLineModel localData = dataManager.getData(KLineRPC.RehabType.NO.getValue());

            if(localData!=null&&!localData.pointList.isEmpty()){
                latestDate = localData.pointList.get(0).date;
            }
        }
        onRefresh();
        // Runs after the refresh request has been sent.
        new DelayedUpdateTask(this).execute();
    }
}
