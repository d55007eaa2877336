/*
 * Five-day intraday price chart cell for one stock, hosted in a transformer expandable list.
 * onCreate inflates the layout, colors the chart, tip and loading views for day or night, builds
 * the chart config and queues a load of locally saved data on the IO executor. The cell shows
 * nothing until the first isSelect(true) sets initialized; after that onDisplay returns the root
 * view and onRefresh or onResume request data through TimesharingRPC, asking for five days first
 * and one day once lastUpdateTime is positive. Results pass through onIntradaysData, which posts
 * chart updates to the UI thread. The chart's animation callback start() hands back the drawn
 * model, and the breathing-light splash is then placed on its last point, subject to the market
 * and stock status delivered by onAction.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.FundTrendChartConfig;
import com.belrovia.wealth.financechart.QuotationTypeUtil;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.listener.TimesharingHorizontalTipListener;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;
import com.belrovia.wealth.financechart.rpc.TimesharingRPC;
import com.belrovia.wealth.financechart.view.timesharing.FiveDaysTimeSharingVerticalView;
import com.belrovia.wealth.financechart.view.timesharing.TimeSharingAnimationListener;
import com.belrovia.wealth.financechart.view.timesharing.TimeSharingSplashView;
import com.belrovia.wealth.financechart.view.timesharing.TimesharingShowTipView;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.common.Utils.ThreadHelper;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.manager.TimeSharingCacheManager;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.tftemplate.SDCellEventHelper;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.core.TransformerListView.TransformerExpandableListView;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.transformer.model.job.ExposureJob;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.Map;

/**
 * Acts as the tip listener (onShow/onShowEnd), the chart animation listener (start) and the
 * loading retry listener (onIndicatorClick), so all three views call back into this cell.
 */
public class AFWStockDetailFiveDaysTimeSharingView extends BaseChildCell implements TimesharingHorizontalTipListener, TimeSharingAnimationListener, AFModuleLoadingView.OnLoadingIndicatorClickListener {
    private View rootView;
    TransformerExpandableListView listView;
    FiveDaysTimeSharingVerticalView chartView;
    AFModuleLoadingView loadingView;
    private TimesharingShowTipView tipView;
    private TimeSharingSplashView splashView;
    /**
     * Read once in onCreate and used there for every color choice; a later theme switch does not
     * reach an existing cell.
     */
    private boolean nightMode;
    private ChartBaseDataModel chartData;
    StockDetailsDataBase stockDetails;
    static final String logTag = AFWStockDetailFiveDaysTimeSharingView.class.getSimpleName();
    private boolean initialized = false; // 首次被选中后才展示
    boolean dataReady = false;
    /**
     * Set when the selection changes; onRefresh consumes it to call super.onResume exactly once
     * before its next load.
     */
    boolean pendingResume;
    /**
     * Latest five-day result held by the cell; null means nothing has loaded yet, which makes
     * loadData show the loading state and makes onDestroy skip saving.
     */
    IntradaysResultPB intradaysResult;
    /**
     * Mapped to a loading view state in onDisplay: 1 loaded, 2 delisted and empty, 3 exception, 4
     * error, anything else leaves the view untouched.
     */
    int refreshState = 0;
    /**
     * The stock code is appended in onCreate, so with code 600000 the key becomes
     * STOCK_TIME_SHARING_FIVE_DAYS600000; onCreate must run only once or the code is appended
     * twice.
     */
    String cacheKey = "STOCK_TIME_SHARING_FIVE_DAYS";
    /**
     * Only values 1, 2 and 3 allow the breathing light; onAction keeps the current value when the
     * event carries no market_state extra.
     */
    int marketState = 0;
    /**
     * The breathing light is shown only while this equals "0"; empty values from onAction are
     * ignored, so the last non-empty status stays.
     */
    String stockStatus = "1";
    /**
     * Zero selects a full five-day request in loadData; any positive value switches to a one-day
     * incremental request.
     */
    long lastUpdateTime = 0;

    /**
     * Only stores references; views and cache key are built later in onCreate, which needs
     * stockDetails non-null.
     */
    public AFWStockDetailFiveDaysTimeSharingView(StockDetailsDataBase stockDetails, String cellType, TransformerExpandableListView listView) {
        Logger.logDebug(logTag, "[stock_detail_trend_minute_5]", cellType);
        this.stockDetails = stockDetails;
        this.listView = listView;
    }

