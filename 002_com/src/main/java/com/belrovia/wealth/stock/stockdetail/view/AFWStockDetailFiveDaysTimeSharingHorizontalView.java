/*
 * Shows a stock's five-day intraday chart in landscape as one cell inside a cell container.
 * onCreate builds the chart, the tip popup, the breathing-light dot and the loading view, and
 * styles them for the day or night theme. It then takes intraday data from the memory cache, or
 * else starts LoadLocalDataRunnable on the IO executor. onRefresh asks TimesharingRPC for five
 * days first and then for one day in append mode, and onDataReceived posts each result to the
 * chart on the UI thread. Market state and stock status arrive through onAction and decide whether
 * the dot is shown at the last plotted point; onDestroy releases the chart and timer and hands
 * loaded data to SaveDataRunnable.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.belrovia.wealth.financechart.FundTrendChartConfig;
import com.belrovia.wealth.financechart.QuotationTypeUtil;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.listener.TimesharingHorizontalTipListener;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.rpc.TimesharingRPC;
import com.belrovia.wealth.financechart.view.timesharing.FiveDaysTimeSharingHorizontalView;
import com.belrovia.wealth.financechart.view.timesharing.TimeSharingAnimationListener;
import com.belrovia.wealth.financechart.view.timesharing.TimeSharingSplashView;
import com.belrovia.wealth.financechart.view.timesharing.TimesharingShowTipView;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.common.Utils.ThreadHelper;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.manager.TimeSharingCacheManager;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

import java.util.Map;

/**
 * A cell with a single item of a single view type. It hears the chart's tip events to show or hide
 * its popup, the chart's animation start to place the breathing light, and the loading view's
 * indicator click to retry.
 */
public class AFWStockDetailFiveDaysTimeSharingHorizontalView extends BaseChildCell implements TimesharingHorizontalTipListener, TimeSharingAnimationListener, AFModuleLoadingView.OnLoadingIndicatorClickListener {
    /**
     * Created in onCreate. While it is null, postToUiThread drops every runnable, so no chart
     * update can run.
     */
    FiveDaysTimeSharingHorizontalView chartView;
    private TimeSharingSplashView splashView;
    private TimesharingShowTipView tipView;
    private View rootView;
    AFModuleLoadingView loadingView;
    StockDetailsDataBase stockDetails;
    protected static final String TAG = "AFWStockDetailFiveDaysTimeSharingHorizontalView";
    private static final String BEHAVIOR_ID = "[stock_detail_trend_minute_l_5]";
    /**
     * Latest intraday result. onCreate may fill it from the memory cache. While it is null,
     * onRefresh first shows the idle state and onDestroy skips saving.
     */
    IntradaysResultPB intradayData;
    private ChartBaseDataModel chartData;
    private boolean isNightTheme;
    /**
     * Load outcome that onDisplay maps onto the loading view: NORMAL shows state 2, NO_DATA state
     * 3, EXCEPTION and ERROR both state 1, and UNSTART leaves the view as it is.
     */
    int refreshState = UNSTART;
    private final static int UNSTART = 0;
    private final static int NORMAL = 1;
    private final static int NO_DATA = 2;
    private final static int EXCEPTION = 3;
    private final static int ERROR = 4;
    /**
     * Only a prefix until onCreate appends the stock code. For code 600000 the key becomes
     * STOCK_TIME_SHARING_FIVE_DAYS600000.
     */
    String cacheKey = "STOCK_TIME_SHARING_FIVE_DAYS";
    /**
     * Bound to the main looper, so any message it handles runs on the UI thread.
     */
    Handler handler = new FiveDaysHorizontalHandler(this, Looper.getMainLooper());

    @Override
    public void onDestroy() {
        if(chartView != null) {
            chartView.uninit();
        }

        // Stops the breathing-light timer and clears it from the splash view, so the timer does
        // not keep firing after the cell is destroyed.
        if (splashView != null && splashView.getTimer() != null) {
            splashView.getTimer().cancel();
            splashView.setTimer(null);
        }

        // Saving runs on the IO executor so that destroy does not block the UI thread.
        if (intradayData != null) {
            ThreadHelper.acquireExecutor("IO").execute(new SaveDataRunnable(this));
        }
    }

