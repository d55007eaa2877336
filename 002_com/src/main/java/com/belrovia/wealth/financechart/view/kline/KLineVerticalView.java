/*
 * Draws a portrait candlestick chart with a main price area (region 1) above a sub-chart (region
 * 2) that shows volume, amount or a named indicator, plus a long-press crosshair with value
 * labels. updateData takes a symbol's KLineModel from KLineDataManager, keeps at most the latest
 * DRAWING_NUM points in subPointList, converts them through KLineConverterHelper and picks a
 * bottom axis strategy by period. It then hands the result to ChartEngine once the view has a
 * measured size and rebuilds the region 2 grid. Gestures arrive through
 * TimeSharingGestureListenerImpl: onLongPress maps the finger to a bar index and snap coordinates,
 * and onDraw overlays the crosshair, value boxes and labels on top of the engine's drawing. A
 * formatter must be in place, through setFormatter or the public init(), before updateData
 * receives points, because updateData sets its precision.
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
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.KLineChartConfig;
import com.belrovia.wealth.financechart.R;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.core.ChartEngine;
import com.belrovia.wealth.financechart.core.ISubStrategy;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.formatter.HuShenFormatter;
import com.belrovia.wealth.financechart.listener.IKLineGestureListener;
import com.belrovia.wealth.financechart.listener.IKLineVerticalTipListener;
import com.belrovia.wealth.financechart.listener.TimeSharingGestureListenerImpl;
import com.belrovia.wealth.financechart.model.biz.RegionBizData;
import com.belrovia.wealth.financechart.model.biz.SimpleFullBizData;
import com.belrovia.wealth.financechart.model.biz.kline.IndicatorLinePointModel;
import com.belrovia.wealth.financechart.model.biz.kline.IndicatorModel;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineModel;
import com.belrovia.wealth.financechart.model.biz.kline.KLinePointModel;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.model.chart.PillarListModel;
import com.belrovia.wealth.financechart.model.chart.PillarModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;
import com.belrovia.wealth.financechart.model.chart.RegionGridModel;
import com.belrovia.wealth.financechart.strategy.BaseCanvasStrategy;
import com.belrovia.wealth.financechart.strategy.BaseCanvasStrategy.CacheStrategyProvider;
import com.belrovia.wealth.financechart.strategy.KLineDayBottomStrategy;
import com.belrovia.wealth.financechart.strategy.KLineHorizontalTopStrategy;
import com.belrovia.wealth.financechart.strategy.KLineLeftStrategy;
import com.belrovia.wealth.financechart.strategy.KLineMinuteBottomStrategy;
import com.belrovia.wealth.financechart.strategy.KLineMonthBottomStrategy;
import com.belrovia.wealth.financechart.strategy.KLineVerticalStrategy;
import com.belrovia.wealth.financechart.strategy.KLineWeekBottomStrategy;
import com.belrovia.wealth.financechart.util.DateUtil;
import com.belrovia.wealth.financechart.util.KLineConverterHelper;
import com.belrovia.wealth.financechart.util.KLineUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * K线竖屏view
 */
public class KLineVerticalView extends FrameLayout implements IKLineGestureListener, CacheStrategyProvider {

    static final String TAG = KLineVerticalView.class.getSimpleName();

    /**
     * Names compared with the selected indicator (mIndicatorName) and with the data manager's show
     * type (mShowType); any other indicator name is drawn from the point's indicatorMap.
     */
    public static final String INDICATOR_VOLUME = "VOLUME";
    public static final String INDICATOR_AMOUNT = "AMOUNT";

    /**
     * updateData keeps only this many trailing points and also passes it to the engine as
     * drawingNum.
     */
    private static final int DRAWING_NUM = 60; // k线周期需显示的点数量
    /**
     * Message code that ends the delayed crosshair; onLongPress posts it one second after release,
     * and onTouch posts it at once on touch down.
     */
    private static final int MSG_CROSS_LINE_DELAY_DISMISS = 10001; // 延时消失

    /**
     * Starts as the default built by getChartConfig and can be replaced by setChartConfig;
     * supplies the crosshair and floating box colors.
     */
    private KLineChartConfig mChartConfig;

    // 是否显示十字线
    private boolean isLongPress = false;

    // 是否震动过
    private boolean vibrated = false;

    // 下标（值范围是[0, pointList.size() - 1]）
    private int mSelectedItem = 0;

    /**
     * Set when a long press ends while delayed dismiss is on, so onDraw keeps drawing the
     * crosshair until the handler message clears it.
     */
    boolean isDelayLongPress = false; // 是否是超过延迟时间后的十字线显示

    // 是否需要十字线延迟消失
    private boolean enableCrossLineDismiss;

    // 原始数据
    private KLineModel mKLineModel;
    /**
     * Trimmed list of KLinePointModel items that the drawing and tip methods index with
     * mSelectedItem + mStartNum; it is either a copy of the model's tail or the model's own list.
     */
    List subPointList;
    /**
     * No shown code assigns this, so it stays 0 and the selected index equals mSelectedItem.
     */
    private int mStartNum = 0; // 起始位置

    // 画布绘制对象
    ChartEngine mChartEngine;
    // 左侧策略
    private KLineLeftStrategy mLeftStrategy = null;

    // 选中指标
    private String mIndicatorName;
    /**
     * Drawn at the top-left of region 2 by drawRegion2Title, but only while no crosshair is shown.
     */
    private String mIndicatorTitle;

    /**
     * Copied from dataManager.showType in updateData; showTips uses it to decide whether the tip
     * reports amount (field 6) or volume (field 7).
     */
    private String mShowType = INDICATOR_VOLUME;

    /**
     * Period name from the last non-empty klineType; showTips shows a date for DAY, WEEK and MONTH
     * and a time of day for anything else.
     */
    private String mKlineType = "";

    /**
     * Created in the constructor, so it posts to the looper of the thread that builds the view.
     */
    private Handler mHandler;

    private TimeSharingGestureListenerImpl mKLineTouchListener;

    // 长按/点击时触摸点X坐标
    private float axisXLongPress;
    /**
     * Snapped crosshair X: the stepX of the selected bar, not the raw finger X.
     */
    private float axisXClick;
    // 长按/点击时触摸点Y坐标
    private float axisYLongPress;
    /**
     * Finger Y clamped between region 1's inner top and region 2's inner bottom; used both to draw
     * the horizontal line and to read back a value.
     */
    private float axisYClick;

    private IKLineVerticalTipListener mKLineVerticalTip;

    private IKLineGestureListener mGestureListener;

    private Path mCrossPathHorizontal = new Path(); // 水平十字线
    private Path mCrossPathVertical = new Path(); // 竖直十字线

    private Paint crossLinePaint = new Paint(); // 十字线
    private Paint mCrossLabelPaint = new Paint(); // 十字线文字画笔
    private Paint mRegion2TitlePaint;
    private Paint mRegion2LabelPaint;
    private Paint mMALabelPaint;

    /**
     * Stays null until setFormatter or the public init(), which falls back to HuShenFormatter.
     */
    private Formatter mFormatter;
    /**
     * 5dp inset applied to the top and bottom of region 1 when converting a Y position back to a
     * price, matching the price range that region 1's max and min span.
     */
    private int topBottomPadding;

    public KLineVerticalView(Context context) {
        super(context);
        // The three label paints are created before init(context) because init styles them through
        // initRegion2Title and initRegion2Label.
        callBackProcess();
        mRegion2LabelPaint = new Paint();
        mMALabelPaint = new Paint();
        mRegion2TitlePaint = new Paint();
        init(context);
    }