    @Override
    public void doExposure(int bizPosition) {
        super.doExposure(bizPosition);
        LoggerFactory.getTraceLogger().debug("WJM_EX", mClientResourceId + ": " + bizPosition);
    }

    /**
     * Called when the cross-line tip goes away, undoing onShow so the list scrolls again and the
     * popup is hidden.
     */
    public void onShowEnd() {
        if (listView != null) {
            listView.setDisableScroll(false);
        }
        mTransformerRefreshManager.hidePopupView(mCellId);
    }

    /**
     * Locks list scrolling while the tip is visible so drags on the chart move the cross line
     * instead of the list; the quote parameters are not used here.
     */
    public void onShow(String stockCode, String market, String curPrice, String tipText, String tipLeftPrice, String tipTime, String tipLeftVolume) {
        if (listView != null) {
            listView.setDisableScroll(true);
        }
        mTransformerRefreshManager.showPopupView(mCellId);
    }

    /**
     * Retry goes through onRefresh, so tapping before the first selection does nothing.
     */
    public void onIndicatorClick() {
        onRefresh();
    }

    @Override
    public void onAction(String source, TransformerCellEvent cellEvent) {
        // Only transfer-data events are handled; the payload is an Intent whose extras carry
        // market_state and stock_status.
        if (cellEvent.action.equals(TransformerCellEvent.Action.ACTION_TRANSFER_DATA)) {
            Intent intent = cellEvent.getEventData();
            marketState = intent.getIntExtra("market_state", marketState);
            if (chartView != null) {
                chartView.setMarketState(marketState);
            }
            String receiveStockStatus = intent.getStringExtra("stock_status");
            if (!TextUtils.isEmpty(receiveStockStatus)) {
                stockStatus = receiveStockStatus;
                if (chartView != null) {
                    chartView.setStockStatus(stockStatus);
                }
            }
            // Re-run after either value changes so the splash is hidden or shown to match the new
            // status.
            updateBreathingLight();
        }
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map paramMap) {
        super.onCreate(context, cellBasicInfo, paramMap);
        nightMode = ThemeManager.getInstance().isNightTheme();
        // Builds the per-stock key used for the memory cache and the saved copy.
        cacheKey = cacheKey + stockDetails.stockCode;

        rootView = LayoutInflater.from(mContext).inflate(
                R.layout.stockdetail_five_days_timesharing_view, null);
        chartView = (FiveDaysTimeSharingVerticalView) rootView.findViewById(R.id.new_stockdetails_graphics_five_days_timesharing_canvas);
        chartView.setTimeSharingAnimationListener(this);
        chartView.setCrossLineDelayDismiss(true);
        splashView = (TimeSharingSplashView) rootView.findViewById(R.id.new_stockdetails_graphics_five_days_timesharing_splash_canvas);
        tipView = new TimesharingShowTipView(mContext);

        loadingView = (AFModuleLoadingView) rootView.findViewById(R.id.important_news_loading);
        // The listener is wired before the loading state is posted; the cast assumes the loading
        // view sits in an Activity context.
        loadingView.setOnLoadingIndicatorClickListener(this);
        ((Activity) loadingView.getContext()).runOnUiThread(new ShowLoadingStateRunnable2(this));

        // The night branch sets the full palette, while the day branch sets only text and default
        // colors, leaving the other colors at the views' defaults.
        if (nightMode) {
            rootView.setBackgroundResource(R.color.jn_stockdetail_news_background_color_night);

            tipView.setTextColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
            tipView.setDefaultValueColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_common_background_white_color));