    /**
     * Set from onAction. The breathing light appears only when this is 1, 2 or 3 and stockStatus
     * is "0".
     */
    int marketState = 0;
    String stockStatus = "1";
    /**
     * Once this is above zero, onRefresh switches from the five-day request to the one-day append
     * request.
     */
    long lastRequestTime = 0L;


    /**
     * Places the pulsing dot on the last point of the first line in region 1, or hides it when the
     * status and market state do not call for it. It needs both the chart model from start() and
     * the splash view, and does nothing until both exist.
     */
    private void updateBreathingLight(){
        if(chartData != null && splashView!=null){
            if (!TextUtils.isEmpty(stockStatus) && stockStatus.equals("0") && (marketState == 2 || marketState == 1 || marketState == 3)) {
                // With no first line or no points there is nowhere to put the dot. The method
                // returns without hiding it, so a dot that is already visible keeps its old
                // position.
                if (chartData.region1Model.lineList.isEmpty() || chartData.region1Model.lineList.get(0) == null || chartData.region1Model.lineList.get(0).points.size() == 0) {
                    Logger.logWarn(TAG, BEHAVIOR_ID, "startBreathingLight list empty code = " + stockDetails.stockCode);
                    return;
                }
                if (!splashView.isShown()) {
                    splashView.setVisibility(View.VISIBLE);
                }
                // The dot is 13dp square, so subtracting 6.5dp (half its size) from the point's x
                // centers it horizontally. The top margin adds 10dp and subtracts the same half.
                // At a scale of 2, with the last point at (400, 150), that gives left 400-13=387
                // and top 150+20-13=157.
                int size = StockGraphicsUtils.dip2px(getContext(), 13f);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                int index = chartData.region1Model.lineList.get(0).points.size() - 1;

                int margin_l = StockGraphicsUtils.dip2px(getContext(), 6.5f);
                int margin_t = StockGraphicsUtils.dip2px(getContext(), 10f);
                layoutParams.leftMargin = (int) chartData.region1Model.lineList.get(0).points.get(index).axisX - margin_l;
                layoutParams.topMargin = (int) chartData.region1Model.lineList.get(0).points.get(index).axisY + margin_t - margin_l;
                splashView.setLayoutParams(layoutParams);
                // Runs after every repositioning, including when the light was already showing.
                splashView.startAnmiTimerIfNeeded();
            }else{
                // A listed status other than "0", or any other market state, hides the dot.
                splashView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stores the stock details. All views are built later in onCreate, and bizType is only
     * logged.
     */
    public AFWStockDetailFiveDaysTimeSharingHorizontalView(StockDetailsDataBase stockDetailsDataBase, String bizType) {
        Logger.logDebug(TAG, BEHAVIOR_ID, bizType);
        this.stockDetails = stockDetailsDataBase;
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellInfo, Map dataMap) {
        super.onCreate(context, cellInfo, dataMap);
        // The theme is read once here. Every color set below is fixed for the life of the cell.
        isNightTheme = ThemeManager.getInstance().isNightTheme();

        // Inflated without a parent. onDisplay returns this root view to the container.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.stockdetail_fivedays_timesharing_horizontal_view, null);
        chartView = (FiveDaysTimeSharingHorizontalView) rootView.findViewById(R.id.new_stockdetails_graphics_fivedays_timesharing_horizontal_canvas);
        chartView.setTimeSharingAnimationListener(this);
        chartView.setCrossLineDelayDismiss(true);
        splashView = (TimeSharingSplashView) rootView.findViewById(R.id.new_stockdetails_graphics_fivedays_timesharing_horizontal_splash_canvas);

        // The tip view is not part of the layout. onDisplay registers it with the refresh manager
        // as this cell's popup.
        tipView = new TimesharingShowTipView(mContext);

        loadingView = (AFModuleLoadingView) rootView.findViewById(R.id.important_news_loading);
        loadingView.setOnLoadingIndicatorClickListener(this);
        ((Activity)loadingView.getContext()).runOnUiThread(new ShowLoadingStateRunnable(this));

        tipView.setTextSize(13f);
        if(isNightTheme){
            tipView.setTextColor(ContextCompat.getColor(getContext(),R.color.jn_stockdetail_handicap_text_color_night));
            tipView.setDefaultValueColor(ContextCompat.getColor(getContext(),R.color.jn_stockdetail_common_background_white_color));

            chartView.setTextColor(ContextCompat.getColor(getContext(),R.color.jn_stockdetail_handicap_text_color_night));
            chartView.setDefaultValueColor(ContextCompat.getColor(getContext(),R.color.jn_stockdetail_handicap_text_color_night));
            chartView.setPankouGridLineColor(ContextCompat.getColor(getContext(),R.color.jn_stockdetail_divide_handicap_color_night));
            chartView.setGrayValueColor(ContextCompat.getColor(getContext(),R.color.jn_stockdetail_common_background_white_color));
            chartView.setPositiveValueColor(ContextCompat.getColor(getContext(), R.color.chart_candle_positive_night));
            chartView.setNegativeValueColor(ContextCompat.getColor(getContext(), R.color.chart_candle_negative_night));
            chartView.setSelectedValueColor(ContextCompat.getColor(getContext(), R.color.chart_kline_right_column_selected_color_night));

            tipView.setPositiveValueColor(ContextCompat.getColor(getContext(), R.color.chart_tip_positive_night));
            tipView.setNegativeValueColor(ContextCompat.getColor(getContext(), R.color.chart_tip_negative_night));

            loadingView.toggleToNight();
        }else{
            tipView.setTextColor(ContextCompat.getColor(getContext(),R.color.chart_scroll_text_color));
            tipView.setDefaultValueColor(ContextCompat.getColor(getContext(),R.color.chart_scroll_text_color));

            chartView.setTextColor(ContextCompat.getColor(getContext(),R.color.chart_scroll_text_color));
            chartView.setDefaultValueColor(ContextCompat.getColor(getContext(),R.color.chart_scroll_text_color));
        }

        // For both themes, the loading background color is looked up through the night resource id
        // helper.
        loadingView.setBackgroundColor(ThemeUtils.getColor(mContext,ThemeUtils.getNightResourceId(mContext,R.color.jn_stockdetail_news_background_color)));

        // Taps on the chart go to OpenDetailClickListener.
        chartView.setOnClickListener(new OpenDetailClickListener(this));


        FundTrendChartConfig chartConfig = new FundTrendChartConfig();
        if(isNightTheme){
            chartConfig.colorAlpha = 230;
            chartConfig.colorRegion1GridHorizontal = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
            chartConfig.colorRegion2GridHorizontal = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
            chartConfig.colorRegion1GridVertical = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
            chartConfig.colorRegion2GridVertical = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
            chartConfig.colorCrossLine = ContextCompat.getColor(getContext(), R.color.chart_cross_line_color_night);

            chartConfig.colorFloatBoxFill = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_box_color_night);
            chartConfig.colorFloatBoxText = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color_night);

            chartConfig.colorPositive = ContextCompat.getColor(getContext(),R.color.chart_candle_positive_night);
            chartConfig.colorNegative = ContextCompat.getColor(getContext(),R.color.chart_candle_negative_night);

            chartConfig.colorRegion1TextTop = ContextCompat.getColor(getContext(),R.color.jn_stockdetail_handicap_text_color_night);
            chartConfig.colorRegion1TextLeft = chartConfig.colorRegion1TextTop;
            chartConfig.colorRegion1TextBottom = chartConfig.colorRegion1TextTop;
            chartConfig.colorRegion1TextRight = chartConfig.colorRegion1TextTop;
            chartConfig.colorRegion2TextTop = chartConfig.colorRegion1TextTop;
            chartConfig.colorRegion2TextLeft = chartConfig.colorRegion1TextTop;
            chartConfig.colorRegion2TextBottom = chartConfig.colorRegion1TextTop;
            chartConfig.colorRegion2TextRight = chartConfig.colorRegion1TextTop;
            chartConfig.colorRegionLine1 = ContextCompat.getColor(mContext, R.color.chart_minute_line_color_night);
            chartConfig.colorRegionLine1Shadow = ContextCompat.getColor(mContext, R.color.chart_minute_line_fitter_night);
            // Night mode copies colorFullRegion, which is never set here, so the cross shadow
            // takes that field's value from the config.
            chartConfig.colorCrossShandow = chartConfig.colorFullRegion;
            chartConfig.colorDashAvgLine = ContextCompat.getColor(mContext, R.color.chart_avg_dash_night);
            chartConfig.colorDashLatestPriceLine = ContextCompat.getColor(mContext, R.color.chart_latest_price_line_night);
        }else{
            chartConfig.colorDashLatestPriceLine = ContextCompat.getColor(mContext, R.color.chart_latest_price_line_day);
            chartConfig.colorCrossLine = ContextCompat.getColor(getContext(), R.color.chart_cross_line_color);

            chartConfig.colorFloatBoxFill = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_box_color);
            chartConfig.colorFloatBoxText = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color);

            chartConfig.colorRegionLine1 = ContextCompat.getColor(mContext, R.color.chart_minute_line_color);
            chartConfig.colorRegionLine1Shadow = ContextCompat.getColor(mContext, R.color.chart_minute_line_fitter);
            // In day mode the cross shadow reuses the cross-line color set a few lines above.
            chartConfig.colorCrossShandow = chartConfig.colorCrossLine;
            chartConfig.colorDashAvgLine = ContextCompat.getColor(mContext, R.color.chart_avg_dash);
        }

