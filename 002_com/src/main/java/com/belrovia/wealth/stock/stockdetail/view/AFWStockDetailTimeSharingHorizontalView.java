/*
 * Shows a landscape intraday (time-sharing) chart cell for one stock, with a tip popup, a loading
 * view and a pulsing marker at the latest point. The first time the cell is selected it inflates
 * its layout, colours it for the night or day theme read in onCreate, builds a
 * FundTrendChartConfig, and takes cached trend data from memory or else starts a load on the IO
 * executor. onRefresh requests fresh trend data over RPC, and updateTrend posts any
 * StockTrendResponse to the UI thread through the Activity that hosts the chart view. Where
 * QuotationTypeUtil.isHS is true and isIndex is false, selection registers bid/ask or tick feeds
 * with QEngineServer, guided by the shared pending flags, and deselect, pause and destroy
 * unregister them. Status codes from onAction and the chart model from start() together decide
 * whether the marker is shown.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.belrovia.wealth.financechart.view.timesharing.TimeSharingHorizontalView;
import com.belrovia.wealth.financechart.view.timesharing.TimeSharingSplashView;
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
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 分时横屏图
 */
public class AFWStockDetailTimeSharingHorizontalView extends BaseChildCell implements
		TimesharingHorizontalTipListener, TimeSharingAnimationListener,
		AFModuleLoadingView.OnLoadingIndicatorClickListener {
	/**
	 * Also the prefix of both QEngine registration tags, so register and unregister calls build
	 * identical tag strings. Because it is a constant, every instance of this cell uses the same
	 * two tags.
	 */
	private static final String TAG = "AFWStockDetailTimeSharingHorizontalView";
	private static final String LOG_SCENE = "[stock_detail_trend_minute_l]";
	TimeSharingHorizontalView timeSharingView;
	StockDetailsDataBase stockData;
	/**
	 * Only a prefix here; onCreate appends the stock code, so code "600000" gives
	 * "STOCK_TIME_SHARING600000". The result is the key for the memory-cache lookup in isSelect
	 * and for the disk write in onDestroy.
	 */
	String stockCacheKey = "STOCK_TIME_SHARING";
	/**
	 * Latest trend data held by the cell. While it is null, onRefresh shows the default loading
	 * state, first selection starts a local load, onDisplay draws nothing new and onDestroy writes
	 * nothing to disk.
	 */
	StockTrendResponse trendResponse;
	private ChartBaseDataModel chartData;
	private TimeSharingSplashView splashView;// 分时呼吸灯
	private TimesharingShowTipView tipView;
	AFModuleLoadingView loadingView;
	/**
	 * Read by onDisplay: 1 maps to loading state 2, 2 to state 3, 3 and 4 both to state 1, and any
	 * other value, including the initial 0, leaves the loading view unchanged.
	 */
	int refreshState = 0;
	private View contentView;
	/**
	 * Guards the one-time inflation and setup in isSelect; the constructor sets it to false.
	 */
	private boolean viewInitialized;
	/**
	 * Read once in onCreate, then used for every colour choice during the one-time view setup.
	 */
	private boolean nightMode;
	/**
	 * Used only by requestMoreTicks; requestTicks uses ticksCallback instead, yet both register
	 * under the same ticks tag.
	 */
	QEngineDataCallback tradeTicksCallback = new HorizontalNextPageCallback(this);
	/**
	 * Set by requestTicks and cleared by clearTicksPending; isSelect re-requests ticks while it is
	 * true and no bid/ask request takes priority.
	 */
	boolean ticksPending = false;
	/**
	 * onCreate resets this by market type, so it stays true only for isHS non-index stocks;
	 * requestBidAsk sets it again and clearBidAskPending clears it.
	 */
	boolean bidAskPending = true;
	/**
	 * -100 is a starting value outside the states 1 to 3 that updateBreathingLight accepts, so the
	 * marker stays hidden until onAction supplies real codes.
	 */
	int marketState = -100;
	private String stockStatus = "-100";
	List tickList = new ArrayList();
	/**
	 * HH:mm pattern; convertTicksToMingxi sets its time zone on each call before formatting.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	/**
	 * Makes requestMoreTicks fire at most once until clearTicksRequested resets it.
	 */
	boolean ticksRequested = false;
	
	/**
	 * Bound to the main looper, so any message it handles runs on the UI thread.
	 */
	Handler uiHandler = new TimeSharingHandler(this, Looper.getMainLooper());
	
	
	/**
	 * Marks the request pending before registering, so the flag is already set if the callback
	 * responds at once. The callback is bidAskCallback, keyed by the stock code and the bid/ask
	 * tag.
	 */
	final void requestBidAsk() {
		bidAskPending = true;
		QEngineSingleStrategy strategy = new QEBidAskLevelStrategyBuilder().build();
		QEngineServer.getInstance().registerData(stockData.stockCode, TAG + "_BidAskQengineTag",
				strategy, bidAskCallback);
	}

	/**
	 * 将逐笔成交数据转换为明细列表项
	 */
	static ArrayList convertTicksToMingxi(AFWStockDetailTimeSharingHorizontalView view, List ticks) {
		// A null list yields an empty result instead of failing.
		ArrayList entities = new ArrayList();
		if (ticks != null) {
			int size = ticks.size();
			// Setting the zone on every call makes tick times display in Shanghai time whatever
			// the device's zone is.
			view.timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
			for (int index = 0; index < size; index++) {
				SDMingxiWidget.SDMingxiEntity entity = new SDMingxiWidget.SDMingxiEntity();
				// Each element must be a QEngineTickModel or this cast throws.
				QEngineTickModel tick = (QEngineTickModel) ticks.get(index);
				// Null entries are skipped, so the result can be shorter than the input.
				if (tick != null) {
					entity.price = tick.formatPrice;
					// tick.date is a millisecond timestamp; a tick at half past nine Shanghai time
					// becomes "09:30".
					Date date = new Date(tick.date.longValue());
					entity.time = view.timeFormat.format(date);
					entity.vol = tick.formatCurrentVolume;
					// Direction codes: "0" marks the row down, "1" marks it up, and "2" clears
					// both flags. Any other value is logged and treated like "2".
					if ("0".equals(tick.direction)) {
						entity.isDown = true;
					} else if ("1".equals(tick.direction)) {
						entity.isUp = true;
					} else if ("2".equals(tick.direction)) {
						entity.isDown = false;
						entity.isUp = false;
					} else {
						Logger.logError(TAG, LOG_SCENE, "mingxi direction error direction = " + tick.direction);
						entity.isDown = false;
						entity.isUp = false;
					}
					entities.add(entity);
				}
			}
		}
		return entities;
	}

	/**
	 * 以指定截止时间请求更早的逐笔成交，只请求一次
	 */
	static void requestMoreTicks(AFWStockDetailTimeSharingHorizontalView view, Long endDate) {
		// Flag is set before registering, so a second call arriving before clearTicksRequested is
		// ignored.
		if (!view.ticksRequested) {
			view.ticksRequested = true;
			// Builds a tick-list strategy that ends at endDate, for loading earlier ticks.
			QEBaseListStrategyBuilder builder = new QETicksStrategyBuilder().setRefreshType(16).setEndDate(endDate);
			QEngineListStrategy strategy = builder.setEnduringType(0).build();
			// Reuses the ticks tag but delivers to tradeTicksCallback, not ticksCallback.
			QEngineServer.getInstance().registerData(view.stockData.stockCode, TAG + "_TicksQengineTag",
					strategy, view.tradeTicksCallback);
		}
	}

	/**
	 * Static bridge that lets outside code post to this view's UI thread.
	 */
	static void postOnUiThread(AFWStockDetailTimeSharingHorizontalView view, Runnable runnable) {
		view.runOnUiThread2(runnable);
	}

	/**
	 * Drops the runnable silently while timeSharingView is null, i.e. before first selection. The
	 * chart view's context must be an Activity or the cast throws.
	 */
	void runOnUiThread2(Runnable runnable) {
		if (timeSharingView != null) {
			((Activity)timeSharingView.getContext()).runOnUiThread(runnable);
		}
	}

	/**
	 * Marks ticks pending, then registers a default tick strategy under the ticks tag with
	 * ticksCallback.
	 */
	final void requestTicks() {
		ticksPending = true;
		QEngineListStrategy strategy = new QETicksStrategyBuilder().build();
		QEngineServer.getInstance().registerData(stockData.stockCode,
				TAG + "_TicksQengineTag", strategy, ticksCallback);
	}

	/**
	 * Removes both feeds by the same tag strings used to register them. Called on deselect, pause
	 * and destroy.
	 */
	private static void unregisterQuotes() {
		QEngineServer.getInstance().unRegisterData(TAG + "_BidAskQengineTag", 8); //$NON-NLS-1$
		QEngineServer.getInstance().unRegisterData(TAG + "_TicksQengineTag", 256); //$NON-NLS-1$
	}

	/**
	 * Clears the flag and returns false unconditionally; the same applies to the two helpers
	 * below.
	 */
	static boolean clearTicksPending(AFWStockDetailTimeSharingHorizontalView view) {
		view.ticksPending = false;
		return false;
	}

	static boolean clearBidAskPending(AFWStockDetailTimeSharingHorizontalView view) {
		view.bidAskPending = false;
		return false;
	}

	static boolean clearTicksRequested(AFWStockDetailTimeSharingHorizontalView view) {
		view.ticksRequested = false;
		return false;
	}

	/**
	 * Receives tick data registered by requestTicks.
	 */
	private QEngineDataCallback ticksCallback = new TimeSharingDataCallback(this);

	/**
	 * <b>盘口线</b><br>
	 * 买一卖一盘口回调处理
	 */
	private QEngineDataCallback bidAskCallback = new BidAskLevelCallback(this);

	/**
	 * from is only logged; no views exist until first selection.
	 */
	public AFWStockDetailTimeSharingHorizontalView(StockDetailsDataBase stockData, String from) {
		Logger.logDebug(TAG, LOG_SCENE, from);
		this.stockData = stockData;
		viewInitialized = false;
	}

	@Override
	public void onCreate(Context context, CellBasicInfo cellBasicInfo,
			Map stringObjectMap) {
		super.onCreate(context, cellBasicInfo, stringObjectMap);
		nightMode = ThemeManager.getInstance().isNightTheme();
		// Auto refresh is turned on for every stock except those isHkGP accepts.
		if (!QuotationTypeUtil.isHkGP(stockData.stockType, stockData.stockMarket)) {
			isAutoRefresh = true;
		}
		// Only isHS non-index stocks start with a bid/ask request pending; the rest never request
		// quotes in isSelect.
		if (QuotationTypeUtil.isHS(stockData.stockMarket)
				&& !QuotationTypeUtil.isIndex(stockData.stockType)) {
			bidAskPending = true;
		} else {
			bidAskPending = false;
		}
		// Makes the cache key specific to this stock code.
		this.stockCacheKey = stockCacheKey + stockData.stockCode;
	}

	@Override
	public void onAction(String srcCellId, TransformerCellEvent event) {
		if (event.action.equals(TransformerCellEvent.Action.ACTION_TRANSFER_DATA)) {
			Intent intent = event.getEventData();
			// 以下是状态码，用于判断股票和交易状态
			marketState = intent.getIntExtra("market_state", marketState);
			// May become null if the extra is missing; updateBreathingLight treats null or empty
			// as "not trading" and hides the marker.
			stockStatus = intent.getStringExtra("stock_status");
			if (timeSharingView != null) {
				timeSharingView.setStockStatus(stockStatus);
				timeSharingView.setMarketState(marketState);
			}
			// Re-evaluates marker visibility after every status update.
			updateBreathingLight();
		}
	}

	@Override
	public void isSelect(boolean isSelect) {
		super.isSelect(isSelect);
		if (isSelect) {
			// Calls the base onResume, not this class's onResume, so selecting does not trigger
			// onRefresh.
			super.onResume();
			if (!viewInitialized) {
				viewInitialized = true;
				LayoutInflater inflater = LayoutInflater.from(mContext);
				// Inflated without a parent; onDisplay hands this view to the host.
				contentView = inflater.inflate(R.layout.stockdetail_timesharing_horizontal_view, null/* parent */);
				timeSharingView = (TimeSharingHorizontalView) contentView
						.findViewById(R.id.new_stockdetails_graphics_timesharing_horizontal_canvas);
				timeSharingView.setTimeSharingAnimationListener(this);
				timeSharingView.setMingXiListener(new HorizontalLifecycleListener(this));
				timeSharingView.setCrossLineDelayDismiss(true);
				splashView = (TimeSharingSplashView) contentView
						.findViewById(R.id.new_stockdetails_graphics_timesharing_horizontal_splash_canvas);
				tipView = new TimesharingShowTipView(mContext);
				loadingView = (AFModuleLoadingView) contentView.findViewById(R.id.important_news_loading);
				loadingView.setOnLoadingIndicatorClickListener(this);
				// timeSharingView is assigned just above, so runOnUiThread2 posts this runnable
				// instead of dropping it.
				runOnUiThread2(new ShowLoadingStateRunnable5(this));
				tipView.setTextSize((float) 13.0d);

				tipView.setOnClickListener(new HorizontalEmptyClickListener(this));
				// Night colours are applied to the tip, chart and loading views; in day mode only
				// text and default colours are set, and everything else keeps the widgets' own
				// defaults.
				if (nightMode) {
					tipView.setTextColor(
							ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
					tipView.setDefaultValueColor(
							ContextCompat.getColor(getContext(), R.color.jn_stockdetail_common_background_white_color));
					timeSharingView.setTextColor(
							ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
					timeSharingView.setDefaultValueColor(
							ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
					timeSharingView.setPankouGridLineColor(
							ContextCompat.getColor(getContext(), R.color.jn_stockdetail_divide_handicap_color_night));
					timeSharingView.setPositiveValueColor(
							ContextCompat.getColor(getContext(), R.color.chart_candle_positive_night));
					timeSharingView.setNegativeValueColor(
							ContextCompat.getColor(getContext(), R.color.chart_candle_negative_night));
					timeSharingView.setSelectedValueColor(
							ContextCompat.getColor(getContext(), R.color.chart_kline_right_column_selected_color_night));
					tipView.setPositiveValueColor(
							ContextCompat.getColor(getContext(), R.color.chart_tip_positive_night));
					tipView.setNegativeValueColor(
							ContextCompat.getColor(getContext(), R.color.chart_tip_negative_night));
					loadingView.toggleToNight();
				} else {
					tipView.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
					tipView.setDefaultValueColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
					timeSharingView.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
					timeSharingView
							.setDefaultValueColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
				}
				timeSharingView.setOnClickListener(new SecondaryEmptyClickListener(this));
				loadingView.setBackgroundColor(ThemeUtils.getColor(mContext,
						ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_background_color)));

				// Chart layout and colours; the config must be complete before setChartConfig and
				// init run below.
				FundTrendChartConfig config = new FundTrendChartConfig();
				if (nightMode) {
					config.colorAlpha = 230;
					config.colorRegion1GridHorizontal = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
					config.colorRegion2GridHorizontal = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
					config.colorRegion1GridVertical = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
					config.colorRegion2GridVertical = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
					config.colorCrossLine = ContextCompat.getColor(getContext(), R.color.chart_cross_line_color_night);
					config.colorFloatBoxFill = ContextCompat.getColor(getContext(),
							R.color.chart_scroll_text_box_color_night);
					config.colorFloatBoxText = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color_night);
					config.colorPositive = ContextCompat.getColor(getContext(), R.color.chart_candle_positive_night);
					config.colorNegative = ContextCompat.getColor(getContext(), R.color.chart_candle_negative_night);
					config.colorRegion1TextTop = ContextCompat.getColor(getContext(),
							R.color.jn_stockdetail_handicap_text_color_night);
					config.colorRegion1TextLeft = config.colorRegion1TextTop;
					config.colorRegion1TextBottom = config.colorRegion1TextTop;
					config.colorRegion1TextRight = config.colorRegion1TextTop;
					config.colorRegion2TextTop = config.colorRegion1TextTop;
					config.colorRegion2TextLeft = config.colorRegion1TextTop;
					config.colorRegion2TextBottom = config.colorRegion1TextTop;
					config.colorRegion2TextRight = config.colorRegion1TextTop;
					config.colorRegionLine1 = ContextCompat.getColor(mContext, R.color.chart_minute_line_color_night);
					config.colorRegionLine1Shadow = ContextCompat.getColor(mContext, R.color.chart_minute_line_fitter_night);
					// In night mode the cross shadow copies the config's full-region colour, while
					// in day mode it copies the cross-line colour.
					config.colorCrossShandow = config.colorFullRegion;
					config.colorDashAvgLine = ContextCompat.getColor(mContext, R.color.chart_avg_dash_night);
					config.colorDashLatestPriceLine = ContextCompat.getColor(mContext,
							R.color.chart_latest_price_line_night);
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
				config.isHorizontal = true;
				config.isNight = nightMode;
				config.isLeftTextInner = false;
				config.leftColumnWidth = StockGraphicsUtils.dip2px(mContext, 47f);
				config.region1RightPanning = StockGraphicsUtils.dip2px(mContext, 56f);
				config.region2RightPanning = StockGraphicsUtils.dip2px(mContext, 56f);
				config.regionGapPadding = StockGraphicsUtils.dip2px(getContext(), 22f);
				config.showGapText = true;
				config.fixTotalPoint = 242;
				config.column = 5;
				config.region1Row = 4;
				config.region2Row = 1;
				config.region1LeftPanning = StockGraphicsUtils.dip2px(getContext(), 0f);
				config.region1TopPanning = StockGraphicsUtils.dip2px(getContext(), 0f);
				// Overwrites the 56dp right padding set a few lines above with the same value, and
				// region 2 then copies it.
				config.region1RightPanning = StockGraphicsUtils.dip2px(getContext(), 56f);
				config.region2LeftPanning = config.region1LeftPanning;
				config.region2RightPanning = config.region1RightPanning;
				config.region2BottomPanning = StockGraphicsUtils.dip2px(getContext(), 13f);
				config.region1BottomPanning = 0;
				// Upper chart region takes 36/75 of screen height; on a 1080 px screen that is
				// 1080*36/75 = 518 px after integer division.
				config.region1OuterHeight = MobileUtil.getScreenHeight(getContext()) * 36 / 75;
				config.textsizeLeft = StockGraphicsUtils.dip2px(getContext(), 12f);
				config.textsizeBottom = StockGraphicsUtils.dip2px(getContext(), 12f);
				config.leftColumnLeftPadding = StockGraphicsUtils.dip2px(getContext(), 0f);
				config.leftColumnRightPadding = StockGraphicsUtils.dip2px(getContext(), 0f);
				config.leftColumnTopPadding = StockGraphicsUtils.dip2px(getContext(), 0f);
				config.leftColumnBottomPadding = 0;
				config.gridLeftTextLeftPadding = StockGraphicsUtils.dip2px(getContext(), 5f);
				config.gridLeftTextTopPadding = StockGraphicsUtils.dip2px(getContext(), 5f);
				config.gridLeftTextBottomPadding = StockGraphicsUtils.dip2px(getContext(), 5f);
				config.gridRightTextTopPadding = StockGraphicsUtils.dip2px(getContext(), 5f);
				config.gridRightTextLeftPadding = StockGraphicsUtils.dip2px(getContext(), 2f);
				config.gridRightTextBottomPadding = StockGraphicsUtils.dip2px(getContext(), 5f);
				config.region1BottomTextTopPadding = StockGraphicsUtils.dip2px(getContext(), 4f);
				config.drawVerticalGridInTopPadding = true;
				config.showLatestPriceLine = true;
				config.showLastCloseLine = true;
				timeSharingView.setChartConfig(config);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				tipView.setLayoutParams(params);
				tipView.setHorizontal(true);
				tipView.setTipDisplayListener(this);
				// The chart reports tips to tipView, and tipView reports show and hide back to
				// this cell through onShow and onShowEnd.
				timeSharingView.setTipListener(tipView);
				timeSharingView.init();
				// Memory cache is checked first; only on a miss is the local load run on the IO
				// executor, off the UI thread.
				trendResponse = TimeSharingCacheManager.getInstance().getTrendResponse(stockCacheKey);
				if (trendResponse != null) {
					Logger.logDebug(TAG, LOG_SCENE, "time-sharing: get data in memory cache");
				}
				if (trendResponse == null) {
					ThreadHelper.acquireExecutor("IO").execute(new LocalDataLoadRunnable(this));
				}
			}
			// By this point viewInitialized is true, since the block above sets it. A pending
			// bid/ask request wins; ticks are requested only when no bid/ask is pending and ticks
			// are pending.
			if (QuotationTypeUtil.isHS(stockData.stockMarket)
					&& !QuotationTypeUtil.isIndex(stockData.stockType)) {
				if (bidAskPending && viewInitialized) {
					requestBidAsk();
				} else {
					if (ticksPending) {
						requestTicks();
					}
				}
			}
		} else {
			// Deselect stops auto refresh and drops both quote feeds.
			stopAutoRefresh();
			unregisterQuotes();
		}
		Logger.logInfo(TAG, LOG_SCENE, "TimeShareHorizontal" + (isSelect ? "is" : "isn't") + "selected");
	}

	@Override
	public View onDisplay(View convertView, int position) {
		// This is null until the cell has been selected once.
		View view = contentView;
		// Registers tipView as this cell's popup so onShow and onShowEnd can toggle it.
		mTransformerRefreshManager.initPopupView(mCellId, tipView);
		Logger.logInfo(TAG, LOG_SCENE, "handleRefreshView");
		if (loadingView == null) {
			Logger.logInfo(TAG, LOG_SCENE, "handleRefreshView->view is null");
		} else if (refreshState == 1) {
			Logger.logInfo(TAG, LOG_SCENE, "handleRefreshView->show");
			loadingView.showState(2);
		} else if (refreshState == 2) {
			Logger.logInfo(TAG, LOG_SCENE, "handleRefreshView->已退市empty");
			loadingView.showState(3);
		} else if (refreshState == 3) {
			Logger.logInfo(TAG, LOG_SCENE, "handleRefreshView->exception");
			loadingView.showState(1);
		} else if (refreshState == 4) {
			Logger.logInfo(TAG, LOG_SCENE, "handleRefreshView->error");
			loadingView.showState(1);
		} else {
			Logger.logInfo(TAG, LOG_SCENE, "handleRefreshView->init");
		}
		// Re-applies held data on each display; a null response fails the instanceof check and is
		// ignored.
		updateTrend(trendResponse);
		return view;
	}

	@Override
	public int getChildCellType(int position) {
		// Single child cell of a single type.
		return 0;
	}

	@Override
	public int getChildCellTypeCount() {
		return 1;
	}

	@Override
	public int getChildCellItemCount() {
		return 1;
	}

	@Override
	public void onShow(String first, String second, String third, String fourth, String fifth, String sixth,
			String seventh) {
		// The seven tip strings are ignored; only the popup's visibility changes.
		mTransformerRefreshManager.showPopupView(mCellId);
	}

	@Override
	public void onShowEnd() {
		mTransformerRefreshManager.hidePopupView(mCellId);
	}

	@Override
	public void start(ChartBaseDataModel chartData) {
		// Stored so that later status changes in onAction can reposition the marker.
		this.chartData = chartData;
		updateBreathingLight();
	}

	private void updateBreathingLight() {
		// Does nothing until both the chart model and the marker view exist.
		if (chartData != null
				&& splashView != null) {
			// Marker shows only for status "0" with market state 1, 2 or 3; any other combination
			// hides it.
			if ((!TextUtils.isEmpty(stockStatus) && stockStatus.equals("0"))
					&& (marketState == 2 || marketState == 1 || marketState == 3)) {
				// If the first line has no points, a warning is logged and the marker keeps its
				// current visibility and position.
				if (!chartData.region1Model.lineList.isEmpty() && chartData.region1Model.lineList.get(0) != null
						&& (chartData.region1Model.lineList.get(0).points.size() != 0)) {
					if (!splashView.isShown()) {
						splashView.setVisibility(View.VISIBLE);
					}
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							StockGraphicsUtils.dip2px(getContext(), 13f),
							StockGraphicsUtils.dip2px(getContext(), 13f));
					// Index of the latest point on the first price line.
					int pos = chartData.region1Model.lineList.get(0).points.size() - 1;
					int topMargin = StockGraphicsUtils.dip2px(getContext(), 10f);
					// Half of the 13dp marker, so subtracting it centres the marker on the point.
					// If it is 13 px and the point is at x=300, leftMargin is 287.
					int deviation = StockGraphicsUtils.dip2px(getContext(), 6.5f);
					layoutParams.leftMargin = (int) (((chartData.region1Model.lineList.get(0)).points
							.get(pos)).axisX)
							- deviation;
					// The 10dp offset is added to the point's y before centring.
					layoutParams.topMargin = topMargin
							+ (int) ((chartData.region1Model.lineList.get(0)).points.get(pos).axisY)
							- deviation;
					splashView.setLayoutParams(layoutParams);
					splashView.startAnmiTimerIfNeeded();
				} else {
					Logger.logWarn(TAG, LOG_SCENE,
							"startBreathingLight list empty code = " + stockData.stockCode);
				}
			}
			else{
				splashView.setVisibility(View.GONE);
			}
		}
			
	}

	/**
	 * 在主线程更新分时数据
	 */
	public final void updateTrend(Object charts) {
		// Only StockTrendResponse values are accepted; the chart is updated on the UI thread by
		// UpdateDataRunnable2.
		if (charts instanceof StockTrendResponse) {
			runOnUiThread2(new UpdateDataRunnable2(this, charts));
		}
	}

	@Override
	public void finish() {
		// do nothing
	}

	@Override
	public void onPause() {
		super.onPause();
		// Drops quote feeds while paused; onResume does not re-register them, only isSelect does.
		unregisterQuotes();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes first, then stops auto refresh if the cell is not the selected one.
		onRefresh();
		
		if (!isSelected) {
			stopAutoRefresh();
		}
	}

	@Override
	public void onDestroy() {
		if (timeSharingView != null) {
			// Tears down the chart first, then cancels the marker timer and clears it so it cannot
			// fire again.
			timeSharingView.uninit();
		}
		if (splashView != null && splashView.getTimer() != null) {
			splashView.getTimer().cancel();
			splashView.setTimer(null);
		}
		if (trendResponse != null) {
			// Persists the last data under the stock-specific key before the feeds are
			// unregistered.
			StockDiskCacheManager.INSTANCE.put(stockCacheKey, trendResponse);
		}
		unregisterQuotes();
	}

	@Override
	public void onRefresh() {
		// The default loading state is shown only when there is no data yet. The RPC is sent
		// regardless, and its result goes to TrendResponseSubscriber.
		if (trendResponse == null && loadingView != null) {
			runOnUiThread2(new ShowDefaultStateRunnable(this));
		}
		new TimesharingRPC().requestTimesharingData(stockData.stockCode, stockData.stockType,
				new TrendResponseSubscriber(this));
	}

	@Override
	public void onIndicatorClick() {
		// Retry from the loading view re-runs the full refresh.
		onRefresh();
	}

}
