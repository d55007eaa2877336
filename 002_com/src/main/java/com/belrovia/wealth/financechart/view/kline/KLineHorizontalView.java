/*
 * Shows a landscape candlestick chart with a lower indicator region, and turns touch gestures into
 * changes of which points are visible. updateData copies one unit's points from a KLineDataManager
 * into a SimpleFullBizData window, described by a start index, a scroll offset and a drawing
 * count, and hands it to a ChartEngine that draws through KLineHorizontalStrategy. The gesture
 * listener calls back into onScroll, onFling, onScale, onLongPress and onTouch. These change
 * mDiffNum, mDrawingNum or the selected point, recompute mStartNum and resubmit the same
 * SimpleFullBizData. During a long press, or while the delayed dismiss is pending, onDraw adds
 * cross lines, value labels and tip callbacks; otherwise it reports legends for the newest visible
 * point. Call the constructor, then init() or setFormatter, before updateData, because updateData
 * can use mFormatter directly.
 */
package com.belrovia.wealth.financechart.view.kline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Scroller;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.KLineChartConfig;
import com.belrovia.wealth.financechart.R;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.core.ChartEngine;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.formatter.HuShenFormatter;
import com.belrovia.wealth.financechart.listener.IKLineGestureListener;
import com.belrovia.wealth.financechart.listener.IKLineHorizontalTipListener;
import com.belrovia.wealth.financechart.listener.IKLineOnDrawListener;
import com.belrovia.wealth.financechart.listener.IKlineLeftListener;
import com.belrovia.wealth.financechart.listener.KLineGestureListenerImpl;
import com.belrovia.wealth.financechart.model.biz.RegionBizData;
import com.belrovia.wealth.financechart.model.biz.SimpleFullBizData;
import com.belrovia.wealth.financechart.model.biz.kline.IndicatorLinePointModel;
import com.belrovia.wealth.financechart.model.biz.kline.IndicatorModel;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineModel;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.strategy.BaseBottomStrategy;
import com.belrovia.wealth.financechart.strategy.BaseCanvasStrategy;
import com.belrovia.wealth.financechart.strategy.KLineDayBottomStrategy;
import com.belrovia.wealth.financechart.strategy.KLineHorizontalStrategy;
import com.belrovia.wealth.financechart.strategy.KLineMinuteBottomStrategy;
import com.belrovia.wealth.financechart.strategy.KLineMonthBottomStrategy;
import com.belrovia.wealth.financechart.strategy.KLineWeekBottomStrategy;
import com.belrovia.wealth.financechart.util.DateUtil;
import com.belrovia.wealth.financechart.util.KLineConverterHelper;
import com.belrovia.wealth.financechart.util.KLineUtil;
import com.belrovia.wealth.financechart.view.common.StrategySize;

import java.text.DecimalFormat;
import java.util.List;

/**
 * K线的横屏状态下的控件
 *
 */
public class KLineHorizontalView extends View implements IKLineGestureListener, BaseCanvasStrategy.CacheStrategyProvider {

    /**
     * Tag attached to every trace-log line this view writes.
     */
    private static final String TAG                 = KLineHorizontalView.class.getSimpleName();
    /**
     * Key under which StrategySize samples the measured size and later returns the width and
     * height; sampling and lookup must use the same key.
     */
    private static final String STRATEGY_SIZE_KEY   = "LANDSCAPE_KLINE";

    /**
     * Built by initChartConfig and replaceable through setChartConfig; the engine and the
     * cross-line and float-box paints all read it, and updateData rewrites region1OuterHeight on
     * it before every engine update.
     */
    KLineChartConfig         mChartConfig;
    /**
     * Holds the computed ChartBaseDataModel that every drawing and gesture method reads its
     * geometry from; onDraw draws nothing until that model exists.
     */
    ChartEngine              mChartEngine;
    /**
     * Full point list of the current unit; a visible index i maps to mKLineModel.pointList index i
     * + mStartNum. clear() sets it to null.
     */
    private KLineModel       mKLineModel;
    /**
     * Created by updateData and then reused: scrolling and scaling only rewrite its startNum,
     * scrollOffset and drawingNum fields and send it to the engine again.
     */
    SimpleFullBizData        mSimpleFullBizData;
    private KLineHorizontalStrategy  mMainStrategy;      //绘图策略
    IKLineOnDrawListener     mKLineOnDrawListener;
    private IKLineHorizontalTipListener  mKLineHorizontalTip;             //提示
    private IKLineHorizontalScrollListener mIKLineHorizontalScrollListener; //滚动监听
    private Scroller mScroller;                                           //滚动条
    KLineGestureListenerImpl mKLineTouchListener;                         // 底部滑动的事件 长按等
    /**
     * Scroller X position already turned into candle moves; it only advances when onScroll shifted
     * by at least one candle, so smaller fling steps add up across frames.
     */
    private int              lastScrollerX   = 0;                         // 上次滚动区域的X坐标
    private String           mKlineType      = "";                        // K线类型
    private boolean          enableCrossLineDismiss;                      // 是否启用十字线超时消失

    private String mIndicatorTitle;
    private String mIndicatorName;
    private IKlineLeftListener mKlineLeftListener;

    /**
     * Number of candles in the visible window; onScale keeps it between MIN_DRAWING_NUM and 100,
     * and clear() resets it to 100.
     */
    private int     mDrawingNum       = 100;     //绘制的点的个数
    /**
     * Index in the full list of the leftmost visible point, computed as size - mDrawingNum -
     * mDiffNum and clamped at 0.
     */
    private int     mStartNum         = 0;       //绘制开始的个数
    /**
     * Number of newest points hidden to the right of the window, never negative; 0 keeps the
     * newest point at the right edge. Example: 300 points, 100 drawn, offset 20 gives start 180,
     * so points 180 to 279 are shown.
     */
    private int     mDiffNum          = 0;              //滚动的位移
    private static final int MIN_DRAWING_NUM = 20;     //最少20个点
    /**
     * Set to false when onTouch reports a moving touch and to true when it reports the end; the
     * delayed long-press runnable checks it when it runs.
     */
    boolean   touchUpHappen                = false;
    /**
     * Keeps the cross line and its labels drawn after the finger lifts, until the delayed handler
     * message or dismissCrossLineDelay clears it.
     */
    boolean   isDelayLongPress             = false;
    /**
     * Indicator keys whose lower-region labels come from fields of each point's region1Point
     * string rather than from indicatorMap; any other indicator key makes updateData convert the
     * lower region to lines.
     */
    public static final  String    INDICATOR_VOLUME   = "VOLUME";
    public static final  String    INDICATOR_AMOUNT   = "AMOUNT";

    /**
     * Paints and paths are kept as fields and reused on every frame; the init* methods set their
     * style and size, and the draw methods change only their colors.
     */
    private Paint crossLinePaint = new Paint();
    private Paint mCrossLabelPaint = new Paint();
    private Paint mLegendCalcuPaint = new Paint();
    private Paint mRegion2TitlePaint = new Paint();
    private Paint mRegion2LabelPaint = new Paint();
    private Path  mCrossPathHorizontal = new Path();
    private Path  mCrossPathVertical   = new Path();

    /**
     * Scratch bounds for the lower-region label text: 6dp below the region's inner top, inset 8dp
     * from its left and right edges.
     */
    private Rect  mMaRect = new Rect();

    /**
     * Box of the legend placed by the most recent drawLegend call; getLegendWidth reports its
     * width.
     */
    private Rect mLegendRect = new Rect();

    /**
     * Message id that ends the delayed cross-line display.
     */
    private static final int    MSG_CROSS_LINE_DELAY_DISMISS = 10001;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so the
     * dismiss message runs on that thread.
     */
    private Handler              mHandler    = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Clearing the delay flag and redrawing ends the lingering cross line; if a new
                // long press is active, isLongPress keeps it drawn.
                case MSG_CROSS_LINE_DELAY_DISMISS:
                    isDelayLongPress = false;
                    invalidate();
                    break;

