/*
 * Drives an intraday time-sharing chart cell inside a transformer list. The chart view, tip view
 * and chart config are built once, the first time the cell is selected; trend data is fetched by
 * onRefresh over TimesharingRPC and pushed to the chart on the UI thread through
 * handleTrendResponse. For HS stocks that are not indexes, selecting the cell registers
 * QEngineServer feeds for bid/ask levels or ticks under two constant tags, and deselect, pause and
 * destroy unregister them. Market state and stock status arrive through ACTION_TRANSFER_DATA
 * events and decide whether the breathing light is drawn at the last point of the first line.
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

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.belrovia.wealth.financechart.FundTrendChartConfig;
import com.belrovia.wealth.financechart.QuotationTypeUtil;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.listener.TimesharingHorizontalTipListener;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;
import com.belrovia.wealth.financechart.rpc.TimesharingRPC;
import com.belrovia.wealth.financechart.view.timesharing.SDMingxiWidget;
import com.belrovia.wealth.financechart.view.timesharing.TimeSharingAnimationListener;
import com.belrovia.wealth.financechart.view.timesharing.TimeSharingSplashView;
import com.belrovia.wealth.financechart.view.timesharing.TimeSharingVerticalView;
import com.belrovia.wealth.financechart.view.timesharing.TimesharingShowTipView;
import com.belrovia.wealth.qengine.api.QEngineServer;
import com.belrovia.wealth.qengine.api.build.QEBaseListStrategyBuilder;
import com.belrovia.wealth.qengine.api.build.QEBidAskLevelStrategyBuilder;
import com.belrovia.wealth.qengine.api.build.QETicksStrategyBuilder;
import com.belrovia.wealth.qengine.api.strategy.QEngineListStrategy;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.logic.model.QEngineTickModel;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.common.Utils.ThreadHelper;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.manager.TimeSharingCacheManager;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.tftemplate.SDCellEventHelper;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.core.TransformerListView.TransformerExpandableListView;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.transformer.model.job.ExposureJob;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class AFWStockDetailTimeSharingView extends BaseChildCell implements TimesharingHorizontalTipListener, TimeSharingAnimationListener, AFModuleLoadingView.OnLoadingIndicatorClickListener {
    private static final String TAG = "AFWStockDetailTimeSharingView";
    private static final String TAG_MINUTE = "[stock_detail_trend_minute]";
    /**
     * Read by onDisplay to pick the loading view state: 1 shows state 2, 2 shows state 3, 3 and 4
     * both show state 1, and any other value leaves the view as it is.
     */
    int loadState = 0;
    private View rootView;
    TimeSharingVerticalView timeSharingView;
    StockDetailsDataBase stockDetails;
    AFModuleLoadingView loadingView;
    /**
     * Receives bid/ask data for the registration made in requestBidAsk under the BidAsk tag.
     */
    private QEngineDataCallback bidAskCallback = new BidAskLevelDataCallback(this);

    /** -100 表示未设置 */
    int marketState = -100;

    private TimesharingShowTipView tipView;
    /**
     * "-100" is the unset marker, as for marketState; onAction can replace it with null when the
     * event carries no stock_status extra, which updateBreathingLight treats like any status other
     * than "0".
     */
    private String stockStatus = "-100";
    /**
     * Guards the one-time inflation and chart setup in isSelect, and is also required before
     * requestBidAsk is called from there.
     */
    private boolean initialized;
    /**
     * Set by start; updateBreathingLight does nothing while it is null.
     */
    private ChartBaseDataModel chartData;
    private TimeSharingSplashView splashView;

    /**
     * Callback for the live tick registration made by requestTicks.
     */
    private QEngineDataCallback ticksCallback = new FirstPageDataCallback(this);

    /**
     * Callback for the paged tick request made by loadMoreTicks, kept apart from the live tick
     * callback although both use the same tag.
     */
    QEngineDataCallback ticksListCallback = new TicksDataCallback(this);

    TransformerExpandableListView listView;

    /**
     * Passed to handleTrendResponse on every onDisplay; when non-null at onDestroy it triggers
     * SaveCacheRunnable2 and unregistering the feeds.
     */
    StockTrendResponse trendResponse;

    /**
     * Recomputed in onCreate from the market and type; when true, selecting the cell asks for
     * bid/ask data instead of ticks.
     */
    boolean bidAskEnabled = true;

    /**
     * Set once requestTicks has run, so later selections re-register ticks when bid/ask is not
     * enabled.
     */
    boolean ticksRequested = false;

    private boolean nightMode;

    /**
     * Drops both real-time registrations by their tag strings; the tags are constants, so they are
     * the same for every instance of this cell.
     */
    static void unregisterRealtimeData() {
        QEngineServer.getInstance().unRegisterData("AFWStockDetailTimeSharingView_BidAskQengineTag", 8);
        QEngineServer.getInstance().unRegisterData("AFWStockDetailTimeSharingView_TicksQengineTag", 256);
    }

    Handler handler = null;

    // 明细列表
    List mingxiList = new ArrayList<>();

    /**
     * Formats tick times; convertToMingxiList sets its time zone before each use.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Bound to the main looper, so its messages are handled on the UI thread.
     */
    Handler uiHandler = new TimeSharingMessageHandler(this, Looper.getMainLooper());

    /**
     * Set when the cell leaves selection or is resumed while unselected; onRefresh consumes it by
     * calling the base onResume once before fetching.
     */
    boolean needsRefresh;
    /**
     * While true, loadMoreTicks sends no further page request, so at most one is issued until
     * something clears the flag.
     */
    boolean ticksLoading = false;
    boolean unusedFlag = false;

    /**
     * Only stores its inputs; no views exist until isSelect(true) builds them.
     */
    public AFWStockDetailTimeSharingView(StockDetailsDataBase stockDetails, String logMessage, TransformerExpandableListView listView, Handler handler) {
        Logger.logDebug(TAG, TAG_MINUTE, logMessage);
        this.stockDetails = stockDetails;
        this.listView = listView;
        this.handler = handler;
        initialized = false;
    }

    @Override
    public void doExposure(int expandIndex) {
        super.doExposure(expandIndex);
        LoggerFactory.getTraceLogger().debug("WJM_EX", mClientResourceId + ": " + expandIndex);
    }

    @Override
    public void finish() {

    }

    @Override
    public int getChildCellItemCount() {
        return 1;
    }

    @Override
    public int getChildCellType(int i) {
        return 0;
    }

    @Override
    public int getChildCellTypeCount() {
        return 1;
    }

    /**
     * Shows the breathing light only when the stock status is "0", the market state is 1, 2 or 3,
     * and the first line of region 1 has at least one point; every other case hides it.
     */
    private void updateBreathingLight() {
        if (chartData != null && splashView != null) {
            if (!TextUtils.isEmpty(stockStatus) && stockStatus.equals("0")
                    && (marketState == 2 || marketState == 1 || marketState == 3)) {
                // The first line and its points must both exist, since the light is placed on that
                // line's last point.
                if (!chartData.region1Model.lineList.isEmpty() && chartData.region1Model.lineList.get(0) != null
                        && chartData.region1Model.lineList.get(0).points.size() != 0) {
                    if (!splashView.isShown()) {
                        splashView.setVisibility(View.VISIBLE);
                    }
                    // 呼吸灯定位到分时线最后一个点
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(StockGraphicsUtils.dip2px(this.getContext(), 13.0F), StockGraphicsUtils.dip2px(this.getContext(), 13.0F));
                    int index = chartData.region1Model.lineList.get(0).points.size() - 1;
                    int offset = StockGraphicsUtils.dip2px(this.getContext(), 7.0F);
                    int half = StockGraphicsUtils.dip2px(this.getContext(), 6.5F);
                    // With half at 13 px and offset at 14 px, a last point at (300, 100) gives a
                    // left margin of 287 and a top margin of 101.
                    params.leftMargin = (int) ((this.chartData.region1Model.lineList.get(0)).points.get(index)).axisX - half;
                    params.topMargin = (int) ((this.chartData.region1Model.lineList.get(0)).points.get(index)).axisY + offset - half;
                    splashView.setLayoutParams(params);
                    // Placed after the layout update so the animation runs at the new position.
                    splashView.startAnmiTimerIfNeeded();
                } else {
                    Logger.logWarn(TAG, TAG_MINUTE, "startBreathingLight list empty code = " + stockDetails.stockCode);
                    splashView.setVisibility(View.GONE);
                }
            } else {
                splashView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ignores null and anything that is not a StockTrendResponse, and does nothing until the chart
     * view has been inflated; otherwise the update runs on the UI thread.
     */
    public final void handleTrendResponse(Object data) {
        if (data instanceof StockTrendResponse) {
            if (timeSharingView != null) {
                runOnUiThread3(new UpdateDataRunnable3(this, data));
            }
        }
    }

    @Override
    public void isSelect(boolean isSelect) {
        super.isSelect(isSelect);

        if (isSelect) {
            super.onResume();

            if (!initialized) {
                initialized = true;
                LayoutInflater inflater = LayoutInflater.from(this.mContext);
                this.rootView = inflater.inflate(R.layout.stockdetail_timesharing_view, (ViewGroup) null);
                this.loadingView = (AFModuleLoadingView) this.rootView.findViewById(R.id.important_news_loading);
                this.loadingView.setOnLoadingIndicatorClickListener(this);
                // The loading view starts in state 0 until onDisplay maps loadState onto it.
                this.loadingView.showState(0);
                this.timeSharingView = (TimeSharingVerticalView) this.rootView.findViewById(R.id.new_stockdetails_graphics_timesharing_canvas);
                this.timeSharingView.setCrossLineDelayDismiss(true);
                this.timeSharingView.setTimeSharingAnimationListener(this);

                splashView = (TimeSharingSplashView) rootView.findViewById(R.id.new_stockdetails_graphics_timesharing_splash_canvas);

                // Replays market state and stock status that arrived through onAction before the
                // chart view existed.
                if (marketState != -100) {
                    timeSharingView.setMarketState(marketState);
                }

                if (!TextUtils.equals(stockStatus, "-100")) {
                    timeSharingView.setStockStatus(stockStatus);
                }

                tipView = new TimesharingShowTipView(mContext);

                if (nightMode) {
                    rootView.setBackgroundResource(R.color.jn_stockdetail_news_background_color_night);
                    tipView.setTextColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
                    tipView.setDefaultValueColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_common_background_white_color));
                    timeSharingView.setTextColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
                    timeSharingView.setDefaultValueColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
                    timeSharingView.setPankouGridLineColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_divide_handicap_color_night));
                    timeSharingView.setPositiveValueColor(ContextCompat.getColor(getContext(), R.color.chart_candle_positive_night));
                    timeSharingView.setNegativeValueColor(ContextCompat.getColor(getContext(), R.color.chart_candle_negative_night));
                    timeSharingView.setSelectedValueColor(ContextCompat.getColor(getContext(), R.color.chart_kline_right_column_selected_color_night));

                    tipView.setPositiveValueColor(ContextCompat.getColor(getContext(), R.color.chart_tip_positive_night));
                    tipView.setNegativeValueColor(ContextCompat.getColor(getContext(), R.color.chart_tip_negative_night));

                    loadingView.toggleToNight();
                } else {
                    rootView.setBackgroundResource(R.color.jn_stockdetail_common_background_white_color);
                    tipView.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
                    tipView.setDefaultValueColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
                    timeSharingView.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
                    timeSharingView.setDefaultValueColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
                }

                // Applied in both branches, using the theme's night variant of the news background
                // color.
                loadingView.setBackgroundColor(ThemeUtils.getColor(this.mContext, ThemeUtils.getNightResourceId(this.mContext, R.color.jn_stockdetail_news_background_color)));

                // FullScreenGestureListener2 is handed this cell; its startActivity is also the
                // call reached through the AspectJ closure.
                timeSharingView.setOnGestureListener(new FullScreenGestureListener2(this));

                timeSharingView.setMingXiListener(new TimeSharingLifecycleListener(this));

                TimeSharingVerticalView chartView = this.timeSharingView;
                // All colors and sizes must be set on the config before setChartConfig and init
                // are called below.
                FundTrendChartConfig config = new FundTrendChartConfig();

                // 设置颜色
                if (nightMode) {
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
                    // Every text color in both regions reuses the top text color of region 1.
                    config.colorRegion1TextLeft = config.colorRegion1TextTop;
                    config.colorRegion1TextBottom = config.colorRegion1TextTop;
                    config.colorRegion1TextRight = config.colorRegion1TextTop;
                    config.colorRegion2TextTop = config.colorRegion1TextTop;
                    config.colorRegion2TextLeft = config.colorRegion1TextTop;
                    config.colorRegion2TextBottom = config.colorRegion1TextTop;
                    config.colorRegion2TextRight = config.colorRegion1TextTop;
                    config.colorRegionLine1 = ContextCompat.getColor(this.mContext, R.color.chart_minute_line_color_night);
                    config.colorRegionLine1Shadow = ContextCompat.getColor(this.mContext, R.color.chart_minute_line_fitter_night);
                    config.colorCrossShandow = config.colorFullRegion;
                    config.colorDashAvgLine = ContextCompat.getColor(this.mContext, R.color.chart_avg_dash_night);
                    config.colorDashLatestPriceLine = ContextCompat.getColor(this.mContext, R.color.chart_latest_price_line_night);
                } else {
                    config.colorDashLatestPriceLine = ContextCompat.getColor(this.mContext, R.color.chart_latest_price_line_day);
                    config.colorCrossLine = ContextCompat.getColor(this.getContext(), R.color.chart_cross_line_color);
                    config.colorFloatBoxFill = ContextCompat.getColor(this.getContext(), R.color.chart_scroll_text_box_color);
                    config.colorFloatBoxText = ContextCompat.getColor(this.getContext(), R.color.chart_scroll_text_color);
                    config.colorRegionLine1 = ContextCompat.getColor(this.mContext, R.color.chart_minute_line_color);
                    config.colorRegionLine1Shadow = ContextCompat.getColor(this.mContext, R.color.chart_minute_line_fitter);
                    config.colorCrossShandow = config.colorCrossLine;
                    config.colorDashAvgLine = ContextCompat.getColor(this.mContext, R.color.chart_avg_dash);
                }

                // 设置尺寸
                config.isNight = nightMode;
                config.fixTotalPoint = 242;// 分时固定打点
                config.column = 5;
                config.isLeftTextInner = true;
                config.region1Row = 4;
                config.region2Row = 1;

                // Sizes go through dip2px, so they scale with screen density; the zero values keep
                // the grid flush with the view edges.
                config.region1LeftPanning = StockGraphicsUtils.dip2px(this.getContext(), 0);
                config.region1TopPanning = StockGraphicsUtils.dip2px(this.getContext(), 0);
                config.region1RightPanning = StockGraphicsUtils.dip2px(this.getContext(), 0);

                config.region2LeftPanning = config.region1LeftPanning;
                config.region2RightPanning = config.region1RightPanning;
                config.region2BottomPanning = StockGraphicsUtils.dip2px(this.getContext(), 13.0F);

                config.region1BottomPanning = 0;
                config.leftColumnWidth = StockGraphicsUtils.dip2px(this.mContext, 0.0F);
                config.leftColumnLeftPadding = StockGraphicsUtils.dip2px(this.getContext(), 0.0F);
                config.leftColumnRightPadding = StockGraphicsUtils.dip2px(this.getContext(), 0.0F);
                config.leftColumnTopPadding = StockGraphicsUtils.dip2px(this.getContext(), 0.0F);
                config.leftColumnBottomPadding = 0;
                config.textsizeLeft = StockGraphicsUtils.dip2px(this.getContext(), 12.0F);
                config.textsizeBottom = StockGraphicsUtils.dip2px(this.getContext(), 12.0F);
                config.region1OuterHeight = StockGraphicsUtils.dip2px(this.getContext(), 147.0F);
                config.drawVerticalGridInTopPadding = true;

                config.gridLeftTextLeftPadding = StockGraphicsUtils.dip2px(this.getContext(), 5.0F);
                config.gridLeftTextTopPadding = StockGraphicsUtils.dip2px(this.getContext(), 9.0F);
                config.gridLeftTextBottomPadding = StockGraphicsUtils.dip2px(this.getContext(), 9.0F);
                config.gridRightTextRightPadding = config.gridLeftTextLeftPadding;
                config.gridRightTextTopPadding = config.gridLeftTextTopPadding;
                config.gridRightTextBottomPadding = config.gridLeftTextBottomPadding;


                // Markets other than HS, and any index, get an 18 dp gap between the regions with
                // gap text shown; HS stocks that are not indexes get a 5 dp gap.
                if (!QuotationTypeUtil.isHS(stockDetails.stockMarket) || QuotationTypeUtil.isIndex(stockDetails.stockType)) {
                    config.regionGapPadding = StockGraphicsUtils.dip2px(this.getContext(), 18f);
                    config.showGapText = true;
                } else {
                    config.regionGapPadding = StockGraphicsUtils.dip2px(this.getContext(), 5.0F);
                }

                config.showLastCloseLine = true;
                config.showLatestPriceLine = true;

                // The config is set before the tip listener and init so init sees the final
                // config.
                chartView.setChartConfig(config);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                tipView.setLayoutParams(params);
                // This cell listens to the tip view's display events, and onShow and onShowEnd
                // show or hide the popup registered in onDisplay.
                tipView.setTipDisplayListener(this);
                tipView.setOnClickListener(new EmptyClickListener2(this));
                this.timeSharingView.setTipListener(tipView);
                this.timeSharingView.init();

                // Runs LocalDataLoadRunnable2 on the IO executor, once, after the views have been
                // built.
                ThreadHelper.acquireExecutor("IO").execute(new LocalDataLoadRunnable2(this));
            }

            // Only HS stocks that are not indexes get real-time feeds; bid/ask takes priority, and
            // ticks are re-registered only when bid/ask is off and ticks were asked for before.
            if (QuotationTypeUtil.isHS(stockDetails.stockMarket) && !QuotationTypeUtil.isIndex(stockDetails.stockType)) {
                if (bidAskEnabled && initialized) {
                    requestBidAsk();
                } else if (ticksRequested) {
                    requestTicks();
                }
            }
        } else {
            // The flag makes the next onRefresh call the base onResume again before fetching.
            needsRefresh = true;
            stopAutoRefresh();
            unregisterRealtimeData();
        }

        Logger.logInfo(TAG, TAG_MINUTE, "TimeShare" + (isSelect ? "is" : "isn't") + "selected");
    }

    @Override
    public void onAction(String action, TransformerCellEvent transformerCellEvent) {
        // Only ACTION_TRANSFER_DATA events are handled; a missing market_state extra keeps the
        // current value, while a missing stock_status extra sets the status to null.
        if (transformerCellEvent.action.equals(TransformerCellEvent.Action.ACTION_TRANSFER_DATA)) {
            Intent intent = transformerCellEvent.getEventData();
            marketState = intent.getIntExtra("market_state", marketState);
            stockStatus = intent.getStringExtra("stock_status");

            // Before the view is built, the values are only stored, and isSelect applies them
            // later.
            if (timeSharingView != null) {
                timeSharingView.setMarketState(marketState);
                timeSharingView.setStockStatus(stockStatus);
            }

            // Re-evaluated on every update so the light appears or hides as the market state or
            // status changes.
            updateBreathingLight();
        }
    }

    /**
     * onCreate appends the stock code, so for code X the key becomes STOCK_TIME_SHARINGX;
     * onDestroy uses it to clear the in-memory trend cache entry.
     */
    String cacheKey = "STOCK_TIME_SHARING";

    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map params) {
        super.onCreate(context, cellBasicInfo, params);

        nightMode = true;

        if (!QuotationTypeUtil.isHkGP(stockDetails.stockType, stockDetails.stockMarket)) {
            isAutoRefresh = true;
        }

        if (QuotationTypeUtil.isHS(stockDetails.stockMarket) && !QuotationTypeUtil.isIndex(stockDetails.stockType)) {
            bidAskEnabled = true;
        } else {
            bidAskEnabled = false;
        }

        cacheKey = cacheKey + stockDetails.stockCode;
        needsRefresh = false;
        SDCellEventHelper.putValue(mClientResourceId, mCellId);
    }

    /**
     * Releases the chart, cancels and clears the breathing light timer, and writes null for this
     * key into the trend cache; saving and unregistering happen only when a trend response is
     * held.
     */
    public void onDestroy() {
        if (timeSharingView != null) {
            timeSharingView.uninit();
        }

        if (splashView != null && splashView.getTimer() != null) {
            splashView.getTimer().cancel();
            splashView.setTimer(null);
        }

        TimeSharingCacheManager.getInstance().putTrendResponse(cacheKey, (StockTrendResponse) null);

        if (trendResponse != null) {
            ThreadHelper.acquireExecutor("IO").execute(new SaveCacheRunnable2(this));
            unregisterRealtimeData();
        }
    }

    @Override
    public View onDisplay(View view, int position) {
        final View retView = this.rootView;

        // 设置TipView
        mTransformerRefreshManager.initPopupView(mCellId, tipView);

        Logger.logInfo(TAG, TAG_MINUTE, "handleRefreshView");
        if (loadingView == null) {
            Logger.logInfo(TAG, TAG_MINUTE, "handleRefreshView->view is null");
        } else if (loadState == 1) {
            Logger.logInfo(TAG, TAG_MINUTE, "handleRefreshView->show");
            loadingView.showState(2);
        } else if (loadState == 2) {
            Logger.logInfo(TAG, TAG_MINUTE, "handleRefreshView->已退市empty");
            loadingView.showState(3);
        } else if (loadState == 3) {
            Logger.logInfo(TAG, TAG_MINUTE, "handleRefreshView->exception");
            loadingView.showState(1);
        } else if (loadState == 4) {
            Logger.logInfo(TAG, TAG_MINUTE, "handleRefreshView->error");
            loadingView.showState(1);
        } else {
            Logger.logInfo(TAG, TAG_MINUTE, "handleRefreshView->init");
        }


        // Re-renders the held response on every display; null is ignored by handleTrendResponse.
        handleTrendResponse(trendResponse);

        // 分时Spm露出
        mTransformerJobManager.postExposureJob(new ExposureJob(rootView,
                "SJS64.P2467.c3778.d5712_sharing",
                AFWStockDetailTimeSharingView.TAG, new SpmExposeRunnable(this)));

        // The detail exposure is sent only for stocks outside the US and HK markets that are not
        // indexes, tagged "five" or "detail" by whichever tab the chart shows.
        if (!QuotationTypeUtil.isUS(stockDetails.stockMarket) && !QuotationTypeUtil.isHK(stockDetails.stockMarket)
                && !QuotationTypeUtil.isIndex(stockDetails.stockType)) {
            Map<String, String> params = SpmTrackerUtils.getSpmParams(stockDetails, mTemplateTag);
            params.put("tab_name", (timeSharingView.isFiveShowing()) ? "five" : "detail");
            SpmTracker.expose(this, "SJS64.P2467.c3778.d5713", Constants.MONITOR_BIZ_CODE, params);
        }

        return retView;
    }

    @Override
    public void onIndicatorClick() {
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();

        unregisterRealtimeData();
    }

    /**
     * Always issues a new trend RPC for the stock code and type, with the result handled by
     * TrendRpcSubscriber; a pending refresh first calls the base onResume once.
     */
    public void onRefresh() {
        if (needsRefresh) {
            super.onResume();
            needsRefresh = false;
        }

        new TimesharingRPC().requestTimesharingData(stockDetails.stockCode, stockDetails.stockType, new TrendRpcSubscriber(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        onRefresh();

        if (!isSelected) {
            needsRefresh = true;
            stopAutoRefresh();
        }
    }

    @Override
    public void onShow(String hour, String price, String spread, String spreadPercent, String util, String typeName, String typeValue) {
        mTransformerRefreshManager.showPopupView(mCellId);
    }

    @Override
    public void onShowEnd() {
        mTransformerRefreshManager.hidePopupView(mCellId);
    }

    /**
     * 做5档深度数据的请求
     * 美股，港股，指数不做深度数据的请求
     */
    final void requestBidAsk() {
        // Setting the flag here makes later selections re-register bid/ask data.
        bidAskEnabled = true;

        QEngineSingleStrategy strategy = new QEBidAskLevelStrategyBuilder().build();

        QEngineServer.getInstance().registerData(stockDetails.stockCode, "AFWStockDetailTimeSharingView_BidAskQengineTag", strategy, bidAskCallback);
    }

    void runOnUiThread3(final Runnable runnable) {
        // The chart view's context is cast to Activity, so the view must be hosted by an Activity;
        // without a chart view the runnable is dropped.
        if (timeSharingView != null) {
            ((Activity) timeSharingView.getContext()).runOnUiThread(runnable);
        }
    }

    final void requestTicks() {
        // Remembered so that isSelect re-registers ticks on later selections when bid/ask is off.
        ticksRequested = true;

        QEngineListStrategy strategy = new QETicksStrategyBuilder().build();

        QEngineServer.getInstance().registerData(stockDetails.stockCode, "AFWStockDetailTimeSharingView_TicksQengineTag", strategy, ticksCallback);
    }

    /**
     * 请求指定时间之前的明细数据
     */
    void loadMoreTicks(Long endDate) {
        // The flag is set before registering, so repeated calls issue nothing until it is cleared;
        // the request uses refresh type 16, enduring type 0, and ends at the given date.
        if (!ticksLoading) {
            ticksLoading = true;
            QEBaseListStrategyBuilder builder = new QETicksStrategyBuilder().setRefreshType(16).setEndDate(endDate);
            QEngineListStrategy strategy = builder.setEnduringType(0).build();
            QEngineServer.getInstance().registerData(stockDetails.stockCode, "AFWStockDetailTimeSharingView_TicksQengineTag", strategy, ticksListCallback);
        }
    }

    /**
     * 将明细数据转换为明细控件的数据
     */
    ArrayList convertToMingxiList(List list) {
        ArrayList mingxiEntities = new ArrayList<>();
        if (list != null) {
            int size = list.size();
            timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            for (int index = 0; index < size; index++) {
                SDMingxiWidget.SDMingxiEntity entity = new SDMingxiWidget.SDMingxiEntity();
                QEngineTickModel model = (QEngineTickModel) list.get(index);
                if (model != null) {
                    entity.price = model.formatPrice;
                    Date date = new Date(model.date.longValue());
                    entity.time = timeFormat.format(date);
                    entity.vol = model.formatCurrentVolume;
                    // Direction "0" marks a fall, "1" a rise, and "2" neither; any other value is
                    // logged and also shown as neither.
                    if ("0".equals(model.direction)) {
                        entity.isDown = true;
                    } else if ("1".equals(model.direction)) {
                        entity.isUp = true;
                    } else if ("2".equals(model.direction)) {
                        entity.isDown = false;
                        entity.isUp = false;
                    } else {
                        Logger.logError(TAG, TAG_MINUTE, "mingxi direction error direction = " + model.direction);
                        entity.isDown = false;
                        entity.isUp = false;
                    }
                    mingxiEntities.add(entity);
                }
            }
        }
        return mingxiEntities;
    }

    /**
     * Stores the chart data and repositions or hides the breathing light from its last point.
     */
    public void start(ChartBaseDataModel data) {
        chartData = data;
        updateBreathingLight();
    }
}
