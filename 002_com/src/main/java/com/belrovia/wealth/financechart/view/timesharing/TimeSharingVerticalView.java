/*
 * Draws an intraday price chart with a volume region below it. For Shanghai/Shenzhen (HS) single
 * stocks it also shows a side panel that switches between an order-book view and a trade-detail
 * widget. updateData picks axis labels, right padding, column count and a formatter from the
 * market type. If the view is already measured it converts the response at once; otherwise it
 * waits for a global-layout listener. doUpdateData skips reconversion when the first item, last
 * item and count match the previous response and the engine has already drawn. Long-press
 * callbacks set the selected point index and the cross-hair coordinates, which onDraw overlays
 * after the engine draws.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.secuprod.biz.service.gw.stockv50.model.TurnOverSummaryInfoV50PB;
import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.alipay.wealthbffweb.stock.stockTrends.stockTrendItem;
import com.belrovia.wealth.financechart.FundTrendChartConfig;
import com.belrovia.wealth.financechart.QuotationTypeUtil;
import com.belrovia.wealth.financechart.R;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.convert.TimeSharingDataConvertor;
import com.belrovia.wealth.financechart.core.ChartEngine;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.formatter.TimeSharingFormatter;
import com.belrovia.wealth.financechart.formatter.TimeSharingFormatterETFLOF;
import com.belrovia.wealth.financechart.formatter.TimeSharingFormatterHK;
import com.belrovia.wealth.financechart.formatter.TimeSharingFormatterHS;
import com.belrovia.wealth.financechart.listener.IKLineGestureListener;
import com.belrovia.wealth.financechart.listener.ITimeSharingLifecycleListener;
import com.belrovia.wealth.financechart.listener.TimeSharingGestureListenerImpl;
import com.belrovia.wealth.financechart.listener.TimesharingHorizontalTipListener;
import com.belrovia.wealth.financechart.model.biz.BizLineModel;
import com.belrovia.wealth.financechart.model.biz.BizLinePointModel;
import com.belrovia.wealth.financechart.model.biz.SimpleBizData;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;
import com.belrovia.wealth.financechart.strategy.BaseCanvasStrategy.CacheStrategyProvider;
import com.belrovia.wealth.financechart.strategy.FundTrendBaseStrategy;
import com.belrovia.wealth.financechart.util.KLineUtil;
import com.belrovia.wealth.financechart.view.common.StrategySize;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class TimeSharingVerticalView extends FrameLayout implements IKLineGestureListener,
																	CacheStrategyProvider {

	private static final String TAG                 = TimeSharingVerticalView.class.getSimpleName();
	/**
	 * Key under which StrategySize records samples and returns the adaptive width and height for
	 * this chart.
	 */
	private static final String STRATEGY_SIZE_KEY   = "TIME_SHARE";
	/**
	 * Vertical inset, set to 5dp in init. drawCrossLineLabelBox removes it from the top and bottom
	 * of region1 when it maps the cross-hair's y to a price.
	 */
	private              int    topBottomPadding;
	/**---------------------------------------- 状态变量 START -----------------------------------------*/
	protected    boolean                   isLongPress                 = false;
	/**
	 * Cleared when a long press ends (onLongPress with longPress false).
	 */
	private      boolean                   vibrated                    = false;
	// 展示的下标
	protected    int                       mSelectedItem               = 0;
	/**
	 * Written only by setStockStatus, which ignores empty strings, so an empty status never
	 * replaces an earlier one.
	 */
	protected    String                    mStockStatus                = "";
	// 市场状态
	protected    int                       mMarketState                = 0;
	/**
	 * Cross-hair x. onLongPress snaps it to the selected point's axisX rather than the raw touch
	 * x.
	 */
	protected    float                     clickPostX;
	/**
	 * Cross-hair y: the raw touch y, clamped between region1's inner top and region2's inner
	 * bottom.
	 */
	protected    float                     clickPostY;
	/**
	 * Together with cacheLastData and cacheSize, records the previous response. doUpdateData
	 * compares them with equals and the list size to detect a repeated payload.
	 */
	private      stockTrendItem            cacheFirstData              = null;     // 缓存key主要用于获取绘制缓存，key用第一个和最后一个比较
	private      stockTrendItem            cacheLastData               = null;
	private      int                       cacheSize                   = 0;
	/**
	 * True after a doUpdateData call that found an unchanged payload. canDrawCache reports it to
	 * the engine.
	 */
	private      boolean                   drawCache                   = false;
	/**
	 * When true, releasing a long press leaves the cross-hair visible for one more second instead
	 * of hiding it on the next draw.
	 */
	private      boolean                   enableCrossLineDismiss;
	/**---------------------------------------- 状态变量 END -----------------------------------------*/

	/**---------------------------------------- 引擎变量 START -----------------------------------------*/
	protected    Formatter                mFormatter;
	/**
	 * Holds the chart model and does the base drawing. This view passes converted data in and
	 * reads region rectangles, max/min and points back for the cross-hair and tips.
	 */
	protected    ChartEngine              mChartEngine;
	protected    FundTrendChartConfig       mChartConfig;
	/**
	 * Shares mFormatter. setAvg stores the previous close, and getAvg later serves as the base for
	 * percent and change figures.
	 */
	protected    TimeSharingDataConvertor mConvertor;
	protected    Context                  mContext             = null;
	/**
	 * Created on the first HS single-stock update. Non-null means the side panel exists, and the
	 * panel helpers below test for that.
	 */
	private      SDPanKouView             mPanKouView          = null;
	/**---------------------------------------- 引擎变量 END -----------------------------------------*/

	private int mPankouGridLineColor = 0;

	/**---------------------------------------- 盘口|明细 START ---------------------------------------*/

	private IndicatorView mIndicatorView = null;
	/**
	 * Created together with mPanKouView and starts hidden, so the order book is the first tab
	 * shown.
	 */
	SDMingxiWidget mSDMingxiWidget = null;
	/**
	 * True while the order book is visible and false while the detail widget is;
	 * togPankouIndicator sets it from fiveVisible.
	 */
	private boolean isFiveShowing = true;
	/**
	 * Order-book tab label inside mIndicatorView, coloured mColorSelected when that tab is active.
	 */
	private TextView five = null;
	/**
	 * Detail tab label inside mIndicatorView. It swaps colours with five on each toggle.
	 */
	private TextView mingxi = null;
	/**
	 * Filled by parsePankouData with ten entries, from the fifth ask price down to the fifth bid.
	 */
	private ArrayList mPankouData = new ArrayList();
	/**
	 * Text colour of the active tab. Changing it through setSelectedValueColor only affects tabs
	 * created or toggled afterwards.
	 */
	int mColorSelected;
	int mColorDefault;
	/**---------------------------------------- 盘口|明细 END ---------------------------------------*/

	/**---------------------------------------- 手势变量 START -----------------------------------------*/
	protected    boolean                              isDelayLongPress            = false;
	/**
	 * Registered as this view's touch listener. It turns touches into the IKLineGestureListener
	 * callbacks this class implements.
	 */
	private      TimeSharingGestureListenerImpl       mTimeSharingGestureListenerImpl;
	private      TimesharingHorizontalTipListener     mTipListener;
	/**
	 * Set to true once a deferred OnGlobalLayoutListenerImpl has run an update.
	 */
	boolean getLayout = false;
	/**---------------------------------------- 手势变量 END -----------------------------------------*/

	/**---------------------------------------- 分时动画 START ---------------------------------------*/
	protected    TimeSharingAnimationListener         mTimeSharingAnimationListener;
	/**---------------------------------------- 分时动画 END -----------------------------------------*/

	/**---------------------------------------- 明息 START ---------------------------------------*/
	ITimeSharingLifecycleListener mTimeSharingLifecycleListener;
	/**---------------------------------------- 明息 END ---------------------------------------*/

	/**--------------------------------------- HUD绘制 START ----------------------------------------*/
	private SimpleDateFormat                    simpleDateFormat = new SimpleDateFormat("HH:mm");
	/**
	 * Digit string: the first character sets the price precision and the second the average-line
	 * precision in tips. updateData resets it to this default when the response value has two or
	 * fewer characters.
	 */
	private String                              dataAccuracy     = "222";
	/**
	 * Static, so every instance shares it; each updateData call overwrites it with the response's
	 * volShowType, even when that is null.
	 */
	protected static String                     mShowType        = "VOLUME";            // or AMOUNT = 成交额
	/**
	 * Label passed to the tip listener. getStockInfo sets it for every converted point from
	 * volShowType.
	 */
	private String                              volumeName       = "成交量";
	private Path                                mCrossPathHorizontal = new Path();
	private Paint                               mCrossPaintHorizontal = new Paint();
	private Paint                               mCrossPaintVertical = new Paint();
	private Paint                               mInnerCirclePaint = new Paint();
	private Paint                               mOuterCirclePaint = new Paint();
	private Paint                               mCrossLabelPaint = new Paint();
	private Path                                mCrossPathVertical = new Path();
	/**
	 * Both radii are replaced in init: inner 3.75dp and outer one pixel larger, so the stroked
	 * outer ring shows just outside the white fill.
	 */
	private int                                 mCrossCircleOuterRadius = 8;
	private int                                 mCrossCircleInnerRadius = 5;
	private Rect                                mLabelBottom = new Rect();
	/**
	 * Reused within one draw: first for the left value label, then repositioned for the right
	 * percent label.
	 */
	private Rect                                mLabelLeft = new Rect();
	/**--------------------------------------- HUD绘制 END ----------------------------------------*/

	/**--------------------------------------- TIP绘制 START --------------------------------------*/
	private String mTipsDate = "--";
	private String mTipsPrice = "--";
	private String mTipsVolume = "--";
	private String mTipsAvg = "--";
	private String mTipsMount = "--";
	/**--------------------------------------- TIP绘制 END --------------------------------------*/

	/**--------------------------------------- 行数绘制 START -------------------------------------*/
	private int mRow = 1;
	/**
	 * Zero leaves the band paint's alpha unchanged.
	 */
	private int mRowAlpha;
	private boolean isShowRowBackground;

	/**
	 * Paints mRow bands across the full measured width, alternating the positive and negative
	 * candle colours. The bands cover region1's outer height, or 120dp when no config exists.
	 * Example: height 480 px with mRow 4 gives 120 px bands starting at y 0, 120, 240 and 360;
	 * integer division leaves any remainder unpainted at the bottom.
	 */
	private void drawRowBackground(Canvas canvas) {
		if (canvas == null) return;

		int height = 0;
		if(mChartConfig != null) {
			height = mChartConfig.region1OuterHeight;
		} else {
			height = StockGraphicsUtils.dip2px(getContext(), 120);
		}
		// Integer height of one band. The loop places band i from i*gridlineY to (i+1)*gridlineY.
		int gridlineY = height / mRow; // 横向

		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);

		if (mRowAlpha != 0) {
			mPaint.setAlpha(mRowAlpha);
		}
		LoggerFactory.getTraceLogger().debug(TAG, "drawRowBackground-> row " + mRow);
		Rect rect = null;
		for (int i = 0; i < mRow; i++) {
			// Even rows take the positive colour and odd rows the negative one, so row 0 always
			// starts positive.
			if (i % 2 == 0) {
				mPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_candle_positive));
			} else {
				mPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_candle_negative));
			}
			// 横向满屏
			rect = new Rect(0, i * gridlineY, getMeasuredWidth(), (i + 1) * gridlineY);
			canvas.drawRect(rect, mPaint);
		}
	}

	/**
	 * Draws the cross-hair labels. Below region1 a time label appears, but only when axis text
	 * sits outside the chart. At the cross-hair's y a value label appears, and while the
	 * cross-hair is inside region1 a right label shows the percent change from the previous close.
	 * The price is read from y: with inner top 0, height 210 and padding 5, y 55 gives part
	 * (55-5)/200 = 0.25, and with max 11 and min 9 the price is 11 - 0.25*2 = 10.5.
	 */
	protected void drawCrossLineLabelBox(Canvas canvas) {
		if( mSelectedItem < 0 || mChartEngine.getChartBaseDataModel().region1Model.lineList.isEmpty()) {
			LoggerFactory.getTraceLogger().info(TAG, "drawCrossLineLabelBox  mSelectedItem: " + mSelectedItem + ", or region1 line list is empty");
			return;
		}

		// A stale index from a longer earlier dataset is pulled back to the last point, so
		// get(mSelectedItem) stays in range.
		if (mSelectedItem>=mChartEngine.getChartBaseDataModel().region1Model.lineList.get(0).points.size()) {
			mSelectedItem = mChartEngine.getChartBaseDataModel().region1Model.lineList.get(0).points.size() -1;
		}

		if( mSelectedItem < 0) {
			LoggerFactory.getTraceLogger().warn(TAG, "drawCrossLineLabelBox-mSelectedItem < 0");
			return;
		}

		// The point's data string is its time, already formatted by getStockInfo.
		String timeText = mChartEngine.getChartBaseDataModel().region1Model.lineList.get(0).points
				.get(mSelectedItem).data;

		// 调整 x
		float boxTopWidth = StockGraphicsUtils.calcTextWidth(mCrossLabelPaint, timeText)
				+ StockGraphicsUtils.dip2px(getContext(), 10);

		// 调整 y
		int boxTopHeight = StockGraphicsUtils.calcTextHeight(mCrossLabelPaint,timeText);
		// Label box height is the text height plus 6dp. Both the bottom and the side labels use
		// it.
		float topFloatBoxHeight = boxTopHeight + StockGraphicsUtils.dip2px(getContext(), 6);

		// 画x坐标
		if (!mChartConfig.isLeftTextInner) {

			// 画时间文本背景框
			mCrossLabelPaint.setColor(mChartConfig.colorFloatBoxFill);

			// 时间文本定位
			mLabelBottom.left = (int) (clickPostX - boxTopWidth / 2);
			// The time box is centred on the cross-hair x and is boxTopWidth wide: the text width
			// plus 10dp.
			mLabelBottom.right = (int) (mLabelBottom.left + boxTopWidth);

			// 超出的部分移动到区域内
			if (mLabelBottom.left < mChartEngine.getChartBaseDataModel().region1Model.innerRect.left) {
				// A box that would cross region1's inner left edge is shifted right to start
				// there, keeping its width.
				mLabelBottom.left = mChartEngine.getChartBaseDataModel().region1Model.innerRect.left;
				mLabelBottom.right = (int) (mLabelBottom.left + boxTopWidth);
			} else if (mLabelBottom.right > mChartEngine.getChartBaseDataModel().region1Model.innerRect.right) {
				// A box that would cross the inner right edge is shifted left to end there,
				// keeping its width.
				mLabelBottom.right = mChartEngine.getChartBaseDataModel().region1Model.innerRect.right;
				mLabelBottom.left = (int) (mLabelBottom.right - boxTopWidth);
			}

			// Vertically the time box fills the gap from region1's inner bottom to 2dp above
			// region2's inner top.
			mLabelBottom.top = mChartEngine.getChartBaseDataModel().region1Model.innerRect.bottom;
			mLabelBottom.bottom = mChartEngine.getChartBaseDataModel().region2Model.innerRect.top
					- StockGraphicsUtils.dip2px(getContext(), 2);

			// 绘制时间坐标
			canvas.drawRect(mLabelBottom, mCrossLabelPaint);

			// 时间文本
			mCrossLabelPaint.setColor(mChartConfig.colorFloatBoxText);
			// The text starts 5dp inside the box's left edge and sits 3dp above the box's vertical
			// centre plus half its height.
			canvas.drawText(timeText,
							mLabelBottom.centerX() - boxTopWidth / 2 + StockGraphicsUtils.dip2px(getContext(), 5),
							mLabelBottom.centerY() + topFloatBoxHeight / 2 - StockGraphicsUtils.dip2px(getContext(), 3),
							mCrossLabelPaint);
		}

		// 画y坐标
		
		// region1PartY : 当前十字y坐标在region1高度中的比例
		float region1PartY = (clickPostY - mChartEngine.getChartBaseDataModel().region1Model.innerRect.top - topBottomPadding)
				/ (mChartEngine.getChartBaseDataModel().region1Model.innerRect.height() - topBottomPadding * 2);
		// region1CrossValue : 根据比例和最大最小值 算出对应的价格值
		float region1CrossValue = mChartEngine.getChartBaseDataModel().region1Model.maxMinPoint.max
				- region1PartY
				* (mChartEngine.getChartBaseDataModel().region1Model.maxMinPoint.max - mChartEngine.getChartBaseDataModel().region1Model.maxMinPoint.min);
		// region1LeftTextY: 格式化成字符串
		String region1LeftTextY = mFormatter
				.getRegion1MarketNum(region1CrossValue);

		// 如果当前y坐标在region2,那么需要单独取出region2的坐标
		if (clickPostY > mChartEngine.getChartBaseDataModel().region2Model.innerRect.top) {
			// region2PartY : region2的比例
			float region2PartY = (clickPostY - mChartEngine.getChartBaseDataModel().region2Model.innerRect.top)
					/ ((mChartEngine.getChartBaseDataModel().region2Model.innerRect.height()));
			// region2CrossValue : 根据比例和最大最小值 算出对应的成交量
			float region2CrossValue = mChartEngine.getChartBaseDataModel().region2Model.maxMinPoint.max
					- region2PartY
					* (mChartEngine.getChartBaseDataModel().region2Model.maxMinPoint.max - mChartEngine.getChartBaseDataModel().region2Model.maxMinPoint.min);

			// 将region2的y轴显示值赋值
			String volumeText = String.valueOf(region2CrossValue);
			// In region2 the value uses the full inner height with no padding. At one million or
			// more the formatter's mark value keeps its decimals; below that it is cut to an
			// integer before the unit is appended. Example: 5230.7 would show the integer form of
			// the formatter's mark value followed by its unit.
			Float baseNumber = KLineUtil.stringToFloat(mFormatter.getRegion2MarkValue(volumeText), 0);
			float number = KLineUtil.stringToFloat(volumeText, 0);
			if(number >= 1000000) {
				region1LeftTextY = baseNumber + mFormatter.getRegion2MarkUnit(volumeText);
			}else {
				region1LeftTextY = baseNumber.intValue() + mFormatter.getRegion2MarkUnit(volumeText);
			}
		}

		// 画region1Text背景框
		mCrossLabelPaint.setColor(mChartConfig.colorFloatBoxFill);
		// 调整region1Text x
		if (mChartConfig.isLeftTextInner) {
			// When axis text is inside, the box is sized to the text plus 10dp and pinned to the
			// inner left edge.
			float boxRegion1LeftWidth = StockGraphicsUtils.calcTextWidth(mCrossLabelPaint, region1LeftTextY)
					+ StockGraphicsUtils.dip2px(getContext(), 10);
			mLabelLeft.left = mChartEngine.getChartBaseDataModel().region1Model.innerRect.left;
			mLabelLeft.right = (int) (mLabelLeft.left + boxRegion1LeftWidth);
		} else {
			// When axis text is outside, the box fills the left strip between outer and inner left
			// with 3dp margins. adaptText shrinks the font from 12dp toward 5dp until the text
			// fits.
			mLabelLeft.left = mChartEngine.getChartBaseDataModel().region1Model.outerRect.left
					+ StockGraphicsUtils.dip2px(getContext(), 3);
			mLabelLeft.right = mChartEngine.getChartBaseDataModel().region1Model.innerRect.left
					- StockGraphicsUtils.dip2px(getContext(), 3);
			// 自适应字号
			adaptText(region1LeftTextY, StockGraphicsUtils.dip2px(getContext(), 3), 12, 5,
					  mCrossLabelPaint, mLabelLeft.width());
		}

		// 调整region1Text y
		mLabelLeft.bottom = (int) (clickPostY + topFloatBoxHeight / 2);
		// The box is centred on the cross-hair y, then moved so it stays between region1's inner
		// top and region2's inner bottom.
		mLabelLeft.top = (int) (mLabelLeft.bottom - topFloatBoxHeight);
		// 超出的部分移动到区域内
		if (mLabelLeft.top < mChartEngine.getChartBaseDataModel().region1Model.innerRect.top) {
			mLabelLeft.top = mChartEngine.getChartBaseDataModel().region1Model.innerRect.top;
			mLabelLeft.bottom = (int) (mLabelLeft.top + topFloatBoxHeight);
		} else if (mLabelLeft.bottom > mChartEngine.getChartBaseDataModel().region2Model.innerRect.bottom) {
			mLabelLeft.bottom = mChartEngine.getChartBaseDataModel().region2Model.innerRect.bottom;
			mLabelLeft.top = (int) (mLabelLeft.bottom - topFloatBoxHeight);
		}

		// 绘制region1Text背景
		canvas.drawRect(mLabelLeft, mCrossLabelPaint);

		// 绘制region1Text
		mCrossLabelPaint.setColor(mChartConfig.colorFloatBoxText);
		// Text is centred in the box using the measured text width and height at the paint's
		// current size.
		canvas.drawText(region1LeftTextY, mLabelLeft.centerX()
				- StockGraphicsUtils.calcTextWidth(mCrossLabelPaint,
												   region1LeftTextY) / 2, mLabelLeft.centerY()
				+ StockGraphicsUtils.calcTextHeight(mCrossLabelPaint,
													region1LeftTextY) / 2, mCrossLabelPaint);

		// 只有十字线在region1范围内才画右坐标
		if (clickPostY < mChartEngine.getChartBaseDataModel().region1Model.innerRect.bottom) {
			// 右坐标显示相对前收盘的涨跌幅
			float right = region1CrossValue;
			// Percent change from the previous close stored in the convertor. Example: value 10.5
			// and close 10 give 0.05.
			float percent = (right - mConvertor.getAvg()) / mConvertor.getAvg();
			// The cast requires mFormatter to be a TimeSharingFormatter or subclass. Every
			// formatter updateData installs is one of the TimeSharingFormatter types.
			String rightTextY = ((TimeSharingFormatter)mFormatter).getRegion1MarketNumRight(percent);

			// 右坐标位置需要重新计算，所以重新设置字体
			mCrossLabelPaint.setTextSize(StockGraphicsUtils.dip2px(getContext(), 12));
			float boxRegion1RightWidth = StockGraphicsUtils.calcTextWidth(mCrossLabelPaint, rightTextY)
					+ StockGraphicsUtils.dip2px(getContext(), 10);
			mCrossLabelPaint.setColor(mChartConfig.colorFloatBoxFill);

			// 计算右坐标位置
			if (mChartConfig.isLeftTextInner) {
				// 右坐标贴着区域右边
				mLabelLeft.right = mChartEngine.getChartBaseDataModel().region1Model.innerRect.right;
				// Inner mode reuses mLabelLeft, keeps its top and bottom from the left label, and
				// pins it to region1's inner right edge.
				mLabelLeft.left = (int) (mLabelLeft.right - boxRegion1RightWidth);
			} else {
				// Outer mode starts 3dp right of the inner rect and caps the width at 56dp, the
				// strip onLayout and onMeasure reserve beside the side panel.
				mLabelLeft.left = mChartEngine.getChartBaseDataModel().region1Model.innerRect.right + StockGraphicsUtils.dip2px(getContext(), 3);
				// 限制最大宽度
				if (boxRegion1RightWidth > StockGraphicsUtils.dip2px(mContext, 56)) {
					// 固定宽
					boxRegion1RightWidth = StockGraphicsUtils.dip2px(mContext, 56);
				}
				mLabelLeft.right = (int) (mLabelLeft.left + boxRegion1RightWidth);
				// 自适应字号
				adaptText(rightTextY, StockGraphicsUtils.dip2px(getContext(), 3), 12, 5,
						  mCrossLabelPaint, mLabelLeft.width());
			}
			// 绘制右坐标背景
			canvas.drawRect(mLabelLeft, mCrossLabelPaint);

			// 绘制右坐标文本
			mCrossLabelPaint.setColor(mChartConfig.colorFloatBoxText);
			canvas.drawText(rightTextY, mLabelLeft.centerX()
					- StockGraphicsUtils.calcTextWidth(mCrossLabelPaint,rightTextY) / 2, mLabelLeft.centerY()
					+ StockGraphicsUtils.calcTextHeight(mCrossLabelPaint,
														rightTextY) / 2, mCrossLabelPaint);
		}
	}

	/**
	 * 从最大字号逐级减小，直到文本加内边距能放进目标宽度
	 */
	private void adaptText(String text, int textPadding, int maxTextSize, int minTextSize, Paint paint, int targetWidth){
		// Returns without touching the paint for empty text, a null paint, non-positive sizes or a
		// non-positive target width.
		if (TextUtils.isEmpty(text) || paint == null || minTextSize <=0 || maxTextSize <=0 || targetWidth <=0){
			return;
		}

		// Steps down one dp at a time from maxTextSize. It stops at the first size where width
		// minus text minus padding is positive; if none fits, the paint is left at minTextSize.
		// Example: target 150 px, padding 9 px, text 150 px at 12dp and 138 px at 11dp: 12dp
		// leaves -9, 11dp leaves 3, so 11dp stays.
		float currentSize = maxTextSize;
		while(currentSize >= minTextSize){
			paint.setTextSize(StockGraphicsUtils.dip2px(mContext, currentSize));
			float textWidth = StockGraphicsUtils.calcTextWidth(paint, text);

			float left = targetWidth - textWidth - textPadding;

			if (left > 0){
				break;
			}
			currentSize--;

		}
	}

	/**--------------------------------------- 行数绘制 END -------------------------------------*/

	public TimeSharingVerticalView(Context context) {
		super(context);
		init(context);
	}

	public TimeSharingVerticalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Shared setup for both constructors. setWillNotDraw(false) is needed because a FrameLayout
	 * otherwise skips onDraw, which draws the whole chart.
	 */
	private void init(Context context) {
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		setWillNotDraw(false);
		// mContext must be set before getConfig, which passes it to dip2px and getColor.
		mContext = context;

		mChartEngine = new ChartEngine(context);
		// The config must exist before the paints are initialised below, since they read its
		// colours.
		mChartConfig = getConfig();
		FundTrendBaseStrategy mStrategy = new FundTrendBaseStrategy(getContext());

		// 开启前收盘线和最新价格线
		mChartConfig.showLastCloseLine = true;
		mChartConfig.showLatestPriceLine = true;

		// formatter
		mFormatter = new TimeSharingFormatter();
		mConvertor = new TimeSharingDataConvertor(getContext());
		mConvertor.setFormatter(mFormatter);

		// Convertor, strategy and config are attached before engine.init. The cache provider is
		// this view, so the engine asks canDrawCache.
		mChartEngine.addConvertor(mConvertor);
		mChartEngine.addStrategy(mStrategy);
		mChartEngine.setConfig(mChartConfig);
		mChartEngine.init();
		mChartEngine.setmCacheStrategyProvider(this);
		// The gesture impl is the touch listener. Its callbacks return here through
		// IKLineGestureListener, and this class forwards them to mGestureListener.
		mTimeSharingGestureListenerImpl = new TimeSharingGestureListenerImpl(mContext);
		mTimeSharingGestureListenerImpl.addGestureListener(this);
		setOnTouchListener(mTimeSharingGestureListenerImpl);

		// Colours are read now so side panels created later by updateData start with them. The
		// setters below can replace them first.
		mColorPositive = ContextCompat.getColor(getContext(), R.color.chart_candle_positive);
		mColorNegative = ContextCompat.getColor(getContext(), R.color.chart_candle_negative);
		mColorDefault = ContextCompat.getColor(getContext(), R.color.chart_handicap_title_text_color);
		mColorGray = ContextCompat.getColor(getContext(), R.color.chart_handicap_price_gray_color);
		mColorSelected = ContextCompat.getColor(getContext(), R.color.chart_handicap_indicator_color);

		topBottomPadding = StockGraphicsUtils.dip2px(mContext, 5);
		initVerticalCrossLine();
		initHorizontalCrossLine();
		initCrossCircle();
		initCroossLineLabelBox();
		mCrossCircleInnerRadius = StockGraphicsUtils.dip2px(getContext(), 3.75f);
		mCrossCircleOuterRadius = mCrossCircleInnerRadius + 1;
	}

	/**
	 * Public re-initialisation of the engine, the counterpart of uninit. It leaves paints, config
	 * and panels untouched.
	 */
	public void init() {
		if (mChartEngine != null) {
			mChartEngine.init();
		}
	}

	private void initCroossLineLabelBox() {
		mCrossLabelPaint.setAntiAlias(true);
		mCrossLabelPaint.setStyle(Paint.Style.FILL);
		mCrossLabelPaint.setColor(mChartConfig.colorFloatBoxFill);
		mCrossLabelPaint.setTextSize(StockGraphicsUtils.dip2px(getContext(), 12));
	}

	private void initCrossCircle() {
		mOuterCirclePaint.setAntiAlias(true);
		mOuterCirclePaint.setStyle(Paint.Style.STROKE);
		mOuterCirclePaint.setStrokeWidth(1);
		// The outer ring uses the config's shadow colour; setChartConfig updates it later.
		mOuterCirclePaint.setColor(mChartConfig.colorCrossShandow);
		mInnerCirclePaint.setAntiAlias(true);
		mInnerCirclePaint.setStyle(Paint.Style.FILL);
		mInnerCirclePaint.setColor(Color.WHITE);
		mInnerCirclePaint.setStrokeWidth(StockGraphicsUtils.dip2px(getContext(), 1));
	}

	private void initHorizontalCrossLine() {
		mCrossPaintHorizontal.setAntiAlias(true);
		mCrossPaintHorizontal.setStyle(Paint.Style.STROKE);
		mCrossPaintHorizontal.setStrokeWidth(StockGraphicsUtils.dip2px(getContext(), 0.5f));
		mCrossPaintHorizontal.setColor(mChartConfig.colorCrossLine);
	}

	private void initVerticalCrossLine() {
		mCrossPaintVertical.setAntiAlias(true);
		mCrossPaintVertical.setStyle(Paint.Style.STROKE);
		mCrossPaintVertical.setStrokeWidth(StockGraphicsUtils.dip2px(getContext(), 0.5f));
		mCrossPaintVertical.setColor(mChartConfig.colorCrossLine);
	}

	/**
	 * Places side-panel children right of the chart. The left edge is width minus
	 * region1RightPanning, plus 56dp when axis text is outside or 7dp when inside. Example: width
	 * 1000 px, panning 300 px and 7dp at density 3 give left 721. Order book and detail span from
	 * 2dp above the top to 32dp above the bottom; the tabs take the bottom 30dp (34dp minus 4dp).
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if(mContext == null) {
			LoggerFactory.getTraceLogger().info(TAG, "onLayout->context is null, return");
			return;
		}

		int count = getChildCount();

		View view = null;
		for (int index = 0; index < count; index++) {

			view = getChildAt(index);
			// Recomputed for each child, but the value does not depend on the child.
			int left = getMeasuredWidth() - mChartConfig.region1RightPanning;

			if (!mChartConfig.isLeftTextInner) {
				left = left + StockGraphicsUtils.dip2px(mContext, 56);
			} else {
				left = getMeasuredWidth() - mChartConfig.region1RightPanning;
				left +=  StockGraphicsUtils.dip2px(mContext, 7);
			}

			// Only the three panel types are positioned here. Any other child keeps what
			// super.onLayout gave it, and GONE children are skipped.
			if (view instanceof SDPanKouView || view instanceof SDMingxiWidget ) {
				if (view.getVisibility() != View.GONE) {
					int top = -StockGraphicsUtils.dip2px(mContext, 2);
					int bottom = getMeasuredHeight() - StockGraphicsUtils.dip2px(mContext, 32);

					int right = getMeasuredWidth();
					view.layout(left, top, right, bottom);
				}
			} else if (view instanceof IndicatorView) {
				if (view.getVisibility() != View.GONE) {
					int buttonHeight = StockGraphicsUtils.dip2px(mContext, 34);
					int top = getMeasuredHeight() - buttonHeight + StockGraphicsUtils.dip2px(mContext, 4);
					int bottom = getMeasuredHeight();
					int right = getMeasuredWidth();
					view.layout(left, top, right, bottom);
				}
			}
		}
	}

	/**
	 * Remeasures the panel children with exact sizes that match onLayout. Width is
	 * region1RightPanning minus 12dp when axis text is inside, or minus 15dp and a further 56dp
	 * when outside. Height is the measured height minus 32dp plus 2dp (note the double minus),
	 * matching the span from -2dp to height-32dp. The tabs get a fixed 32dp.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if(mContext == null) {
			LoggerFactory.getTraceLogger().info(TAG, "onMeasure->context is null, return");
			return;
		}
		int count = getChildCount();

		for (int index = 0; index < count; index++) {
			View view = getChildAt(index);
			if (view instanceof SDPanKouView || view instanceof SDMingxiWidget
					|| view instanceof IndicatorView) {
				if (view.getVisibility() != View.GONE) {

					int width = mChartConfig.region1RightPanning
							- StockGraphicsUtils.dip2px(mContext, 15);
					if (mChartConfig.isLeftTextInner) {
						width = mChartConfig.region1RightPanning
								- StockGraphicsUtils.dip2px(mContext, 12);
					}
					if (!mChartConfig.isLeftTextInner) {
						width = width - StockGraphicsUtils.dip2px(mContext, 56);
					}
					int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
					int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight()
																		 - StockGraphicsUtils
																		   .dip2px(mContext, 32) - -StockGraphicsUtils
																		   .dip2px(mContext, 2), MeasureSpec.EXACTLY);
					if (view instanceof IndicatorView) {
						heightSpec = MeasureSpec.makeMeasureSpec(StockGraphicsUtils
																   .dip2px(mContext, 32), MeasureSpec.EXACTLY);
					}

					view.measure(widthSpec, heightSpec);
				}
			}
		}
	}

	/**
	 * The horizontal line spans region1's inner width at clickPostY, even when the cross-hair sits
	 * in the volume region.
	 */
	private void drawHorizontalCrossLine(Canvas canvas) {
		if( mSelectedItem < 0) {
			LoggerFactory.getTraceLogger().warn(TAG, "drawHorizontalCrossLine-mSelectedItem < 0");
			return;
		}else{
			mCrossPathHorizontal.reset();
			mCrossPathHorizontal.moveTo(mChartEngine.getChartBaseDataModel().region1Model.innerRect.left, clickPostY);
			mCrossPathHorizontal.lineTo(mChartEngine.getChartBaseDataModel().region1Model.innerRect.right, clickPostY);
			canvas.drawPath(mCrossPathHorizontal, mCrossPaintHorizontal);
		}
	}

	/**
	 * The vertical line runs from region1's inner top to region2's inner bottom at the snapped
	 * clickPostX.
	 */
	private void drawVerticalCrossLine(Canvas canvas) {
		mCrossPathVertical.reset();
		mCrossPathVertical.moveTo(clickPostX, mChartEngine.getChartBaseDataModel().region1Model.innerRect.top);
		mCrossPathVertical.lineTo(clickPostX, mChartEngine.getChartBaseDataModel().region2Model.innerRect.bottom);
		canvas.drawPath(mCrossPathVertical, mCrossPaintVertical);
	}

	/**
	 * Default vertical config: 242 fixed points, 5 columns, axis text inside, 4 price rows and 1
	 * volume row, no left column, region1 160dp and a 5dp gap. updateData later overrides columns,
	 * labels, right padding and region1 height by market.
	 */
	private FundTrendChartConfig getConfig() {
		FundTrendChartConfig config = new FundTrendChartConfig();
		// transRpcdataToBizdata replaces this with the market's fixed point count on every
		// conversion.
		config.fixTotalPoint = 242;
		config.column = 5;
		config.isLeftTextInner = true;
		config.region1Row = 4;
		config.region2Row = 1;

		// 四个边距
		showAllRegion(config);

		config.leftColumnWidth = StockGraphicsUtils.dip2px(mContext, 0);
		//左上下没有Padding
		config.leftColumnLeftPadding = StockGraphicsUtils.dip2px(getContext(), 0);
		config.leftColumnRightPadding = StockGraphicsUtils.dip2px(getContext(), 0);
		config.leftColumnTopPadding = StockGraphicsUtils.dip2px(getContext(), 0);
		config.leftColumnBottomPadding = 0;

		config.region1OuterHeight = StockGraphicsUtils.dip2px(getContext(), 160);
		config.regionGapPadding = StockGraphicsUtils.dip2px(getContext(), 5);
		config.colorCrossLine = ContextCompat.getColor(getContext(), R.color.chart_cross_line_color);
		config.colorFloatBoxFill = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_box_color);
		config.colorFloatBoxText = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color);
		config.colorRegionLine1 = ContextCompat.getColor(mContext, R.color.chart_cross_line_color);
		config.colorRegionLine1Shadow = ContextCompat.getColor(mContext, R.color.chart_minute_line_fitter);
		config.drawVerticalGridInTopPadding = false;

		return config;
	}

	/**
	 * Zero side and top padding for both regions, with 24dp below region2 and none below region1.
	 */
	private void showAllRegion(FundTrendChartConfig config) {
		// 四个边距
		config.region1LeftPanning = StockGraphicsUtils.dip2px(getContext(), 0);
		config.region1TopPanning = StockGraphicsUtils.dip2px(getContext(), 0);
		config.region1RightPanning = StockGraphicsUtils.dip2px(getContext(), 0);
		config.region2LeftPanning = config.region1LeftPanning;
		config.region2RightPanning = config.region1RightPanning;
		config.region2BottomPanning = StockGraphicsUtils.dip2px(getContext(), 24);
		config.region1BottomPanning = 0;
	}

	/**
	 * Replaces the whole config, so the caller's object must carry the sizes and colours getConfig
	 * would set. It recolours the cross-hair paints, passes night mode to an existing detail
	 * widget and gives the config to the engine. A null config is ignored.
	 */
	public void setChartConfig(FundTrendChartConfig config) {
		if (config != null) {
			mChartConfig = config;

			mCrossPaintHorizontal.setColor(mChartConfig.colorCrossLine);
			mCrossPaintVertical.setColor(mChartConfig.colorCrossLine);
			mOuterCirclePaint.setColor(mChartConfig.colorCrossShandow);
			mCrossLabelPaint.setColor(mChartConfig.colorFloatBoxFill);

			if (mSDMingxiWidget != null) {
				mSDMingxiWidget.setIsNight(mChartConfig.isNight);
			}

			if (mChartEngine != null) {
				mChartEngine.setConfig(mChartConfig);
			}
		}
	}

	/**
	 * Entry point for new chart data. It returns early when context or result is null. Otherwise
	 * it sets precision, labels and layout for the market, picks a formatter, sets region1 height
	 * from the current or sampled size, and then converts. Each call empties and refills the
	 * labels, so a market change never keeps old labels.
	 */
	public void updateData(final StockTrendResponse result, final String stockType, final String stockCode, int marketState) {
		if (mContext == null) {
			LoggerFactory.getTraceLogger().info(TAG, "updateData->context is null, return");
			return;
		}
		if (result == null) {
			LoggerFactory.getTraceLogger().error(TAG, "updateData called, but result is null");
			return;
		}
		LoggerFactory.getTraceLogger().info(TAG, "updateData start");
		mMarketState = marketState;
		// Only a dataAccuracy longer than two characters is kept, so both precision characters
		// used later exist.
		if (!TextUtils.isEmpty(result.dataAccuracy) && result.dataAccuracy.length() > 2) {
			dataAccuracy = String.valueOf(result.dataAccuracy);
		} else {
			dataAccuracy = "222";
		}
		mShowType = result.volShowType;
		// removeAll with the list itself as argument empties it before the branches below add this
		// market's labels.
		mChartConfig.labels.removeAll(mChartConfig.labels);

		// HS single stocks reserve a right strip for the side panel: 113dp when axis text is
		// inside, 199dp when outside, where the wider strip also covers the 56dp right label.
		if (QuotationTypeUtil.isHS(stockType) && !QuotationTypeUtil.isIndex(stockCode)) {
			// 个股右侧留出盘口区域
			if (mChartConfig.isLeftTextInner) {
				mChartConfig.region1RightPanning = StockGraphicsUtils.dip2px(mContext, 113);
				mChartConfig.region2RightPanning = StockGraphicsUtils.dip2px(mContext, 113);
			} else {
				mChartConfig.region1RightPanning = StockGraphicsUtils.dip2px(mContext, 199);
				mChartConfig.region2RightPanning = StockGraphicsUtils.dip2px(mContext, 199);
			}
			// Landscape uses five time labels, portrait three. labelNum must match the number
			// added.
			mChartConfig.column = 4;
			if (mChartConfig.isHorizontal) {
				mChartConfig.labelNum = 5;
				mChartConfig.labels.add("09:30");
				mChartConfig.labels.add("10:30");
				mChartConfig.labels.add("11:30/13:00");
				mChartConfig.labels.add("14:00");
				mChartConfig.labels.add("15:00");
			} else {
				mChartConfig.labelNum = 3;
				mChartConfig.labels.add("09:30");
				mChartConfig.labels.add("11:30/13:00");
				mChartConfig.labels.add("15:00");
			}
			mChartConfig.forceDrawLastVerticalGridline = true;

			// The panel is built once per view. Its click listeners capture this call's stockCode
			// and stockType, so later calls with another stock still report the first one.
			if (mPanKouView == null) {
				mPanKouView = new SDPanKouView(mContext);
				mSDMingxiWidget = new SDMingxiWidget(mContext);
				mSDMingxiWidget.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						mSDMingxiWidget.updateEmptyView();
					}
				});
				mSDMingxiWidget.setIsNight(mChartConfig.isNight);
				// The lifecycle and gesture listeners are handed over only here. setMingXiListener
				// and setOnGestureListener must therefore run before the first HS stock update to
				// reach the detail widget.
				mSDMingxiWidget.setmMingXiListener(mTimeSharingLifecycleListener);
				mSDMingxiWidget.setmGestureListener(mGestureListener);
				mSDMingxiWidget.updateEmptyView();
				mIndicatorView = new IndicatorView(mContext);
				five = (TextView) mIndicatorView.findViewById(R.id.stockdetails_graphics_five);
				mingxi = (TextView) mIndicatorView.findViewById(R.id.stockdetails_graphics_detail);
				five.setTextColor(mColorSelected);
				mingxi.setTextColor(mColorDefault);
				// 切换到五档
				five.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping the order-book tab shows the order book and hides the detail
						// widget.
						togPankouIndicator(View.VISIBLE, View.GONE, mColorSelected, mColorDefault, stockCode, stockCode, stockType);
					}
				});
				// 切换到明细
				mingxi.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						togPankouIndicator(View.GONE, View.VISIBLE, mColorDefault, mColorSelected, stockCode, stockCode, stockType);
					}
				});
				// Tapping either panel switches to the other one: the order book opens details and
				// the detail widget (below) returns to the order book.
				mPanKouView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						togPankouIndicator(View.GONE, View.VISIBLE, mColorDefault, mColorSelected, stockCode, stockCode, stockType);
					}
				});
				mSDMingxiWidget.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						togPankouIndicator(View.VISIBLE, View.GONE, mColorSelected, mColorDefault, stockCode, stockCode, stockType);
					}
				});
				mPanKouView.setPositiveValueColor(mColorPositive);
				mPanKouView.setNegativeValueColor(mColorNegative);
				mPanKouView.setGrayValueColor(mColorGray);
				mPanKouView.setDefaultValueColor(mColorDefault);
				mPanKouView.setTextColor(mColorDefault);
				if (mChartConfig.isHorizontal) {
					mPanKouView.setTextSize(12);
				}
				// A zero colour means none was set, so the panel keeps its own grid colour.
				// setPankouGridLineColor must run before the panel is built.
				if (mPankouGridLineColor != 0) {
					mPanKouView.setGridLineColor(mPankouGridLineColor);
				}
				mSDMingxiWidget.setPositiveValueColor(mColorPositive);
				mSDMingxiWidget.setNegativeValueColor(mColorNegative);
				mSDMingxiWidget.setDefaultValueColor(mColorDefault);
				if (mChartConfig.isHorizontal) {
					mSDMingxiWidget.setHeaderTextSize(11);
					mSDMingxiWidget.setTextSize(12);
				}
				addView(mPanKouView);
				// The detail widget starts hidden to match isFiveShowing's initial true. Children
				// are added in order order book, details, tabs.
				mSDMingxiWidget.setVisibility(View.GONE);
				addView(mSDMingxiWidget);
				addView(mIndicatorView);
				// The listener learns about both panels only after they have been added as
				// children.
				if (mTimeSharingLifecycleListener != null) {
					mTimeSharingLifecycleListener.onPanKouInit();
					mTimeSharingLifecycleListener.onMingXiInit();
				}
			}
		} else if (QuotationTypeUtil.isHSIndex(stockCode, stockType)) {
			mChartConfig.column = 4;
			// This value is overwritten in both branches below, which set it to 5 or 3 to match
			// the labels added.
			mChartConfig.labelNum = 5;
			if (mChartConfig.isHorizontal) {
				mChartConfig.labelNum = 5;
				mChartConfig.labels.add("09:30");
				mChartConfig.labels.add("10:30");
				mChartConfig.labels.add("11:30/13:00");
				mChartConfig.labels.add("14:00");
				mChartConfig.labels.add("15:00");
			} else {
				mChartConfig.labelNum = 3;
				mChartConfig.labels.add("09:30");
				mChartConfig.labels.add("11:30/13:00");
				mChartConfig.labels.add("15:00");
			}
		} else if (QuotationTypeUtil.isHK(stockType)) {
			mChartConfig.labelNum = 3;
			mChartConfig.labels.add("09:30");
			mChartConfig.labels.add("12:00/13:00");
			mChartConfig.labels.add("16:00");
		} else if (!QuotationTypeUtil.isUSGP(stockCode, stockType) && !QuotationTypeUtil.isUSIndex(stockCode, stockType)) {
			mChartConfig.column = 4;
			if (mChartConfig.isHorizontal) {
				mChartConfig.labelNum = 5;
				mChartConfig.labels.add("09:30");
				mChartConfig.labels.add("10:30");
				mChartConfig.labels.add("11:30/13:00");
				mChartConfig.labels.add("14:00");
				mChartConfig.labels.add("15:00");
			} else {
				mChartConfig.labelNum = 3;
				mChartConfig.labels.add("09:30");
				mChartConfig.labels.add("11:30/13:00");
				mChartConfig.labels.add("15:00");
			}
			mChartConfig.forceDrawLastVerticalGridline = true;
		} else {
			mChartConfig.column = 6;
			mChartConfig.labelNum = 3;
			mChartConfig.labels.add("09:30");
			mChartConfig.labels.add("12:30");
			mChartConfig.labels.add("16:00");
		}

		// 按类型选择formatter
		if (!QuotationTypeUtil.isETF(stockCode) && !QuotationTypeUtil.isLOF(stockCode)) {
			if (QuotationTypeUtil.isHS(stockType)) {
				mFormatter = new TimeSharingFormatterHS();
				mConvertor.setFormatter(mFormatter);
			} else if (QuotationTypeUtil.isHK(stockType)) {
				mFormatter = new TimeSharingFormatterHK(stockCode);
				mConvertor.setFormatter(mFormatter);
			} else if (QuotationTypeUtil.isUS(stockType)) {
				mFormatter = new TimeSharingFormatter();
				mConvertor.setFormatter(mFormatter);
			} else {
				mFormatter = new TimeSharingFormatter();
				mConvertor.setFormatter(mFormatter);
			}
		} else {
			mFormatter = new TimeSharingFormatterETFLOF();
			mConvertor.setFormatter(mFormatter);
		}

		// 第一位是价格精度
		char num = '2';
		if (dataAccuracy.length() > 0) {
			num = dataAccuracy.charAt(0);
		}
		if (Character.isDigit(num)) {
			mFormatter.setPrecise(Formatter.getPreciseFromStr(Character.getNumericValue(num)));
		} else {
			mFormatter.setPrecise("#0.00");
		}

		// A measured view is converted now; an unmeasured one defers to
		// OnGlobalLayoutListenerImpl, which repeats the sizing below.
		if (getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
			// row is true for this class and false for TimeSharingHorizontalView. Only the false
			// case samples StrategySize and takes its adjusted sizes.
			boolean row = !(this instanceof TimeSharingHorizontalView);

			measuredSampling(row);

			int height = getMeasuredHeightStrategy(row);

			if (mChartConfig.isHorizontal) {
				// region1 gets a fixed share of the height: 73/106 in landscape, 152/207 for HS
				// single stocks, otherwise 35/53. Example: height 530 px gives 350 px in the last
				// case.
				mChartConfig.region1OuterHeight = (height*73)/(106);
			} else if (QuotationTypeUtil.isHS(stockType) && !QuotationTypeUtil.isIndex(stockCode)) {
				mChartConfig.region1OuterHeight = (height*152)/(207);
			} else {
				mChartConfig.region1OuterHeight = (height*35)/(53);
			}

			int width = getMeasuredWidthStrategy(row);

			doUpdateData(result, stockType, stockCode, width, height);
		} else {
			// 尚未测量，等布局完成后再更新
			getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListenerImpl(stockType, stockCode, result));
		}
		LoggerFactory.getTraceLogger().info(TAG, "updateData end");
	}

	/**
	 * 分时绘制数据更新
	 */
	void doUpdateData(StockTrendResponse result, String market,
			String stockCode, int viewWidth, int viewHeight) {
		if(mContext ==	null) {
			LoggerFactory.getTraceLogger().info(TAG, "doUpdateData->context is null, return");
		}

		// 简单判断下当前是不是已经绘过，是的话给标志位用于判断是否需要绘缓存
		if (cacheFirstData != null && result != null
				&& result.trendItems != null && result.trendItems.size() > 0
				&& cacheFirstData.equals(result.trendItems.get(0))
				&& cacheSize == result.trendItems.size()
				&& cacheLastData.equals(result.trendItems.get(cacheSize - 1))
				&& mChartEngine.getChartBaseDataModel() != null
				&& mChartEngine.getChartBaseDataModel().dataHasBeenDrawn) {
			// Same first item, last item and count as last time, and the engine has drawn: no new
			// data goes to the engine, and canDrawCache returns true.
			drawCache = true;
			LoggerFactory.getTraceLogger().info(TAG, "doUpdateData drawCache is true");
		} else {
			drawCache = false;
			LoggerFactory.getTraceLogger().info(TAG, "doUpdateData drawCache is false");

			// 分时图首先判断是否是横幅，是的话竖屏翻转横屏
			if (mChartConfig.isHorizontal && (viewHeight > viewWidth)) {
				//横着的是竖屏翻转的，高宽互换
				mChartEngine.updateData(transRpcdataToBizdata(result, market, stockCode,
															  viewHeight, viewWidth));
			} else {
				// Normal orientation passes the view's width and height to conversion unchanged.
				mChartEngine.updateData(transRpcdataToBizdata(result, market, stockCode,
															  viewWidth, viewHeight));
			}
		}

		// 缓存请求的头和尾数据。
		if (result != null && result.trendItems != null) {
			// The record is updated after every call. An empty list sets cacheSize to 0 but keeps
			// the old first and last items; the size > 0 test keeps that from matching later.
			cacheSize = result.trendItems.size();
			if (cacheSize > 0) {
				cacheFirstData = result.trendItems.get(0);
				cacheLastData = result.trendItems.get(cacheSize - 1);
			}
		}

		// 处理动画
		if(mTimeSharingAnimationListener != null) {
			// The animation listener receives the engine model after every update, including
			// cached ones.
			mTimeSharingAnimationListener.start(mChartEngine.getChartBaseDataModel());
		}

		// requestLayout is needed because a changed right padding changes the panel widths that
		// onMeasure and onLayout compute.
		invalidate();
		requestLayout();
	}

	/**
	 * 请求内容转换为分时绘制数据
	 *
	 * @return              stockTrend 绘制数据
	 */
	private SimpleBizData transRpcdataToBizdata(StockTrendResponse result,
			String stockType, String stockCode, int width, int height) {
		SimpleBizData simpleBizData = new SimpleBizData();
		simpleBizData.viewWidth = width;
		simpleBizData.viewHeight = height;
		// 按类型取分时固定点数
		mChartConfig.fixTotalPoint = FundTrendChartConfig.getFixPoint(stockType);

		BizLineModel stockLineModel = new BizLineModel();   // 分时区域线
		BizLineModel volumeLineModel = new BizLineModel();  // 成交量区域线
		BizLineModel avgLineModel = new BizLineModel();     // 均值区域线
		stockLineModel.name = "";
		stockLineModel.fillColor = mChartConfig.colorRegionLine1;

		volumeLineModel.name = "";

		avgLineModel.name = "";
		avgLineModel.fillColor = ContextCompat.getColor(mContext, R.color.chart_share_minute_avgline_color);

		// The previous close sets the range centre and fills gaps in the average line.
		float yCloseFloat = KLineUtil.stringToFloat(result.lastClose, 0);
		float maxStock = Float.MIN_VALUE;
		float maxVolume = 0;
		float minStock = Float.MAX_VALUE;

		if (result != null && result.trendItems != null) {
			LoggerFactory.getTraceLogger().info(TAG, "transRpcdataToBizdata, result.stockTrendInfos.size() = " + result.trendItems.size());
			// With no items both extremes become the previous close, and adjustMaxMinIfNeeded
			// later spreads them apart.
			if (result.trendItems.size() <= 0) {
				// 没有分时节点时以前收盘作为极值
				maxStock = yCloseFloat;
				minStock = yCloseFloat;
			}

			// The time zone is set on the shared formatter and stays in effect for later responses
			// that carry none.
			if (!TextUtils.isEmpty(result.dataTimeZone)) {
				TimeZone tz = TimeZone.getTimeZone(result.dataTimeZone);
				simpleDateFormat.setTimeZone(tz);
			}

			BizLinePointModel stockBizLinePointModel;
			BizLinePointModel volumeBizLinePointModel;
			BizLinePointModel avgBizLinePointModel;
			for (int i = 0; i < result.trendItems.size(); i++) {
				// Items past the market's fixed point count are dropped, so the x axis never holds
				// more than fixTotalPoint points.
				if (i < mChartConfig.fixTotalPoint) {
					stockBizLinePointModel = new BizLinePointModel();
					volumeBizLinePointModel = new BizLinePointModel();
					// getStockInfo also updates volumeName for each item.
					StockInfo stockInfo = getStockInfo(result.trendItems.get(i), result.volShowType);

					stockBizLinePointModel.value = stockInfo.value;
					volumeBizLinePointModel.value = stockInfo.volume;
					stockBizLinePointModel.data = stockInfo.data;
					stockBizLinePointModel.timestamp = stockInfo.timestamp;
					volumeBizLinePointModel.data = stockInfo.data;
					volumeBizLinePointModel.timestamp = stockInfo.timestamp;
					stockLineModel.linePointModels.add(stockBizLinePointModel);
					volumeLineModel.linePointModels.add(volumeBizLinePointModel);

					if (stockBizLinePointModel.value > maxStock) {
						maxStock = stockBizLinePointModel.value;
					}
					if (stockBizLinePointModel.value < minStock) {
						minStock = stockBizLinePointModel.value;
					}
					if (volumeBizLinePointModel.value > maxVolume) {
						maxVolume = volumeBizLinePointModel.value;
					}

					// 均值线计算
					avgBizLinePointModel = new BizLinePointModel();
					avgBizLinePointModel.value = stockInfo.avg;
					// For non-index codes, a missing or non-positive average (also NaN, since the
					// test is negated) is replaced by the previous close at i 0, otherwise by the
					// previous point's average. Example: averages 0, 10.2, 0 with close 10 become
					// 10, 10.2, 10.2. The average also widens the price extremes.
					if (!QuotationTypeUtil.isIndex(stockCode)) {
						// 个股添加均值
						// 均值为空时沿用前收盘或前一个均值，避免均线断开
						if (!(avgBizLinePointModel.value > 0)) {
							if (i == 0) {
								avgBizLinePointModel.value = yCloseFloat;
							} else {
								avgBizLinePointModel.value = avgLineModel
										.linePointModels.get(i - 1).value;
							}
						}
						if (avgBizLinePointModel.value > maxStock) {
							maxStock = avgBizLinePointModel.value;
						}
						if (avgBizLinePointModel.value < minStock) {
							minStock = avgBizLinePointModel.value;
						}
					}
					avgBizLinePointModel.data = stockInfo.data;
					avgBizLinePointModel.timestamp = stockInfo.timestamp;
					avgLineModel.linePointModels.add(avgBizLinePointModel);
				} else {
					break;
				}

			}
			// The convertor's "avg" holds the previous close. The right percent label and the tip
			// change are computed from it.
			mConvertor.setAvg(yCloseFloat);

			stockLineModel.max = maxStock;
			stockLineModel.min = minStock;

			adjustMaxMinIfNeeded(stockLineModel, yCloseFloat, stockType);

			// The average line shares the adjusted price range, so both plot on one scale;
			// adjustAvgIfNeeded then clamps its points into it.
			avgLineModel.max = stockLineModel.max;
			avgLineModel.min = stockLineModel.min;
			adjustAvgIfNeeded(avgLineModel, yCloseFloat);

			volumeLineModel.max = maxVolume;
			// Volume always starts at zero, so bars are measured from the region bottom.
			volumeLineModel.min = 0;

			simpleBizData.lineRegion1Models.add(stockLineModel);
			// Only non-index codes get the second region1 line; showTips checks for it with
			// lineList.size() > 1.
			if (!QuotationTypeUtil.isIndex(stockCode)) {
				// 个股添加均值
				simpleBizData.lineRegion1Models.add(avgLineModel);
			}
			simpleBizData.lineRegion2Models.add(volumeLineModel);
		} else {
			LoggerFactory.getTraceLogger().error(TAG, "transRpcdataToBizdata, result.stockTrendInfos is null");
		}

		return simpleBizData;
	}

	/**
	 * 分时max min 修正
	 * @param maxMinLineModel
	 * @param yCloseFloat
	 */
	protected void adjustMaxMinIfNeeded(BizLineModel maxMinLineModel, float yCloseFloat, String stockType) {
		if (maxMinLineModel != null) {
			float max = maxMinLineModel.max;
			float min = maxMinLineModel.min;
			if (QuotationTypeUtil.isHS(stockType)) {
				// 以前收盘为中心对称
				float foffset = max - yCloseFloat;
				float soffset = yCloseFloat - min;
				if(foffset > soffset) {
					min -= (foffset - soffset);
				} else {
					max += (soffset - foffset);
				}
			} else {
				if (yCloseFloat > max) {
					max = yCloseFloat;
				}
				if (yCloseFloat < min) {
					min = yCloseFloat;
				}

				// 以max,min每格1/8,1/4的边界作为规整参考
				if(yCloseFloat < max && yCloseFloat > min) {
					float diff = max - min;
					float MIN_GAP = diff/8;
					float TOP_GAP = diff/4;

					// base counts eighths from max down to the close and picks which bound moves.
					// Example: max 12, min 8, close 11.8: diff 4, base 0, so max grows by
					// 3.8/3*4-4 ≈ 1.067 to ≈ 13.067, leaving the close one quarter below max.
					// Close 11 gives base 2, and the change works out to 0.
					int base = (int) ((max - yCloseFloat)/MIN_GAP);
					switch (base) {
						case 0:
							max+= (yCloseFloat - min) / (int) ((yCloseFloat - min) / TOP_GAP) * 4 - diff;
							break;
						case 1:
							max+= (yCloseFloat - min) / (int) ((yCloseFloat - min) / TOP_GAP) * 4 - diff;
							break;
						case 2:
							min-= (max - yCloseFloat) / (int) ((max - yCloseFloat) / TOP_GAP) * 4 - diff;
							break;
						case 3:
							max+= (yCloseFloat - min) / (int) ((yCloseFloat - min) / TOP_GAP) * 4 - diff;
							break;
						case 4:
							min-= (max - yCloseFloat) / (int) ((max - yCloseFloat) / TOP_GAP) * 4 - diff;
							break;
						case 5:
							max+= (yCloseFloat - min) / (int) ((yCloseFloat - min) / TOP_GAP) * 4 - diff;
							break;
						case 6:
							min-= (max - yCloseFloat) / (int) ((max - yCloseFloat) / TOP_GAP) * 4 - diff;
							break;
						case 7:
							min-= (max - yCloseFloat) / (int) ((max - yCloseFloat) / TOP_GAP) * 4 - diff;
							break;
					}
				}
			}

			// The ±0.5 percent spread needs a positive close; otherwise the adjusted max and min
			// are stored as they are.
			float upMax = max;
			float upMin = min;
			if (yCloseFloat > 0) {
				float MAX_THRESHOLD = yCloseFloat * 1.005f;
				float MIN_THRESHOLD = yCloseFloat * 0.995f;

				// HS spreads only a fully flat range, where both bounds equal the close. Other
				// markets spread whenever both bounds lie within the band. Example: close 10 gives
				// 10.05 and 9.95.
				if (QuotationTypeUtil.isHS(stockType)) {
					// 极值都等于前收盘时，按前收盘上下延展
					if (Float.compare(upMax, yCloseFloat) == 0 && Float.compare(upMin, yCloseFloat) == 0) {
						upMax = MAX_THRESHOLD;
						upMin = MIN_THRESHOLD;
					}
				} else if (upMax < MAX_THRESHOLD && upMin > MIN_THRESHOLD) {
					// 波动未超出阈值时按阈值延展
					upMax = MAX_THRESHOLD;
					upMin = MIN_THRESHOLD;
				}
			}
			maxMinLineModel.max = upMax;
			maxMinLineModel.min = upMin;
		}
	}

	/**
	 * 均线也要跟着修正
	 * @param avgLineModel
	 * @param yCloseFloat
	 */
	protected void adjustAvgIfNeeded(BizLineModel avgLineModel, float yCloseFloat) {
		// 均线值超出最大最小时：首个点取前收盘，其余点取前一个点的值
		if (avgLineModel != null && avgLineModel.linePointModels.size() > 0 ) {
			BizLinePointModel linePointModel = avgLineModel.linePointModels.get(0);
			if (linePointModel.value > avgLineModel.max || linePointModel.value < avgLineModel.min) {
				linePointModel.value = yCloseFloat;
			}
			for(int i = 1; i < avgLineModel.linePointModels.size(); i++) {
				linePointModel = avgLineModel.linePointModels.get(i);
				if (linePointModel.value > avgLineModel.max || linePointModel.value < avgLineModel.min) {
					linePointModel.value = avgLineModel.linePointModels.get(i-1).value;
				}
			}
		}
	}

	/**
	 * Message that clears the delayed cross-hair. uninit removes any pending copy.
	 */
	private static final int MSG_CROSS_LINE_DELAY_DISMISS = 10001;
	/**
	 * Created with no looper argument, so it runs on the looper of the thread that builds the
	 * view. Handling the message clears the delay flag and redraws; the next onDraw then leaves
	 * out the cross-hair unless a long press is active.
	 */
	private Handler        mHandler                       = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_CROSS_LINE_DELAY_DISMISS) {
				invalidate();
				isDelayLongPress = false;
			}
		}
	};

	/**
	 * Draw order: optional bands, then the engine's chart, then the cross-hair overlay. Tips go
	 * out during a long press or its one-second delay; otherwise the tip listener hears onShowEnd
	 * on every draw.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (isShowRowBackground) {
			drawRowBackground(canvas);
		}

		mChartEngine.draw(canvas);
		// In the gap between the regions the lines and labels are not drawn, but showTips still
		// reports the selected point.
		if ((isDelayLongPress || isLongPress)) {
			// 绘制十字线
			if (clickPostY > mChartEngine.getChartBaseDataModel().region1Model.innerRect.bottom
					&& clickPostY < mChartEngine.getChartBaseDataModel().region2Model.innerRect.top) {
				// 十字线不会出现在那里，所以不用画
			} else {
				drawHorizontalCrossLine(canvas);
				drawVerticalCrossLine(canvas);
				drawCrossCircle(canvas);
				drawCrossLineLabelBox(canvas);
			}
			showTips();
		} else if (mTipListener != null) {
			mTipListener.onShowEnd();
		}
	}


	/**
	 * The outer ring is stroked first and the white inner fill is drawn over its middle, leaving a
	 * one-pixel rim.
	 */
	private void drawCrossCircle(Canvas canvas) {
		canvas.drawCircle(clickPostX, clickPostY, mCrossCircleOuterRadius, mOuterCirclePaint);
		canvas.drawCircle(clickPostX, clickPostY, mCrossCircleInnerRadius, mInnerCirclePaint);

	}

	/**
	 * Fills the tip strings for the selected point and hands them to mTipListener. Price, average
	 * and volume come from the engine's converted points, and the change is measured from the
	 * previous close. Landscape sends the average where portrait sends the change, and the price
	 * is passed twice in both.
	 */
	private void showTips() {
		if( mSelectedItem < 0 || mTipListener == null) {
			return;
		}

		mTipsDate = "--";
		mTipsPrice = "--";
		mTipsVolume = "--";
		mTipsAvg = "--";
		mTipsMount ="--";
		// Assumes region1 has at least one line, which the long-press guard already checked before
		// the flags that lead here can be set.
		int pointNum = mChartEngine.getChartBaseDataModel().region1Model.lineList.get(0).points.size();
		if (mSelectedItem >= pointNum) {
			mSelectedItem = pointNum -1;
		}

		if( mSelectedItem < 0) {
			LoggerFactory.getTraceLogger().warn(TAG, "showTips-mSelectedItem < 0");
			return;
		}

		PointModel stockPointModel = mChartEngine.getChartBaseDataModel().region1Model.lineList.get(0).points.get(mSelectedItem);
		float avgValue = mConvertor.getAvg();
		mTipsDate = stockPointModel.data;
		mTipsPrice = mFormatter.getRegion1MarketNum(stockPointModel.value);
		float volumeBaseNumValue = mChartEngine.getChartBaseDataModel().region2Model.lineList.get(0).points.get(mSelectedItem).value;
		String volumeText = String.valueOf(volumeBaseNumValue);
		Float baseNumber = KLineUtil.stringToFloat(mFormatter.getRegion2MarkValue(volumeText), 0);
		// Volume uses the same rule as the cross-hair label: decimals from one million up, integer
		// below.
		if(volumeBaseNumValue>=1000000) {
			mTipsVolume = baseNumber + mFormatter.getRegion2MarkUnit(volumeText);
		}else {
			mTipsVolume = baseNumber.intValue() + mFormatter.getRegion2MarkUnit(volumeText);
		}

		if (mChartEngine.getChartBaseDataModel().region1Model.lineList.size() > 1) {
			DecimalFormat df = null;
			char num = '2';
			// The second accuracy character sets the average precision; an absent or non-digit
			// character falls back to two decimals.
			if(dataAccuracy.length() > 1) {
				// 第二位是均线精度
				num = dataAccuracy.charAt(1);
			}
			if(Character.isDigit(num)) {
				int lenth = Character.getNumericValue(num);
				df = new DecimalFormat(Formatter.getPreciseFromStr(lenth));
			} else {
				df = new DecimalFormat("#0.00");
			}
			mTipsAvg = df.format(mChartEngine.getChartBaseDataModel().region1Model.lineList.get(1).points
										 .get(mSelectedItem).value);
		}

		// A positive change gets a "+" prefix; zero and negative values use the formatter's own
		// output.
		float foffset = stockPointModel.value - avgValue;// 涨跌
		mTipsMount = mFormatter.getRegion1MarketNum(foffset);
		if(foffset > 0) {
			mTipsMount = "+" + mTipsMount;
		}

		if (mChartConfig.isHorizontal) {
			mTipListener.onShow(mTipsDate, mTipsPrice, mTipsPrice, mTipsVolume, mTipsAvg,
								String.valueOf(avgValue), volumeName);
		} else {
			mTipListener.onShow(mTipsDate, mTipsPrice, mTipsPrice, mTipsMount, mTipsVolume,
								String.valueOf(avgValue), volumeName);
		}
	}

	/**
	 * 单个分时点的信息
	 */
	public class StockInfo {
		/**
		 * Time of the point, formatted as HH:mm in the response's time zone when one was given.
		 */
		public String                 data;
		public float                  value;
		public Long                 	timestamp;
		public float                  volume;
		public float                  avg;
		public StockInfo() {

		}
	}

	/**
	 * Parses one response item: price, volume and average with a 0 fallback, and the date both as
	 * a timestamp and as formatted time. A null item yields an empty StockInfo with null strings
	 * and zero numbers.
	 */
	private StockInfo getStockInfo(stockTrendItem result, String volShowType) {
		StockInfo stockInfo = new StockInfo();
		if (result != null) {
			// The label is "成交额" for amount data and "成交量" otherwise.
			if (!TextUtils.isEmpty(volShowType) && volShowType.equals("AMOUNT")) {
				volumeName = "成交额";
			} else {
				volumeName = "成交量";
			}
			stockInfo.data = simpleDateFormat.format(new Date(result.date));
			stockInfo.timestamp = result.date;
			// 成交量
			stockInfo.volume = KLineUtil.stringToFloat(result.volume, 0);
			// 均值
			stockInfo.avg = KLineUtil.stringToFloat(result.avgPrice, 0);
			stockInfo.value = KLineUtil.stringToFloat(result.price, 0);
		}
		return stockInfo;
	}

	/**---------------------------------------- 盘口|明细 START ---------------------------------------*/
	// 卖五到买五依次加入盘口数据
	private void parsePankouData(TurnOverSummaryInfoV50PB pankouInfo) {
		// A null input returns early and keeps the previous list. Otherwise the list is rebuilt in
		// display order, from the fifth ask down to the fifth bid.
		if (pankouInfo == null) {
			return;
		}
		mPankouData.clear();
		SDPanKouView.SDPanKouEntity seller5 = new SDPanKouView.SDPanKouEntity();
		seller5.price = pankouInfo.seller5Price;
		seller5.vol = pankouInfo.seller5Num;
		mPankouData.add(seller5);
		SDPanKouView.SDPanKouEntity seller4 = new SDPanKouView.SDPanKouEntity();
		seller4.price = pankouInfo.seller4Price;
		seller4.vol = pankouInfo.seller4Num;
		mPankouData.add(seller4);
		SDPanKouView.SDPanKouEntity seller3 = new SDPanKouView.SDPanKouEntity();
		seller3.price = pankouInfo.seller3Price;
		seller3.vol = pankouInfo.seller3Num;
		mPankouData.add(seller3);
		SDPanKouView.SDPanKouEntity seller2 = new SDPanKouView.SDPanKouEntity();
		seller2.price = pankouInfo.seller2Price;
		seller2.vol = pankouInfo.seller2Num;
		mPankouData.add(seller2);
		SDPanKouView.SDPanKouEntity seller1 = new SDPanKouView.SDPanKouEntity();
		seller1.price = pankouInfo.seller1Price;
		seller1.vol = pankouInfo.seller1Num;
		mPankouData.add(seller1);
		SDPanKouView.SDPanKouEntity buy1 = new SDPanKouView.SDPanKouEntity();
		buy1.price = pankouInfo.buy1Price;
		buy1.vol = pankouInfo.buy1Num;
		mPankouData.add(buy1);
		SDPanKouView.SDPanKouEntity buy2 = new SDPanKouView.SDPanKouEntity();
		buy2.price = pankouInfo.buy2Price;
		buy2.vol = pankouInfo.buy2Num;
		mPankouData.add(buy2);
		SDPanKouView.SDPanKouEntity buy3 = new SDPanKouView.SDPanKouEntity();
		buy3.price = pankouInfo.buy3Price;
		buy3.vol = pankouInfo.buy3Num;
		mPankouData.add(buy3);
		SDPanKouView.SDPanKouEntity buy4 = new SDPanKouView.SDPanKouEntity();
		buy4.price = pankouInfo.buy4Price;
		buy4.vol = pankouInfo.buy4Num;
		mPankouData.add(buy4);
		SDPanKouView.SDPanKouEntity buy5 = new SDPanKouView.SDPanKouEntity();
		buy5.price = pankouInfo.buy5Price;
		buy5.vol = pankouInfo.buy5Num;
		mPankouData.add(buy5);
	}

	/**
	 * Does nothing until the side panel exists. It sets isFiveShowing from fiveVisible, reports a
	 * tab click with the stock and tab name, then applies both visibilities and tab colours.
	 * Callers pass stockCode as both symbol and code, so market_type reads type_code in lower
	 * case.
	 */
	final void togPankouIndicator(int fiveVisible, int mingxiVisible, int fiveColor, int mingxiColor, String symbol, String code, String stockType){
		if(mPanKouView !=null) {
			if (fiveVisible == View.VISIBLE) {
				isFiveShowing = true;
			} else {
				isFiveShowing = false;
			}

			Map<String, String> map = new HashMap<String, String>();
			map.put("ob_id", symbol);
			map.put("ob_type", "stock");
			map.put("market_type", (stockType + "_" + code).toLowerCase());
			map.put("tab_name", isFiveShowing ? "five" : "detail");
            
            // Landscape and portrait report the click under different tracking ids.
            if (mChartConfig.isHorizontal) {
                SpmTracker.click(this, "SJS64.b1870.c3789.d5733", "FORTUNEAPP", map);
            } else {
                SpmTracker.click(this, "SJS64.P2467.c3778.d5713", "FORTUNEAPP", map);
            }

			mPanKouView.setVisibility(fiveVisible);
			mSDMingxiWidget.setVisibility(mingxiVisible);
			five.setTextColor(fiveColor);
			mingxi.setTextColor(mingxiColor);
		}
	}

	public boolean isFiveShowing() {
		return isFiveShowing;
	}


	/**
	 * Ignored until the panel exists. The "horizontal" flag passed on comes from whether axis text
	 * is outside, not from the config's isHorizontal.
	 */
	public void updatePankou(ArrayList pankouData, String market, String symbol) {
		if (mPanKouView == null) {
			LoggerFactory.getTraceLogger().warn(TAG, "updatePankou mSDMingxiWidget == null");
			return;
		}
		boolean isHorizontal = false;
		if (mChartConfig != null) {
			isHorizontal = !mChartConfig.isLeftTextInner;
		}
		mPanKouView.updatePankouData(pankouData, market, symbol, isHorizontal);
	}

	/**
	 * Ignored until the detail widget exists. It passes the rows and symbol straight to the
	 * widget.
	 */
	public void updateMingXi(ArrayList mingxiData, String symbol) {
			if(mSDMingxiWidget == null) {
				LoggerFactory.getTraceLogger().warn(TAG, "updateMingXi mSDMingxiWidget == null");
				return;
			}
			mSDMingxiWidget.update(mingxiData, symbol);
	}

	public void setMingXiListener(ITimeSharingLifecycleListener mingxiLifecycleListener) {
		this.mTimeSharingLifecycleListener = mingxiLifecycleListener;
	}

	/**
	 * Paging variant: passes state and count along with the rows, and is ignored before the panel
	 * exists.
	 */
	public void updateMingXi(ArrayList mingxiData, int state, int count, String symbol) {
			if(mSDMingxiWidget == null) {
				LoggerFactory.getTraceLogger().warn(TAG, "updateMingXi mSDMingxiWidget == null");
				return;
			}
			mSDMingxiWidget.update(mingxiData, state, count, symbol);
	}

	public void setMingXiState(int state) {
		if(mSDMingxiWidget == null) {
			LoggerFactory.getTraceLogger().warn(TAG, "setMingXiState mSDMingxiWidget == null");
			return;
		}
		mSDMingxiWidget.setStateButton(state);
	}

	public void setNoMoreData(boolean hasNoMoreData) {
			if(mSDMingxiWidget != null) {
				mSDMingxiWidget.setNoMoreData(hasNoMoreData);
			}
	}
	private int mColorPositive;
	private int mColorNegative;
	private int mColorGray;

	public void setStockStatus(String stockStatus) {
		if(!TextUtils.isEmpty(stockStatus) ){
			mStockStatus = stockStatus;
		}
	}

	public void setMarketState(int marketState) {
		mMarketState = marketState;
	}

	/**
	 * The colour is always stored, so a panel built later uses it. An existing order book and
	 * detail widget are recoloured at once.
	 */
	public void setPositiveValueColor(int positiveValueColor){
		mColorPositive = positiveValueColor;
		if(mPanKouView != null) {
			mPanKouView.setPositiveValueColor(mColorPositive);
			mSDMingxiWidget.setPositiveValueColor(mColorPositive);
		}
	}

	public void setNegativeValueColor(int negativeValueColor){
		mColorNegative = negativeValueColor;
		if(mPanKouView != null) {
			mPanKouView.setNegativeValueColor(mColorNegative);
			mSDMingxiWidget.setNegativeValueColor(mColorNegative);
		}
	}

	public void setDefaultValueColor(int defaultValueColor){
		mColorDefault = defaultValueColor;
		if(mPanKouView != null) {
			mPanKouView.setDefaultValueColor(mColorDefault);
			mSDMingxiWidget.setDefaultValueColor(mColorDefault);
		}
	}

	/**
	 * Stored only; it takes effect on panel creation or on the next tab toggle.
	 */
	public void setSelectedValueColor(int selectedValueColor){
		mColorSelected = selectedValueColor;
	}

	public void setGrayValueColor(int grayValueColor){
		mColorGray = grayValueColor;
		if(mPanKouView != null) {
			mPanKouView.setGrayValueColor(mColorGray);
		}
	}

	/**
	 * Applied only to an existing order book and not stored, so a call before the panel exists has
	 * no effect.
	 */
	public void setTextColor(int color) {
		if (mPanKouView != null) {
			mPanKouView.setTextColor(color);
		}
	}

	/**
	 * Read only when the panel is built, so it must be set before the first HS single-stock
	 * update.
	 */
	public void setPankouGridLineColor(int color) {
		mPankouGridLineColor = color;
	}

	/**
	 * Releases the engine and drops a pending dismiss message so no redraw follows teardown.
	 * init() can re-initialise the engine afterwards.
	 */
	public void uninit() {
		if (mChartEngine != null) {
			mChartEngine.uninit();
		}
		if (mHandler != null) {
			mHandler.removeMessages(MSG_CROSS_LINE_DELAY_DISMISS);
		}
	}

	/**---------------------------------------- 盘口|明细 END ---------------------------------------*/



	/**---------------------------------------- 手势监控 START ----------------------------------------*/
	private IKLineGestureListener mGestureListener;

	/**
	 * Enables the one-second delay before the cross-hair hides once a long press ends.
	 */
	public void setCrossLineDelayDismiss(boolean enable) {
		this.enableCrossLineDismiss = enable;
	}
	public void setOnGestureListener(IKLineGestureListener gestureListener) {
		mGestureListener = gestureListener;
	}

	/**
	 * Handles long-press moves and release. It needs at least two points because the point spacing
	 * divides by size minus 1. The selected index comes from the touch x, clamped to the valid
	 * range; the cross-hair x snaps to that point and y is clamped to the chart regions. The
	 * external listener is notified first.
	 */
	@Override
	public void onLongPress(float postX, float postY, boolean longPress) {
		// 数据点不足时不处理长按
		ChartBaseDataModel model = mChartEngine.getChartBaseDataModel();
		if (model == null || model.region1Model.lineList.size() <= 0 || model.region1Model.lineList.get(0) == null
				|| model.region1Model.lineList.get(0).points.size() < 2) {
			isLongPress = false;
			return;
		}
		if(mGestureListener != null) {
			mGestureListener.onLongPress(postX, postY, longPress);
		}

		int size = model.region1Model.lineList.get(0).points.size();

		// 松手后十字线延迟消失
		if (enableCrossLineDismiss && isLongPress && !longPress) {
			isDelayLongPress = true;
			Message msg = mHandler.obtainMessage();
			msg.what = MSG_CROSS_LINE_DELAY_DISMISS;
			mHandler.sendMessageDelayed(msg, 1000);
		}
		isLongPress = longPress;

		if(vibrated && !longPress) {
			vibrated = false;
		}

		// 按点间距计算选中下标
		float interval = (model.region1Model.lineList.get(0).points.get(size - 1).axisX - model.region1Model.lineList.get(0).points.get(0).axisX) / (size - 1);
		mSelectedItem = (int) ((postX - model.region1Model.innerRect.left) / interval);

		if( mSelectedItem < 0) {
			mSelectedItem = 0;
		}

		if (mSelectedItem >= size) {
			mSelectedItem = size-1;
		}
		if( mSelectedItem < size && mSelectedItem >= 0) {
			clickPostX = model.region1Model.lineList.get(0).points.get(mSelectedItem).axisX;
			clickPostY = postY;

			// y is held between region1's inner top and region2's inner bottom, the span the
			// vertical cross line covers.
			if (this.clickPostY < mChartEngine.getChartBaseDataModel().region1Model.innerRect.top) {
				this.clickPostY = mChartEngine.getChartBaseDataModel().region1Model.innerRect.top;
			} else if (this.clickPostY > mChartEngine.getChartBaseDataModel().region2Model.innerRect.bottom) {
				this.clickPostY = mChartEngine.getChartBaseDataModel().region2Model.innerRect.bottom;
			}
			invalidate();
			requestLayout();
		}
	}

	@Override
	public void onScale(float prev, float next) {
	}

	/**
	 * Scrolling is not handled here; the method simply returns true.
	 */
	@Override
	public boolean onScroll(float distanceMSH, boolean scrollLeft) {
		return true;
	}

	@Override
	public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
	}

	/**
	 * The chart never intercepts, so the side-panel children receive their own touches.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		//分时图不拦截任何事件
		return false;
	}

	/**
	 * Passes the parent-scroll request on to the external listener, when one is set.
	 */
	@Override
	public void disableParentScroll(boolean disallowIntercept) {
		if(mGestureListener != null) {
			mGestureListener.disableParentScroll(disallowIntercept);
		}
	}

	/**
	 * True during a press and during the one-second delay after it.
	 */
	public boolean isInLongPress() {
		return isLongPress || isDelayLongPress;
	}

	@Override
	public void onClick() {
		if(mGestureListener != null) {
			mGestureListener.onClick();
		}
	}

	/**
	 * A new touch first cancels a pending delayed dismiss. Any touching event then posts an
	 * immediate dismiss message, which clears the delay flag and redraws. Finally the touch goes
	 * to the external listener.
	 */
	@Override
	public void onTouch(float x, float y, boolean isTouching) {
		if(mHandler != null && isDelayLongPress && isTouching) {
			mHandler.removeMessages(MSG_CROSS_LINE_DELAY_DISMISS);
			isDelayLongPress = false;
		}
		if (isTouching) {
			Message message = mHandler.obtainMessage();
			message.what = MSG_CROSS_LINE_DELAY_DISMISS;
			mHandler.sendMessage(message);
		}

		if(mGestureListener != null) {
			mGestureListener.onTouch(x,y, isTouching);
		}
	}

	public void setTipListener(TimesharingHorizontalTipListener tipListener) {
		this.mTipListener = tipListener;
	}

	/**---------------------------------------- 手势监控 END ----------------------------------------*/

	@Override
	public boolean canDrawCache() {
		return drawCache || isLongPress;
	}

	public void setTimeSharingAnimationListener(TimeSharingAnimationListener listener){
		this.mTimeSharingAnimationListener = listener;
	}

	/**
	 * Band count for drawRowBackground, used as a divisor there.
	 */
	public void setRow(int row) {
		mRow = row;
	}

	public void setRowAlpha(int alpha) {
		mRowAlpha = alpha;
	}

	/**
	 * Only affects onDraw; the band count and alpha come from setRow and setRowAlpha.
	 */
	public void showRowBackground(boolean isShow) {
		this.isShowRowBackground = isShow;
	}

	//-----------------------------------------自适应-----------------------------------

	/**
	 * 不直接使用测量值时，记录当前尺寸采样
	 * @param row
	 */
	void measuredSampling(boolean row){
		// Only row false, the horizontal subclass, records a size sample under STRATEGY_SIZE_KEY.
		if (!row){
			StrategySize.getInstance().sampling(STRATEGY_SIZE_KEY, getMeasuredWidth(), getMeasuredHeight());
		}
	}

	/**
	 * row false returns StrategySize's adjusted height for the current measured size; row true
	 * returns the measured height.
	 */
	int getMeasuredHeightStrategy(boolean row){
		int height = getMeasuredHeight();
		if(!row){
			height = StrategySize.getInstance().getSizeHeight(STRATEGY_SIZE_KEY, getMeasuredWidth(), getMeasuredHeight(), false);
		}
		return height;
	}

	/**
	 * Same rule as the height: adjusted width only when row is false.
	 */
	int getMeasuredWidthStrategy(boolean row){
		int width = getMeasuredWidth();
		if(!row){
			width = StrategySize.getInstance().getSizeWidth(STRATEGY_SIZE_KEY, getMeasuredWidth(), getMeasuredHeight(), false);
		}
		return width;
	}

	//-----------------------------------------自适应-----------------------------------

	// 布局完成后再更新分时数据
	class OnGlobalLayoutListenerImpl implements ViewTreeObserver.OnGlobalLayoutListener {

		private StockTrendResponse result;
		private String stockType;
		private String stockCode;

		public OnGlobalLayoutListenerImpl (String stockType, String stockCode, StockTrendResponse result) {
			this.stockType = stockType;
			this.stockCode = stockCode;
			this.result = result;
		}

		@Override
		public void onGlobalLayout() {

			// While the view still has a zero dimension the listener stays registered and waits
			// for a later layout pass.
			if (getMeasuredWidth () == 0 || getMeasuredHeight () == 0) {
				return;
			}
			getViewTreeObserver().removeGlobalOnLayoutListener(this);
			// Each listener removes itself above, so it updates once, with its own response.
			getLayout = true;

			// row is inverted here and then passed negated, so as in updateData only the
			// horizontal subclass uses StrategySize.
			boolean row = (TimeSharingVerticalView.this instanceof  TimeSharingHorizontalView);

			measuredSampling(!row);

			int height = getMeasuredHeightStrategy(!row);

			// Same region1 shares as in updateData: 73/106 landscape, 152/207 HS single stock,
			// otherwise 35/53.
			if (mChartConfig.isHorizontal) {
				mChartConfig.region1OuterHeight = (height*73)/(106);
			} else {
				if(QuotationTypeUtil.isHS(stockType) && !QuotationTypeUtil.isIndex(stockCode)) {
					mChartConfig.region1OuterHeight = (height*152)/(207);
				} else {
					mChartConfig.region1OuterHeight = (height*35)/(53);
				}
			}

			int width = getMeasuredWidthStrategy(!row);

			doUpdateData(result, stockType, stockCode, width, height);

		}
	}
}