            chartView.setTextColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
            chartView.setDefaultValueColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
            chartView.setGrayValueColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_common_background_white_color));
            chartView.setPositiveValueColor(ContextCompat.getColor(getContext(), R.color.chart_candle_positive_night));
            chartView.setNegativeValueColor(ContextCompat.getColor(getContext(), R.color.chart_candle_negative_night));
            chartView.setSelectedValueColor(ContextCompat.getColor(getContext(), R.color.chart_kline_right_column_selected_color_night));

            tipView.setPositiveValueColor(ContextCompat.getColor(getContext(), R.color.chart_tip_positive_night));
            tipView.setNegativeValueColor(ContextCompat.getColor(getContext(), R.color.chart_tip_negative_night));

            loadingView.toggleToNight();
        } else {
            rootView.setBackgroundResource(R.color.jn_stockdetail_common_background_white_color);

            tipView.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
            tipView.setDefaultValueColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));

            chartView.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
            chartView.setDefaultValueColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
        }
        // Applied in both themes; the night resource id lookup picks the matching background color
        // for the current theme.
        loadingView.setBackgroundColor(ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_background_color)));
        chartView.setOnGestureListener(new FullScreenGestureListener(this));

        FundTrendChartConfig config = new FundTrendChartConfig();
        if (nightMode) {
            config.colorRegion1GridHorizontal = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
            config.colorRegion1GridVertical = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
            config.colorRegion2GridHorizontal = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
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

            config.colorDashLatestPriceLine = ContextCompat.getColor(mContext, R.color.chart_latest_price_line_night);

            config.colorRegionLine1 = ContextCompat.getColor(mContext, R.color.chart_minute_line_color_night);
            config.colorRegionLine1Shadow = ContextCompat.getColor(mContext, R.color.chart_minute_line_fitter_night);
            // colorFullRegion is not assigned in this method, so the night cross shadow keeps
            // whatever FundTrendChartConfig holds for it by default.
            config.colorCrossShandow = config.colorFullRegion;
            config.colorDashAvgLine = ContextCompat.getColor(mContext, R.color.chart_avg_dash_night);

            config.colorAlpha = 230;
        } else {
            config.colorDashLatestPriceLine = ContextCompat.getColor(mContext, R.color.chart_latest_price_line_day);
            config.colorCrossLine = ContextCompat.getColor(getContext(), R.color.chart_cross_line_color);
            config.colorFloatBoxFill = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_box_color);
            config.colorFloatBoxText = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color);

            config.colorRegionLine1 = ContextCompat.getColor(mContext, R.color.chart_minute_line_color);
            config.colorRegionLine1Shadow = ContextCompat.getColor(mContext, R.color.chart_minute_line_fitter);
            config.colorCrossShandow = config.colorCrossLine;
            config.colorDashAvgLine = ContextCompat.getColor(mContext, R.color.chart_avg_dash);
        }
        config.isNight = nightMode;
        config.fixTotalPoint = 242; // 固定点数
        config.column = 5; // 数据列，五日分时
        config.isLeftTextInner = true; // 左侧文字是否显示在内侧
        config.region1Row = 4; // 上半区域网格行数
        config.region2Row = 1; // 下半区域网格行数

        // Region边距
        config.region1LeftPanning = StockGraphicsUtils.dip2px(getContext(), 0.0f);
        config.region1TopPanning = StockGraphicsUtils.dip2px(getContext(), 0.0f);
        config.region1RightPanning = StockGraphicsUtils.dip2px(getContext(), 0.0f);
        config.region2LeftPanning = config.region1LeftPanning;
        config.region2RightPanning = config.region1RightPanning;
        // Only the lower region gets a bottom margin (13dp), which leaves room below the chart,
        // while the upper region's bottom is zero.
        config.region2BottomPanning = StockGraphicsUtils.dip2px(getContext(), 13.0f);
        config.region1BottomPanning = 0;

        // LeftColumn
        config.leftColumnWidth = StockGraphicsUtils.dip2px(mContext, 0.0f);
        config.leftColumnLeftPadding = StockGraphicsUtils.dip2px(getContext(), 0.0f);
        config.leftColumnRightPadding = StockGraphicsUtils.dip2px(getContext(), 0.0f);
        config.leftColumnTopPadding = StockGraphicsUtils.dip2px(getContext(), 0.0f);
        config.leftColumnBottomPadding = 0;
        config.textsizeLeft = StockGraphicsUtils.dip2px(getContext(), 12.0f);
        config.textsizeBottom = StockGraphicsUtils.dip2px(getContext(), 12.0f);

        // 上区域绘图高度
        config.region1OuterHeight = StockGraphicsUtils.dip2px(getContext(), 147.0f);
        config.drawVerticalGridInTopPadding = true;
        config.gridLeftTextLeftPadding = StockGraphicsUtils.dip2px(getContext(), 5.0f);
        config.gridLeftTextTopPadding = StockGraphicsUtils.dip2px(getContext(), 9.0f);
        config.gridLeftTextBottomPadding = StockGraphicsUtils.dip2px(getContext(), 9.0f);
        config.gridRightTextRightPadding = config.gridLeftTextLeftPadding;
        config.gridRightTextTopPadding = config.gridLeftTextTopPadding;
        config.gridRightTextBottomPadding = config.gridLeftTextBottomPadding;

        // 区域间隙
        config.regionGapPadding = StockGraphicsUtils.dip2px(getContext(), 18.0f);

        config.showGapText = true;
        config.showLastCloseLine = true;
        config.showLatestPriceLine = true;

        // The config has to be in place before chartView.init() below, which runs after the tip
        // listener is attached.
        chartView.setChartConfig(config);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        tipView.setLayoutParams(layoutParams);
        // Routes tip show and hide events to onShow and onShowEnd.
        tipView.setTipDisplayListener(this);

        tipView.setOnClickListener(new NoopClickListener(this));
        chartView.setTipListener(tipView);
        chartView.init();
        // Locally saved data is read off the UI thread; it is applied only through the runnable,
        // not here.
        ThreadHelper.acquireExecutor("IO").execute(new LoadLocalDataRunnable2(this));
        // Records this cell's id under its client resource id so other stock-detail cells can look
        // it up.
        SDCellEventHelper.putValue(mClientResourceId, mCellId);
    }

    /**
     * Tears down in order: chart, splash timer, memory cache entry, and finally an IO-thread save
     * of the last result when one exists.
     */
    public void onDestroy() {
        if (chartView != null) {
            chartView.uninit();
        }
        if (splashView != null && splashView.getTimer() != null) {
            splashView.getTimer().cancel();
            splashView.setTimer(null);
        }
        // Clears the memory cache entry by storing null under this stock's key.
        TimeSharingCacheManager.getInstance().putIntradays(cacheKey, (IntradaysResultPB) null);
        if (intradaysResult != null) {
            ThreadHelper.acquireExecutor("IO").execute(new SaveLocalDataRunnable(this));
        }
    }

    /**
     * Returns null until the cell has been selected once, so the list shows nothing for it; the
     * incoming view v is always replaced by rootView.
     */
    public View onDisplay(View v, int position) {
        if (!initialized) {
            return null;
        }
        v = rootView;
        mTransformerRefreshManager.initPopupView(mCellId, tipView);
        Logger.logInfo(logTag, "[stock_detail_trend_minute_5]", "handleRefreshView");
        if (loadingView == null) {
            Logger.logInfo(logTag, "[stock_detail_trend_minute_5]", "handleRefreshView->view is null");
        } else if (refreshState == 1) {
            Logger.logInfo(logTag, "[stock_detail_trend_minute_5]", "handleRefreshView->show");
            loadingView.showState(2);
        } else if (refreshState == 2) {
            Logger.logInfo(logTag, "[stock_detail_trend_minute_5]", "handleRefreshView->已退市empty");
            loadingView.showState(3);
        } else if (refreshState == 3) {
            Logger.logInfo(logTag, "[stock_detail_trend_minute_5]", "handleRefreshView->exception");
            loadingView.showState(1);
        } else if (refreshState == 4) {
            Logger.logInfo(logTag, "[stock_detail_trend_minute_5]", "handleRefreshView->error");
            loadingView.showState(1);
        } else {
            Logger.logInfo(logTag, "[stock_detail_trend_minute_5]", "handleRefreshView->init");
        }
        // Re-applies held data each time the view is displayed; with intradaysResult null the call
        // is a no-op because the instanceof check fails.
        onIntradaysData(intradaysResult);
        mTransformerJobManager.postExposureJob(new ExposureJob(rootView, "SJS64.P2467.c3778.d5712_FiveShare", logTag, new ExposeFiveShareRunnable(this)));
        return v;
    }

    @Override
    public void isSelect(boolean isSelect) {
        super.isSelect(isSelect);
        Logger.logDebug(logTag, "[stock_detail_trend_minute_5]", "five day " + (isSelect ? "is" : "isn't") + " selected");
        if (isSelect) {
            if (!initialized) {
                pendingResume = true;
                if (intradaysResult != null) {
                    onIntradaysData(intradaysResult);
                }
                initialized = true;
            }
            // isAutoRefresh is only ever set to true here; for Hong Kong stocks it keeps whatever
            // value the base cell holds.
            if (!QuotationTypeUtil.isHkGP(stockDetails.stockType, stockDetails.stockMarket)) {
                isAutoRefresh = true;
            }
            super.onResume();
        } else {
            pendingResume = true;
            stopAutoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isSelected) {
            stopAutoRefresh();
        }
        loadData();
    }

    /**
     * Ignored until the first selection; afterwards it resumes the base cell if a selection change
     * is pending, then loads.
     */
    public void onRefresh() {
        if (!initialized) {
            return;
        }
        if (pendingResume) {
            super.onResume();
            pendingResume = false;
        }
        loadData();
    }

    public void finish() {
    }

    /**
     * Reports a failed request when no intraday data is held yet; refreshState tells the kind (3
     * exception, 4 failure).
     */
    void handleRequestError() {
        Logger.logError(logTag, "[stock_detail_trend_minute_5]", "five day data request failed, refreshState = " + refreshState);
    }

    @Override
    public int getChildCellType(int bizPosition) {
        return 0;
    }

    @Override
    public int getChildCellTypeCount() {
        return 1;
    }

    public int getChildCellItemCount() {
        return 1;
    }

    /**
     * The loading state is shown only when no data is held, so a refresh keeps the current chart
     * on screen.
     */
    private void loadData() {
        Logger.logInfo(logTag, "[stock_detail_trend_minute_5]", "loadData");
        if (intradaysResult == null && loadingView != null) {
            ((Activity) loadingView.getContext()).runOnUiThread(new ShowLoadingStateRunnable2(this));
        }
        String type = "DAY"; // 五日分时的type为day，count为-5
        int count = -5;
        // Example: the first load has lastUpdateTime 0, giving count -5 and isIncrement false;
        // later loads have a positive lastUpdateTime, giving count -1 and isIncrement true, which
        // is passed to the callback.
        if (lastUpdateTime > 0) {
            count = -1;
        }
        boolean isIncrement = false;
        if (count == -1) {
            isIncrement = true;
        }
        new TimesharingRPC().requestFiveDaysTimesharingData(stockDetails.stockCode, type, count, new FiveDaysDataCallback(this, isIncrement));
    }

    /**
     * Exits silently until both the chart model and the splash view exist; status checks hide the
     * splash, while an empty point list only logs and leaves visibility unchanged.
     */
    private void updateBreathingLight() {
        if (chartData == null || splashView == null) {
            return;
        }
        // 仅在状态为"0"且市场状态为1、2、3时显示
        if (TextUtils.isEmpty(stockStatus) || !stockStatus.equals("0")) {
            splashView.setVisibility(View.GONE);
            return;
        }

        if (marketState != 2 && marketState != 1 && marketState != 3) {
            splashView.setVisibility(View.GONE);
            return;
        }
        if (chartData.region1Model.lineList.isEmpty() || chartData.region1Model.lineList.get(0) == null || chartData.region1Model.lineList.get(0).points.size() == 0) {
            Logger.logWarn(logTag, "[stock_detail_trend_minute_5]", "startBreathingLight list empty code = " + stockDetails.stockCode);
            return;
        }
        if (!splashView.isShown()) {
            splashView.setVisibility(View.VISIBLE);
        }
        // The splash is a 13dp square placed relative to the last point. With 2px per dp, a point
        // at (300, 100) gives size 26, left margin 300 - 13 = 287 and top margin 100 + 14 - 13 =
        // 101.
        int size = StockGraphicsUtils.dip2px(getContext(), 13);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(size, size);
        int pos = chartData.region1Model.lineList.get(0).points.size() - 1;
        int mDotMargin = StockGraphicsUtils.dip2px(getContext(), 7);
        int anmiMargin = StockGraphicsUtils.dip2px(getContext(), 6.5f);
        rlp.leftMargin = (int) ((chartData.region1Model.lineList.get(0)).points.get(pos)).axisX - anmiMargin;
        rlp.topMargin = (int) ((chartData.region1Model.lineList.get(0)).points.get(pos)).axisY
                + mDotMargin - anmiMargin;
        splashView.setLayoutParams(rlp);
        splashView.startAnmiTimerIfNeeded();
    }

    /**
     * Called back by the chart's animation listener with the drawn model; it is kept so later
     * status events can reposition the splash.
     */
    public void start(ChartBaseDataModel timeSharingChartData) {
        this.chartData = timeSharingChartData;
        updateBreathingLight();
    }


    /**
     * Anything that is not an IntradaysResultPB, including null, is ignored. Otherwise the loaded
     * state is shown at once on the calling thread and the chart update is posted to the UI
     * thread, with the chart's context cast to Activity.
     */
    public final void onIntradaysData(final Object data) {
        if (data instanceof IntradaysResultPB) {
            if (data != null && loadingView != null) {
                loadingView.showState(2);
            }
            if (chartView != null) {
                ((Activity) chartView.getContext()).runOnUiThread(new UpdateChartDataRunnable(this, data));
            }
        }
    }

    /**
     * Created during field initialization, so it exists before onCreate runs.
     */
    Handler handler = new FiveDaysViewHandler(this);


}
