/*
 * Builds and drives a landscape candlestick chart cell for one stock and one period, with a main
 * price region, a switchable secondary indicator region, and a column of adjustment and indicator
 * buttons. On selection, initInternal inflates the views, sets the chart config and the indicator
 * list, then initParams restores a saved choice and posts init messages to mUIHanlder. onDisplay
 * compares the static selections sRehabSelected and sIndicatorName, which every instance shares,
 * with this instance's last applied values and reloads when they differ. Requests go through
 * requestIndicator to KLineRPC, and points live in a KLineDataManager shared per stock code and
 * period. Scrolling finds points that lack indicator data and schedules a delayed fetch ending at
 * a date chosen by findDateForRange.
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
import com.belrovia.wealth.financechart.model.biz.kline.IndicatorModel;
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
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEventDispatcher;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 横屏K线图（日K、周K、月K）
 */
public class AFWStockDetailKLineViewHorizontal extends BaseChildCell implements
        IKLineHorizontalTipListener, HorizontalPullRefreshView.UpdateHandle,
        IKLineHorizontalScrollListener, IKLineLegendListener, OnIndicatorSelectListener,
        AFModuleLoadingView.OnLoadingIndicatorClickListener {

    private static final String TAG = "AFWStockDetailKLineViewHorizontal";
    /**
     * Replaced in the constructor by the week or month tag when the period matches; the day tag is
     * the fallback.
     */
    String mLogTag = "[stock_detail_trend_kline_day_l]";

    //股票详情
    StockDetailsDataBase mStockDetails;
    String mKLineType;//k线类型 DAY/WEEK/MONTH
    /**
     * Obtained from KLineDataCacheManager by stock code and then by period, so every cell showing
     * the same stock and period reads the same points. It can be null, which is why most methods
     * check it before use.
     */
    KLineDataManager mKLineDataManager;

    private static final String CACHE_KEY = "STOCK_KLINE";
    /**
     * The constructor appends the stock code and period. For example, code 600000 with DAY gives
     * STOCK_KLINE600000DAY.
     */
    String mCacheKey = CACHE_KEY;

    /**
     * Hosts the loading, empty and content states. Its context is cast to Activity for most
     * runOnUiThread calls, so the inflating context must be an Activity.
     */
    AFModuleLoadingView mLoadingView;//加载view

    /**
     * Sent as the request's adjustType and used as the key into mKLineDataManager. Changing it
     * therefore switches both what is fetched and which cached points are drawn.
     */
    String mRehabType = KLineRPC.RehabType.BEFORE.getValue();//前复权
    /**
     * View id of the adjustment button this instance last applied; 0 means nothing has been
     * applied yet. A difference from sRehabSelected is how onDisplay and onRehabClick detect a
     * change.
     */
    private int mLastRehabId;
    /**
     * Static, so one value is shared by all instances. It holds the selected button's view id, or
     * 0 after onCreate and onDestroy reset it.
     */
    public static int sRehabSelected;
    /**
     * 0 selects forward adjustment and any other value selects no adjustment. initParams reads it
     * from the saved Intent extra rehab_state.
     */
    private int mRehabState = 0;//默认前复权
    /**
     * Indicator this instance last drew. It is compared with the static sIndicatorName to decide
     * whether a reload is needed.
     */
    private String mLastIndicatorName = "VOLUME";
    /**
     * Static selected indicator name, shared across instances. VOLUME and AMOUNT are served from
     * candle data; any other name needs its own request.
     */
    public static String sIndicatorName = "VOLUME";

    //画图相关
    private View mRootView;
    private KLineLeftView mLeftView;
    AFWStockDetailKLineViewHorizontalRightColumn mRightView;
    KLineHorizontalView mKLineHorizontalView;
    HorizontalPullRefreshView mRefreshView;
    private KLineMALegendView mLegendView;
    private TextView mRegion2TitleView;
    /**
     * Raw list of SDStockIndicatorModel. When the config yields entries, index 0 is the VOLUME or
     * AMOUNT entry followed by the parsed entries, and setIndicatorName and initParams rename
     * index 0 directly.
     */
    List mIndicatorModels;

    /**
     * Created in code rather than taken from the layout, then handed to mTransformerRefreshManager
     * as the popup shown while the cross line is active.
     */
    private KLineShowTipView mHorizontalTipView;//显示浮标内容
    /**
     * Guards initInternal against building twice. onDisplay clears it to force a rebuild when
     * views are missing.
     */
    private boolean mIsInitialized = false;//是否已初始化
    /**
     * End date for the next request; null asks for the newest points. onUpdate sets it to the
     * earliest loaded point to page backward, and adjustment changes reset it to null.
     */
    String mLastDate;

    /**
     * Selected and unselected colors are reused for both the adjustment buttons and the indicator
     * buttons.
     */
    int mSelectedColor;
    int mUnSelectedColor;


    /**
     * Set once cached points are known to be loaded into the shared manager.
     */
    boolean mDataLoaded = false;
    /**
     * Set true when the right column is hidden for lack of both adjustment buttons and indicators,
     * and false otherwise.
     */
    boolean mIndicatorLoading = false;
    /**
     * Becomes true at the end of the first initParams. Before that, the first indicator message is
     * sent with a 200 ms delay, and onDisplay neither re-posts message 1006 nor calls updateData.
     */
    private boolean mIndicatorInitDone = false;

    /**
     * Set by onDisplay. initParams posts message 1004 only after the cell has been shown.
     */
    private boolean mDisplayed = false;
    /**
     * Read once in onCreate. Theme colors chosen in initInternal follow this value, not the theme
     * at the time of building.
     */
    private boolean isNight;

    /**
     * Bound to the main looper, so messages posted here from any thread are handled on the UI
     * thread.
     */
    Handler mUIHanlder = new KLineUIHandler(this, Looper.getMainLooper());

    /**
     * @param stockDetail 股票详情
     * @param value       卡片测试值
     * @param type        日k-DAY 周k-WEEK 月k-MONTH
     * @param position    卡片顺序
     */
    public AFWStockDetailKLineViewHorizontal(StockDetailsDataBase stockDetail, String value,
                                             String type, int position) {
        // mStockDetails must not be null, because its stockCode is read right away to build
        // mCacheKey.
        mStockDetails = stockDetail;
        mKLineType = type;
        mCacheKey = mCacheKey + mStockDetails.stockCode + mKLineType;

        // Any period other than WEEK or MONTH, including null, logs under the day tag.
        if (TextUtils.equals("WEEK", mKLineType)) {
            mLogTag = "[stock_detail_trend_kline_week_l]";
        } else if (TextUtils.equals("MONTH", mKLineType)) {
            mLogTag = "[stock_detail_trend_kline_month_l]";
        } else {
            mLogTag = "[stock_detail_trend_kline_day_l]";
        }
        Logger.logInfo(TAG, mLogTag, position + ": " + value);
    }

    /**
     * Captures the theme and resets the static selections, so a selection left behind by an
     * earlier instance does not carry into this one.
     */
    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map map) {
        super.onCreate(context, cellBasicInfo, map);

        isNight = ThemeManager.getInstance().isNightTheme();
        //初始化下rehab和indicator类型
        mLastRehabId = 0;
        sRehabSelected = 0;
        mLastIndicatorName = "VOLUME";
        sIndicatorName = "VOLUME";
    }

    /**
     * One child of one type; onDisplay ignores the index it is given.
     */
    @Override
    public int getChildCellTypeCount() {
        return 1;
    }

    @Override
    public int getChildCellType(int i) {
        return 0;
    }

    @Override
    public int getChildCellItemCount() {
        return 1;
    }

    /**
     * Called each time the cell is shown. It rebuilds views if they are missing, shows cached
     * content, and sets the secondary title. It then reloads when the shared adjustment or
     * indicator selection has moved away from what this instance last applied.
     */
    @Override
    public View onDisplay(View current, int index) {
        Logger.logDebug(TAG, mLogTag, "kline-load-onDisplay");
        mDisplayed = true;

        View rootView = mRootView;
        // Re-fetched on every display rather than relying on the value set in initInternal.
        mKLineDataManager = KLineDataCacheManager.getInstance(mStockDetails.stockCode).getDataManager(mKLineType);
        LoggerFactory.getTraceLogger().debug(TAG, "onDisplay, mKLineDataManager: "
                + mKLineDataManager + ", CACHE_KEY: " + mCacheKey);

        // Views are only created by initInternal, which normally runs on selection. A display
        // without a prior selection lands here and forces the build.
        if (null == mKLineHorizontalView || null == mLoadingView) {
            Logger.logError(TAG, mLogTag, "onDisplay->kline horizontal view or mRefreshView is null, should force init again");

            // Cleared first; otherwise initInternal would return early.
            mIsInitialized = false;
            initInternal();

            if (null != mKLineDataManager) {
                // When the shared manager has not read its cache, loading runs in the background
                // through loadCacheOnce. Otherwise the data is only marked as loaded.
                if (!mKLineDataManager.isCacheLoaded) {
                    Logger.logDebug(TAG, mLogTag, "onDisplay->kline manager load cache");
                    loadCacheOnce();
                } else {
                    Logger.logDebug(TAG, mLogTag, "onDisplay->kline manager already has data");
                    mDataLoaded = true;
                }
            } else {
                Logger.logError(TAG, mLogTag, "onDisplay->kline manager is null");
            }
        }

        // Turned off when the adjustment branch below has already requested fresh data, so message
        // 1006 is not posted for the same display.
        boolean refreshIndicator = true;
        // Cached points for the current adjustment can be shown at once, before any request
        // returns.
        if (null != mKLineDataManager && mKLineDataManager.isExist(mRehabType)) {
            Activity activity = (Activity) mLoadingView.getContext();
            activity.runOnUiThread(new ShowContentStateRunnable2(this)); // 显示子view
        }
        // Aligns VOLUME or AMOUNT with the type the manager last reported, before the title is
        // chosen.
        if (mKLineDataManager != null) {
            setIndicatorName(mKLineDataManager.showType);
        }
        // VOLUME and AMOUNT get fixed Chinese titles. Other indicators get their name followed by
        // their parameter values in list order: an entry named A with values 5 and 10 is titled
        // A(5, 10), and one without parameters is titled just A. A name not found in
        // mIndicatorModels leaves the title unchanged.
        if (TextUtils.equals(sIndicatorName, "VOLUME")) {
            if (null != mKLineHorizontalView) {
                mKLineHorizontalView.setIndicatorTitle("成交量");
            }
        } else if (TextUtils.equals(sIndicatorName, "AMOUNT")) {
            if (null != mKLineHorizontalView) {
                mKLineHorizontalView.setIndicatorTitle("成交额");
            }
        } else if (null != mIndicatorModels) {
            for (Iterator iterator = mIndicatorModels.iterator(); iterator.hasNext(); ) {
                SDStockIndicatorModel model = (SDStockIndicatorModel) iterator.next();
                if (TextUtils.equals(model.name, sIndicatorName)) {
                    StringBuilder titleBuilder = new StringBuilder();
                    // 非成交量/成交额指标名 & 指标参数不为空
                    titleBuilder.append(sIndicatorName);
                    if (model.indicatorParams != null && !model.indicatorParams.isEmpty()) {
                        // 添加指标参数
                        titleBuilder.append("(");
                        int size = model.indicatorParams.size();
                        for (int i = 0; i < size; i++) {
                            SDStockIndicatorParamModel param = (SDStockIndicatorParamModel) model.indicatorParams.get(i);
                            if (i != 0) {
                                titleBuilder.append(", ");
                            }
                            titleBuilder.append(param.value);
                        }
                        titleBuilder.append(")");
                    }
                    if (null != mKLineHorizontalView) {
                        mKLineHorizontalView.setIndicatorTitle(titleBuilder.toString());
                    }
                    break;
                }
            }
        }

        // Re-registers the tip view as this cell's popup on every display.
        if (null != mTransformerRefreshManager) {
            mTransformerRefreshManager.initPopupView(mCellId, mHorizontalTipView);
        }
        // 如果复权类型变化则重新加载数据
        if (mLastRehabId != sRehabSelected) {
            // Only the two button ids map to a type. Any other value, such as 0, keeps the current
            // mRehabType.
            if (sRehabSelected == R.id.stockdetail_kline_view_horizontal_rehab_no) {
                mRehabType = KLineRPC.RehabType.NO.getValue();
            } else if (sRehabSelected == R.id.stockdetail_kline_view_horizontal_rehab_before) {
                mRehabType = KLineRPC.RehabType.BEFORE.getValue();
            }
            if (null != mRightView) {
                mRightView.setRehabTextViewColor(sRehabSelected, mSelectedColor, mUnSelectedColor);
            }
            mLastDate = null; // 重置lastDate，用于请求最新的kline数据
            refreshIndicator = false;
            onRefresh(); // 重新请求主图数据
            // Uses the already switched mRehabType, so loading shows whenever the new type has
            // gaps in view or no cached points.
            showIndicatorLoading();
            // Recorded last, so the comparison above does not fire again on the next display.
            mLastRehabId = sRehabSelected;
        }

        // 根据缓存判断子view的显示状态
        if (null == mKLineDataManager || !mKLineDataManager.isExist(mRehabType)) {
            Activity activity = (Activity) mLoadingView.getContext();
            activity.runOnUiThread(new SafeShowLoadingRunnable(this));
        }

        // 如果当前副图类型和配置的类型不同则重新加载数据
        if (!TextUtils.equals(sIndicatorName, mLastIndicatorName)) {
            // Shown before the switch, so gaps in view are marked as loading while the request
            // runs.
            showIndicatorLoading();
            onIndicatorSelected(sIndicatorName); // 更新当前的副图类型，如果是非成交量成交额就加载请求
        }

        // 曝光埋点
        if (null != mRightView) {
            // Exposure is tracked only when the right column is visible. The tab code tells day,
            // week and month apart.
            if (mRightView.getVisibility() == View.VISIBLE) {
                Map<String, String> params = SpmTrackerUtils.getSpmParams(mStockDetails, mTemplateTag);
                params.put("tab_name", getTabCode());
                SpmTracker.expose(this, "SJS64.b1870.c4421.d6756", Constants.MONITOR_BIZ_CODE, params);
            }
        } else {
            Logger.logError(TAG, mLogTag, "onDisplay->kline right view is null");
        }

        // kline 收到消息才能显示数据
        if (mIndicatorInitDone) {
            if (refreshIndicator) {
                // 重走一下indicator初始化流程
                Message msg = Message.obtain();
                msg.what = 1006;
                mUIHanlder.sendMessage(msg);
            }
            // Redraws from cached points on the UI thread. It returns early when no data exists
            // for the current adjustment.
            updateData();
        }
        return rootView;
    }

    /**
     * 数据库中缓存的数据，如果稍后有服务端数据返回，本地数据会被覆盖
     */
    private void loadCacheOnce() {
        // The cache read runs on the IO executor through LoadCacheRunnable. Nothing here stops a
        // second call, so callers check isCacheLoaded first.
        Logger.logDebug(TAG, mLogTag, "loadCacheOnce");
        ThreadHelper.acquireExecutor("IO").execute(new LoadCacheRunnable(this));
    }

    /**
     * tab code
     */
    private String getTabCode() {
        // Maps the period to the tracking tab code, for example WEEK to WK. Any other period gives
        // an empty string.
        String tabCode = "";
        if ("DAY".equals(mKLineType)) {
            tabCode = "DK";
        } else if ("WEEK".equals(mKLineType)) {
            tabCode = "WK";
        } else if ("MONTH".equals(mKLineType)) {
            tabCode = "MK";
        }
        return tabCode;
    }

    /**
     * 初始化信息
     */
    private void initInternal() {
        // Builds the view tree, chart configuration, formatters, button colors and indicator list,
        // then calls initParams. initParams and the registered listeners need everything created
        // here, so this must finish first.
        Logger.logDebug(TAG, mLogTag, "initInternal->");

        if (mIsInitialized) {
            Logger.logDebug(TAG, mLogTag, "initInternal->already init, return");
            return;
        }
        Logger.logDebug(TAG, mLogTag, "initInternal->change init state to true");
        mIsInitialized = true;
        Logger.logDebug(TAG, mLogTag, "onCreateInternal");

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent; onDisplay returns the root for the host to attach.
        mRootView = inflater.inflate(R.layout.stockdetail_kline_view_horizontal, null); // 横屏的布局
        mKLineHorizontalView = (KLineHorizontalView) mRootView.findViewById(R.id.new_stockdetails_graphics_kline_canvas);
        // The chart calls back into this cell for scroll and legend events, and into the pull view
        // on each draw.
        mKLineHorizontalView.setOnScrollListener(this);
        mKLineHorizontalView.setCrossLineDelayDismiss(true);
        mRefreshView = (HorizontalPullRefreshView) mRootView.findViewById(R.id.horizonal_pull_down);
        mLegendView = (KLineMALegendView) mRootView.findViewById(R.id.horizontal_ma_legend);
        mRegion2TitleView = (TextView) mRootView.findViewById(R.id.horizontal_region2_title);
        mKLineHorizontalView.setLegendListener(this);
        mLeftView = (KLineLeftView) mRootView.findViewById(R.id.stockdetails_graphics_horizontal_day_kline_left);
        mRightView = (AFWStockDetailKLineViewHorizontalRightColumn) mRootView.findViewById(R.id.stockdetails_graphics_horizontal_day_kline_right);
        mKLineHorizontalView.setKLineOnDrawListener(mRefreshView);
        // Night or day resources are chosen once, from isNight.
        if (isNight) {
            mRightView.setBackgroundResource(R.drawable.stockdetail_kline_view_horizontal_right_column_border_night);
            mRightView.setDividerColor(R.color.chart_kline_right_column_selected_color_night);
            mRefreshView.setHintTextColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
        } else {
            mRightView.setBackgroundResource(R.drawable.stockdetail_kline_view_horizontal_right_column_border);
            mRightView.setDividerColor(R.color.chart_kline_right_column_selected_color);
            mRefreshView.setHintTextColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_dividend_title_text_color));
        }
        mRefreshView.setUpdateHandle(this);
        // 浮标view
        mHorizontalTipView = new KLineShowTipView(getContext());
        // Sized to fill the container the popup host places it in.
        LinearLayout.LayoutParams linearLayOutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mHorizontalTipView.setLayoutParams(linearLayOutParams);
        mHorizontalTipView.setTipDisplayListener(this);
        mHorizontalTipView.setOnClickListener(new EmptyHorizontalClickListener(this));
        // The left axis view receives the chart's left-column updates, and the tip view receives
        // cross-line events.
        mKLineHorizontalView.setLeftViewListener(mLeftView);
        mKLineHorizontalView.setTipListener(mHorizontalTipView); // K线浮标事件监听

        mLoadingView = (AFModuleLoadingView) mRootView.findViewById(R.id.important_news_loading);
        mLoadingView.setOnLoadingIndicatorClickListener(this);
        // The inflating context is cast to Activity here and in many places below.
        Activity activity = (Activity) mLoadingView.getContext();
        activity.runOnUiThread(new ShowLoadingStateRunnable3(this)); // 显示loading

        // 调整k线格式
        if (mStockDetails != null) {
            if (QuotationTypeUtil.isDomesticMarket(mStockDetails.stockMarket)) { // 沪深
                mKLineHorizontalView.setFormatter(new HuShenFormatter());
                mLeftView.setFormatter(new HuShenFormatter());
            } else if (QuotationTypeUtil.isHk(mStockDetails.stockMarket)) { // 港股
                mKLineHorizontalView.setFormatter(new HKFormatter(mStockDetails.stockType));
                mLeftView.setFormatter(new HKFormatter(mStockDetails.stockType));
            } else if (QuotationTypeUtil.isUsMarket(mStockDetails.stockMarket)) { // 美股
                mKLineHorizontalView.setFormatter(new USFormatter());
                mLeftView.setFormatter(new USFormatter());
            } else if (QuotationTypeUtil.isEtf(mStockDetails.stockType)) { // 场内ETF
                mKLineHorizontalView.setFormatter(new ETFFormatter());
                mLeftView.setFormatter(new ETFFormatter());
            } else if (QuotationTypeUtil.isLof(mStockDetails.stockType)) { // 场内LOF
                mKLineHorizontalView.setFormatter(new LOFFormatter());
                mLeftView.setFormatter(new LOFFormatter());
            } else if (QuotationTypeUtil.isEu(mStockDetails.stockType)) { // 基金
                mKLineHorizontalView.setFormatter(new FundFormatter());
                mLeftView.setFormatter(new FundFormatter());
            } else { // 默认使用A股的格式
                mKLineHorizontalView.setFormatter(new HuShenFormatter());
                mLeftView.setFormatter(new HuShenFormatter());
            }
        }

        // Night mode overrides grids, text, candle colors and the latest price line. Day mode sets
        // only a few colors and leaves the rest at the KLineChartConfig defaults.
        KLineChartConfig chartConfig = new KLineChartConfig();
        if (isNight) {
            // K线配置信息
            chartConfig.colorAlpha = 230;
            chartConfig.colorRegion1GridHorizontal = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);//网格横划线
            chartConfig.colorRegion2GridHorizontal = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
            chartConfig.colorRegion1GridVertical = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);//网格竖划线
            chartConfig.colorRegion2GridVertical = ContextCompat.getColor(mContext, R.color.chart_candle_grid_night);
            chartConfig.colorCrossLine = ContextCompat.getColor(getContext(), R.color.chart_cross_line_color_night);//横纵交叉线颜色
            chartConfig.colorFloatBoxFill = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_box_color_night);
            chartConfig.colorFloatBoxText = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color_night);
            chartConfig.colorPositive = ContextCompat.getColor(getContext(), R.color.chart_candle_positive_night);//阳颜色
            chartConfig.colorNegative = ContextCompat.getColor(getContext(), R.color.chart_candle_negative_night);//阴颜色
            chartConfig.colorRegion1TextTop = ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night);
            chartConfig.colorRegion1TextLeft = chartConfig.colorRegion1TextTop;//主图左坐标颜色
            chartConfig.colorRegion1TextBottom = chartConfig.colorRegion1TextTop;//主图底部颜色
            chartConfig.colorRegion1TextRight = chartConfig.colorRegion1TextTop;//主图右边颜色
            chartConfig.colorRegion2TextTop = chartConfig.colorRegion1TextTop;//副图上边颜色
            chartConfig.colorRegion2TextLeft = chartConfig.colorRegion1TextTop;//副图左边颜色
            chartConfig.colorRegion2TextBottom = chartConfig.colorRegion1TextTop;//副图底部颜色
            chartConfig.colorRegion2TextRight = chartConfig.colorRegion1TextTop;//副图右边颜色
            // Copies colorFullRegion, which is not set here, so the tip shadow uses the config's
            // default for that field.
            chartConfig.colorCrossShandow = chartConfig.colorFullRegion;//浮标背景色
            chartConfig.colorDashLatestPriceLine = ContextCompat.getColor(mContext, R.color.chart_latest_price_line_night);//最新价格线颜色
        } else {
            chartConfig.colorDashLatestPriceLine = ContextCompat.getColor(mContext, R.color.chart_latest_price_line_day);
            chartConfig.colorRegion1Inner = ContextCompat.getColor(mContext, R.color.jn_stockdetail_common_background_white_color);
            chartConfig.colorRegion2Inner = ContextCompat.getColor(mContext, R.color.jn_stockdetail_common_background_white_color);
            chartConfig.colorCrossLine = ContextCompat.getColor(getContext(), R.color.chart_cross_line_color);//横纵交叉线颜色
            chartConfig.colorFloatBoxFill = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_box_color);
            chartConfig.colorFloatBoxText = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color);
            chartConfig.colorCrossShandow = chartConfig.colorCrossLine;//浮标背景色
        }

        // Shared layout: four grid rows in the main region and one in the secondary region, with
        // paddings given in dp and converted to pixels.
        chartConfig.isHorizontal = true;//是否水平显示
        chartConfig.isNight = isNight;
        chartConfig.solidPillar = true;
        chartConfig.region1Row = 4;
        chartConfig.region2Row = 1;
        chartConfig.leftColumnTopPadding = StockGraphicsUtils.dip2px(getContext(), 5);//偏移量
        chartConfig.leftColumnBottomPadding = StockGraphicsUtils.dip2px(getContext(), 5);//偏移量
        chartConfig.regionGapPadding = StockGraphicsUtils.dip2px(getContext(), 22);//偏移量
        chartConfig.region1BottomTextTopPadding = StockGraphicsUtils.dip2px(getContext(), 3);//偏移量
        chartConfig.showLatestPriceLine = true;
        mKLineHorizontalView.setChartConfig(chartConfig);

        mKLineHorizontalView.init();

        // initParams has not run yet, so mRehabState still holds its field value. On a first build
        // that is 0 and forward adjustment is preselected; initParams may override it from saved
        // state.
        if (mRehabState == 0) {//Intent传递过来的rehab type，没有的话用前复权
            sRehabSelected = R.id.stockdetail_kline_view_horizontal_rehab_before;
        } else {
            sRehabSelected = R.id.stockdetail_kline_view_horizontal_rehab_no;
        }
        mRightView.setOnClickListener(this);

        if (isNight) {
            mUnSelectedColor = ContextCompat.getColor(getContext(), R.color.chart_kline_right_column_unselected_color_night);
            mSelectedColor = ContextCompat.getColor(getContext(), R.color.chart_kline_right_column_selected_color_night);
            // 浮标信息
            mHorizontalTipView.setBackgroundResource(R.color.jn_stockdetail_news_background_color_night);
            mHorizontalTipView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_news_background_color_night));
            mHorizontalTipView.setTextColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
            mHorizontalTipView.setDateTextColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_handicap_text_color_night));
            mHorizontalTipView.setDefaultValueColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_common_background_white_color));
            mHorizontalTipView.setPositiveValueColor(ContextCompat.getColor(getContext(), R.color.chart_tip_positive_night));
            mHorizontalTipView.setNegativeValueColor(ContextCompat.getColor(getContext(), R.color.chart_tip_negative_night));
            mLoadingView.toggleToNight();
        } else {
            mUnSelectedColor = ContextCompat.getColor(getContext(), R.color.chart_kline_right_column_unselected_color);
            mSelectedColor = ContextCompat.getColor(getContext(), R.color.chart_kline_right_column_selected_color);
            // 浮标信息
            mHorizontalTipView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.jn_stockdetail_common_background_white_color));
            mHorizontalTipView.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
            mHorizontalTipView.setDateTextColor(ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
        }

        mLoadingView.setBackgroundColor(ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_background_color)));

        // Paints the buttons for the preselected adjustment before the indicator list is known.
        mRightView.setRehabTextViewColor(sRehabSelected, mSelectedColor, mUnSelectedColor);
        mKLineDataManager = KLineDataCacheManager.getInstance(mStockDetails.stockCode).getDataManager(mKLineType);

        // 只有沪深股票显示复权按钮
        boolean supportRehab;
        // Adjustment buttons appear only for domestic market stocks whose type passes isEs.
        // Without them, the column is hidden if its indicator adapter is empty.
        if (QuotationTypeUtil.isDomesticMarket(mStockDetails.stockMarket) && QuotationTypeUtil.isEs(mStockDetails.stockType)) {
            mRightView.showRehabButtonBar(View.VISIBLE);
            mIndicatorLoading = false;
            supportRehab = true;
        } else {
            mRightView.showRehabButtonBar(View.GONE);
            if (mRightView.isAdapterEmpty()) {
                Logger.logDebug(TAG, mLogTag, "hideRehabButtonBar and Adapter is null hide rightView");
                mRightView.setVisibility(View.GONE);
            }
            supportRehab = false;
        }

        // The indicator list comes from the remote config key KLineIndicatorConfig. No value, or a
        // value that parses to no entries, hides the column unless adjustment buttons still need
        // it.
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(ConfigService.class.getName());
        String switchValue = configService.getConfig("KLineIndicatorConfig");

        if (TextUtils.isEmpty(switchValue)) {
            if (supportRehab) {
                mIndicatorLoading = false;
            } else {
                Logger.logDebug(TAG, mLogTag, "switchValue is null hide rightView");
                mRightView.setVisibility(View.GONE);
                mIndicatorLoading = true;
            }
        } else {
            mIndicatorLoading = false;
            // 1. get indicators from config center
            this.mIndicatorModels = SDStockIndicatorModel.getIndicatorConfig(switchValue);
            if (mIndicatorModels != null && !mIndicatorModels.isEmpty()) {
                mIndicatorLoading = false;
                // 2. add volume or amount indicator
                SDStockIndicatorModel model = new SDStockIndicatorModel();
                // VOLUME by default, or AMOUNT when the shared manager last reported that type, so
                // the button matches what is drawn.
                model.name = "VOLUME";
                if (mKLineDataManager != null && "AMOUNT".equals(mKLineDataManager.showType)) {
                    model.name = "AMOUNT";
                }
                // Inserted at index 0, where setIndicatorName and initParams expect it.
                mIndicatorModels.add(0, model);
                mRightView.setIndicators(mIndicatorModels);
                mRightView.setIndicatorTextViewColor(sIndicatorName, mSelectedColor, mUnSelectedColor);
            } else {
                if (supportRehab) {
                    mIndicatorLoading = false;
                } else {
                    mRightView.setVisibility(View.GONE);
                    mIndicatorLoading = true;
                }
            }
        }
        // Runs last because it uses mRightView, mKLineHorizontalView and mIndicatorModels, all set
        // above.
        initParams();
        Logger.logDebug(TAG, mLogTag, "initInternal->finish");
    }

    /**
     * 根据缓存的cell状态初始化复权类型和副图类型
     */
    private void initParams() {
        // Restores the adjustment and indicator choice saved by restoreOperationParam, or falls
        // back to the preselection when nothing was applied. It then posts message 1003 and
        // indicator message 1001 to the UI handler.
        Logger.logDebug(TAG, mLogTag, "initParams");
        // Becomes arg1 of the 1001 message. It is 1 only when a restored indicator other than
        // VOLUME or AMOUNT differs from the last drawn one.
        int needRequest = 0;
        if (mCellOperationParams != null && mCellOperationParams.containsKey("rehab_state_key")) {
            // Stored by restoreOperationParam as an Intent. A missing rehab_state extra reads as
            // 0, which means forward adjustment.
            Intent storeIntent = (Intent) mCellOperationParams.get("rehab_state_key");
            mRehabState = storeIntent.getIntExtra("rehab_state", 0);
            String indicatorName = storeIntent.getStringExtra("indicator_name");
            Logger.logDebug(TAG, mLogTag, "indicator-tag-get: " + indicatorName);
            // An empty saved name keeps the current indicator.
            if (!TextUtils.isEmpty(indicatorName)) {
                sIndicatorName = indicatorName;
                if (!TextUtils.equals(indicatorName, mLastIndicatorName)) {
                    showIndicatorLoading();
                    if (TextUtils.equals(sIndicatorName, "VOLUME")) {
                        mKLineHorizontalView.setIndicatorTitle("成交量");
                    } else if (TextUtils.equals(sIndicatorName, "AMOUNT")) {
                        mKLineHorizontalView.setIndicatorTitle("成交额");
                    } else {
                        // Same title rule as in onDisplay: the name plus its parameter values in
                        // parentheses.
                        if (null != mIndicatorModels) {
                            for (Iterator iterator = mIndicatorModels.iterator(); iterator.hasNext(); ) {
                                SDStockIndicatorModel model = (SDStockIndicatorModel) iterator.next();
                                if (TextUtils.equals(model.name, sIndicatorName)) {
                                    StringBuilder titleBuilder = new StringBuilder();
                                    titleBuilder.append(sIndicatorName);
                                    if (model.indicatorParams != null && !model.indicatorParams.isEmpty()) {
                                        // 添加指标参数
                                        titleBuilder.append("(");
                                        int size = model.indicatorParams.size();
                                        for (int i = 0; i < size; i++) {
                                            SDStockIndicatorParamModel param = (SDStockIndicatorParamModel) model.indicatorParams.get(i);
                                            if (i != 0) {
                                                titleBuilder.append(", ");
                                            }
                                            titleBuilder.append(param.value);
                                        }
                                        titleBuilder.append(")");
                                    }
                                    mKLineHorizontalView.setIndicatorTitle(titleBuilder.toString());
                                    break;
                                }
                            }
                        }
                        needRequest = 1;
                    }
                    mRightView.setIndicatorTextViewColor(sIndicatorName, mSelectedColor, mUnSelectedColor);
                    // Recorded here so onDisplay does not treat the restored indicator as a new
                    // selection.
                    mLastIndicatorName = sIndicatorName;
                }
            }
            if (mRehabState == 0) {
                sRehabSelected = R.id.stockdetail_kline_view_horizontal_rehab_before;
            } else {
                sRehabSelected = R.id.stockdetail_kline_view_horizontal_rehab_no;
            }
            // A non-zero state means no adjustment. The type, button colors and mLastRehabId are
            // set here, and loading is shown if the shared manager has no points for that type.
            if (mRehabState != 0) {
                if (sRehabSelected == R.id.stockdetail_kline_view_horizontal_rehab_no) {
                    mRehabType = KLineRPC.RehabType.NO.getValue();
                } else if (sRehabSelected == R.id.stockdetail_kline_view_horizontal_rehab_before) {
                    mRehabType = KLineRPC.RehabType.BEFORE.getValue();
                }
                mRightView.setRehabTextViewColor(sRehabSelected, mSelectedColor, mUnSelectedColor);
                mLastRehabId = sRehabSelected;
                if (mKLineDataManager == null || !mKLineDataManager.isExist(mRehabType)) {
                    Activity activity = (Activity) mLoadingView.getContext();
                    activity.runOnUiThread(new RehabLoadingRunnable(this));
                }
            }
            // Message 1004 is only posted once the cell is on screen.
            if (mDisplayed) {
                Message msg = Message.obtain();
                msg.what = 1004;
                mUIHanlder.sendMessage(msg);
            }
        }
        // Still unset means no saved state applied an adjustment. The choice then comes from
        // mRehabState, which stays 0, and so forward adjustment, unless saved state said
        // otherwise.
        if (sRehabSelected == 0 || mLastRehabId == 0) {
            if (mRehabState == 0) {
                sRehabSelected = R.id.stockdetail_kline_view_horizontal_rehab_before;
            } else {
                sRehabSelected = R.id.stockdetail_kline_view_horizontal_rehab_no;
            }
            if (sRehabSelected == R.id.stockdetail_kline_view_horizontal_rehab_no) {
                mRehabType = KLineRPC.RehabType.NO.getValue();
            } else if (sRehabSelected == R.id.stockdetail_kline_view_horizontal_rehab_before) {
                mRehabType = KLineRPC.RehabType.BEFORE.getValue();
            }
            mRightView.setRehabTextViewColor(sRehabSelected, mSelectedColor, mUnSelectedColor);
            mLastRehabId = sRehabSelected;
        }
        // Sent in order: 1003 first, then 1001 carrying the indicator name, needRequest in arg1
        // and 0 in arg2.
        Message initMsg = Message.obtain();
        initMsg.what = 1003;
        mUIHanlder.sendMessage(initMsg);
        Message indicatorMsg = Message.obtain();
        indicatorMsg.what = 1001;
        indicatorMsg.obj = sIndicatorName;
        indicatorMsg.arg1 = needRequest;
        indicatorMsg.arg2 = 0;
        // On the first run the indicator message waits 200 ms; later runs send it at once.
        if (!mIndicatorInitDone) {
            mUIHanlder.sendMessageDelayed(indicatorMsg, 200L);
        } else {
            mUIHanlder.sendMessage(indicatorMsg);
        }
        // If the restored indicator is AMOUNT, the leading entry is renamed to match before its
        // button is painted.
        if (TextUtils.equals(sIndicatorName, "AMOUNT") && mIndicatorModels != null && !mIndicatorModels.isEmpty()) {
            ((SDStockIndicatorModel) mIndicatorModels.get(0)).name = "AMOUNT";
            mRightView.setIndicatorTextViewColor(sIndicatorName, mSelectedColor, mUnSelectedColor);
        }
        // From now on, onDisplay re-posts message 1006 and calls updateData itself.
        mIndicatorInitDone = true;
    }

    /**
     * 准备请求的副图参数
     *
     * @return
     */
    private List buildIndicatorParams(String name) {
        // Returns the parameters of the first model whose name equals name, as StrKeyValuePB pairs
        // in list order, with k the parameter name and v its value. It returns null when there are
        // no models, no model matches, or the match has no parameters; requestIndicator then
        // leaves request.param unset.
        if (mIndicatorModels == null || mIndicatorModels.isEmpty()) {
            return null;
        }
        for (Iterator iterator = mIndicatorModels.iterator(); iterator.hasNext(); ) {
            SDStockIndicatorModel model = (SDStockIndicatorModel) iterator.next();
            if (!TextUtils.equals(model.name, name)) {
                continue;
            }
            if (model.indicatorParams != null && !model.indicatorParams.isEmpty()) {
                // 有指标参数
                List params = new ArrayList();
                for (Iterator iteratorParam = model.indicatorParams.iterator(); iteratorParam.hasNext(); ) {
                    SDStockIndicatorParamModel paramModel = (SDStockIndicatorParamModel) iteratorParam.next();
                    StrKeyValuePB tuple = new StrKeyValuePB();
                    tuple.k = paramModel.name;
                    tuple.v = paramModel.value;
                    params.add(tuple);
                }
                if (!params.isEmpty()) {
                    return params;
                }
            }
            // Only the first matching model is considered, even if later entries share the name.
            return null;
        }

        return null;
    }

    /**
     * 请求副图数据
     *
     * @param endDate           结束时间
     * @param indicatorName     副图类型
     * @param indicatorParmas   副图参数
     * @param indicatorDataType 副图数据类型
     */
    private void requestIndicator(String endDate, String indicatorName, List indicatorParmas, int indicatorDataType) {

        // An empty endDate becomes null, so the newest points are requested.
        if (TextUtils.isEmpty(endDate)) {
            endDate = null;
        } else if (KLineUtil.isMinuteType(mKLineType)) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(DateUtil.parseDate(endDate, "yyyy-MM-dd HH:mm:ss", Locale.CHINA));
            cal.set(Calendar.SECOND, 0);
            endDate = DateUtil.formatDate(cal.getTime(), "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        } else {
            endDate = DateUtil.convertDateString("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", endDate);
        }

        KLineRPC klineRPC = new KLineRPC();
        CandlestickWithIndicatorRequestPB request = new CandlestickWithIndicatorRequestPB();
        request.symbol = mStockDetails.stockCode;
        // Each request asks for 150 points ending at endDate. findDateForRange uses the same 150
        // when it chooses an end date that covers a gap.
        request.limit = 150;
        request.period = mKLineType;
        request.indicatorName = indicatorName;
        request.endDate = endDate;
        // Callers pass 0 from loadIndicatorData with a technical indicator, 1 for candles only,
        // and 2 from loadIndicatorForDate for indicator fills.
        request.requestType = indicatorDataType;
        request.adjustType = mRehabType;
        if (indicatorParmas != null) {
            request.param = indicatorParmas;
        }
        // The subscriber receives the data type and indicator name, so response handling knows
        // which request it answers.
        klineRPC.listCandlesticksWithIndicator(request, new KLineLoadSubscriber(this, indicatorDataType, indicatorName));
    }

    /**
     * 请求K线数据（不带副图指标）
     *
     * @param endDate 结束时间
     */
    void requestKLineData(String endDate) {
        // Candles only: no indicator name or parameters, and data type 1.
        requestIndicator(endDate, null, null, 1);
    }

    /**
     * 加载副图数据
     *
     * @param name 副图名称
     * @param type 0 - 初始加载; 1 - 按当前显示区间加载
     */
    void loadIndicator(String name, int type) {
        // Type 0 first checks whether the indicator is already present. VOLUME and AMOUNT always
        // count as present; another name counts only if the newest point's indicatorMap holds it.
        // If present, the name is marked and the next unloaded indicator is queued instead of
        // sending a request. A type other than 0 or 1 does nothing.
        if (type == 0) {
            if (mKLineDataManager != null && mKLineDataManager.isExist(mRehabType)) {
                KLineModel model = mKLineDataManager.getData(mRehabType);
                boolean hasData;
                if (!TextUtils.isEmpty(name) && (name.equals("VOLUME") || name.equals("AMOUNT"))) {
                    hasData = true;
                } else if (model != null && !model.pointList.isEmpty() && !TextUtils.isEmpty(name)
                        && model.pointList.get(model.pointList.size() - 1).indicatorMap.containsKey(name)) {
                    hasData = true;
                } else {
                    hasData = false;
                }
                if (hasData) {
                    // 已有数据，预加载下一个副图
                    markPreLoaded(name);
                    preloadNextIndicator();
                    return;
                }
            }
            // No cached points or no indicator values yet, so the newest range is requested.
            loadIndicatorForDate(null, name);
        } else if (type == 1) {
            // Type 1 loads for the visible window. For example, 300 points with start 200 and diff
            // 10 give end 300 - 10 - 1 = 289 and step max(200, 10) = 200.
            if (mKLineHorizontalView != null && mKLineDataManager != null) {
                if (mKLineDataManager.isExist(mRehabType) && mKLineDataManager.getData(mRehabType).pointList.size() > 0) {
                    int dataSize = mKLineDataManager.getData(mRehabType).pointList.size();
                    int currentStart = mKLineHorizontalView.getStartNum();
                    int currentEnd = dataSize - mKLineHorizontalView.getDiffNum() - 1;
                    int step = currentStart > mKLineHorizontalView.getDiffNum() ? currentStart : mKLineHorizontalView.getDiffNum();
                    String endDate = findDateForRange(currentStart,
                            findEmptyRange(mKLineDataManager, name, mRehabType, currentStart, currentEnd, step),
                            mKLineDataManager, mRehabType);
                    // An empty date means no gap was found in view, so nothing is requested.
                    if (!TextUtils.isEmpty(endDate)) {
                        loadIndicatorForDate(endDate, name);
                    }
                } else {
                    // Without points, the newest range is requested.
                    loadIndicatorForDate(null, name);
                }
            } else {
                loadIndicatorForDate(null, name);
            }
        }
    }

    /**
     * 检查请求结果是否为空，结果和本地数据都为空时显示空态
     *
     * @return true - 结果和本地数据都为空
     */
    boolean handleEmptyResult(CandlestickWithIndicatorResultPB result, String rehabType) {
        // A non-empty candle list returns false straight away.
        if (result != null && result.stockCandlestickList != null && result.stockCandlestickList.size() > 0) {
            return false;
        }
        Logger.logError(TAG, mLogTag, "result is null or empty");
        // An empty result alone is not treated as empty. The empty state is shown only when the
        // shared manager also has no points for this adjustment, and only then does the method
        // return true.
        boolean empty = isDataEmpty(rehabType);
        if (empty) {
            ((Activity) mLoadingView.getContext()).runOnUiThread(new EmptyResultRunnable(this));
        }
        return empty;
    }

    /**
     * 加载副图数据
     *
     * @param endDate 结束时间
     * @param name    副图名称
     */
    final void loadIndicatorForDate(String endDate, String name) {
        // VOLUME, AMOUNT and empty names are ignored because their values come with the candles.
        // Other names are requested as data type 2 and marked preloaded right after the request is
        // sent, before any answer arrives.
        if (!TextUtils.isEmpty(name) && !"VOLUME".equals(name) && !"AMOUNT".equals(name)) {
            List indicatorParams = buildIndicatorParams(name);
            requestIndicator(endDate, name, indicatorParams, 2);
            markPreLoaded(name);
        }
    }

    /**
     * 本地数据是否为空
     *
     * @param rehabType 复权类型
     */
    final boolean isDataEmpty(String rehabType) {
        // Starts as empty. It becomes non-empty only when the manager exists, holds an entry for
        // rehabType, and that model has at least one point.
        boolean empty = true;
        if (mKLineDataManager == null) {
            Logger.logError(TAG, mLogTag, "mKLineDataManager is null");
        } else if (!mKLineDataManager.isExist(rehabType)) {
            Logger.logError(TAG, mLogTag, rehabType + ", not existmKLineDataManager is null");
        } else {
            KLineModel localData = mKLineDataManager.getData(rehabType);
            if (localData == null) {
                Logger.logError(TAG, mLogTag, "localData is null");
            } else if (localData.pointList.size() == 0) {
                Logger.logError(TAG, mLogTag, "localData.pointList.size() is null");
            } else {
                empty = false;
            }
        }
        return empty;
    }

    /**
     * 发送显示类型（成交量/成交额）事件
     */
    void postShowType(String showType) {
        // An empty show type posts nothing. Otherwise the type travels as Intent extra show_type
        // in a custom event with no target and position 0, so setEventDispatcher must have been
        // called first.
        if (!TextUtils.isEmpty(showType)) {
            Intent intent = new Intent();
            intent.putExtra("show_type", showType);
            TransformerCellEvent event = new TransformerCellEvent(null, 0, TransformerCellEvent.Action.ACTION_CUSTOM,
                    "", intent);
            mTransformerCellEventDispatcher.postEvent(event);
        }
    }

    /**
     * 根据服务端返回的显示类型更新成交量/成交额指标名
     */
    final void setIndicatorName(String showType) {
        // Only a VOLUME or AMOUNT selection is replaced by showType, so a chosen technical
        // indicator survives. For example, with VOLUME selected and showType AMOUNT, the name and
        // the leading list entry both become AMOUNT.
        if ("VOLUME".equals(sIndicatorName) || "AMOUNT".equals(sIndicatorName)) {
            sIndicatorName = showType;
            if (mIndicatorModels != null && !mIndicatorModels.isEmpty()) {
                ((SDStockIndicatorModel) mIndicatorModels.get(0)).name = showType;
            }
        }
        // The last drawn name follows the same rule and stays equal to sIndicatorName, so
        // onDisplay sees no change to reload.
        if ("VOLUME".equals(mLastIndicatorName) || "AMOUNT".equals(mLastIndicatorName)) {
            mLastIndicatorName = showType;
            if (mIndicatorModels != null && !mIndicatorModels.isEmpty()) {
                ((SDStockIndicatorModel) mIndicatorModels.get(0)).name = showType;
            }
        }
    }

    /**
     * 当前显示区间有副图数据为空时，发送副图请求消息
     */
    void requestIndicatorIfEmpty(String name) {
        // mKLineDataManager and mKLineHorizontalView are used without null checks, so both must
        // exist before this is called. The visible window is computed as in loadIndicator type 1,
        // and a 1001 message with arg1 1 is posted only when a gap yields an end date.
        if (mKLineDataManager.isExist(mRehabType) && mKLineDataManager.getData(mRehabType).pointList.size() > 0) {
            int dataSize = mKLineDataManager.getData(mRehabType).pointList.size();
            int currentStart = mKLineHorizontalView.getStartNum();
            int currentEnd = dataSize - mKLineHorizontalView.getDiffNum() - 1;
            int step = currentStart > mKLineHorizontalView.getDiffNum() ? currentStart : mKLineHorizontalView.getDiffNum();
            if (!TextUtils.isEmpty(findDateForRange(currentStart,
                    findEmptyRange(mKLineDataManager, name, mRehabType, currentStart, currentEnd, step),
                    mKLineDataManager, mRehabType))) {
                Message msg = Message.obtain();
                msg.what = 1001;
                msg.obj = name;
                msg.arg1 = 1;
                mUIHanlder.sendMessage(msg);
            }
        }
    }

    /**
     * 更新成交量/成交额副图标题
     */
    void updateIndicatorTitle() {
        Logger.logDebug(TAG, mLogTag, "updateIndicatorTitle");
        // Other indicator names leave the title unchanged; their titles with parameters are built
        // in onDisplay, initParams and onIndicatorSelected.
        if (TextUtils.equals(sIndicatorName, "VOLUME")) {
            mKLineHorizontalView.setIndicatorTitle("成交量");
        } else if (TextUtils.equals(sIndicatorName, "AMOUNT")) {
            mKLineHorizontalView.setIndicatorTitle("成交额");
        }
    }

    /**
     * 循环非成交量/成交额的副图列表，预加载下一个还没有加载过的副图数据
     *
     * @return true - 预加载一个; false - 没有预加载
     */
    final boolean preloadNextIndicator() {
        // Walks mIndicatorModels in order and posts one 1001 message, with arg1 0, for the first
        // entry that is not VOLUME or AMOUNT and not yet preloaded. For example, with the list
        // VOLUME, A, B and A already marked, it posts B and returns true; once every entry is
        // marked, it returns false.
        if (mIndicatorModels == null) {
            return false;
        }
        for (Iterator iterator = mIndicatorModels.iterator(); iterator.hasNext(); ) {
            SDStockIndicatorModel model = (SDStockIndicatorModel) iterator.next();
            if (model.hadPreLoaded || "VOLUME".equals(model.name) || "AMOUNT".equals(model.name)) {
                continue;
            }

            Message msg = Message.obtain();
            msg.what = 1001;
            msg.obj = model.name;
            msg.arg1 = 0;
            mUIHanlder.sendMessage(msg);
            return true;
        }
        return false;
    }

    /**
     * 标记某个副图数据已经加载过
     * 避免前后间隔滚动重复预加载副图数据
     *
     * @param name 副图名称
     */
    final void markPreLoaded(String name) {
        // Marks only the first entry with a matching name. A name not in the list changes nothing.
        if (mIndicatorModels == null || TextUtils.isEmpty(name)) {
            return;
        }
        for (Iterator iterator = mIndicatorModels.iterator(); iterator.hasNext(); ) {
            SDStockIndicatorModel model = (SDStockIndicatorModel) iterator.next();
            if (model.name.equals(name)) {
                model.hadPreLoaded = true;
                break;
            }
        }
    }

    /**
     * 查找副图名字对应的行类型
     *
     * @return 行类型，找不到时为 -1
     */
    final int getIndicatorRowType() {
        // Looks up the selected indicator's row type for the chart's updateData. It returns -1
        // when there is no list or no match.
        if (mIndicatorModels == null || mIndicatorModels.isEmpty()) {
            return -1;
        }
        for (Iterator iterator = mIndicatorModels.iterator(); iterator.hasNext(); ) {
            SDStockIndicatorModel indicator = (SDStockIndicatorModel) iterator.next();
            if (TextUtils.equals(indicator.name, sIndicatorName)) {
                return indicator.indicatorRowType;
            }
        }
        return -1;
    }

    /**
     * Pull-to-refresh entry point. It is also reused after an adjustment change and when the
     * loading view is tapped.
     */
    @Override
    public void onRefresh() {
        loadIndicatorData();
    }

    /**
     * 请求当前副图数据，无缓存时先显示对应状态
     */
    final void loadIndicatorData() {
        // With no points for the current adjustment, the empty-state runnable is posted first, but
        // the request is still sent.
        if (mKLineDataManager == null || !mKLineDataManager.isExist(mRehabType)) {
            Activity activity = (Activity) mLoadingView.getContext();
            activity.runOnUiThread(new ShowEmptyStateRunnable2(this));
        }
        // A technical indicator asks for candles and indicator together as data type 0; VOLUME and
        // AMOUNT ask for candles only as data type 1. Both end at mLastDate, where null means the
        // newest points.
        if (!"VOLUME".equals(sIndicatorName) && !"AMOUNT".equals(sIndicatorName)) {
            List indicatorParamList = buildIndicatorParams(sIndicatorName);
            requestIndicator(mLastDate, sIndicatorName, indicatorParamList, 0);
        } else {
            requestIndicator(mLastDate, null, null, 1);
        }
    }

    /**
     * 更新数据
     */
    final void updateData() {

        // Nothing is drawn unless points exist for the current adjustment and the views have been
        // built. The chart view's context is cast to Activity to post the redraw runnable.
        Logger.logInfo(TAG, mLogTag, "owen-loadIndicator-onSuccess-updateData");

        Logger.logDebug(TAG, mLogTag, "kline-load-updateData");
        if (null == mKLineDataManager || !mKLineDataManager.isExist(mRehabType)) {
            Logger.logError(TAG, mLogTag, "mKLineDataManager: " + mKLineDataManager);
            return;
        }

        if (null == mKLineHorizontalView || null == mLoadingView) {
            Logger.logDebug(TAG, mLogTag, "updateData->kline view or refresh view is null, return");
            return;
        }

        Logger.logDebug(TAG, mLogTag, "runOnUiThread, mKLineHorizontalView: "
                + mKLineHorizontalView + ", mKLineHorizontalView.getContext(): " + mKLineHorizontalView.getContext());
        Activity activity = (Activity) mKLineHorizontalView.getContext();
        activity.runOnUiThread(new UpdateHorizontalDataRunnable(this));
    }

    /**
     * 根据显示的开始时间和结束时间获取为空数据的结束时间
     */
    final EmptyMinMax findEmptyRange(final KLineDataManager dataManager, final String indicatorKey, final String stockKey, int start, int end, int diff) {
        // Scans points from start to end, clipped to the list size, for those whose indicatorMap
        // lacks indicatorKey, and records the lowest and highest such index. Both bounds come back
        // as -1 when the manager is null, the key is empty, end is below start, or the model is
        // null.
        int indicatorEmptyMinIndex = -1; // 第一个为空
        int indicatorEmptyMaxIndex = -1; // 最后一个为空
        EmptyMinMax ret = new EmptyMinMax();
        if (null != dataManager && !TextUtils.isEmpty(indicatorKey) && end >= start) {
            KLineModel model = dataManager.getData(stockKey);
            if (null != model) {
                int size = model.pointList.size();
                for (int i = 0; i < 2; ++i) {
                    // The bounds start at the opposite ends and fall back to -1 when untouched. A
                    // lone gap at end therefore reports minIndex -1, and a lone gap at start
                    // reports maxIndex -1. For example, start 10 and end 20 with gaps at 12 and 15
                    // give 12 and 15, while a single gap at 20 gives minIndex -1 and maxIndex 20.
                    ret.minIndex = end;
                    ret.maxIndex = start;
                    for (int idx = start; idx < size && idx <= end; ++idx) {
                        KLinePointModel point = model.pointList.get(idx);
                        IndicatorModel indicatorModel = point.indicatorMap.get(indicatorKey);
                        if (null == indicatorModel) {
                            if (idx > ret.maxIndex) {
                                ret.maxIndex = idx;
                            }
                            if (idx < ret.minIndex) {
                                ret.minIndex = idx;
                            }
                        }
                    }
                    if (ret.minIndex == end) {
                        ret.minIndex = -1;
                    }
                    if (ret.maxIndex == start) {
                        ret.maxIndex = -1;
                    }
                    // Both locals stay -1, so a second pass happens only when no gap was found and
                    // diff is positive. At most two passes run, and the second result is returned
                    // whatever it holds.
                    if (ret.maxIndex != indicatorEmptyMinIndex || ret.minIndex != indicatorEmptyMaxIndex || diff <= 0) {
                        break;
                    }
                    // 区间内没有为空的数据，扩大区间再查找一次
                    start -= diff;
                    // Widens by diff on each side, clamped to 0 and size - 1. For example, start
                    // 100, end 149, diff 100 and size 400 give 0 to 249.
                    if (start < 0) {
                        start = 0;
                    }
                    end += diff;
                    if (end >= size) {
                        end = size - 1;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 根据刷loading态的逻辑，找到需要请求的endDate的最后一天
     *
     * @param currentIndex 当前的end位置
     */
    private String findDateForRange(final int currentIndex, EmptyMinMax emptyMinMax, final KLineDataManager dataManager, final String stockKey) {
        // Chooses the point at which a 150-point request should end so that it covers the gap, and
        // returns its date. A result is produced only when at least one bound is set and either
        // maxIndex is -1 or minIndex does not exceed maxIndex; otherwise the method returns null.
        String date = null;
        if (null != emptyMinMax && (emptyMinMax.maxIndex == -1 || emptyMinMax.minIndex <= emptyMinMax.maxIndex)) {
            if (emptyMinMax.minIndex != -1 || emptyMinMax.maxIndex != -1) {
                if (null != dataManager && null != stockKey) {
                    KLineModel model = dataManager.getData(stockKey);
                    if (null != model) {
                        int index = -1;
                        // When only minIndex is known, the request ends there. When only maxIndex
                        // is known, it ends 149 points later, so the 150-point window reaches back
                        // to it.
                        if (emptyMinMax.maxIndex == -1) {
                            index = emptyMinMax.minIndex;
                        } else if (emptyMinMax.minIndex == -1) {
                            index = emptyMinMax.maxIndex + 150 - 1;
                        } else { // 准确的计算
                            // When both bounds are known and span fewer than 149 points, a window
                            // starting before the gap ends the request 149 after minIndex. For
                            // example, min 40, max 60 and current 30 give 189, covering 40 to 189.
                            // A window starting at minIndex, with maxIndex at the last visible
                            // point, adds 25 extra points; every other case ends at maxIndex.
                            if (emptyMinMax.maxIndex - emptyMinMax.minIndex < 150 - 1) {
                                if (currentIndex < emptyMinMax.minIndex) { // 向后滚动
                                    index = emptyMinMax.minIndex + 150 - 1;
                                } else if (currentIndex == emptyMinMax.minIndex) { // 刚进来
                                    // size - diffNum - 1 is the same visible end the callers use
                                    // for currentEnd.
                                    if (model.pointList.size() - mKLineHorizontalView.getDiffNum() - 1 == emptyMinMax.maxIndex) {
                                        index = emptyMinMax.maxIndex + 25;
                                    } else {
                                        index = emptyMinMax.maxIndex;
                                    }
                                } else {
                                    index = emptyMinMax.maxIndex;
                                }
                            } else {
                                index = emptyMinMax.maxIndex;
                            }
                        }
                        // Indexes past the last point are clamped, so a request near the newest
                        // data ends at the newest point.
                        if (index >= model.pointList.size()) {
                            index = model.pointList.size() - 1;
                        }
                        date = model.pointList.get(index).date;
                    }
                }
            }
        }
        return date;
    }

    /**
     * Tapping the loading view retries by refreshing.
     */
    @Override
    public void onIndicatorClick() {
        onRefresh();
    }

    /**
     * 滚动
     */
    @Override
    public void onScroll(int startNum, boolean isRight) {
        // Runs only once points exist and a technical indicator is selected. The scan starts at
        // startNum and ends at the visible end, with max(startNum, diffNum) as the widening step;
        // any gap shows loading and schedules message 1002.
        if (null != mKLineDataManager && mKLineDataManager.isExist(mRehabType)
                && !mKLineDataManager.getData(mRehabType).pointList.isEmpty()) { // 数据已经加载好
            if (!"VOLUME".equals(sIndicatorName) && !"AMOUNT".equals(sIndicatorName)) { // 只处理非volume&amount指标
                Logger.logInfo(TAG, mLogTag, "owen-startNum: " + startNum + ", isRight: " + isRight);
                int currEnd = mKLineDataManager.getData(mRehabType).pointList.size() - mKLineHorizontalView.getDiffNum() - 1;
                int currStart = startNum;
                if (currStart <= mKLineHorizontalView.getDiffNum()) {
                    currStart = mKLineHorizontalView.getDiffNum();
                }
                // 判断指标的loading态
                EmptyMinMax emptyMinMax = findEmptyRange(mKLineDataManager, sIndicatorName, mRehabType, startNum, currEnd, currStart);
                if (emptyMinMax.maxIndex != -1 || emptyMinMax.minIndex != -1) { // 区间内有为空的情况，则显示loading态
                    showIndicatorLoading(); // 显示所有副图的loading
                    // 停1s再请求滚动的数据
                    mUIHanlder.removeMessages(1002);
                    // Removing the pending 1002 first debounces scrolling: only the last position
                    // is requested, one second after the last scroll event.
                    Message msg = Message.obtain();
                    msg.what = 1002;
                    msg.obj = sIndicatorName;
                    msg.arg1 = 1;
                    mUIHanlder.sendMessageDelayed(msg, 1000L);
                }
            }
        }
    }

    /**
     * 点/放大时显示loaing
     */
    private void showIndicatorLoading() {
        // VOLUME and AMOUNT never show secondary loading.
        if (TextUtils.equals(AFWStockDetailKLineViewHorizontal.sIndicatorName, "VOLUME") || TextUtils.equals(AFWStockDetailKLineViewHorizontal.sIndicatorName, "AMOUNT")) {
            return;
        }
        if (null == mKLineHorizontalView) {
            Logger.logError(TAG, mLogTag, "setShowIndicatorLoading->kline view is null, return");
        } else {
            // Loading state is 1 when the visible or widened window has any point lacking the
            // indicator, or when there are no points at all. It is 0 only when every scanned point
            // has the indicator.
            if (mKLineDataManager != null && mKLineDataManager.isExist(mRehabType) && mKLineDataManager.getData(mRehabType).pointList.size() > 0) {
                int dataSize = mKLineDataManager.getData(mRehabType).pointList.size();
                int currentStart = mKLineHorizontalView.getStartNum();
                int currentEnd = dataSize - mKLineHorizontalView.getDiffNum() - 1;
                int step = currentStart > mKLineHorizontalView.getDiffNum() ? currentStart : mKLineHorizontalView.getDiffNum();
                EmptyMinMax emptyMinMax = findEmptyRange(mKLineDataManager, AFWStockDetailKLineViewHorizontal.sIndicatorName, mRehabType, currentStart, currentEnd, step);
                if (emptyMinMax.maxIndex != -1 || emptyMinMax.minIndex != -1) {
                    mKLineHorizontalView.setRegion2LoadingState(1);
                } else {
                    mKLineHorizontalView.setRegion2LoadingState(0);
                }
            } else {
                mKLineHorizontalView.setRegion2LoadingState(1);
            }
        }
    }

    /**
     * 切换副图类型
     *
     * @param name 指标类型名
     */
    @Override
    public final void onIndicatorSelected(String name) {
        sIndicatorName = name; // 更新选择的指标类型
        if (!TextUtils.equals(mLastIndicatorName, sIndicatorName)) { // 指标类型发生改变则重新加载数据
            // A null chart returns before mLastIndicatorName is updated, so a later call with the
            // same name still counts as a change.
            if (mKLineHorizontalView == null) {
                Logger.logError(TAG, mLogTag, "onClick->kline view is null, return");
                return;
            }
            mKLineHorizontalView.dismissCrossLineDelay();
            showIndicatorLoading(); // 根据新指标获取当前所有缓存数据，设置loading
            if (null != mKLineDataManager) { // 更新数据
                // Redraws at once from cached points for the new indicator. Values still missing
                // are then requested through message 1001 below.
                mKLineHorizontalView.updateData(mKLineType, mRehabType, sIndicatorName, getIndicatorRowType(), mKLineDataManager);
            }
            if (TextUtils.equals(name, "VOLUME")) {
                mKLineHorizontalView.setIndicatorTitle("成交量");
            } else if (TextUtils.equals(name, "AMOUNT")) {
                mKLineHorizontalView.setIndicatorTitle("成交额");
            } else {
                if (null != mIndicatorModels) {
                    for (Iterator iterator = mIndicatorModels.iterator(); iterator.hasNext(); ) {
                        SDStockIndicatorModel model = (SDStockIndicatorModel) iterator.next();
                        if (TextUtils.equals(model.name, name)) {
                            StringBuilder titleBuilder = new StringBuilder();
                            // 非成交量/成交额指标名 & 指标参数不为空
                            titleBuilder.append(name);
                            if (model.indicatorParams != null && !model.indicatorParams.isEmpty()) {
                                // 添加指标参数
                                titleBuilder.append("(");
                                int size = model.indicatorParams.size();
                                for (int i = 0; i < size; i++) {
                                    SDStockIndicatorParamModel param = (SDStockIndicatorParamModel) model.indicatorParams.get(i);
                                    if (i != 0) {
                                        titleBuilder.append(", ");
                                    }
                                    titleBuilder.append(param.value);
                                }
                                titleBuilder.append(")");
                            }
                            mKLineHorizontalView.setIndicatorTitle(titleBuilder.toString());
                            break;
                        }
                    }
                }
                // 非成交量/成交额时请求副图数据
                Message indicatorRequestMsg = Message.obtain();
                indicatorRequestMsg.what = 1001;
                indicatorRequestMsg.obj = name;
                indicatorRequestMsg.arg1 = 1;
                mUIHanlder.sendMessage(indicatorRequestMsg);
            }
            mRightView.setIndicatorTextViewColor(sIndicatorName, mSelectedColor, mUnSelectedColor);
            mLastIndicatorName = sIndicatorName; // 更新最后的指标类型
            // Writes the choice into the saved Intent so that a later initParams restores it.
            if (mCellOperationParams != null) {
                Intent storeIntent = (Intent) mCellOperationParams.get("rehab_state_key");
                if (null != storeIntent) {
                    storeIntent.putExtra("indicator_name", name);
                }
            }
        }
    }

    /**
     * 设置前复权/不复权
     */
    @Override
    public final void onRehabClick(View v) {
        // Click tracking uses the same event id and tab code as the exposure in onDisplay.
        final int viewId = v.getId();
        Map<String, String> params = SpmTrackerUtils.getSpmParams(mStockDetails, mTemplateTag);
        params.put("tab_name", getTabCode());
        SpmTracker.click(this, "SJS64.b1870.c4421.d6756", Constants.MONITOR_BIZ_CODE, params);

        mKLineHorizontalView.dismissCrossLineDelay();
        // Only the two adjustment buttons change the selection; other views leave it as it is.
        if (viewId == R.id.stockdetail_kline_view_horizontal_rehab_no) {
            sRehabSelected = viewId;
            mRehabType = KLineRPC.RehabType.NO.getValue();
        } else if (viewId == R.id.stockdetail_kline_view_horizontal_rehab_before) {
            sRehabSelected = viewId;
            mRehabType = KLineRPC.RehabType.BEFORE.getValue();
        }
        // On a real change, the chart is cleared and redrawn from any cached points of the new
        // type. Fresh data is then requested from the newest end, because mLastDate was reset.
        if (mLastRehabId != sRehabSelected) {
            mLastDate = null; // 重置lastDate
            mRightView.setRehabTextViewColor(sRehabSelected, mSelectedColor, mUnSelectedColor);
            showIndicatorLoading(); // 显示副图的loading
            if (mKLineDataManager != null) {
                mKLineHorizontalView.clear(); // 复权类型变化, 清除数据，重新加载
                mKLineHorizontalView.updateData(mKLineType, mRehabType, sIndicatorName, getIndicatorRowType(), mKLineDataManager);
            }
            onRefresh(); // 刷新新的复权数据
            mLastRehabId = sRehabSelected;
        }
        // Saved as 0 for forward adjustment and 1 otherwise, matching what initParams reads back.
        int copyIntentValue = 0; // 只是重复设置Intent而已
        if (sRehabSelected == R.id.stockdetail_kline_view_horizontal_rehab_before) {
            copyIntentValue = 0;
        } else {
            copyIntentValue = 1;
        }
        if (mCellOperationParams != null) {
            Intent storeIntent = (Intent) mCellOperationParams.get("rehab_state_key");
            if (null != storeIntent) {
                storeIntent.putExtra("rehab_state", copyIntentValue);
            }
        }
    }

    /**
     * 重新绘制
     */
    @Override
    public void draw() {
        // After each chart draw, keeps the main legend as wide as the chart reports and 12 dp
        // tall.
        if (null != mLegendView) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLegendView.getLayoutParams();
            lp.width = mKLineHorizontalView.getLegendWidth();
            lp.height = StockGraphicsUtils.dip2px(getContext(), 12);
            mLegendView.setLayoutParams(lp);
            mLegendView.invalidate();
        }
    }

    /**
     * 更新main view的legend
     *
     * @param txt      ma5、ma10...
     * @param startIdx 起始位置
     * @param stopIdx  结束位置
     * @param name     股票名字，isShowStockName为true时有效
     * @param rising   股票颜色，isShowStockName为true时有效
     * @param falling
     */
    @Override
    public void updateLegend(String txt, final int startIdx, final int stopIdx, String name, int rising, int falling) {
        // Forwards directly; nothing happens before mLegendView is inflated.
        if (null != mLegendView) {
            mLegendView.update(txt, startIdx, stopIdx, name, rising, falling);
        }
    }

    /**
     * 更新副图的legend
     *
     * @param txt   vol、minute...
     * @param start 左边距
     * @param stop  上边距
     * @param color 颜色
     * @param hide  是否隐藏
     */
    @Override
    public void updateRegion2Legend(final int start, final int stop, final String txt, final int color, final boolean hide) {
        // hide clears the title and removes it. Otherwise the title is placed start plus 8 dp from
        // the left and stop from the top, in the given color at 10 dp.
        if (null != mRegion2TitleView) {
            if (hide) {
                mRegion2TitleView.setText("");
                mRegion2TitleView.setVisibility(View.GONE);
            } else {
                int dp8 = StockGraphicsUtils.dip2px(getContext(), 8);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRegion2TitleView.getLayoutParams();
                lp.leftMargin = dp8 + start;
                lp.topMargin = stop;
                mRegion2TitleView.setLayoutParams(lp);
                mRegion2TitleView.setTextColor(color);
                mRegion2TitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                mRegion2TitleView.setText(txt);
                mRegion2TitleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 浮标显示
     */
    @Override
    public void onShow(String txt1, String txt2, String txt3, String txt4, String txt5, String txt6, String txt7, String txt8) {
        // The eight text values are not used here; only this cell's popup is shown.
        if (null != mTransformerRefreshManager) {
            mTransformerRefreshManager.showPopupView(mCellId);
        }
    }

    /**
     * Hides this cell's popup when the tip display ends.
     */
    @Override
    public void onShowEnd() {
        if (null != mTransformerRefreshManager) {
            mTransformerRefreshManager.hidePopupView(mCellId);
        }
    }

    /**
     * Saves the adjustment and indicator state only while this cell is selected.
     */
    @Override
    public void onPause() {
        if (isSelected) {
            restoreOperationParam(null, null);
        }
    }

    /**
     * Releases the chart and resets the static selections, so the next instance starts with the
     * adjustment unset and VOLUME selected.
     */
    @Override
    public void onDestroy() {
        if (mKLineHorizontalView != null) {
            mKLineHorizontalView.uninit();
        }
        // 重置复权和指标状态
        mLastRehabId = 0;
        sRehabSelected = 0;
        mLastIndicatorName = "VOLUME";
        sIndicatorName = "VOLUME";
    }

    /**
     * Ignores both arguments and writes a fresh Intent under rehab_state_key carrying rehab_state
     * and indicator_name, the same keys initParams reads. Failures are logged and swallowed.
     */
    @Override
    public void restoreOperationParam(String key, Intent value) {
        // 缓存下当前cell的状态信息，用于页面返回时重新进行渲染操作
        if (mCellOperationParams != null) {
            try {
                Intent storeIntent = new Intent();
                int copyIntentValue = 0;
                if (sRehabSelected == R.id.stockdetail_kline_view_horizontal_rehab_before) {
                    copyIntentValue = 0;
                } else {
                    copyIntentValue = 1;
                }
                storeIntent.putExtra("rehab_state", copyIntentValue);
                storeIntent.putExtra("indicator_name", sIndicatorName);
                Logger.logDebug(TAG, mLogTag, "indicator-tag-save: " + sIndicatorName + ", mKLineType: " + mKLineType
                        + ", sRehabSelected: " + sRehabSelected);
                // Any earlier entry is removed before the new Intent is stored.
                if (mCellOperationParams.containsKey("rehab_state_key")) {
                    // 参数中包含信息，先清除原来的信息，置新的信息进去
                    try {
                        mCellOperationParams.remove("rehab_state_key");
                    } catch (Exception e) {
                        Logger.logPrint(TAG, mLogTag, e.toString());
                    }
                }
                mCellOperationParams.put("rehab_state_key", storeIntent);    // 取到的时候直接get操作就OK
            } catch (Exception e) {
                Logger.logPrint(TAG, mLogTag, e.toString());
            }
        }
    }

    /**
     * Must be called before postShowType, which posts through this dispatcher.
     */
    @Override
    public void setEventDispatcher(TransformerCellEventDispatcher eventDispatcher) {
        this.mTransformerCellEventDispatcher = eventDispatcher;
    }

    /**
     * 上拉加载，以最早一根K线的日期为结束时间请求
     */
    @Override
    public void onUpdate() {
        // Load-more. When the adjustment has not changed and points exist, mLastDate becomes the
        // earliest point's date, so the refresh asks for older points ending there; otherwise
        // mLastDate keeps its value. EndUpdateTask is started right after the request is sent.
        if (mLastRehabId == sRehabSelected && mKLineDataManager != null && mKLineDataManager.isExist(mRehabType)) {
            KLineModel model = mKLineDataManager.getData(mRehabType);
            if (model != null && !model.pointList.isEmpty()) {
                mLastDate = model.pointList.get(0).date;
            }
        }
        onRefresh();
        new EndUpdateTask(this).execute(new Void[0]);
    }

    /**
     * Views are built lazily on the first selection, and initInternal returns early on later
     * selections.
     */
    @Override
    public void isSelect(boolean selected) {
        Logger.logDebug(TAG, mLogTag, "kline-load-isSelect");
        super.isSelect(selected);

        if (isSelected) { // KLine进入时才初始化数据
            initInternal();
            // 缓存未加载时加载缓存
            if (!KLineDataCacheManager.getInstance(mStockDetails.stockCode).getDataManager(mKLineType).isCacheLoaded) {
                // Cache loading runs only while the shared manager reports its cache as unread.
                loadCacheOnce();
            } else {
                mDataLoaded = true;
            }
        }

        Logger.logInfo(TAG, mLogTag, "KLineHorizontal " + mKLineType
                + (selected ? "is" : "isn't") + "selected");
    }

    /**
     * 副图数据为空的区间，-1 表示不存在
     */
    public class EmptyMinMax {
        /**
         * The lowest and highest indexes of points lacking indicator data. A value of -1 marks a
         * bound not found, which is what findEmptyRange returns and findDateForRange expects.
         */
        public int minIndex = -1;
        public int maxIndex = -1;
    }

}