        chartConfig.isHorizontal = true;
        chartConfig.isNight = isNightTheme;
        chartConfig.isLeftTextInner = false;
        chartConfig.leftColumnWidth = StockGraphicsUtils.dip2px(mContext, 47f);
        chartConfig.region1RightPanning = StockGraphicsUtils.dip2px(mContext, 56f);
        chartConfig.region2RightPanning = StockGraphicsUtils.dip2px(mContext, 56f);
        chartConfig.regionGapPadding = StockGraphicsUtils.dip2px(getContext(), 22f);
        chartConfig.showGapText = true;

        chartConfig.fixTotalPoint = 242;
        chartConfig.column = 5;
        chartConfig.region1Row = 4;
        chartConfig.region2Row = 1;
        chartConfig.region1LeftPanning = StockGraphicsUtils.dip2px(getContext(), 0f);
        chartConfig.region1TopPanning = StockGraphicsUtils.dip2px(getContext(), 0f);
        chartConfig.region1RightPanning = StockGraphicsUtils.dip2px(getContext(), 56f);
        chartConfig.region2LeftPanning = chartConfig.region1LeftPanning;
        chartConfig.region2RightPanning = chartConfig.region1RightPanning;
        chartConfig.region2BottomPanning = StockGraphicsUtils.dip2px(getContext(), 13f);