                default:
                    break;
            }
        }
    };

    /**是否长按**/
    private boolean  isLongPress = false;
    /**
     * Raw coordinates of the last long-press callback; the snapped values actually drawn are kept
     * in axisXClick and axisYClick.
     */
    private float   axisXLongPress;
    private float   axisYLongPress;
    /**
     * Index of the selected candle within the visible window (0 to pillar count - 1); adding
     * mStartNum gives its index in mKLineModel.pointList.
     */
    private int     mSelectedItem = 0;
    /**
     * X snapped to the centre (stepX) of the selected candle, so the vertical line passes through
     * the candle, not through the finger.
     */
    private float   axisXClick;
    /**
     * Y clamped between the upper region's inner top and the lower region's inner bottom.
     */
    private float   axisYClick;

    /**底部和左侧的label的Rect**/
    private int     topBottomPadding = 0;           //top和bottom的padding
    /**
     * Bounds used to map axisYClick to a value in drawLeftCrossLineLabelBox.
     */
    private Rect  mLeftCrossLineLabelTop   = new Rect();
    /**
     * Date box drawn in the gap between the two regions under the vertical cross line.
     */
    private Rect  mBottomCrossLineLabelTop = new Rect();

    /**格式化操作**/
    private Formatter       mFormatter;

    /**
     * Receives every legend and lower-region title position; without it those are computed but not
     * shown.
     */
    private IKLineLegendListener mkLineLegendListener;

    /**
     * Both constructors end in init(Context), so the engine, strategy, gestures and paints exist
     * before any public method is called.
     */
    public KLineHorizontalView(Context context) {
        super(context);

        init(context);
    }

    public KLineHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * 初始化标尺
     */
    private void initCrossLineLabelBox() {
        mCrossLabelPaint.setAntiAlias(true);
        mCrossLabelPaint.setStyle(Paint.Style.FILL);
        // Sizes given in dp are converted to pixels so the label text scales with screen density.
        mCrossLabelPaint.setTextSize(StockGraphicsUtils.dip2px(getContext(), 12f));
    }

    /**
     * 初始化crossLine
     */
    private void initCrossLine() {
        crossLinePaint.setAntiAlias(true);
        crossLinePaint.setStyle(Paint.Style.STROKE);
        // Reads mChartConfig, so it must run after initChartConfig; setChartConfig reruns it to
        // pick up a new cross-line color.
        crossLinePaint.setColor(mChartConfig.colorCrossLine);
        crossLinePaint.setStrokeWidth(StockGraphicsUtils.dip2px(getContext(), 0.5f));
    }

    /**
     * 初始化chartconfig
     */
    private void initChartConfig() {
        // Builds a fresh landscape config; every caller that later replaces the config object
        // loses these values unless the new one carries them.
        LoggerFactory.getTraceLogger().info(TAG, "initChartConfig");

        mChartConfig = new KLineChartConfig();
        mChartConfig.isHorizontal      = true;
        mChartConfig.solidPillar       = true;
        mChartConfig.region1Row        = 4;
        mChartConfig.region2Row        = 1;
        mChartConfig.region1TopPanning = StockGraphicsUtils.dip2px(getContext(), 17);
        // Starting height only; once the view is measured, updateData overwrites it with 73/106 of
        // the view height.
        mChartConfig.region1OuterHeight = StockGraphicsUtils.dip2px(getContext(), 180);
        mChartConfig.regionGapPadding  = StockGraphicsUtils.dip2px(getContext(), 10);
        // Colors come from resources through ContextCompat, which also works on API levels without
        // Context.getColor.
        mChartConfig.colorCrossLine    = ContextCompat.getColor(getContext(), R.color.chart_cross_line_color);
        mChartConfig.colorFloatBoxFill = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_box_color);
        mChartConfig.colorFloatBoxText = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color);
    }

    /**
     * 初始化region2的title
     */
    private void initRegion2Title() {
        mRegion2TitlePaint.setAntiAlias(true);
        mRegion2TitlePaint.setStyle(Paint.Style.FILL);
        mRegion2TitlePaint.setTextSize(StockGraphicsUtils.dip2px(getContext(), 10f));
    }

    /**
     * 初始化第二片区域的label
     */
    private void initRegion2Label() {
        mRegion2LabelPaint.setStyle(Paint.Style.FILL);
        mRegion2LabelPaint.setAntiAlias(true);
        mRegion2LabelPaint.setTextSize(StockGraphicsUtils.dip2px(getContext(), 10f));
    }

    /**
     * 初始化图例计算
     */
    private void initLegendCalcuPaint() {
        mLegendCalcuPaint.setStyle(Paint.Style.FILL);
        mLegendCalcuPaint.setAntiAlias(true);
        mLegendCalcuPaint.setTextSize(StockGraphicsUtils.dip2px(getContext(), 12f));
    }

    /**
     * The order matters: the config is built before the strategy and engine receive it, and the
     * paints are set up last because initCrossLine reads the config's cross-line color.
     */
    private void init(Context context) {
        LoggerFactory.getTraceLogger().info(TAG, "init(pr)");

        // Draws this view into a software layer instead of a hardware-accelerated one.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Clears the will-not-draw flag so onDraw is called.
        setWillNotDraw(false);

        mChartEngine = new ChartEngine(context);

        //手势监听
        mKLineTouchListener = new KLineGestureListenerImpl(getContext());
        // The same object receives the raw touch events and calls this view back through
        // IKLineGestureListener.
        mKLineTouchListener.addGestureListener(this);
        setOnTouchListener(mKLineTouchListener);

        initChartConfig();

        mMainStrategy = new KLineHorizontalStrategy(getContext());
        // Set after initChartConfig because that method replaces the whole config object.
        mChartConfig.showLatestPriceLine = true;

        mChartEngine.addStrategy(mMainStrategy);
        // The engine asks this view, through canDrawCache, whether it may draw from its cache; the
        // answer is true only during a long press.
        mChartEngine.setmCacheStrategyProvider(this);
        mChartEngine.setConfig(mChartConfig);
        // Vertical inset applied to the upper region when a touch Y is mapped to a value.
        topBottomPadding = StockGraphicsUtils.dip2px(context, 5f);

        // Runs fling animations; onDraw polls it and turns its progress into onScroll calls.
        mScroller = new Scroller(context);

        initCrossLine();
        initCrossLineLabelBox();
        initRegion2Title();
        initRegion2Label();
        initLegendCalcuPaint();
    }

    public KLineGestureListenerImpl getTouchListener() {
        // Exposes the gesture listener so a caller can route touches to it directly.
        return mKLineTouchListener;
    }

    /**
     * 设置格式化器并初始化图表引擎
     */
    public void init() {
        // Supplies a HuShenFormatter when none was set and passes the formatter to the engine
        // before initializing it; updateData and the label methods read mFormatter afterwards.
        LoggerFactory.getTraceLogger().info(TAG, "init(pb)");

        if (mChartEngine != null) {
            if (mFormatter == null) {
                mFormatter = new HuShenFormatter();
            }
            mChartEngine.setFormatter(mFormatter);
            mChartEngine.init();
        }
    }

    public ChartBaseDataModel getBaseData() {
        LoggerFactory.getTraceLogger().info(TAG, "getBaseData");

        // Null before the engine exists; the engine's model itself stays null until the first
        // updateData reaches it.
        return (mChartEngine == null ? null : mChartEngine.getChartBaseDataModel());
    }

    public void setChartConfig(KLineChartConfig chartConfig) {
        // A null config is ignored. A new config is used as given, so the landscape defaults from
        // initChartConfig are not copied into it, and the paints are rebuilt from its colors.
        if (chartConfig != null) {
            this.mChartConfig = chartConfig;
            if (mChartEngine != null) {
                mChartEngine.setConfig(mChartConfig);
                initCrossLine();
                initCrossLineLabelBox();
                initRegion2Title();
                initRegion2Label();
                initLegendCalcuPaint();
            }
        }
    }

    /**
     * 更新数据 并进行刷新
     * @param unitKey
     * @param indicatorKey
     * @param kLineDataManager
     */
    public void updateData(String chartType, String unitKey, String indicatorKey, int region2ClickType, KLineDataManager kLineDataManager) {
        // Looks up the unit's points, builds a visible window from the current mDrawingNum and
        // mDiffNum, picks a bottom-axis strategy for the chart type and pushes everything to the
        // engine. If the view is not yet measured, the engine update waits for the first global
        // layout.
        LoggerFactory.getTraceLogger().info(TAG, "update");

        // An empty chartType leaves the stored type as it was.
        if (!TextUtils.isEmpty(chartType)) {
            mKlineType = chartType;
        }

        // The same empty check also skips the whole update, so a call without a chart type changes
        // nothing. kLineDataManager must not be null.
        if (!TextUtils.isEmpty(chartType)) {
            // An unknown unitKey leaves the previously drawn data in place.
            if (kLineDataManager.isExist(unitKey)) {
                mKLineModel = kLineDataManager.getData(unitKey);
                //请求到数据后变化
                int size = mKLineModel.pointList.size();

                //设置价格的保留小数点
                if (size > 0) {
                    // The price precision is taken from the second "|"-separated field of the
                    // first point; if there is no such field, the formatter's precision stays
                    // unchanged.
                    String region1Data = mKLineModel.pointList.get(0).region1Point;
                    if (region1Data != null && !"".equals(region1Data)) {
                        String[] itemDetailArr = region1Data.split("\\|");
                        if (itemDetailArr.length > 1) {
                            mFormatter.setPrecise(Formatter.getPreciseFromStr(itemDetailArr[1]));
                        }
                    }
                }

                // Example: 60 points with mDrawingNum 100 and mDiffNum 0 gives -40, which the next
                // lines clamp to 0 so the whole short series is shown.
                mStartNum = size - mDrawingNum - mDiffNum;

                // Holds whenever mDiffNum is not negative, and every write to mDiffNum keeps it
                // that way, so the update always runs here.
                if (mStartNum <= size - mDrawingNum) {
                    mStartNum = mStartNum < 0 ? 0 : mStartNum;

                    mIndicatorName = indicatorKey;

                    // The converter gets the window start and offset, and dataList is then pointed
                    // at the full point list.
                    mSimpleFullBizData = KLineConverterHelper.convertKLine2Biz(getContext(), mStartNum, mDiffNum, indicatorKey, mKLineModel.pointList);
                    mSimpleFullBizData.dataList = mKLineModel.pointList;

                    // 不是成交量的指标使用线的方式
                    if (!TextUtils.isEmpty(indicatorKey) && !TextUtils.equals(indicatorKey, INDICATOR_VOLUME) && !TextUtils.equals(indicatorKey, INDICATOR_AMOUNT)) {
                        RegionBizData region2BizData = KLineConverterHelper.convertRegion2Biz(getContext(), mStartNum, mDiffNum, indicatorKey, kLineDataManager.getData(unitKey));

                        if (region2BizData != null) {
                            mSimpleFullBizData.region2BizData = region2BizData;
                        }
                    }

                    //设置全屏的点击状态
                    mSimpleFullBizData.region2BizData.rowType = region2ClickType;

                    // 针对不同的策略设置x轴坐标
                    BaseBottomStrategy mBottomStrategy;
                    // "DAY", "WEEK" and "MONTH" get their own axis strategies; any other type
                    // string is treated as intraday and passed on to the minute strategy.
                    if (TextUtils.equals("DAY", chartType)) {
                        mBottomStrategy = new KLineDayBottomStrategy(getContext());
                    } else if (TextUtils.equals("WEEK", chartType)) {
                        mBottomStrategy = new KLineWeekBottomStrategy(getContext());
                    } else if (TextUtils.equals("MONTH", chartType)) {
                        mBottomStrategy = new KLineMonthBottomStrategy(getContext());
                    } else {
                        mBottomStrategy = new KLineMinuteBottomStrategy(getContext(), chartType);
                    }

                    // The engine's strategy is the mMainStrategy added in init(Context).
                    BaseCanvasStrategy mStrategy = mChartEngine.getStrategy();

                    if (mStrategy != null) {
                        mStrategy.setBottomStrategy(mBottomStrategy);
                    }

                    //位移的数量
                    mSimpleFullBizData.startNum = mStartNum;

                    mSimpleFullBizData.scrollOffset = mDiffNum;

                    mSimpleFullBizData.drawingNum = mDrawingNum;
                    // Sizes are read immediately only when both measured dimensions are non-zero;
                    // otherwise the same steps run once, after the first layout.
                    if (getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
                        //采样相关的
                        StrategySize.getInstance().sampling(STRATEGY_SIZE_KEY, getMeasuredWidth(), getMeasuredHeight());

                        mSimpleFullBizData.viewWidth = StrategySize.getInstance().getSizeWidth(STRATEGY_SIZE_KEY, getMeasuredWidth(), getMeasuredHeight(), false);
                        mSimpleFullBizData.viewHeight = StrategySize.getInstance().getSizeHeight(STRATEGY_SIZE_KEY, getMeasuredWidth(), getMeasuredHeight(), false);

                        // Swaps the values so the width is the longer side, e.g. 1080 wide and
                        // 1920 high becomes width 1920 and height 1080.
                        if (mSimpleFullBizData.viewHeight > mSimpleFullBizData.viewWidth) {
                            int viewHeight = mSimpleFullBizData.viewHeight;
                            mSimpleFullBizData.viewHeight = mSimpleFullBizData.viewWidth;
                            mSimpleFullBizData.viewWidth = viewHeight;
                        }

                        //主区域
                        mChartConfig.region1OuterHeight = mSimpleFullBizData.viewHeight * 73 / 106;

                        // The engine builds its model first; the draw callback and the gesture
                        // listener then both get that new model, which the listener uses for hit
                        // tests.
                        mChartEngine.updateData(mSimpleFullBizData);
                        if (mKLineOnDrawListener != null) {
                            mKLineOnDrawListener.kLineOnDraw(mChartEngine.getChartBaseDataModel());
                        }

                        mKLineTouchListener.setChartData(mChartEngine.getChartBaseDataModel());
                        invalidate();
                    } else {
                        // The listener removes itself on its first callback, so it runs once; it
                        // reads mSimpleFullBizData when it fires, so a later updateData before
                        // layout supplies the data it uses.
                        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // removeOnGlobalLayoutListener exists from API 16; older releases
                                // only offer the older method name.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                } else {
                                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }
                                //采样相关的
                                StrategySize.getInstance().sampling(STRATEGY_SIZE_KEY, getMeasuredWidth(), getMeasuredHeight());

                                mSimpleFullBizData.viewWidth = StrategySize.getInstance().getSizeWidth(STRATEGY_SIZE_KEY, getMeasuredWidth(), getMeasuredHeight(), false);
                                mSimpleFullBizData.viewHeight = StrategySize.getInstance().getSizeHeight(STRATEGY_SIZE_KEY, getMeasuredWidth(), getMeasuredHeight(), false);

                                if (mSimpleFullBizData.viewHeight > mSimpleFullBizData.viewWidth) {
                                    int viewHeight = mSimpleFullBizData.viewHeight;
                                    mSimpleFullBizData.viewHeight = mSimpleFullBizData.viewWidth;
                                    mSimpleFullBizData.viewWidth = viewHeight;
                                }

                                //主区域
                                mChartConfig.region1OuterHeight = mSimpleFullBizData.viewHeight * 73 / 106;

                                mChartEngine.updateData(mSimpleFullBizData);
                                if (mKLineOnDrawListener != null) {
                                    mKLineOnDrawListener.kLineOnDraw(mChartEngine.getChartBaseDataModel());
                                }

                                mKLineTouchListener.setChartData(mChartEngine.getChartBaseDataModel());
                                invalidate();
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the engine's chart, then either the resting legends or the full cross-line
        // overlay, then the lower-region title. It also advances a running fling and keeps
        // redrawing while the lower region is loading.
        super.onDraw(canvas);
        // Nothing is drawn until updateData has given the engine a model.
        if (mChartEngine.getChartBaseDataModel() != null) {
            mChartEngine.draw(canvas);
            // Without a long press or a pending delayed dismiss, the tip and the left label are
            // told to end, and the legends show the newest visible point.
            if (!isDelayLongPress && !isLongPress) {
                if (mKLineHorizontalTip != null) {
                    mKLineHorizontalTip.onShowEnd();
                }

                if (mKlineLeftListener != null) {
                    mKlineLeftListener.onMoveLabelEnd();
                }
                drawTopLabel(false);
            } else {
                // 绘制横向十字线
                if (showHorizontalCrossLine()) {
                    drawHorizontalCrossLine(canvas);
                }
                drawVerticalCrossLine(canvas);
                // 绘制左侧的标签
                if (showLeftCrossLineLabelBox()) {
                    drawLeftCrossLineLabelBox();
                }
                //绘制底部label
                drawBottomCrossLineLabelBox(canvas);

                // Reports the selected point's fields to the tip listener.
                showTips();

                drawRegion2Label(canvas);
                drawTopLabel(true);
            }

            // Runs after drawTopLabel so the listener draws the legend positions computed in this
            // frame.
            if (mkLineLegendListener != null) {
                mkLineLegendListener.draw();
            }

            // Runs on both paths; the pressed flag passes on whether the cross line is shown.
            drawRegion2Title(canvas,isDelayLongPress || isLongPress);

            //滚动条
            if (mScroller.computeScrollOffset()) {
                int scrollDx = mScroller.getCurrX() - lastScrollerX;
                if (onScroll(Math.abs(scrollDx), scrollDx > 0)) {
                    lastScrollerX = mScroller.getCurrX();
                }
            }

            // region2加载中时持续刷新
            if (mChartEngine.getStrategy().isRegion2Loading()) {
                invalidate();
            }
        }
    }


    /**
     * 绘制第二区域的title  如果没有示标题，不需要显示数字
     *
     * @param canvas 画布
     * @param isPress 是否点击
     */
    private void drawRegion2Title(Canvas canvas, boolean isPress) {
        // Computes where the lower-region title goes and reports it through the legend listener;
        // nothing is reported when no title is set or no listener is attached.
        LoggerFactory.getTraceLogger().info(TAG, "drawRegion2Title");

        if (canvas == null || mChartEngine.getChartBaseDataModel() == null) {
            return;
        }

        // Any colorAlpha other than 255 selects the night title color.
        boolean isNightModel = mChartEngine.getChartBaseDataModel().colorAlpha != 255;

        int titleColor;
        if (isNightModel) {
            titleColor = ContextCompat.getColor(getContext(), R.color.chart_region2_title_night);
        } else {
            titleColor = ContextCompat.getColor(getContext(), R.color.chart_region2_title);
        }

        if (!TextUtils.isEmpty(mIndicatorTitle) && getBaseData() != null) {
            final int gap = StockGraphicsUtils.dip2px(getContext(), 1);
            int textHeight = StockGraphicsUtils.calcTextHeight(mRegion2LabelPaint, mIndicatorTitle);
            if (mkLineLegendListener != null) {
                // Y is the lower region's inner top plus half the text height plus 6dp; X is
                // always 0.
                mkLineLegendListener.updateRegion2Legend(0, mChartEngine.getChartBaseDataModel().region2Model.innerRect.top + textHeight / 2 + gap * 6, mIndicatorTitle,titleColor,isPress);
            }
        }
    }

    /**
     * 绘制顶部的label
     */
    private void drawTopLabel(boolean isLong) {
        // Lays out one legend per upper-region line. At rest, legends show the newest visible
        // point and run left to right. During a long press they show the selected point and start
        // from the left or the right edge depending on the cross-line position.
        LoggerFactory.getTraceLogger().info(TAG, "drawTopLabel");

        if (!isLong) {
            int index = 0;
            // 数据列序号从8开始
            int column = 8;
            // Legends chain from the region's inner left edge; each one starts where drawLegend
            // says the previous one ended.
            int left = mChartEngine.getChartBaseDataModel().region1Model.innerRect.left;
            int count = mChartEngine.getChartBaseDataModel().region1Model.lineList.size();
            while (index < count) {
                LineModel mLineModel = mChartEngine.getChartBaseDataModel().region1Model.lineList.get(index);

                List<List<String>> kLineDataList = null;
                if (mChartEngine.getChartBaseDataModel().rawData instanceof List) {
                    kLineDataList = (List<List<String>>)mChartEngine.getChartBaseDataModel().rawData;
                }

                // No legend at all is reported when the engine's raw data is not a list or is
                // empty.
                if (kLineDataList == null || kLineDataList.isEmpty()) {
                    return;
                }

                int size = kLineDataList.size();
                if (mStartNum > size - mDiffNum) {
                    return;
                }

                // Newest visible point: with 300 rows and mDiffNum 20 this gives 279.
                int position = size - mDiffNum - 1;

                // Falls back to the last row when the offset would push the index below zero.
                if (position < 0 || position == size) {
                    position = kLineDataList.size() - 1;
                }

                left = drawLegend(index, count, mLineModel.name,  kLineDataList, position, column, true, mLineModel.fillColor,left);
                index++;
                column++;
            }

            return;
        } else {
            int column = 8;
            int left = 0;
            // When the cross line is in the right half of the upper region, the legends line up
            // from the left edge; otherwise they line up from the right edge.
            boolean leftLabel = axisXClick > (mChartEngine.getChartBaseDataModel().region1Model.innerRect.left + mChartEngine.getChartBaseDataModel().region1Model.innerRect.right) / 2;

            if (leftLabel) {
                left = mChartEngine.getChartBaseDataModel().region1Model.innerRect.left;
            } else {
                // Counting down from column 7 + line count pairs the last line with the last
                // column of the left-to-right pass, which starts at 8.
                column = 7 + mChartEngine.getChartBaseDataModel().region1Model.lineList.size();
                left = mChartEngine.getChartBaseDataModel().region1Model.innerRect.right;
            }

            if (leftLabel) {
                int index = 0;
                int count = mChartEngine.getChartBaseDataModel().region1Model.lineList.size();
                while (index < count) {
                    LineModel mLineModel = mChartEngine.getChartBaseDataModel().region1Model.lineList.get(index);

                    List<List<String>> kLineDataList = null;
                    if (mChartEngine.getChartBaseDataModel().rawData instanceof List) {
                        kLineDataList = (List<List<String>>)mChartEngine.getChartBaseDataModel().rawData;
                    }

                    // Full-list index of the selected candle.
                    int position = mSelectedItem + mStartNum;

                    left = drawLegend(index, count, mLineModel.name,  kLineDataList,position, column, true, mLineModel.fillColor,left);
                    index++;
                    column++;
                }
            } else {
                int count = mChartEngine.getChartBaseDataModel().region1Model.lineList.size();
                int position = count - 1;

                // The right-to-left pass starts at the last line and its highest column; each
                // legend's right edge is the previous legend's left edge.
                while (position >= 0) {
                    LineModel mLineModel = mChartEngine.getChartBaseDataModel().region1Model.lineList.get(position);

                    List<List<String>> kLineDataList = null;
                    if (mChartEngine.getChartBaseDataModel().rawData instanceof List) {
                        kLineDataList = (List<List<String>>)mChartEngine.getChartBaseDataModel().rawData;
                    }

                    int index = mSelectedItem + mStartNum;
                    left = drawLegend(position, count, mLineModel.name,  kLineDataList,index, column, false, mLineModel.fillColor,left);

                    --position;
                    --column;
                }
            }
        }

    }


    /**
     * 计算图例的位置并回调，返回下一个图例的起始位置
     *
     * @param css              图例序号
     * @param stepRegin1       图例总数
     * @param indicatorName    指标名称
     * @param KLineDataList    K线数据
     * @param position         数据位置
     * @param displayShortName 数据列序号
     * @param fromLeft         是否从左侧排列
     * @param lineDrawColor    线的颜色
     * @param startPosition    起始位置
     * @return 下一个图例的起始位置
     */
    private int drawLegend(int css, int stepRegin1 , String indicatorName, List KLineDataList, int position, int displayShortName, boolean fromLeft, int lineDrawColor, int startPosition) {
        // Builds the text "name: value", using "--" when the data or the cell is missing, and
        // computes its box next to startPosition. It reports the box through the legend listener
        // and returns the edge where the next legend starts: the right edge when laying out from
        // the left, the left edge otherwise.
        LoggerFactory.getTraceLogger().info(TAG, "drawLegend");

        int left = 0;
        String  notice = "--";
        
        int top  = mChartEngine.getChartBaseDataModel().region1Model.outerRect.top;
        String  showKLinePoint = "";
        String  pointKey = "";
        //格式化后的数值，比如 1920.26
        String showKLinePointPrice = "";
 
        if(!TextUtils.isEmpty(indicatorName)) {
            pointKey = indicatorName+": ";
        }
        
        
        if (KLineDataList != null && !KLineDataList.isEmpty()) {
            showKLinePoint = KLineUtil.getStringValue(KLineDataList, position, displayShortName);
            // The raw cell is parsed to a float and formatted with the current price precision.
            showKLinePointPrice = TextUtils.isEmpty(showKLinePoint) ? notice : getRegion2Value(KLineConverterHelper.getFloat(showKLinePoint));
        }else{
            showKLinePointPrice = notice;
        }
        notice = pointKey+ showKLinePointPrice;

        // Only the box's top is set from the outer rect; the listener is given the inner top as Y.
        mLegendRect.top = top + StockGraphicsUtils.dip2px(getContext(), 8);

        int singleLabelWidth = StockGraphicsUtils.calcTextWidth(mLegendCalcuPaint, notice);
        
        if (fromLeft) {
            
            // Example at 2 px per dp: the first legend starts 10 px after startPosition and later
            // ones 18 px after it; text 80 px wide starting at 40 gives left 50 and right 150.
            if (css == 0) {
                 mLegendRect.left = startPosition + StockGraphicsUtils.dip2px(getContext(), 5);
            }else{
                 mLegendRect.left = startPosition + StockGraphicsUtils.dip2px(getContext(), 9);
            }
            
            mLegendRect.right = mLegendRect.left + singleLabelWidth +StockGraphicsUtils.dip2px(getContext(), 10);

        }else{
            
            // Mirrors the left pass: the line laid out first (the last index) gets the 5dp gap,
            // the others 9dp.
            if (css == stepRegin1 - 1) {
                 mLegendRect.right = startPosition - StockGraphicsUtils.dip2px(getContext(), 5);
            }else{
                 mLegendRect.right = startPosition - StockGraphicsUtils.dip2px(getContext(), 9);
            }
            
            mLegendRect.left = mLegendRect.right - singleLabelWidth - StockGraphicsUtils.dip2px(getContext(), 10);
        }

        int axisY = mChartEngine.getChartBaseDataModel().region1Model.innerRect.top;

        if (mkLineLegendListener != null) {
            mkLineLegendListener.updateLegend(indicatorName, mLegendRect.left,axisY,notice,lineDrawColor,mChartEngine.getChartBaseDataModel().region1Model.config.colorTextTop);
        }


        if (fromLeft) {
            left = mLegendRect.right;
        } else {
            left = mLegendRect.left;
        }
        
        return left;

    }

    /**
     * 获取第二区域的当前点的数值
     *
     * @param realValue 点击缩放后的值
     * @return 返回的是格式化后的数组
     */
    private String getRegion2Value(float realValue) {
        // Uses the formatter's precision pattern, or "#0.00" when no formatter is set; e.g.
        // 3.14159 becomes "3.14". DecimalFormat(String) uses the default locale's symbols.
        DecimalFormat decimalFormat;
        if (mFormatter == null) {
            decimalFormat = new DecimalFormat("#0.00");
        } else {
            String pricePrecise = mFormatter.getPrecise();
            decimalFormat = new DecimalFormat(pricePrecise);
        }
        return decimalFormat.format(realValue);
    }

    /**
     * 绘制区域2的label，分别取决于成交量/成交额和其他指标
     * @param canvas 指定绘制画布
     */
    private void drawRegion2Label(Canvas canvas) {
        // Draws the selected point's lower-region values in one of three ways: the amount field,
        // the volume field, or each line of the current indicator. The text aligns left or right
        // depending on which half of the chart the cross line is in.
        LoggerFactory.getTraceLogger().info(TAG, "drawRegion2Label");

        if (mKLineModel != null) {
            String textValue = "";
            // True when the cross line is in the right half of the upper region, which puts the
            // text on the left.
            boolean fromLeft = axisXClick > (mChartEngine.getChartBaseDataModel().region1Model.innerRect.left + mChartEngine.getChartBaseDataModel().region1Model.innerRect.right) / 2;

            final int sale_with_gap = 8;
            final int title_split_gap = 6;
            final int index_6 = 6;
            final int index_7 = 7;

            int startXPosition = fromLeft ? 0 : 1;
            // Full-list index of the selected candle; out-of-range indexes are only logged.
            int position = mSelectedItem + mStartNum;

            if (position >= 0 && position < mKLineModel.pointList.size()) {
                //意味着量的显示
                if (TextUtils.equals(mIndicatorName, INDICATOR_AMOUNT)) {
                    // The amount is the seventh "|"-separated field of region1Point (index 6);
                    // volume uses index 7.
                    String klineDataAmount = mKLineModel.pointList.get(position).region1Point;

                    if (!TextUtils.isEmpty(klineDataAmount)) {
                        String[] itemDetailArr = klineDataAmount.split("\\|");
                        if (itemDetailArr.length > index_6) {
                            //textValue为量的数字加上量的单位
                            Float markValue = Float.valueOf(mFormatter.getRegion2MarkValue(itemDetailArr[index_6]));

                            //消除量的小数点，如果量小于1000000
                            float item = KLineUtil.stringToFloat(itemDetailArr[index_6], 0.0f);

                            if (item >= 1000000) {
                                textValue = markValue + mFormatter.getRegion2MarkUnit(itemDetailArr[index_6]);

                            } else {
                                textValue = markValue.intValue() + mFormatter.getRegion2MarkUnit(itemDetailArr[index_6]);
                            }

                        }
                    }


                    // Text takes the model's alpha and the upper region's top text color.
                    mRegion2LabelPaint.setAlpha(mChartEngine.getChartBaseDataModel().colorAlpha);
                    mRegion2LabelPaint.setColor(mChartEngine.getChartBaseDataModel().region1Model.config.colorTextTop);

                    // The text baseline is placed half the text height below this top.
                    mMaRect.top = mChartEngine.getChartBaseDataModel().region2Model.innerRect.top
                            + StockGraphicsUtils.dip2px(getContext(), title_split_gap);
                    //判断点击区域
                    mMaRect.left = mChartEngine.getChartBaseDataModel().region2Model.innerRect.left
                            + StockGraphicsUtils.dip2px(getContext(), sale_with_gap);
                    mMaRect.right = mChartEngine.getChartBaseDataModel().region2Model.innerRect.right
                            - StockGraphicsUtils.dip2px(getContext(), sale_with_gap);

                    int maWidth = StockGraphicsUtils.calcTextWidth(mRegion2LabelPaint, textValue);
                    int maHeight = StockGraphicsUtils.calcTextHeight(mRegion2LabelPaint, textValue);

                    //绘制量
                    if (startXPosition == 0) {
                        // Left-aligned text starts at the inset left edge; right-aligned text ends
                        // at the inset right edge.
                        canvas.drawText(textValue, mMaRect.left, mMaRect.top + maHeight / 2, mRegion2LabelPaint);
                    } else {
                        canvas.drawText(textValue, mMaRect.right - maWidth, mMaRect.top + maHeight / 2, mRegion2LabelPaint);
                    }
                    // 意味着交易量的显示
                } else if (TextUtils.equals(mIndicatorName, INDICATOR_VOLUME)) {
                    // Same layout as the amount branch, reading field index 7.
                    String klineData = mKLineModel.pointList.get(position).region1Point;

                    if (!TextUtils.isEmpty(klineData)) {
                        String[] itemDetailArr = klineData.split("\\|");
                        if (itemDetailArr.length > index_7) {
                            //textValue为量的数字加上量的单位
                            Float markValue = Float.valueOf(mFormatter.getRegion2MarkValue(itemDetailArr[index_7]));

                            //消除量的小数点，如果量小于1000000
                            float item = KLineUtil.stringToFloat(itemDetailArr[index_7], 0.0f);

                            if (item >= 1000000) {
                                textValue = markValue + mFormatter.getRegion2MarkUnit(itemDetailArr[index_7]);

                            } else {
                                textValue = markValue.intValue() + mFormatter.getRegion2MarkUnit(itemDetailArr[index_7]);
                            }

                        }
                    }


                    mRegion2LabelPaint.setAlpha(mChartEngine.getChartBaseDataModel().colorAlpha);
                    mRegion2LabelPaint.setColor(mChartEngine.getChartBaseDataModel().region1Model.config.colorTextTop);

                    mMaRect.top = mChartEngine.getChartBaseDataModel().region2Model.innerRect.top
                            + StockGraphicsUtils.dip2px(getContext(), title_split_gap);
                    //判断点击区域
                    mMaRect.left = mChartEngine.getChartBaseDataModel().region2Model.innerRect.left
                            + StockGraphicsUtils.dip2px(getContext(), sale_with_gap);
                    mMaRect.right = mChartEngine.getChartBaseDataModel().region2Model.innerRect.right
                            - StockGraphicsUtils.dip2px(getContext(), sale_with_gap);

                    int maWidth = StockGraphicsUtils.calcTextWidth(mRegion2LabelPaint, textValue);
                    int maHeight = StockGraphicsUtils.calcTextHeight(mRegion2LabelPaint, textValue);

                    if (startXPosition == 0) {
                        canvas.drawText(textValue, mMaRect.left, mMaRect.top + maHeight / 2, mRegion2LabelPaint);
                    } else {
                        canvas.drawText(textValue, mMaRect.right - maWidth, mMaRect.top + maHeight / 2, mRegion2LabelPaint);
                    }
                    // 针对于点击不同的指标所绘制的线，展示的code和值
                } else {
                    //获取某一个点的指标数据
                    if (mKLineModel.pointList.get(position).indicatorMap.containsKey(mIndicatorName)) {
                        IndicatorModel indicatorModel = mKLineModel.pointList.get(position).indicatorMap.get(mIndicatorName);
                        boolean nightModel = false;
                        // Any alpha other than 255 selects the night palette for line colors.
                        if (mChartEngine.getChartBaseDataModel().colorAlpha != 255) {
                            nightModel = true;
                        }

                        int count = indicatorModel.indicatorPointList.size();

                        mMaRect.top = mChartEngine.getChartBaseDataModel().region2Model.innerRect.top
                                + StockGraphicsUtils.dip2px(getContext(), title_split_gap);
                        //判断点击区域
                        mMaRect.left = mChartEngine.getChartBaseDataModel().region2Model.innerRect.left
                                + StockGraphicsUtils.dip2px(getContext(), sale_with_gap);
                        mMaRect.right = mChartEngine.getChartBaseDataModel().region2Model.innerRect.right
                                - StockGraphicsUtils.dip2px(getContext(), sale_with_gap);
                        int axisX = 0;
                        mRegion2LabelPaint.setAlpha(mChartEngine.getChartBaseDataModel().colorAlpha);
                        if (startXPosition == 0) {
                            // Each entry "name: value  " takes its color from its line index and
                            // is placed right after the previous one, so the line colors match the
                            // plotted lines.
                            for (int i = 0; i < count; i++) {
                                IndicatorLinePointModel indicatorLinePointModel = indicatorModel.indicatorPointList.get(i);
                                mRegion2LabelPaint.setColor(KLineConverterHelper.getRegion2LineColor(getContext(), i, nightModel));
                                StringBuilder builder = new StringBuilder();
                                builder.append(indicatorLinePointModel.disName)
                                        .append(": ")
                                        .append(getRegion2Value((float) indicatorLinePointModel.decimalNum))
                                        .append("  ");
                                String text = builder.toString();

                                int height = StockGraphicsUtils.calcTextHeight(mRegion2LabelPaint, text);
                                canvas.drawText(text, mMaRect.left + axisX, mMaRect.top + height / 2, mRegion2LabelPaint);
                                axisX += StockGraphicsUtils.calcTextWidth(mRegion2LabelPaint, text);
                            }

                        } else {
                            /*------
                             * 这里要倒着来是为右侧有序排列
                             * ---*/

                            for (int i = count - 1; i >= 0; i--) {
                                IndicatorLinePointModel indicatorLinePointModel = indicatorModel.indicatorPointList.get(i);
                                mRegion2LabelPaint.setColor(KLineConverterHelper.getRegion2LineColor(getContext(), i, nightModel));
                                StringBuilder builder = new StringBuilder();
                                builder.append(indicatorLinePointModel.disName)
                                        .append(": ")
                                        .append(getRegion2Value((float) indicatorLinePointModel.decimalNum))
                                        .append("  ");
                                String text = builder.toString();
                                int height = StockGraphicsUtils.calcTextHeight(mRegion2LabelPaint, text);
                                axisX += StockGraphicsUtils.calcTextWidth(mRegion2LabelPaint, text);
                                canvas.drawText(text, mMaRect.right - axisX, mMaRect.top + height / 2, mRegion2LabelPaint);
                            }
                        }

                    }
                }

            } else {
                LoggerFactory.getTraceLogger().warn(TAG, "drawLeftCrossLineLabelBox-index < 0, or index >= mKLineModel.pointList.size()");
            }
        }
    }

    /**
     * 绘制底部的label 绘制第一区域的label
     */
    private void drawBottomCrossLineLabelBox(Canvas canvas) {
        // Draws the selected point's date under the vertical cross line in a filled box. The box
        // spans the gap between the two regions and is clamped to the lower region's horizontal
        // bounds.
        LoggerFactory.getTraceLogger().info(TAG, "drawBottomCrossLineLabelBox");

        if (mSelectedItem >= 0 && mKLineModel != null) {
            int position = mSelectedItem + mStartNum;

            if (position >= 0 && position < mKLineModel.pointList.size()) {
                // The label is the text before the first space in region1Point.
                String timeText = mKLineModel.pointList.get(position).region1Point.split(" ")[0];

                int textWidth = StockGraphicsUtils.calcTextWidth(mCrossLabelPaint, timeText) / 2;
                int textHeight = StockGraphicsUtils.calcTextHeight(mCrossLabelPaint, timeText) / 2;

                // Example: text 80 px wide with 5dp = 10 px gives a 100 px box; a cross line at x
                // 30 with the region's left at 0 fails the centred check, so the box runs from 0
                // to 100.
                float textBoxWidth = textWidth * 2 + StockGraphicsUtils.dip2px(getContext(), 10);
                float left = 0;
                float right = 0;

                if (axisXClick - textBoxWidth / 2 <= mChartEngine.getChartBaseDataModel().region2Model.innerRect.left) {
                    left = mChartEngine.getChartBaseDataModel().region2Model.innerRect.left;
                    right = left + textBoxWidth;
                } else if (axisXClick + textBoxWidth / 2 >= mChartEngine.getChartBaseDataModel().region2Model.innerRect.right) {
                    right = mChartEngine.getChartBaseDataModel().region2Model.innerRect.right;
                    left = right - textBoxWidth;
                } else {
                    left = axisXClick - textWidth - StockGraphicsUtils.dip2px(getContext(), 5);
                    right = axisXClick + textWidth + StockGraphicsUtils.dip2px(getContext(), 5);
                }

                mCrossLabelPaint.setColor(mChartConfig.colorFloatBoxFill);
                mBottomCrossLineLabelTop.left = (int) left;
                mBottomCrossLineLabelTop.top = mChartEngine.getChartBaseDataModel().region1Model.innerRect.bottom;
                mBottomCrossLineLabelTop.right = (int) right;
                mBottomCrossLineLabelTop.bottom = mChartEngine.getChartBaseDataModel().region2Model.innerRect.top;
                canvas.drawRect(mBottomCrossLineLabelTop, mCrossLabelPaint);

                mCrossLabelPaint.setColor(mChartConfig.colorFloatBoxText);
                // Centres the text in the box, using the half width and half height computed
                // above.
                canvas.drawText(timeText, mBottomCrossLineLabelTop.centerX() - textWidth, mBottomCrossLineLabelTop.centerY() + textHeight, mCrossLabelPaint);
            } else {
                LoggerFactory.getTraceLogger().warn(TAG, "drawBottomCrossLineLabelBox-index < 0, or index >= mKLineModel.pointList.size()");
            }

        } else {
            LoggerFactory.getTraceLogger().warn(TAG, "drawBottomCrossLineLabelBox-mSelectedItem < 0, or mKLineModel == null");
        }
    }

    /**
     * Splits the selected point's region1Point on "|" and reports fields 1 to 5 and a formatted
     * time to the tip listener. The call order is time, field 3, field 2, field 4, field 5, two
     * empty strings, then field 1.
     */
    private void showTips() {
        LoggerFactory.getTraceLogger().info(TAG, "showTips");

        if (mKLineModel != null && !mKLineModel.pointList.isEmpty() && mKLineHorizontalTip != null) {
            String code = "";
            String high = "";
            String open = "";
            String time = "";
            String volume = "";
            String str1 = "";

            int position = mSelectedItem + mStartNum;
            if (position >= 0 && position < mKLineModel.pointList.size()) {
                String itemData = mKLineModel.pointList.get(position).region1Point;

                if (!TextUtils.isEmpty(itemData)) {
                    String[] itemDetailArr = itemData.split("\\|");
                    String[] timeArr = null;

                    if (itemDetailArr.length > 0) {
                        timeArr = itemDetailArr[0].split(" ");
                    }

                    if (itemDetailArr.length > 1) {
                        code = itemDetailArr[1];
                    }

                    if (itemDetailArr.length > 2) {
                        high = itemDetailArr[2];
                    }

                    if (itemDetailArr.length > 3) {
                        open = itemDetailArr[3];
                    }

                    if (itemDetailArr.length > 4) {
                        volume = itemDetailArr[4];
                    }

                    if (itemDetailArr.length > 5) {
                        str1 = itemDetailArr[5];
                    }

                    // Day, week and month charts show the date part of field 0 as yyyy-MM-dd;
                    // every other type shows the second space-separated part of field 0 as HH:mm.
                    if (TextUtils.equals(mKlineType, "DAY") ||
                            TextUtils.equals(mKlineType, "WEEK") ||
                            TextUtils.equals(mKlineType, "MONTH")) {
                        time = DateUtil.getFormatDateByTemplate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", timeArr != null ? timeArr[0] : time);
                    } else {
                        // Intraday types need field 0 to contain a space-separated time part; an
                        // empty result is shown as "--:--".
                        time = DateUtil.getFormatDateByTemplate("HH:mm:ss", "HH:mm", timeArr != null ? timeArr[1] : "");
                        if (TextUtils.isEmpty(time)) {
                            time = "--:--";
                        }
                    }

                    mKLineHorizontalTip.onShow(time, open, high, volume, str1, "", "", code);
                }
            } else {
                LoggerFactory.getTraceLogger().warn(TAG, "showTips-index < 0, or index >= mKLineModel.pointList.size()");
            }
        }
    }

    /**
     * 绘制左侧的标尺
     */
    private void drawLeftCrossLineLabelBox() {
        // Turns the touch Y into a value of the region under it and passes it, formatted, to the
        // left-label listener. Nothing happens when no listener is set.
        LoggerFactory.getTraceLogger().info(TAG, "drawLeftCrossLineLabelBox");

        if (mSelectedItem < 0) {
            LoggerFactory.getTraceLogger().warn(TAG, "drawLeftCrossLineLabelBox-mSelectedItem < 0, or mKLineModel == null");
            return;
        }

        int position = mSelectedItem + mStartNum;

        if (position >= 0 && mKLineModel != null && mKLineModel.pointList != null && position < mKLineModel.pointList.size()) {
            if (mKlineLeftListener != null) {
                float max = 0f;
                float min = 0f;
                // The upper region maps its max and min onto its inner rect minus 5dp of padding
                // at top and bottom; the lower region uses its full inner rect.
                if (isRegion1(axisYClick)) {
                    mLeftCrossLineLabelTop.top = mChartEngine.getChartBaseDataModel().region1Model.innerRect.top + topBottomPadding;
                    mLeftCrossLineLabelTop.bottom = mChartEngine.getChartBaseDataModel().region1Model.innerRect.bottom - topBottomPadding;

                    mLeftCrossLineLabelTop.left = mChartEngine.getChartBaseDataModel().region1Model.innerRect.left;
                    mLeftCrossLineLabelTop.right = mChartEngine.getChartBaseDataModel().region1Model.innerRect.right;

                    max = mChartEngine.getChartBaseDataModel().region1Model.maxMinPoint.max;
                    min = mChartEngine.getChartBaseDataModel().region1Model.maxMinPoint.min;
                } else if (isRegion2(axisYClick)) {
                    mLeftCrossLineLabelTop.top = mChartEngine.getChartBaseDataModel().region2Model.innerRect.top;
                    mLeftCrossLineLabelTop.bottom = mChartEngine.getChartBaseDataModel().region2Model.innerRect.bottom;

                    mLeftCrossLineLabelTop.left = mChartEngine.getChartBaseDataModel().region2Model.innerRect.left;
                    mLeftCrossLineLabelTop.right = mChartEngine.getChartBaseDataModel().region2Model.innerRect.right;

                    max = mChartEngine.getChartBaseDataModel().region2Model.maxMinPoint.max;
                    min = mChartEngine.getChartBaseDataModel().region2Model.maxMinPoint.min;
                }

                // Linear map from Y to value. Example: rect 110 to 490 (height 380), max 20, min
                // 10, Y 300 gives 10 * 190 / 380 + 10 = 15.
                float price = ((max - min) * (mLeftCrossLineLabelTop.bottom - axisYClick) / mLeftCrossLineLabelTop.height()) + min;
                String volume = "";
                if (mFormatter != null) {
                    if (isRegion1(axisYClick)) {
                        volume = mFormatter.getRegion1MarketNum(price);
                        //绘制指标和量
                    } else if (isRegion2(axisYClick)) {
                        //绘制指标，量
                        if (TextUtils.equals(mIndicatorName, INDICATOR_AMOUNT) || TextUtils.equals(mIndicatorName, INDICATOR_VOLUME)) {
                            Float item = Float.valueOf(mFormatter.getRegion2MarkValue(String.valueOf(price)));
                            if (price >= 1000000) {
                                volume = volume + item;
                            } else {
                                volume = volume + item.intValue();
                            }
                        } else {
                            volume = getRegion2Value(price);
                        }
                    }
                }

                String itemDetail = mKLineModel.pointList.get(position).region1Point;
                if (!TextUtils.isEmpty(itemDetail)) {
                    int length = itemDetail.split("\\|").length;
                    // The listener is only called when the selected point's region1Point has more
                    // than five "|" fields.
                    if (length > 5) {
                        mKlineLeftListener.onMoveLabelBegin(axisYClick, volume, mChartConfig);
                    }
                }


            }
        } else {
            LoggerFactory.getTraceLogger().warn(TAG, "drawLeftCrossLineLabelBox-index < 0, or index >= mKLineModel.pointList.size()");
        }
    }

    /**
     * 是否画横向十字线
     *
     * @return
     */
    private boolean showHorizontalCrossLine() {
        LoggerFactory.getTraceLogger().info(TAG, "showHorizontalCrossLine");

        // False only when Y is more than 2 px below the upper region's bottom and more than 2 px
        // above the lower region's top, that is, inside the gap.
        return !((axisYClick > mChartEngine.getChartBaseDataModel().region1Model.innerRect.bottom + 2) &&
                (axisYClick < mChartEngine.getChartBaseDataModel().region2Model.innerRect.top - 2));
    }

    /**
     * 是否显示左侧标签
     *
     * @return
     */
    private boolean showLeftCrossLineLabelBox() {
        // True when the horizontal line is shown and Y lies between the upper region's top and the
        // lower region's bottom, ends included; onLongPress already clamps Y to that range.
        boolean temp = false;

        ChartBaseDataModel chartData = mChartEngine.getChartBaseDataModel();

        if (chartData != null &&
                showHorizontalCrossLine() && ((axisYClick > chartData.region1Model.innerRect.top && axisYClick < chartData.region2Model.innerRect.bottom)
                || axisYClick == chartData.region1Model.innerRect.top || axisYClick == chartData.region2Model.innerRect.bottom)) {
            temp = true;
        }

        return temp;
    }

    /**
     * 判断是否在第二个区域
     *
     * @return
     */
    private boolean isRegion2(float axisYClick) {
        boolean isRegion2 = false;
        // Both edges count as inside the region.
        if (axisYClick >= mChartEngine.getChartBaseDataModel().region2Model.innerRect.top && axisYClick <= mChartEngine.getChartBaseDataModel().region2Model.innerRect.bottom) {
            isRegion2 = true;
        }
        return isRegion2;

    }

    /**
     * 绘制横向交叉线
     *
     * @param canvas
     */
    private void drawHorizontalCrossLine(Canvas canvas) {
        LoggerFactory.getTraceLogger().info(TAG, "drawHorizontalCrossLine");

        if (mSelectedItem < 0) {
            LoggerFactory.getTraceLogger().warn(TAG, "drawHorizontalCrossLine-mSelectedItem < 0");
            return;
        }

        // The path is reset before reuse; the line runs across the upper region's full outer width
        // at the snapped Y.
        mCrossPathHorizontal.reset();
        mCrossPathHorizontal.moveTo(mChartEngine.getChartBaseDataModel().region1Model.outerRect.left, axisYClick);
        mCrossPathHorizontal.lineTo(mChartEngine.getChartBaseDataModel().region1Model.outerRect.right, axisYClick);
        canvas.drawPath(mCrossPathHorizontal, crossLinePaint);
    }

    /**
     * 绘制纵向交叉线
     *
     * @param canvas
     */
    private void drawVerticalCrossLine(Canvas canvas) {
        mCrossPathVertical.reset();

        // One vertical line runs through both regions, from the upper region's inner top to the
        // lower region's inner bottom.
        mCrossPathVertical.moveTo(axisXClick, mChartEngine.getChartBaseDataModel().region1Model.innerRect.top);
        mCrossPathVertical.lineTo(axisXClick, mChartEngine.getChartBaseDataModel().region2Model.innerRect.bottom);

        canvas.drawPath(mCrossPathVertical, crossLinePaint);
    }

    /**
     * 判断是否在第一个区域
     *
     * @return
     */
    private boolean isRegion1(float axisYClick) {
        boolean isRegion1 = false;
        // Both edges count as inside; when called, this check runs before isRegion2.
        if (axisYClick >= mChartEngine.getChartBaseDataModel().region1Model.innerRect.top && axisYClick <= mChartEngine.getChartBaseDataModel().region1Model.innerRect.bottom) {
            isRegion1 = true;
        }
        return isRegion1;
    }

    /**
     * 获取开始的EntryRange
     *
     * @return
     */
    public int getStartNum() {
        // Index of the leftmost visible point in the full list.
        return mStartNum;
    }

    /**
     * 获取位移的值
     *
     * @return
     */
    public int getDiffNum() {
        // Number of newest points hidden to the right of the window.
        return mDiffNum;
    }


    /**
     * 滚动监听
     *
     * @param distance 滑动的距离
     * @param left     是否向左滑动
     */
    @Override
    public boolean onScroll(float distance, boolean left) {
        // Converts a pixel distance into whole candles, moves the window and resubmits it to the
        // engine. It returns false when the distance rounded to zero candles, so the fling loop
        // keeps its reference point.
        boolean canScroll = true;

        ChartBaseDataModel chartData = mChartEngine.getChartBaseDataModel();

        if (chartData != null && chartData.region1Model.pillarList.size() > 0 &&
                chartData.region1Model.pillarList.get(0) != null
                && chartData.region1Model.pillarList.get(0).pillars.size() != 0) {

            // Width of one candle: the region width minus the left panel, divided by the number of
            // drawn pillars; e.g. 1000 px and 100 pillars give 10.
            float unit = (chartData.region1Model.innerRect.width() - chartData.region1Model.config.leftPanelWidth) / (chartData.region1Model.pillarList.get(0).pillars.size());

            int outOfUnit = Math.round(distance / unit);
            // Example: 37 px at 10 px per candle rounds to 4; 4 px rounds to 0, so the call
            // reports that nothing moved.
            canScroll = outOfUnit > 0;

            // A leftward move increases the hidden-right count, which reveals older points.
            if (left) {
                mDiffNum += outOfUnit;
            } else {
                mDiffNum += (-outOfUnit);
            }

            // The window cannot move past the newest point.
            if (mDiffNum < 0) {
                mDiffNum = 0;
            }

            LoggerFactory.getTraceLogger().info(TAG, "mDiffNum:::" + mDiffNum);

            int dataNum;

            if (mKLineModel != null && !mKLineModel.pointList.isEmpty()) {
                dataNum = mKLineModel.pointList.size();
            } else {
                dataNum = 0;
            }

            if (mDiffNum >= 0) {
                mStartNum = dataNum - mDrawingNum - mDiffNum;

                // Only reachable with a negative offset, which the clamp above rules out.
                if (mStartNum > dataNum - mDrawingNum) {
                    return true;
                }

                // Moving past the oldest point gives back the overshoot. Example: 150 points, 100
                // drawn, offset 70 gives start -20, so the offset becomes 50 and the start 0.
                if (mStartNum < 0) {
                    mDiffNum = mDiffNum + mStartNum;
                    if (mDiffNum < 0) {
                        mDiffNum = 0;
                    }

                    mStartNum = 0;
                }

                //位移的数量
                mSimpleFullBizData.startNum = mStartNum;

                //增加位移的数量
                mSimpleFullBizData.scrollOffset = mDiffNum;

                //添加updatedata
                mSimpleFullBizData.drawingNum = mDrawingNum;

                mChartEngine.updateData(mSimpleFullBizData);
                mKLineTouchListener.setChartData(mChartEngine.getChartBaseDataModel());

                if (mIKLineHorizontalScrollListener != null) {
                    // The scroll listener gets the new start index and the direction.
                    mIKLineHorizontalScrollListener.onScroll(mStartNum, left);
                }

                if (mKLineOnDrawListener != null) {
                    mKLineOnDrawListener.kLineOnDraw(mChartEngine.getChartBaseDataModel());
                }

                invalidate();

            }
        }

        return canScroll;
    }

    /**
     * 滑动后的动画
     *
     * @param e1        事件1
     * @param e2        事件2
     * @param velocityX x轴的速度
     * @param velocityY y轴的速度
     */
    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The Scroller starts at the fling's last X with a distance of velocityX / 5, e.g. 2000
        // px/s becomes 400 px; onDraw reads only its X progress.
        lastScrollerX = (int) e2.getX();
        mScroller.startScroll((int) e2.getX(), (int) e2.getY(), (int) (velocityX / 5), (int) (velocityX / 5));
        invalidate();
    }

    /**
     * picPress   长按之后的事件监听
     *
     * @param axisXPress 长按的x轴
     * @param axisYPress 长按的y轴
     * @param press      是否长按
     */
    @Override
    public void onLongPress(float axisXPress, float axisYPress, boolean press) {
        // Records the press state, turns the touch into a selected candle and snapped cross-line
        // coordinates, and passes the selection to the engine. It returns without effect when no
        // pillars are drawn.
        ChartBaseDataModel chartData = mChartEngine.getChartBaseDataModel();
        if (chartData == null || chartData.region1Model.pillarList.isEmpty()) {
            return;
        } else {
             if(chartData.region1Model.pillarList.get(0) == null ||
                    chartData.region1Model.pillarList.get(0).pillars.isEmpty()) {
                 return;
             }
        }

        //pillar的个数
        int size = chartData.region1Model.pillarList.get(0).pillars.size();

        // 是否要延迟消失横向十字线
        if (enableCrossLineDismiss && isLongPress && !press) {
            isDelayLongPress = true;
            Message mMessage = mHandler.obtainMessage();
            mMessage.what = MSG_CROSS_LINE_DELAY_DISMISS;

            mHandler.sendMessageDelayed(mMessage, 1000);
        }

        this.isLongPress = press;
        this.axisXLongPress = axisXPress;
        this.axisYLongPress = axisYPress;

        //最后一个
        int lastIndex = chartData.region1Model.pillarList.get(0).pillars.size() - 1;
        // Maps X to a candle by scaling its distance from the left edge to the span up to one unit
        // past the last centre. Example: left 0, 100 pillars, last stepX 995, unit 10 gives a span
        // of 1005, so x 503 selects 50.
        mSelectedItem = (int) ((axisXPress - chartData.region1Model.innerRect.left) * chartData.region1Model.pillarList.get(0).pillars.size()
                / (chartData.region1Model.pillarList.get(0).pillars.get(lastIndex).stepX
                - chartData.region1Model.innerRect.left + chartData.region1Model.unit));
        // Clamped into 0 to size - 1, so later pillar lookups stay in range.
        if (mSelectedItem < 0) {
            mSelectedItem = 0;
        }
        if (mSelectedItem >= size) {
            mSelectedItem = size - 1;
        }

        // Touches right of the last candle snap to it, touches left of the region snap to the
        // first, and the rest snap to the selected candle's centre.
        if (axisXLongPress > chartData.region1Model.pillarList.get(0).pillars.get(lastIndex).stepX) {
            axisXClick = chartData.region1Model.pillarList.get(0).pillars.get(lastIndex).stepX;
        } else if (axisXLongPress < chartData.region1Model.innerRect.left) {
            axisXClick = chartData.region1Model.pillarList.get(0).pillars.get(0).stepX;
        } else {
            axisXClick = chartData.region1Model.pillarList.get(0).pillars.get(mSelectedItem).stepX;
        }

        // Y is held inside the two regions' combined inner span.
        if (axisYLongPress <= chartData.region1Model.innerRect.top) {
            axisYClick = chartData.region1Model.innerRect.top;
        } else if (axisYLongPress >= chartData.region2Model.innerRect.bottom) {
            axisYClick = chartData.region2Model.innerRect.bottom;
        } else {
            axisYClick = axisYLongPress;
        }

        // Always true after the clamping above; the engine is told the press state and the
        // selection before the redraw.
        if (mSelectedItem < size && mSelectedItem >= 0) {
            mChartEngine.setLongPress(this.isLongPress);
            mChartEngine.setSelectedItem(mSelectedItem);

            invalidate();
            requestLayout();
        }

    }

    /**
     * 缩小放大的监听
     *
     * @param scaleSpanX x轴的缩放距离
     * @param scaleFocusX x轴的缩放焦点
     */
    @Override
    public void onScale(float scaleSpanX, float scaleFocusX) {
        // Turns a pinch span into a new candle count, between 20 and 100, then shifts the offset
        // so the candle under the focus point stays near the same place before it resubmits the
        // window.
        ChartBaseDataModel chartData = mChartEngine.getChartBaseDataModel();
        if (chartData == null || chartData.region1Model.pillarList.size() <= 0 ||
                chartData.region1Model.pillarList.get(0) == null
                || chartData.region1Model.pillarList.get(0).pillars.size() == 0) {
            return;
        }


        int dataNum;

        if (mKLineModel != null && !mKLineModel.pointList.isEmpty()) {
            dataNum = mKLineModel.pointList.size();
        } else {
            dataNum = 0;
        }

        // Candle width before the change; e.g. 1000 px and 100 candles give 10 px.
        float unitBefore = (chartData.region1Model.innerRect.width() - chartData.region1Model.config.leftPanelWidth) / mDrawingNum;

        // A positive span lowers the count (zoom in) and a negative span raises it. Example: span
        // 95 at 10 px per candle removes 10, leaving 90.
        int outOfUnitBefore = Math.round(scaleSpanX / unitBefore);

        mDrawingNum -= outOfUnitBefore;

        int mMaxEntryNum = 100;

        if (mDrawingNum > mMaxEntryNum) {
            mDrawingNum = mMaxEntryNum;
        }

        if (mDrawingNum < MIN_DRAWING_NUM) {
            mDrawingNum = MIN_DRAWING_NUM;
        }

        float unitNow = (chartData.region1Model.innerRect.width() - chartData.region1Model.config.leftPanelWidth) / mDrawingNum;

        // Candles between the focus and the right edge, before and after. Example: focus 300 px
        // from the right gives 30 before and 27 at about 11.1 px, so the offset grows by 3.
        int outofUnitBefore1 = (int) ((chartData.region1Model.innerRect.right - scaleFocusX) / unitBefore);
        int outofUnitNow = (int) ((chartData.region1Model.innerRect.right - scaleFocusX) / unitNow);

        mDiffNum = outofUnitBefore1 - outofUnitNow + mDiffNum;

        // The offset is reset when it goes negative or when there are fewer points than the window
        // holds.
        if (mDiffNum < 0 || dataNum < mDrawingNum) {
            mDiffNum = 0;
        }

        // The clamps above keep the count in range, so this return is not reached.
        if (mDrawingNum < MIN_DRAWING_NUM || mDrawingNum > mMaxEntryNum) {
            return;
        }

        LoggerFactory.getTraceLogger().info(TAG, "mDiffNum:::" + mDiffNum);

        if (mDiffNum >= 0) {
            mStartNum = dataNum - mDrawingNum - mDiffNum;

            // Same start computation and zero clamp as in updateData and onScroll.
            if (mStartNum <= dataNum - mDrawingNum) {
                mStartNum = mStartNum < 0 ? 0 : mStartNum;

                // Times the engine update for the trace log.
                long start = System.currentTimeMillis();

                //位移的数量
                mSimpleFullBizData.startNum = mStartNum;

                //增加位移的数量
                mSimpleFullBizData.scrollOffset = mDiffNum;

                //添加updatedata
                mSimpleFullBizData.drawingNum = mDrawingNum;

                mChartEngine.updateData(mSimpleFullBizData);

                if (mKLineOnDrawListener != null) {
                    mKLineOnDrawListener.kLineOnDraw(mChartEngine.getChartBaseDataModel());
                }
                mKLineTouchListener.setChartData(mChartEngine.getChartBaseDataModel());

                long end = System.currentTimeMillis();
                LoggerFactory.getTraceLogger().info(TAG, "jdoe--scaletime: " + (end - start) + "ms");

                invalidate();
            }
        }
    }

    /**
     * one tap简单的点击操作
     */
    @Override
    public void onClick() {

    }

    /**
     * 按下后延时触发长按，抬起时取消
     *
     * @param axisXPress
     * @param axisYPress
     * @param touchMove
     */
    @Override
    public void onTouch(final float axisXPress, final float axisYPress, boolean touchMove) {
        // A moving touch while the delayed overlay is showing removes it at once.
        if (mHandler != null && isDelayLongPress && touchMove) {
            dismissCrossLineDelay();
        }

        // While the touch is active, a long press is forced after 200 ms unless the touch ended or
        // the listener reports movement by then; the flags are checked when the runnable runs, not
        // when it is posted.
        if (touchMove) {
            touchUpHappen = false;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!touchUpHappen && !mKLineTouchListener.isMoving()) {
                        mKLineTouchListener.forceSetLongpress(axisXPress, axisYPress, true);
                    }
                }
            }, 200);

        } else {
            // Marks the touch as ended so any pending runnable does nothing.
            touchUpHappen = true;
        }
    }

    /**
     * 不处理父控件的滚动
     *
     * @param parentScroll
     */
    @Override
    public void disableParentScroll(boolean parentScroll) {

    }

    /**
     * 长按时使用缓存绘制
     */
    @Override
    public boolean canDrawCache() {
        // Cache drawing is allowed only while a long press is active.
        return isLongPress;
    }

    /**
     * 延时消失十字线
     */
    public void dismissCrossLineDelay() {
        // Removes any pending dismiss message so it cannot fire later, then ends the delayed
        // overlay and redraws.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CROSS_LINE_DELAY_DISMISS);
        }

        isDelayLongPress = false;
        invalidate();
    }

    /**
     * 格式化转化
     *
     * @param formatter mFormatter
     */
    public void setFormatter(Formatter formatter) {
        // A null formatter is ignored. The label methods use a new formatter right away, but the
        // engine only receives it on the next init().
        if (formatter != null) {
            mFormatter = formatter;
        }
    }

    public void uninit() {
        // Releases the engine and drops any pending dismiss message.
        if (mChartEngine != null) {
            mChartEngine.uninit();
        }

        if (mHandler != null) {
            mHandler.removeMessages(MSG_CROSS_LINE_DELAY_DISMISS);
        }
    }

    /**
     * 清除当前的mKLineModel
     */
    public void clear() {
        LoggerFactory.getTraceLogger().info(TAG, "clear");

        // Returns the window to 100 newest points with no offset and drops the point list. The
        // engine's model is left as it was, while the labels, tips and date box that index
        // mKLineModel do nothing until the next updateData.
        axisXLongPress = 0;
        axisYLongPress = 0;
        axisXClick = 0;
        axisYClick = 0;
        mDrawingNum = 100;
        mStartNum = 0;
        mDiffNum = 0;
        mKLineModel = null;
    }

    public void setCrossLineDelayDismiss(boolean enable) {
        // Read by onLongPress when a long press is released.
        enableCrossLineDismiss = enable;
    }

    public void setIndicatorTitle(String indicatorTitle) {
        LoggerFactory.getTraceLogger().info(TAG, "setIndicatorTitle->" + indicatorTitle);

        // drawRegion2Title reports a lower-region title only when this is non-empty.
        mIndicatorTitle = indicatorTitle;
    }

    /**
     * 设置region2 loading的状态
     *
     * @param region2LoadingState region2LoadingState
     */
    public void setRegion2LoadingState(int region2LoadingState) {
        LoggerFactory.getTraceLogger().info(TAG, "setRegion2LoadingState->" + region2LoadingState);

        if (mChartEngine != null) {
            // While the strategy reports a loading state, onDraw keeps scheduling redraws.
            mChartEngine.getStrategy().setRegion2LoadingState(region2LoadingState);
        }
    }

    /**
     * 为左侧添加回调
     *
     * @param klineLeftListener 回调
     */
    public void setLeftViewListener(IKlineLeftListener klineLeftListener) {
        // Stored here for the cross-line value label and also passed to the main strategy.
        mKlineLeftListener = klineLeftListener;
        if (mMainStrategy != null) {
            mMainStrategy.setLeftViewListener(klineLeftListener);
        }
    }

    public int getLegendWidth(){
        // Width of the legend box placed by the most recent drawLegend call, zero before the first
        // one.
        return mLegendRect.width();
    }

    public void setLegendListener(IKLineLegendListener legendListener){
        // Receives the positions of all upper-region legends and of the lower-region title.
        this.mkLineLegendListener = legendListener;
    }

    /**
     * KLine长按点击提示事件监听
     */
    public void setTipListener(IKLineHorizontalTipListener klineTipListener) {
        // Gets the selected point's fields during a long press and onShowEnd when it ends.
        mKLineHorizontalTip = klineTipListener;
    }

    /**
     * 滚动监听
     */
    public void setOnScrollListener(IKLineHorizontalScrollListener onScrollListener) {
        // Called after every scroll step that resubmits the window.
        mIKLineHorizontalScrollListener = onScrollListener;
    }

    /**
     * KLine仅包含绘制事件监听
     */
    public void setKLineOnDrawListener(IKLineOnDrawListener onDrawListener) {
        // Called with the engine's new model after every data, scroll or scale update, before the
        // view redraws.
        mKLineOnDrawListener = onDrawListener;
    }
}