    public KLineVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        callBackProcess();
        mRegion2LabelPaint = new Paint();
        mMALabelPaint = new Paint();
        mRegion2TitlePaint = new Paint();
        init(context);
    }

    /**
     * 回调处理
     */
    private void callBackProcess() {
        // Handling the dismiss message clears isDelayLongPress and redraws, so the next onDraw
        // falls back to the region 2 title and calls onShowEnd on the tip listener.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_CROSS_LINE_DELAY_DISMISS:
                        // 达到延时效果
                        // UI刷新
                        isDelayLongPress = false;
                        invalidate();
                        requestLayout();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 动态设置副图横向参数
     *
     * @param rowType
     */
    final void convertRegion2HorizontalGrid(int rowType) {
        LoggerFactory.getTraceLogger().info(TAG, "convertRegion2HorizontalGrid");
        ChartBaseDataModel chartBaseDataModel = mChartEngine.getChartBaseDataModel();
        if (chartBaseDataModel != null) {
            RegionGridModel regionGridModel = new RegionGridModel();
            switch (rowType) {
                case 4:
                    float maxValue = chartBaseDataModel.region2Model.maxMinPoint.max;
                    float minValue = chartBaseDataModel.region2Model.maxMinPoint.min;
                    LineModel horizontalLineModel1 = new LineModel();
                    // A maximum below 80 (zero included) is replaced by 100 so the 80 line still
                    // falls inside the area. Example: max 60, min 0, top 200, height 100 gives max
                    // 100, and the 80 line lands at 200 + 100 * (100 - 80) / 100 = 220.
                    if (maxValue == 0 || maxValue < 80) {
                        maxValue = 100;
                    }
                    float yPosition1 = getRowType4RulerAxisY(maxValue, minValue, chartBaseDataModel.region2Model.innerRect.top, chartBaseDataModel.region2Model.innerRect.height(), 80);
                    float yPosition2 = getRowType4RulerAxisY(maxValue, minValue, chartBaseDataModel.region2Model.innerRect.top, chartBaseDataModel.region2Model.innerRect.height(), 50);
                    float yPosition3 = getRowType4RulerAxisY(maxValue, minValue, chartBaseDataModel.region2Model.innerRect.top, chartBaseDataModel.region2Model.innerRect.height(), 20);
                    horizontalLineModel1.fillColor = chartBaseDataModel.region2Model.config.colorGridHorizontol;

                    PointModel horizontalPoint1 = new PointModel();
                    horizontalPoint1.axisX = chartBaseDataModel.region2Model.innerRect.left;
                    horizontalPoint1.axisY = yPosition1;

                    PointModel horizontalPoint1End = new PointModel();
                    horizontalPoint1End.axisX = chartBaseDataModel.region2Model.innerRect.right;
                    horizontalPoint1End.axisY = yPosition1;


                    // 50水平点
                    LineModel horizontalLineModel2 = new LineModel();
                    horizontalLineModel2.fillColor = chartBaseDataModel.region2Model.config.colorGridHorizontol;

                    PointModel horizontalPoint2 = new PointModel();
                    horizontalPoint2.axisX = chartBaseDataModel.region2Model.innerRect.left;
                    horizontalPoint2.axisY = yPosition2;

                    PointModel horizontalPoint2End = new PointModel();
                    horizontalPoint2End.axisX = chartBaseDataModel.region2Model.innerRect.right;
                    horizontalPoint2End.axisY = yPosition2;

                    LineModel horizontalLineModel3 = new LineModel();
                    horizontalLineModel3.fillColor = chartBaseDataModel.region2Model.config.colorGridHorizontol;

                    PointModel horizontalPoint3 = new PointModel();
                    horizontalPoint3.axisX = chartBaseDataModel.region2Model.innerRect.left;
                    horizontalPoint3.axisY = yPosition3;

                    PointModel horizontalPoint3End = new PointModel();
                    horizontalPoint3End.axisX = chartBaseDataModel.region2Model.innerRect.right;
                    horizontalPoint3End.axisY = yPosition3;

                    horizontalLineModel1.points.add(horizontalPoint1);
                    horizontalLineModel1.points.add(horizontalPoint1End);

                    horizontalLineModel2.points.add(horizontalPoint2);
                    horizontalLineModel2.points.add(horizontalPoint2End);

                    horizontalLineModel3.points.add(horizontalPoint3);
                    horizontalLineModel3.points.add(horizontalPoint3End);

                    regionGridModel.horizontalLineModels.add(horizontalLineModel1);
                    regionGridModel.horizontalLineModels.add(horizontalLineModel2);
                    regionGridModel.horizontalLineModels.add(horizontalLineModel3);
                    break;
                default:
                    break;
            }
            chartBaseDataModel.region2Model.regionGridModel = regionGridModel;
        }
    }

    /**
     * 绘制主图与副图之间的日期标签框
     *
     * @param canvas
     */
    private void drawBottomCrossLineLabelBox(Canvas canvas) {
        // Draws the selected bar's date in a filled box placed in the gap between region 1's inner
        // bottom and region 2's inner top, centred on the snapped crosshair X.
        if (mSelectedItem < 0) {
            LoggerFactory.getTraceLogger().warn(TAG, "drawBottomCrossLineLabelBox-mSelectedItem < 0");
            return;
        }
        LoggerFactory.getTraceLogger().info(TAG, "drawBottomCrossLineLabelBox");
        int index = mSelectedItem + mStartNum;
        if (index < 0 || index >= subPointList.size()) {
            return;
        }
        float left;
        float right;

        String showDate = ((KLinePointModel)subPointList.get(index)).region1Point;
        // Keeps the text before the first space, which for a time field written as yyyy-MM-dd
        // HH:mm:ss is the date part.
        showDate = showDate.split(" ")[0];
        // calcTextWidth returns an int, so dividing by 2 and multiplying by 2 rounds an odd width
        // down to even; a 57 px text gives 56 px plus 10dp of padding.
        float boxWidth = StockGraphicsUtils.calcTextWidth(mCrossLabelPaint, showDate) / 2 * 2 + StockGraphicsUtils.dip2px(getContext(), 10f);
        float textLength = StockGraphicsUtils.calcTextWidth(mCrossLabelPaint, showDate) / 2;
        float textHeight = StockGraphicsUtils.calcTextHeight(mCrossLabelPaint, showDate) / 2;
        // The box is pinned to region 2's inner left or right edge when centring it on the
        // crosshair would cross that edge; otherwise it extends half the text plus 5dp on each
        // side of axisXClick.
        if (axisXClick - boxWidth / 2 <= mChartEngine.getChartBaseDataModel().region2Model.innerRect.left) {
            left = mChartEngine.getChartBaseDataModel().region2Model.innerRect.left;
            right = left + boxWidth;
        } else if (axisXClick + boxWidth / 2 >= mChartEngine.getChartBaseDataModel().region2Model.innerRect.right) {
            right = mChartEngine.getChartBaseDataModel().region2Model.innerRect.right;
            left = right - boxWidth;
        } else {
            left = axisXClick - textLength - StockGraphicsUtils.dip2px(getContext(), 5f);
            right = axisXClick + textLength + StockGraphicsUtils.dip2px(getContext(), 5f);
        }
        mCrossLabelPaint.setColor(mChartConfig.colorFloatBoxFill);
        Rect rectBottomBox = new Rect();
        rectBottomBox.left = (int)left;
        rectBottomBox.top = mChartEngine.getChartBaseDataModel().region1Model.innerRect.bottom;
        rectBottomBox.right = (int)right;
        rectBottomBox.bottom = mChartEngine.getChartBaseDataModel().region2Model.innerRect.top;
        canvas.drawRect(rectBottomBox, mCrossLabelPaint);
        mCrossLabelPaint.setColor(mChartConfig.colorFloatBoxText);
        canvas.drawText(showDate, rectBottomBox.centerX() - textLength, rectBottomBox.centerY() + textHeight, mCrossLabelPaint);
    }

    /**
     * 绘制横向十字线（x轴方向的预备线）
     *
     * @param canvas
     */
    private void drawHorizontalCrossLine(Canvas canvas) {
        // The horizontal line always spans region 1's outer width, even when axisYClick lies
        // inside region 2.
        LoggerFactory.getTraceLogger().info(TAG, "drawHorizontalCrossLine");
        if (mSelectedItem < 0) {
            LoggerFactory.getTraceLogger().warn(TAG, "drawHorizontalCrossLine-mSelectedItem < 0");
            return;
        }
        mCrossPathHorizontal.reset();
        mCrossPathHorizontal.moveTo(mChartEngine.getChartBaseDataModel().region1Model.outerRect.left, axisYClick);
        mCrossPathHorizontal.lineTo(mChartEngine.getChartBaseDataModel().region1Model.outerRect.right, axisYClick);
        canvas.drawPath(mCrossPathHorizontal, crossLinePaint);
    }

    /**
     * 绘制副图文字
     */
    private void drawRegion2Label(Canvas canvas) {
        // Draws the selected bar's sub-chart value in region 2's top corner opposite the finger:
        // when the finger is right of centre the text starts at the left, and otherwise it ends at
        // the right.
        LoggerFactory.getTraceLogger().info(TAG, "drawRegion2Label");
        if (subPointList == null) {
            return;
        }
        float verticalCenter = (mChartEngine.getChartBaseDataModel().region1Model.innerRect.left + mChartEngine.getChartBaseDataModel().region1Model.innerRect.right) / 2;
        boolean rightOutput = axisXClick > verticalCenter;

        String showText = "";
        int index = mSelectedItem + mStartNum;
        if (index < 0 || index >= subPointList.size()) {
            return;
        }

        // Amount comes from field 6 of the pipe-separated point string. A raw value of 1,000,000
        // or more keeps the formatter's decimal form; smaller values are truncated to an integer
        // before the unit is appended.
        if (TextUtils.equals(mIndicatorName, INDICATOR_AMOUNT)) {
            String region1Point = ((KLinePointModel) subPointList.get(index)).region1Point;

            if (!TextUtils.isEmpty(region1Point)) {
                String[] regionInfo = region1Point.split("\\|");
                if (regionInfo.length > 6) {
                    Float amount = Float.valueOf(mFormatter.getRegion2MarkValue(regionInfo[6]));
                    if (KLineUtil.stringToFloat(regionInfo[6], 0.0f) >= 1000000) {
                        showText = amount + mFormatter.getRegion2MarkUnit(regionInfo[6]);
                    } else {
                        showText = amount.intValue() + mFormatter.getRegion2MarkUnit(regionInfo[6]);
                    }
                }
            }
            mRegion2LabelPaint.setAlpha(mChartEngine.getChartBaseDataModel().colorAlpha);
            mRegion2LabelPaint.setColor(mChartEngine.getChartBaseDataModel().region1Model.config.colorTextTop);

            Rect volumeScore = new Rect();
            volumeScore.top = mChartEngine.getChartBaseDataModel().region2Model.innerRect.top + StockGraphicsUtils.dip2px(getContext(), 6f);
            volumeScore.left = mChartEngine.getChartBaseDataModel().region2Model.innerRect.left + StockGraphicsUtils.dip2px(getContext(), 8f);
            volumeScore.right = mChartEngine.getChartBaseDataModel().region2Model.innerRect.right - StockGraphicsUtils.dip2px(getContext(), 8f);

            int textWidth = StockGraphicsUtils.calcTextWidth(mRegion2LabelPaint, showText);
            int textHeight = StockGraphicsUtils.calcTextHeight(mRegion2LabelPaint, showText);
            if (rightOutput) {
                canvas.drawText(showText, volumeScore.left, volumeScore.top + textHeight, mRegion2LabelPaint);
            } else {
                canvas.drawText(showText, volumeScore.right - textWidth, volumeScore.top + textHeight, mRegion2LabelPaint);
            }
        } else if (TextUtils.equals(mIndicatorName, INDICATOR_VOLUME)) {
            // Volume is handled like amount but reads field 7, so a point string needs at least
            // eight fields.
            String region1Point = ((KLinePointModel) subPointList.get(index)).region1Point;
            if (!TextUtils.isEmpty(region1Point)) {
                String[] regionInfo = region1Point.split("\\|");
                if (regionInfo.length > 7) {
                    Float volume = Float.valueOf(mFormatter.getRegion2MarkValue(regionInfo[7]));
                    if(KLineUtil.stringToFloat(regionInfo[7],0.0f) >= 1000000){
                        showText = volume + mFormatter.getRegion2MarkUnit(regionInfo[7]);
                    } else {
                        showText = volume.intValue() + mFormatter.getRegion2MarkUnit(regionInfo[7]);
                    }
                }
            }

            Rect volumeScore = new Rect();
            volumeScore.top = mChartEngine.getChartBaseDataModel().region2Model.innerRect.top + StockGraphicsUtils.dip2px(getContext(), 6f);
            volumeScore.left = mChartEngine.getChartBaseDataModel().region2Model.innerRect.left + StockGraphicsUtils.dip2px(getContext(), 8f);
            volumeScore.right = mChartEngine.getChartBaseDataModel().region2Model.innerRect.right - StockGraphicsUtils.dip2px(getContext(), 8f);

            mRegion2LabelPaint.setAlpha(mChartEngine.getChartBaseDataModel().colorAlpha);
            mRegion2LabelPaint.setColor(mChartEngine.getChartBaseDataModel().region1Model.config.colorTextTop);

            int textWidth = StockGraphicsUtils.calcTextWidth(mRegion2LabelPaint, showText);
            int textHeight = StockGraphicsUtils.calcTextHeight(mRegion2LabelPaint, showText);

            if (rightOutput) {
                canvas.drawText(showText, volumeScore.left, volumeScore.top + textHeight, mRegion2LabelPaint);
            } else {
                canvas.drawText(showText, volumeScore.right - textWidth, volumeScore.top + textHeight, mRegion2LabelPaint);
            }
        } else {
            // Any other indicator is looked up in the point's indicatorMap by name; nothing is
            // drawn if the point has no entry for it.
            if (((KLinePointModel) subPointList.get(index)).indicatorMap.containsKey(mIndicatorName)) {
                IndicatorModel indicatorModel = ((KLinePointModel) subPointList.get(index)).indicatorMap.get(mIndicatorName);

                boolean isNight = false;
                // The chart treats full opacity (255) as day mode and any other alpha as night
                // mode, which selects the line color set.
                if (mChartEngine.getChartBaseDataModel().colorAlpha == 255) {
                    isNight = false;
                } else {
                    isNight = true;
                }
                int len = indicatorModel.indicatorPointList.size();

                Rect indicatorScore = new Rect();

                indicatorScore.top = mChartEngine.getChartBaseDataModel().region2Model.innerRect.top + StockGraphicsUtils.dip2px(getContext(), 6f);
                indicatorScore.left = mChartEngine.getChartBaseDataModel().region2Model.innerRect.left + StockGraphicsUtils.dip2px(getContext(), 8f);
                indicatorScore.right = mChartEngine.getChartBaseDataModel().region2Model.innerRect.right - StockGraphicsUtils.dip2px(getContext(), 8f);

                mRegion2LabelPaint.setAlpha(mChartEngine.getChartBaseDataModel().colorAlpha);
                mRegion2LabelPaint.setColor(mChartEngine.getChartBaseDataModel().region1Model.config.colorTextTop);

                if (rightOutput) {
                    int length = 0;
                    // 自左向右绘制
                    for (int i = 0; i < len; i++) {
                        IndicatorLinePointModel indicatorLinePointModel = indicatorModel.indicatorPointList.get(i);
                        mRegion2LabelPaint.setColor(KLineConverterHelper.getRegion2LineColor(getContext(), i, isNight));
                        String indicatorText = new StringBuilder().append(indicatorLinePointModel.disName)
                                .append(": ").append(getRegion2Value((float) indicatorLinePointModel.decimalNum)).append("  ").toString();
                        int textHeight = StockGraphicsUtils.calcTextHeight(mRegion2LabelPaint, indicatorText);
                        canvas.drawText(indicatorText, indicatorScore.left + length, indicatorScore.top + textHeight, mRegion2LabelPaint);
                        length += StockGraphicsUtils.calcTextWidth(mRegion2LabelPaint, indicatorText);
                    }
                } else {
                    // 自右向左绘制
                    int length = 0;
                    // Labels are walked from the last line to the first, and each width is added
                    // before drawing, so the last line's label ends at the right edge and earlier
                    // labels stack to its left.
                    for (int i = len - 1; i >= 0; i--) {
                        IndicatorLinePointModel indicatorLinePointModel = indicatorModel.indicatorPointList.get(i);
                        mRegion2LabelPaint.setColor(KLineConverterHelper.getRegion2LineColor(getContext(), i, isNight));
                        String indicatorText = new StringBuilder().append(indicatorLinePointModel.disName)
                                .append(": ").append(getRegion2Value((float) indicatorLinePointModel.decimalNum)).append("  ").toString();
                        int textHeight = StockGraphicsUtils.calcTextHeight(mRegion2LabelPaint, indicatorText);
                        length += StockGraphicsUtils.calcTextWidth(mRegion2LabelPaint, indicatorText);
                        canvas.drawText(indicatorText, indicatorScore.right - length, indicatorScore.top + textHeight, mRegion2LabelPaint);
                    }

                }
            }
        }
    }

    /**
     * Draws the indicator title inside region 2's outer top-left corner with a 3dp padding; the
     * text height is added to the top because drawText places the baseline, not the top.
     */
    private void drawRegion2Title(Canvas canvas) {
        LoggerFactory.getTraceLogger().info(TAG, "drawRegion2Title");
        if (canvas == null || mChartEngine.getChartBaseDataModel() == null) {
            return;
        }
        boolean isNight = false;
        if (mChartEngine.getChartBaseDataModel().colorAlpha == 255) {
            isNight = false;
        } else {
            isNight = true;
        }
        if (isNight) {
            mRegion2TitlePaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_region2_title_night));
        } else {
            mRegion2TitlePaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_region2_title));
        }
        if (!TextUtils.isEmpty(mIndicatorTitle)) {
            int textPadding = StockGraphicsUtils.dip2px(getContext(), 3f);
            canvas.drawText(mIndicatorTitle, mChartEngine.getChartBaseDataModel().region2Model.outerRect.left + textPadding,
                    mChartEngine.getChartBaseDataModel().region2Model.outerRect.top + StockGraphicsUtils.calcTextHeight(mRegion2TitlePaint, mIndicatorTitle) + textPadding,
                    mRegion2TitlePaint);
        }
    }

    /**
     * 绘制右边十字线标签框（y轴方向的值）
     *
     * @param canvas
     */
    private void drawRightCrossLineLabelBox(Canvas canvas) {
        // Converts the crosshair Y back into a value and draws it in a box against region 1's
        // inner right edge. Region 1 uses its inner rect shrunk by topBottomPadding and region 2
        // uses its full inner rect; a Y in the gap between them matches neither region, so no box
        // is drawn.
        LoggerFactory.getTraceLogger().info(TAG, "drawRightCrossLineLabelBox");
        if (mSelectedItem < 0) {
            LoggerFactory.getTraceLogger().warn(TAG, "drawRightCrossLineLabelBox-mSelectedItem < 0");
            return;
        }
        int index = mSelectedItem + mStartNum;
        if (index < 0 || index >= subPointList.size()) {
            return;
        }

        String textShow = "";
        String region1Point = "";
        float maxValue = 0;
        float minValue = 0;
        Rect region = null;

        if (isRegion1(axisYClick)) {
            region = new Rect();
            region.top = mChartEngine.getChartBaseDataModel().region1Model.innerRect.top + topBottomPadding;
            region.bottom = mChartEngine.getChartBaseDataModel().region1Model.innerRect.bottom - topBottomPadding;
            region.left = mChartEngine.getChartBaseDataModel().region1Model.innerRect.left;
            region.right = mChartEngine.getChartBaseDataModel().region1Model.innerRect.right;

            maxValue = mChartEngine.getChartBaseDataModel().region1Model.maxMinPoint.max;
            minValue = mChartEngine.getChartBaseDataModel().region1Model.maxMinPoint.min;
        } else if (isRegion2(axisYClick)) {
            region = mChartEngine.getChartBaseDataModel().region2Model.innerRect;

            maxValue = mChartEngine.getChartBaseDataModel().region2Model.maxMinPoint.max;
            minValue = mChartEngine.getChartBaseDataModel().region2Model.maxMinPoint.min;
        }

        if (region != null) {
            float valueHeight = region.bottom - axisYClick;
            // Linear inverse of the value-to-Y mapping. Example: region bottom 400, height 200,
            // min 10, max 20 and Y 350 give valueHeight 50 and value 10 + 50 * 10 / 200 = 12.5.
            float value = minValue + valueHeight * (maxValue - minValue) / region.height();

            if (mFormatter != null) {
                if (isRegion1(axisYClick)) {
                    // 主图
                    textShow = mFormatter.getRegion1MarketNum(value);
                } else if (isRegion2(axisYClick)) {
                    // For volume or amount the box shows the formatted number only, with no unit,
                    // using the same one-million threshold between decimal and truncated display.
                    if(TextUtils.equals(mIndicatorName,INDICATOR_AMOUNT) || TextUtils.equals(mIndicatorName,INDICATOR_VOLUME)){
                        Float amount = Float.valueOf(mFormatter.getRegion2MarkValue(String.valueOf(value)));
                        if(value >= 1000000){
                            textShow = textShow + amount;
                        }else{
                            textShow = textShow + amount.intValue();
                        }
                    }else{
                        textShow = getRegion2Value(value);
                    }
                }
            }

            if (((KLinePointModel) subPointList.get(index)).region1Point != null) {
                region1Point = ((KLinePointModel) subPointList.get(index)).region1Point;
            }

            if (!TextUtils.isEmpty(region1Point)) {
                String[] regionInfo = region1Point.split("\\|");
                // The box is drawn only when the selected point string has at least six fields,
                // even though the value itself comes from the Y position.
                if (regionInfo.length > 5) {
                    float boxWidth = StockGraphicsUtils.calcTextWidth(mCrossLabelPaint, textShow) / 2 * 2 + StockGraphicsUtils.dip2px(getContext(), 10f);
                    float boxHeight = StockGraphicsUtils.calcTextHeight(mCrossLabelPaint, textShow) / 2 * 2 + StockGraphicsUtils.dip2px(getContext(), 6f);

                    float textWidth = StockGraphicsUtils.calcTextWidth(mCrossLabelPaint, textShow) / 2;
                    float textHeight = StockGraphicsUtils.calcTextHeight(mCrossLabelPaint, textShow) / 2;
                    // draw right label box
                    Rect rightRect = new Rect();
                    rightRect.right = mChartEngine.getChartBaseDataModel().region1Model.innerRect.right;
                    rightRect.left = (int) (rightRect.right - boxWidth);
                    rightRect.top = (int) (axisYClick - boxHeight / 2);
                    rightRect.bottom = (int) (rightRect.top + boxHeight);
                    // The box is centred on the crosshair Y but kept between region 1's inner top
                    // and region 2's inner bottom.
                    if (rightRect.top < mChartEngine.getChartBaseDataModel().region1Model.innerRect.top) {
                        rightRect.top = mChartEngine.getChartBaseDataModel().region1Model.innerRect.top;
                        rightRect.bottom = (int) (rightRect.top + boxHeight);
                    } else if (rightRect.bottom > mChartEngine.getChartBaseDataModel().region2Model.innerRect.bottom) {
                        rightRect.bottom = mChartEngine.getChartBaseDataModel().region2Model.innerRect.bottom;
                        rightRect.top = (int) (rightRect.bottom - boxHeight);
                    }
                    mCrossLabelPaint.setColor(mChartConfig.colorFloatBoxFill);
                    canvas.drawRect(rightRect, mCrossLabelPaint);
                    mCrossLabelPaint.setColor(mChartConfig.colorFloatBoxText);
                    canvas.drawText(textShow, rightRect.centerX() - textWidth, rightRect.centerY() + textHeight, mCrossLabelPaint);
                }
            }
        }
    }

    /**
     * 绘制顶部单个指标线的值
     *
     * @param canvas
     */
    private int drawSingleLabel(Canvas canvas, List pointList, int index, int strategyIndex, boolean rightOutput, int colorMa, int startX) {
        // Draws one region 1 line's value for the selected point at the top of region 1, as a
        // colored dot followed by the text, and returns the far edge of that label so the caller
        // can chain the next one. The value comes from KLineUtil.getStringValue with
        // strategyIndex; an empty result or a missing list shows "--".
        LoggerFactory.getTraceLogger().info(TAG, "drawSingleLabel");
        int top = mChartEngine.getChartBaseDataModel().region1Model.outerRect.top;

        String regionDisplay = "";
        if (pointList != null && pointList.size() != 0) {
            String sValue = KLineUtil.getStringValue(pointList, index, strategyIndex);
            if (TextUtils.isEmpty(sValue)) {
                regionDisplay += "--";
            } else {
                regionDisplay += getRegion2Value(KLineConverterHelper.getFloat(sValue));
            }
        } else {
            regionDisplay += "--";
        }

        mMALabelPaint.setStyle(Paint.Style.FILL);
        mMALabelPaint.setColor(colorMa);
        mMALabelPaint.setAntiAlias(true);
        mMALabelPaint.setTextSize(StockGraphicsUtils.dip2px(getContext(), 12));

        Rect region = new Rect();

        region.top = top + StockGraphicsUtils.dip2px(getContext(), 8);

        int textWidth = StockGraphicsUtils.calcTextWidth(mMALabelPaint, regionDisplay);
        int textHeight = StockGraphicsUtils.calcTextHeight(mMALabelPaint, regionDisplay);
        // For "--" the height is measured on a sample string instead of on the dashes themselves,
        // so these labels are placed with a height taken from a full line of text.
        if (regionDisplay.equals("--")) {
            textHeight = StockGraphicsUtils.calcTextHeight(mMALabelPaint, "Just get height");
        }

        // Example with density 1 and text width 40: laying out rightward from startX 0 gives left
        // 9 and right 57, and the next label starts at 57 + 9 = 66. Laying out leftward mirrors
        // this from startX.
        if (rightOutput) {
            region.left = startX + StockGraphicsUtils.dip2px(getContext(), 9);
            region.right = region.left + textWidth + StockGraphicsUtils.dip2px(getContext(), 8);
        } else {
            region.right = startX - StockGraphicsUtils.dip2px(getContext(), 9);
            region.left = region.right - textWidth - StockGraphicsUtils.dip2px(getContext(), 8);
        }
        canvas.drawCircle(region.left, region.top + textHeight / 2, StockGraphicsUtils.dip2px(getContext(), 1.5f), mMALabelPaint);
        mMALabelPaint.setColor(mChartEngine.getChartBaseDataModel().region1Model.config.colorTextTop);
        canvas.drawText(regionDisplay, region.left + StockGraphicsUtils.dip2px(getContext(), 8), region.top + textHeight, mMALabelPaint);
        if (rightOutput) {
            return region.right;
        } else {
            return region.left;
        }
    }

    /**
     * 顶部值的显示区域
     *
     * @param canvas
     */
    private void drawTopLabel(Canvas canvas) {
        LoggerFactory.getTraceLogger().info(TAG, "drawTopLabel");
        float verticalCenter = (mChartEngine.getChartBaseDataModel().region1Model.innerRect.left + mChartEngine.getChartBaseDataModel().region1Model.innerRect.right) / 2;
        boolean rightOutput = axisXClick > verticalCenter;

        int i = 0;
        int x;
        if (rightOutput) {
            i = 8;
            x = mChartEngine.getChartBaseDataModel().region1Model.innerRect.left;
        } else {
            i = 10;
            x = mChartEngine.getChartBaseDataModel().region1Model.innerRect.right;
        }

        if (rightOutput) {
            for (LineModel lineModel : mChartEngine.getChartBaseDataModel().region1Model.lineList) {
                // The engine's raw data is used only when it is a List; otherwise null is passed
                // and every label shows "--".
                List pointList = (mChartEngine.getChartBaseDataModel().rawData instanceof List)
                        ? (List) mChartEngine.getChartBaseDataModel().rawData : null;

                x = drawSingleLabel(canvas, pointList, mSelectedItem + mStartNum, i++, rightOutput, lineModel.fillColor, x);
            }
        } else {
            for (int k = mChartEngine.getChartBaseDataModel().region1Model.lineList.size() - 1; k >= 0; k--) {
                LineModel lineModel = mChartEngine.getChartBaseDataModel().region1Model.lineList.get(k);
                List pointList = (mChartEngine.getChartBaseDataModel().rawData instanceof List)
                        ? (List) mChartEngine.getChartBaseDataModel().rawData : null;

                x = drawSingleLabel(canvas, pointList, mSelectedItem + mStartNum, i--, false, lineModel.fillColor, x);
            }
        }
    }

    /**
     * 绘制竖向十字线
     *
     * @param canvas
     */
    private void drawVerticalCrossLine(Canvas canvas) {
        // The vertical line runs at the snapped bar X from region 1's outer top to region 2's
        // inner bottom, crossing both areas.
        LoggerFactory.getTraceLogger().info(TAG, "drawHorizontalCrossLine");
        mCrossPathVertical.reset();
        mCrossPathVertical.moveTo(axisXClick,
                mChartEngine.getChartBaseDataModel().region1Model.outerRect.top);
        mCrossPathVertical.lineTo(axisXClick,
                mChartEngine.getChartBaseDataModel().region2Model.innerRect.bottom);
        canvas.drawPath(mCrossPathVertical, crossLinePaint);
    }

    /**
     * Default layout and colors: solid candle bodies, four grid rows in region 1 and one in region
     * 2, fixed dp sizes, and crosshair and floating box colors from resources.
     */
    private KLineChartConfig getChartConfig() {
        KLineChartConfig chartConfig = new KLineChartConfig();

        chartConfig.solidPillar = true;
        chartConfig.region1Row = 4;
        chartConfig.region2Row = 1;

        // 显示所有区域
        showAllRegion(chartConfig);

        // 区域2底部文字提示与图表区域的距离
        chartConfig.region2BottomTextTopPadding = StockGraphicsUtils.dip2px(getContext(), 3f);

        // 左侧非最大值/最小值显示位置 顶部右侧展示时，左侧内边距（dip)
        chartConfig.leftColumnLeftPadding = StockGraphicsUtils.dip2px(getContext(), 7f);
        // 左侧非最大值/最小值显示位置 顶部展示时，顶部内边距（dip)
        chartConfig.leftColumnTopPadding = StockGraphicsUtils.dip2px(getContext(), 14f);
        // 左侧非最大值/最小值显示位置 底部内边距
        chartConfig.leftColumnBottomPadding = 0;
        // 左侧 只展示最大值/最小值文本
        chartConfig.onlyShowMaxMinLeftColumn = true;
        // 左侧 展示区域高度(dip)
        chartConfig.leftColumnHeight = StockGraphicsUtils.dip2px(getContext(), 115f);

        // region1Rect外部高度
        chartConfig.region1OuterHeight = StockGraphicsUtils.dip2px(getContext(), 160f);

        // region1区域与region2区域的间隔
        chartConfig.regionGapPadding = StockGraphicsUtils.dip2px(getContext(), 5f);

        // 十字线颜色
        chartConfig.colorCrossLine = ContextCompat.getColor(getContext(), R.color.chart_cross_line_color);
        // 浮窗背景色
        chartConfig.colorFloatBoxFill = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_box_color);
        // 浮窗文字色
        chartConfig.colorFloatBoxText = ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color);
        return chartConfig;
    }

    /**
     * Formats a sub-chart or line value with the formatter's precision pattern, or with two
     * decimals when there is no formatter; for example 3.14159 becomes "3.14".
     */
    private String getRegion2Value(float region2Value) {
        String textShow;
        if (mFormatter == null) {
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            textShow = decimalFormat.format(region2Value);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat(mFormatter.getPrecise());
            textShow = decimalFormat.format(region2Value);
        }
        return textShow;
    }

    /**
     * Maps a value to Y inside a rect whose top matches maxValue and whose bottom matches
     * minValue.
     */
    private static float getRowType4RulerAxisY(float maxValue, float minValue, int originY, int originHeight, float value) {
        return originY + originHeight * (maxValue - value) / (maxValue - minValue);
    }

    private void init(Context context) {
        LoggerFactory.getTraceLogger().info(TAG, "init(private)");
        // A software layer is used for this view's drawing; setWillNotDraw(false) is needed
        // because a FrameLayout otherwise skips onDraw, which holds all the chart drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);

        mChartEngine = new ChartEngine(context);
        mChartConfig = getChartConfig();

        // The engine gets one vertical strategy with the left-axis strategy attached; top and
        // bottom strategies are added later by updateData once the period is known.
        KLineVerticalStrategy mStrategy = new KLineVerticalStrategy(getContext());

        // 展示最新价线
        mChartConfig.showLatestPriceLine = true;

        mLeftStrategy = new KLineLeftStrategy(getContext());

        mStrategy.setLeftStrategy(mLeftStrategy);

        mChartEngine.addStrategy(mStrategy);
        // The engine queries this view as its cache provider through canDrawCache.
        mChartEngine.setmCacheStrategyProvider(this);
        mChartEngine.setConfig(mChartConfig);
        // 手势事件监听
        mKLineTouchListener = new TimeSharingGestureListenerImpl(getContext());
        mKLineTouchListener.addGestureListener(this);
        this.setOnTouchListener(mKLineTouchListener);

        // The paints are set up after mChartConfig exists because initCrossLine reads the
        // crosshair color from it.
        topBottomPadding = StockGraphicsUtils.dip2px(context, 5f);
        // 初始化
        initCrossLine();
        initCrossLineLabelBox();
        initRegion2Title();
        initRegion2Label();
    }

    /**
     * Crosshair paint: anti-aliased 0.5dp stroke in the config's crosshair color.
     */
    private void initCrossLine() {
        // 十字线
        crossLinePaint.setAntiAlias(true);
        crossLinePaint.setStyle(Paint.Style.STROKE);
        crossLinePaint.setColor(mChartConfig.colorCrossLine);
        crossLinePaint.setStrokeWidth(StockGraphicsUtils.dip2px(getContext(), 0.5f));
    }

    private void initCrossLineLabelBox() {
        mCrossLabelPaint.setAntiAlias(true);
        mCrossLabelPaint.setStyle(Paint.Style.FILL);
        mCrossLabelPaint.setTextSize(StockGraphicsUtils.dip2px(getContext(), 12));
    }

    private void initRegion2Label() {
        mRegion2LabelPaint.setStyle(Paint.Style.FILL);
        mRegion2LabelPaint.setAntiAlias(true);
        mRegion2LabelPaint.setTextSize(StockGraphicsUtils.dip2px(getContext(), 10f));
    }

    private void initRegion2Title() {
        mRegion2TitlePaint.setAntiAlias(true);
        mRegion2TitlePaint.setStyle(Paint.Style.FILL);
        mRegion2TitlePaint.setTextSize(StockGraphicsUtils.dip2px(getContext(), 10f));
    }

    /**
     * Bounds are inclusive, so a Y exactly on region 1's inner top or bottom counts as region 1.
     */
    private boolean isRegion1(float axisY) {
        if (axisY >= mChartEngine.getChartBaseDataModel().region1Model.innerRect.top &&
                axisY <= mChartEngine.getChartBaseDataModel().region1Model.innerRect.bottom) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isRegion2(float axisY) {
        if (axisY >= mChartEngine.getChartBaseDataModel().region2Model.innerRect.top &&
                axisY <= mChartEngine.getChartBaseDataModel().region2Model.innerRect.bottom) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes the top padding of region 1 and the bottom padding of region 2.
     */
    private void showAllRegion(KLineChartConfig config) {
        config.region1TopPanning = StockGraphicsUtils.dip2px(getContext(), 0);
        // Region 2 copies region 1's left and right padding from this same config, so both areas
        // share horizontal bounds.
        config.region2LeftPanning = config.region1LeftPanning;
        config.region2RightPanning = config.region1RightPanning;
        config.region2BottomPanning = StockGraphicsUtils.dip2px(getContext(), 0);
    }

    /**
     * Sends the selected bar's values to the tip listener. The point string's fields are, in
     * order: time, previous close, close, open, high, low, amount, volume; a field that is missing
     * leaves its value empty.
     */
    private void showTips() {
        LoggerFactory.getTraceLogger().info(TAG, "showTips");
        if (subPointList == null || mKLineVerticalTip == null) {
            return;
        }
        int index = mSelectedItem + mStartNum;
        if (index < 0 || index >= subPointList.size()) {
            LoggerFactory.getTraceLogger().warn(TAG, "showTips-index < 0, or index >= subPointList.size()");
            return;
        }
        String dataStr = "";
        String openStr = "";
        String closeStr = "";
        String highStr = "";
        String lowStr = "";
        String amountPreStr = "";
        String amountStr = "";
        String volumeStr = "";

        String region1Point = ((KLinePointModel) subPointList.get(index)).region1Point;

        if (region1Point == null || "".equals(region1Point)) {
            return;
        }

        // 数据格式：时间|昨收|收盘|开盘|最高|最低|成交额|成交量
        String[] regionInfo = region1Point.split("\\|");
        if (regionInfo.length > 0) {
            dataStr = regionInfo[0];
        }
        if (regionInfo.length > 1) {
            amountPreStr = regionInfo[1];
        }
        if (regionInfo.length > 2) {
            closeStr = regionInfo[2];
        }
        if (regionInfo.length > 3) {
            openStr = regionInfo[3];
        }
        if (regionInfo.length > 4) {
            highStr = regionInfo[4];
        }
        if (regionInfo.length > 5) {
            lowStr = regionInfo[5];
        }

        if (!TextUtils.isEmpty(region1Point)) {
            // The amount or volume text is built from field 6 or 7 depending on mShowType, with
            // the same one-million threshold as the region 2 label.
            if (TextUtils.equals(INDICATOR_AMOUNT, mShowType)) {
                if (regionInfo.length > 6) {
                    Float amount = Float.valueOf(mFormatter.getRegion2MarkValue(regionInfo[6]));
                    if (KLineUtil.stringToFloat(regionInfo[6], 0.0f) >= 1000000) {
                        amountStr = amount + mFormatter.getRegion2MarkUnit(regionInfo[6]);
                    } else {
                        amountStr = amount.intValue() + mFormatter.getRegion2MarkUnit(regionInfo[6]);
                    }
                }
            } else if (TextUtils.equals(INDICATOR_VOLUME, mShowType)) {
                if (regionInfo.length > 7) {
                    Float volumeFloat = Float.valueOf(mFormatter.getRegion2MarkValue(regionInfo[7]));
                    if (KLineUtil.stringToFloat(regionInfo[7], 0.0f) >= 1000000) {
                        amountStr = volumeFloat + mFormatter.getRegion2MarkUnit(regionInfo[7]);
                    } else {
                        amountStr = volumeFloat.intValue() + mFormatter.getRegion2MarkUnit(regionInfo[7]);
                    }
                }
            }
        }

        String tipTitle = "";
        // Day, week and month periods show a yyyy-MM-dd date; other periods show HH:mm, and
        // "--:--" when the time cannot be reformatted.
        if (TextUtils.equals(mKlineType, "DAY") ||
                TextUtils.equals(mKlineType, "WEEK") ||
                TextUtils.equals(mKlineType, "MONTH")) {
            tipTitle = DateUtil.getFormatDateByTemplate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", dataStr);
        } else {
            tipTitle = DateUtil.getFormatDateByTemplate("yyyy-MM-dd HH:mm:ss", "HH:mm", dataStr);
            if (TextUtils.isEmpty(tipTitle)) {
                tipTitle = "--:--";
            }
        }

        String amountName = "";
        if (TextUtils.equals(INDICATOR_AMOUNT, mShowType)) {
            amountName = "成交";
        } else {
            amountName = "成交";
        }

        mKLineVerticalTip.onShow(tipTitle,
                openStr,
                closeStr,
                highStr,
                lowStr,
                amountStr,
                volumeStr,
                amountPreStr,
                amountName);
    }

    /**
     * Returns the current long-press flag to the engine.
     */
    @Override
    public boolean canDrawCache() {
        return isLongPress;
    }

    @Override
    public void disableParentScroll(boolean disable) {
        if (mGestureListener != null) {
            mGestureListener.disableParentScroll(disable);
        }
    }

    /**
     * Returns 10dp plus the config's region 2 bottom padding; with the default config that padding
     * is 0, so the result is 10dp.
     */
    public int getRegion2BottomGap() {
        int distance = StockGraphicsUtils.dip2px(getContext(), 10f);
        if (mChartConfig != null) {
            distance += mChartConfig.region2BottomPanning;
        }
        LoggerFactory.getTraceLogger().info(TAG, "getRegion2BottomGap->" + distance);
        return distance;
    }

    /**
     * Installs HuShenFormatter when no formatter was set, gives the formatter to the engine and
     * initialises it. It must run before updateData gets points, which sets the formatter's
     * precision.
     */
    public void init() {
        LoggerFactory.getTraceLogger().info(TAG, "init(public)");
        if (mChartEngine != null) {
            if (mFormatter == null) {
                mFormatter = new HuShenFormatter();
            }
            mChartEngine.setFormatter(mFormatter);
            mChartEngine.init();
        }
    }

    @Override
    public void onClick() {
        if (mGestureListener != null) {
            mGestureListener.onClick();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        ChartBaseDataModel chartBaseDataModel = mChartEngine.getChartBaseDataModel();
        if (chartBaseDataModel == null) {
            return;
        }
        // The left-axis strategy and the overlays below both treat a long press and the
        // delayed-dismiss window in the same way.
        mLeftStrategy.setLongPress(isDelayLongPress || isLongPress);
        mChartEngine.draw(canvas);

        // Crosshair, value boxes, top labels, tip and sub-chart values are drawn straight onto the
        // canvas each frame, after the engine's pass.
        if (isDelayLongPress || isLongPress) {
            // 十字线及其标签直接绘制，不走缓存
            drawHorizontalCrossLine(canvas);
            drawVerticalCrossLine(canvas);
            drawRightCrossLineLabelBox(canvas);
            drawBottomCrossLineLabelBox(canvas);
            drawTopLabel(canvas);
            showTips();
            // 不使用缓存绘制交易量、指标文字
            drawRegion2Label(canvas);
        } else {
            drawRegion2Title(canvas);
            if (mKLineVerticalTip != null) {
                mKLineVerticalTip.onShowEnd();
            }
        }

        // While the strategy reports region 2 as loading, each frame requests another, so the view
        // keeps redrawing until setRegion2LoadingState changes the state.
        if (mChartEngine.getStrategy().isRegion2Loading()) {
            invalidate();
            requestLayout();
        }
    }

    @Override
    public void onFling(MotionEvent arg0, MotionEvent arg1, float axis, float arg3) {
    }

    /**
     * Maps the finger position to a bar and a snapped crosshair position, then redraws. It returns
     * early when the first pillar list is missing or empty, before any state changes or the outer
     * listener is told.
     */
    @Override
    public void onLongPress(float axisX, float axisY, boolean isLongPress) {
        ChartBaseDataModel chartBaseDataModel = mChartEngine.getChartBaseDataModel();
        if (chartBaseDataModel == null ||
                chartBaseDataModel.region1Model.pillarList.isEmpty() ||
                chartBaseDataModel.region1Model.pillarList.get(0) == null ||
                chartBaseDataModel.region1Model.pillarList.get(0).pillars.isEmpty()) {
            return;
        }
        if (mGestureListener != null) {
            mGestureListener.onLongPress(axisX, axisY, isLongPress);
        }

        int itemNumber = chartBaseDataModel.region1Model.pillarList.get(0).pillars.size();

        // When a long press ends (the stored flag is true and the new one false) and delayed
        // dismiss is on, the crosshair stays up and a message is posted to clear it after 1000 ms.
        if (enableCrossLineDismiss && this.isLongPress && !isLongPress) {
            // 发送延时消失的消息
            isDelayLongPress = true;
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_CROSS_LINE_DELAY_DISMISS;
            mHandler.sendMessageDelayed(msg, 1000);
        }
        this.isLongPress = isLongPress;
        if (vibrated && !isLongPress) {
            vibrated = false;
        }

        this.axisXLongPress = axisX;
        this.axisYLongPress = axisY;

        int lastItem = chartBaseDataModel.region1Model.pillarList.get(0).pillars.size() - 1;
        // The bar index is proportional to the finger's distance from the left edge. Example: left
        // 0, 60 bars, last stepX 590 and unit 10 give a span of 600; a finger at 295 maps to 295 *
        // 60 / 600 = 29.5, cast to 29. The result is then clamped to [0, bars - 1].
        mSelectedItem = (int) ((axisX - chartBaseDataModel.region1Model.innerRect.left) *
                chartBaseDataModel.region1Model.pillarList.get(0).pillars.size() /
                ((chartBaseDataModel.region1Model.pillarList.get(0)).pillars.get(lastItem).stepX
                        - chartBaseDataModel.region1Model.innerRect.left +
                        chartBaseDataModel.region1Model.unit));
        if (mSelectedItem < 0) {
            mSelectedItem = 0;
        }
        if (mSelectedItem >= itemNumber) {
            mSelectedItem = itemNumber - 1;
        }

        // The crosshair X snaps to a bar's stepX: the last bar past the last bar's position, the
        // first bar left of the area, and otherwise the selected bar.
        if (axisXLongPress > ((chartBaseDataModel.region1Model.pillarList.get(0)).pillars.get(lastItem)).stepX) {
            axisXClick = (chartBaseDataModel.region1Model.pillarList.get(0)).pillars.get(lastItem).stepX;
        } else if (axisXLongPress < chartBaseDataModel.region1Model.innerRect.left) {
            axisXClick = (chartBaseDataModel.region1Model.pillarList.get(0)).pillars.get(0).stepX;
        } else {
            axisXClick = (chartBaseDataModel.region1Model.pillarList.get(0)).pillars.get(mSelectedItem).stepX;
        }
        // The crosshair Y is clamped so it never leaves the span from region 1's inner top to
        // region 2's inner bottom.
        if (axisYLongPress <= chartBaseDataModel.region1Model.innerRect.top) {
            axisYClick = chartBaseDataModel.region1Model.innerRect.top;
        } else if (axisYLongPress >= chartBaseDataModel.region2Model.innerRect.bottom) {
            axisYClick = chartBaseDataModel.region2Model.innerRect.bottom;
        } else {
            axisYClick = axisYLongPress;
        }


        if (mSelectedItem >= itemNumber || mSelectedItem < 0) {
            return;
        }
        // The engine gets the press state and index so its own drawing can reflect the selection.
        mChartEngine.setLongPress(this.isLongPress);
        mChartEngine.setSelectedItem(mSelectedItem);
        invalidate();
        requestLayout();
    }

    @Override
    public void onScale(float axisX, float axisY) {
    }

    @Override
    public boolean onScroll(float axisX, boolean mScrollDirection) {
        return true;
    }

    /**
     * A touch down cancels any pending delayed dismiss and then posts the dismiss message at once,
     * so a lingering crosshair is cleared and the view redraws. The event is then forwarded to the
     * outer listener.
     */
    @Override
    public void onTouch(float axisX, float axisY, boolean isTouchDown) {
        if (mHandler != null && isDelayLongPress && isTouchDown) {
            // 清除显示
            mHandler.removeMessages(MSG_CROSS_LINE_DELAY_DISMISS);
            isDelayLongPress = false;
        }
        if (isTouchDown) {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_CROSS_LINE_DELAY_DISMISS;
            mHandler.sendMessage(msg);
        }
        if (mGestureListener != null) {
            mGestureListener.onTouch(axisX, axisY, isTouchDown);
        }
    }

    /**
     * Replaces the config only when it is non-null, passes it to the engine and restyles the
     * crosshair, label box and title paints, which read colors from it.
     */
    public void setChartConfig(KLineChartConfig chartConfig) {
        if (chartConfig != null) {
            mChartConfig = chartConfig;
            if (mChartEngine != null) {
                mChartEngine.setConfig(mChartConfig);
                // 按新配置刷新画笔
                initCrossLine();
                initCrossLineLabelBox();
                initRegion2Title();
            }
        }
    }

    /**
     * When true, a released long press keeps the crosshair visible for one second; see
     * onLongPress.
     */
    public void setCrossLineDelayDismiss(boolean async) {
        enableCrossLineDismiss = async;
    }


    /**
     * A null formatter is ignored, so the current one is kept.
     */
    public void setFormatter(Formatter formatter) {
        if (formatter != null) {
            mFormatter = formatter;
        }
    }

    public void setIndicatorTitle(String title) {
        LoggerFactory.getTraceLogger().info(TAG, "setIndicatorTitle: " + title);
        mIndicatorTitle = title;
    }

    public void setOnGestureListener(IKLineGestureListener listener) {
        mGestureListener = listener;
    }

    /**
     * 设置副图数据加载状态
     *
     * @param state
     */
    public void setRegion2LoadingState(int state) {
        // The state goes to the engine's strategy; onDraw keeps redrawing while that strategy
        // reports region 2 as loading.
        if (mChartEngine != null) {
            LoggerFactory.getTraceLogger().info(TAG, "setRegion2LoadingState: " + state);
            mChartEngine.getStrategy().setRegion2LoadingState(state);
        }
    }

    public void setTipListener(IKLineVerticalTipListener tipListener) {
        mKLineVerticalTip = tipListener;
    }

    /**
     * Releases the engine and drops any pending dismiss message so the handler does not redraw a
     * view that was shut down.
     */
    public void uninit() {
        if (mChartEngine != null) {
            mChartEngine.uninit();
        }
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CROSS_LINE_DELAY_DISMISS);
        }
    }

    /**
     * Rebuilds the chart for a symbol and period: trims the points, converts region 1 (and region
     * 2 for named indicators), sets the top and bottom axis strategies, then updates the engine
     * and the region 2 grid now or after the first layout.
     */
    public void updateData(final String klineType,
                           String symbol,
                           String selectedIndicator,
                           final int rowType,
                           KLineDataManager dataManager) {
        LoggerFactory.getTraceLogger().info(TAG, "updateData->start");
        if (!TextUtils.isEmpty(klineType)) {
            mKlineType = klineType;
        }
        // When the manager has no model for the symbol, the method returns and the previous chart
        // state stays.
        mKLineModel = dataManager.getData(symbol);
        if (mKLineModel == null) {
            return;
        }
        // Only the last DRAWING_NUM points are kept: with 250 points, indices 190 to 249 are
        // copied into a new ArrayList rather than kept as a subList view. Shorter lists, or null,
        // are used as they are.
        if (mKLineModel.pointList != null && mKLineModel.pointList.size() > DRAWING_NUM) {
            subPointList = new ArrayList<>(mKLineModel.pointList.subList(mKLineModel.pointList.size() - DRAWING_NUM, mKLineModel.pointList.size()));
        } else {
            subPointList = mKLineModel.pointList;
        }
        // The formatter's precision is taken from field 1, the previous close, of the first point
        // in the full list.
        if (mKLineModel.pointList != null && mKLineModel.pointList.size() > 0) {
            String region1Point = mKLineModel.pointList.get(0).region1Point;
            if (region1Point != null && !"".equals(region1Point)) {
                String[] regionInfo = region1Point.split("\\|");
                if (regionInfo.length > 1) {
                    mFormatter.setPrecise(Formatter.getPreciseFromStr(regionInfo[1]));
                }
            }
        }
        LoggerFactory.getTraceLogger().info(TAG, "updateData->start convert kline region 1 data");
        final SimpleFullBizData simpleFullBizData = KLineConverterHelper.convertKLine2Biz(getContext(),
                mStartNum,
                0,
                selectedIndicator,
                subPointList);

        simpleFullBizData.dataList = subPointList;
        mIndicatorName = selectedIndicator;
        mShowType = dataManager.showType;
        // Volume and amount come with the region 1 conversion; any other named indicator gets its
        // own region 2 conversion from a model that shares the trimmed points and the indicator
        // line map.
        if (!TextUtils.isEmpty(selectedIndicator) &&
                !TextUtils.equals(selectedIndicator, INDICATOR_VOLUME) &&
                !TextUtils.equals(selectedIndicator, INDICATOR_AMOUNT)) {
            KLineModel region2KLineModel = new KLineModel();

            region2KLineModel.rehabType = mKLineModel.rehabType;
            region2KLineModel.symbol = mKLineModel.symbol;
            region2KLineModel.indicatorLineMap = mKLineModel.indicatorLineMap;
            region2KLineModel.pointList = subPointList;
            LoggerFactory.getTraceLogger().info(TAG, "updateData->start convert kline region 2 data");

            RegionBizData regionBizData = KLineConverterHelper.convertRegion2Biz(getContext(), mStartNum, 0, selectedIndicator, region2KLineModel);

            if (regionBizData != null) {
                simpleFullBizData.region2BizData = regionBizData;
            }
        }

        ISubStrategy bottomStrategy = null;
        // The bottom axis strategy depends on the period: DAY, WEEK and MONTH have their own, and
        // any other value, null included, uses the minute strategy with the raw type.
        if (TextUtils.equals("DAY", klineType)) {
            bottomStrategy = new KLineDayBottomStrategy(getContext());
        } else if (TextUtils.equals("WEEK", klineType)) {
            bottomStrategy = new KLineWeekBottomStrategy(getContext());
        } else if (TextUtils.equals("MONTH", klineType)) {
            bottomStrategy = new KLineMonthBottomStrategy(getContext());
        } else {
            bottomStrategy = new KLineMinuteBottomStrategy(getContext(), klineType);
        }
        bottomStrategy.setConfig(mChartConfig);
        BaseCanvasStrategy kLineVerticalStrategy = mChartEngine.getStrategy();
        if (kLineVerticalStrategy != null) {
            LoggerFactory.getTraceLogger().info(TAG, "updateData-set top/bottom strategy");
            kLineVerticalStrategy.setBottomStrategy(bottomStrategy);
            kLineVerticalStrategy.setTopStrategy(new KLineHorizontalTopStrategy(getContext()));
        }
        simpleFullBizData.region2BizData.rowType = rowType;
        simpleFullBizData.drawingNum = DRAWING_NUM;
        // Before the view is measured, the engine update is deferred to the first global layout;
        // the listener removes itself on that first call so it runs once. Below API 16 the older
        // removal method is used.
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            LoggerFactory.getTraceLogger().info(TAG, "updateData->width or height is zero");
            this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    simpleFullBizData.viewWidth = getMeasuredWidth();
                    simpleFullBizData.viewHeight = getMeasuredHeight();

                    LoggerFactory.getTraceLogger().info(TAG, "updateData->chart engine->updateData");
                    mChartEngine.updateData(simpleFullBizData);
                    // The grid is built after the engine update because it reads region 2's max,
                    // min and inner rect from the engine's new model.
                    convertRegion2HorizontalGrid(simpleFullBizData.region2BizData.rowType);
                    invalidate();
                    requestLayout();
                }
            });
        } else {
            // When the view is already measured, the same update runs immediately with the current
            // size.
            simpleFullBizData.viewWidth = getMeasuredWidth();
            simpleFullBizData.viewHeight = getMeasuredHeight();

            LoggerFactory.getTraceLogger().info(TAG, "updateData->chart engine->updateData");
            mChartEngine.updateData(simpleFullBizData);
            convertRegion2HorizontalGrid(simpleFullBizData.region2BizData.rowType);
            invalidate();
            requestLayout();
        }
        LoggerFactory.getTraceLogger().info(TAG, "updateData->end");
    }
}