        chartConfig.region1BottomPanning = 0;

        // Multiplying before dividing keeps integer precision, because 36 / 75 alone would
        // truncate to 0. On a 1080-pixel-tall screen this gives 38880 / 75 = 518.
        chartConfig.region1OuterHeight = 36 * MobileUtil.getScreenHeight(getContext()) / 75;
        chartConfig.textsizeLeft = StockGraphicsUtils.dip2px(getContext(), 12);
        chartConfig.textsizeBottom = StockGraphicsUtils.dip2px(getContext(), 12);
        chartConfig.leftColumnLeftPadding = StockGraphicsUtils.dip2px(getContext(), 0);
        chartConfig.leftColumnRightPadding = StockGraphicsUtils.dip2px(getContext(), 0);
        chartConfig.leftColumnTopPadding = StockGraphicsUtils.dip2px(getContext(), 0);
        chartConfig.leftColumnBottomPadding = 0;
        chartConfig.gridLeftTextLeftPadding = StockGraphicsUtils.dip2px(getContext(), 5);
        chartConfig.gridLeftTextTopPadding = StockGraphicsUtils.dip2px(getContext(), 5);
        chartConfig.gridLeftTextBottomPadding = StockGraphicsUtils.dip2px(getContext(), 5);
        chartConfig.gridRightTextTopPadding = StockGraphicsUtils.dip2px(getContext(), 5);
        chartConfig.gridRightTextLeftPadding = StockGraphicsUtils.dip2px(getContext(), 2);
        chartConfig.gridRightTextBottomPadding = StockGraphicsUtils.dip2px(getContext(), 5);
        chartConfig.region1BottomTextTopPadding = StockGraphicsUtils.dip2px(getContext(), 4);

        chartConfig.drawVerticalGridInTopPadding = true;

        chartConfig.showLastCloseLine = true;
        chartConfig.showLatestPriceLine = true;

        // The config and the tip listener are both set before chartView.init() runs.
        chartView.setChartConfig(chartConfig);

        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tipView.setLayoutParams(tipParams);
        tipView.setHorizontal(true);

        tipView.setTipDisplayListener(this);
        // A click listener makes the tip view consume taps, so taps on the popup do not reach the
        // views beneath it.
        tipView.setOnClickListener(new NoOpClickListener(this));

        // The chart drives tipView. tipView then reports back to this cell through onShow and
        // onShowEnd, which toggle the popup.
        chartView.setTipListener(tipView);
        chartView.init();
        // The cache key is made specific to one stock, so each stock's data stays separate in
        // TimeSharingCacheManager.
        cacheKey += stockDetails.stockCode;

        // The memory cache is read twice, once to test it and once to take the value.
        if(TimeSharingCacheManager.getInstance().getIntradays(cacheKey)!=null){
            intradayData = TimeSharingCacheManager.getInstance().getIntradays(cacheKey);
            Logger.logDebug(TAG, BEHAVIOR_ID, "time-sharing-5: get data in memory cache");
        }

        // Local loading starts only when the memory cache had nothing, and it runs on the IO
        // executor.
        if(intradayData == null){
            ThreadHelper.acquireExecutor("IO").execute(new LoadLocalDataRunnable(this));
        }
    }

    /**
     * Registers the popup, updates the loading view from refreshState, and replays any data
     * already loaded. It always returns the same rootView and ignores recycledView.
     */
    public View onDisplay(View recycledView, int position) {
        // This must happen before onShow, which shows the popup by cell id.
        mTransformerRefreshManager.initPopupView(mCellId, tipView);
        Logger.logInfo(TAG, BEHAVIOR_ID, "handleRefreshView");
        if(loadingView ==null){
            Logger.logInfo(TAG, BEHAVIOR_ID, "handleRefreshView->view is null");
        }else if(refreshState==NORMAL){
            Logger.logInfo(TAG, BEHAVIOR_ID, "handleRefreshView->show");
            loadingView.showState(2);
        }else if(refreshState==NO_DATA){
            Logger.logInfo(TAG, BEHAVIOR_ID, "handleRefreshView->已退市empty");
            loadingView.showState(3);
        }else if(refreshState==EXCEPTION){
            Logger.logInfo(TAG, BEHAVIOR_ID, "handleRefreshView->exception");
            loadingView.showState(1);
        }else if(refreshState==ERROR){
            Logger.logInfo(TAG, BEHAVIOR_ID, "handleRefreshView->error");
            loadingView.showState(1);
        }else{
            Logger.logInfo(TAG, BEHAVIOR_ID, "handleRefreshView->init");
        }

        // Redraws with data already held. When intradayData is null, onDataReceived does nothing.
        onDataReceived(intradayData);

        return rootView;
    }


    /**
     * Uses the chart's context as the Activity that runs the work on the UI thread. When chartView
     * is null the runnable is dropped.
     */
    void postToUiThread(Runnable runnable) {
        if(chartView !=null){
            ((Activity)chartView.getContext()).runOnUiThread(runnable);
        }
    }

    /**
     * The retry indicator on the loading view starts a normal refresh.
     */
    public void onIndicatorClick() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // With no data yet, the idle state is shown while the request is in flight.
        if(intradayData==null){
            postToUiThread(new ShowIdleStateRunnable(this));
        }
        // -5 requests all five days, -1 only the latest day once data has been fetched
        int timeStamp = -5;
        boolean isAppend = false;
        if(lastRequestTime>0){
            timeStamp = -1;
        }
        // isAppend is true exactly when the one-day request is sent. It is passed to the
        // subscriber with this cell.
        if(timeStamp == -1){
            isAppend = true;
        }
        // The stock code, the "DAY" type and the timestamp choose what is fetched.
        // TimeSharingRpcSubscriber receives the result.
        new TimesharingRPC().requestFiveDaysTimesharingData(stockDetails.stockCode, "DAY", timeStamp, new TimeSharingRpcSubscriber(this, isAppend));
    }

    @Override
    public int getChildCellTypeCount() {
        return 1;
    }

    @Override
    public int getChildCellType(int position) {
        return 0;
    }

    @Override
    public int getChildCellItemCount() {
        return 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An unselected cell stops auto refresh, but the single refresh below still runs.
        if (!isSelected) {
            stopAutoRefresh();
        }
        onRefresh();
    }

    @Override
    public void finish() {

    }

    @Override
    public void start(ChartBaseDataModel chartData) {
        // The chart hands over its model when its animation starts. updateBreathingLight reads its
        // region 1 points for the dot position.
        this.chartData = chartData;
        updateBreathingLight();
    }

    @Override
    public void isSelect(boolean isCurrent) {
        super.isSelect(isCurrent);
        if (isCurrent) {
            // Hong Kong stocks (by type and market) do not turn auto refresh on here, so
            // isAutoRefresh keeps its earlier value for them.
            if(!QuotationTypeUtil.isHkGP(stockDetails.stockType, stockDetails.stockMarket)){
                isAutoRefresh = true;
            }
            // Calls the base onResume directly and skips this class's onResume, so selection alone
            // does not trigger the extra stop and refresh.
            super.onResume();
        } else {
            stopAutoRefresh();
        }

    }


    @Override
    public void onAction(String actionId, TransformerCellEvent event) {    if (event.action.equals(TransformerCellEvent.Action.ACTION_TRANSFER_DATA)) {
        Intent intent = event.getEventData();
        // The current value is the default, so an event without market_state leaves the state
        // unchanged.
        int tempState = intent.getIntExtra("market_state",marketState);
        marketState = tempState;
        if(chartView!=null) {
            chartView.setMarketState(tempState);
        }


        String tempStockStatus = intent.getStringExtra("stock_status");
        // An empty or missing stock_status keeps the previous status, which starts as "1".
        if(!TextUtils.isEmpty(tempStockStatus)) {
            stockStatus = tempStockStatus;

            if(chartView!=null) {
                chartView.setStockStatus(stockStatus);
            }
        }

        // Recomputed after every transfer, so the dot shows or hides as soon as the state changes.
        updateBreathingLight();
    }
    }

    @Override
    public void onShow(String code, String description, String unit, String pcp, String price, String time, String amount) {
        // Only shows the popup registered in onDisplay. The passed values are not used here.
        mTransformerRefreshManager.showPopupView(mCellId);
    }


    @Override
    public void onShowEnd() {
        mTransformerRefreshManager.hidePopupView(mCellId);
    }

    /**
     * Accepts only IntradaysResultPB. Null or any other type is ignored, which lets onDisplay pass
     * intradayData even before data has loaded.
     */
    public final void onDataReceived(Object obj) {
        if (obj instanceof IntradaysResultPB) {
            // The instanceof test already rules out null. A result switches the loading view to
            // state 2, the same state onDisplay uses for NORMAL.
            if(obj != null && loadingView !=null){
                loadingView.showState(2);
            }

            if(chartView !=null) {
                // The chart is updated on the UI thread through the Activity, so this method may
                // be called from a background thread.
                postToUiThread(new UpdateChartRunnable(this, obj));

            }
        }
    }

}
