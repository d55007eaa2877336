/*
 * Draws the left-hand axis labels of a two-region K-line chart and a floating value box for a
 * crosshair. onValueUpdate receives the shared ChartBaseDataModel, builds the lower region's label
 * and grid-line models into region2Model.regionGridModel and invalidates. onDraw then draws the
 * upper region's price labels, which it computes on the fly, then the stored lower-region labels,
 * and, while a move is active, the value box. adaptText shrinks each label's text size until it
 * fits the view width, and mTextPaint carries that size from one step to the next. The formatter
 * comes from setFormatter or is created lazily inside checkFormatter, and it must exist before
 * onValueUpdate builds labels.
 */
package com.belrovia.wealth.financechart.view.kline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.belrovia.wealth.financechart.ChartConfig;
import com.belrovia.wealth.financechart.R;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.formatter.HuShenFormatter;
import com.belrovia.wealth.financechart.listener.IKlineLeftListener;
import com.belrovia.wealth.financechart.model.biz.kline.KLinePointModel;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.LabelModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;
import com.belrovia.wealth.financechart.model.chart.RegionGridModel;

import java.util.List;

public class KLineLeftView extends View implements IKlineLeftListener {
    /**
     * Shared chart model; null until the first non-null onValueUpdate, and both draw methods
     * return early while it is null.
     */
    private ChartBaseDataModel mChartBaseDataModel;
    /**
     * Whole view in its own coordinates, set in onLayout; it is empty before the first layout,
     * which makes adaptText skip all fitting because maxWidth is 0.
     */
    private Rect mContentRect = new Rect();
    private Context mContext = null;
    /**
     * Paint for axis labels; its text size stays wherever the last adaptText call stopped and is
     * read by later steps, including the label models built in convertRegion2Data.
     */
    private Paint mTextPaint = new Paint();
    /**
     * Paint for the crosshair box, used first with the fill colour for the rectangle and then with
     * the text colour for the value.
     */
    private Paint mLabelPaint = new Paint();
    /**
     * Text, vertical position and visibility of the crosshair box; onMoveLabelBegin writes all
     * three and onMoveLabelEnd clears only isMove.
     */
    private String mValue;
    private float mPoint;
    private boolean isMove;
    /** 顶部底部的上下padding */
    protected int topBottomPadding;

    /**
     * Box rectangle reused on every crosshair draw and rewritten in full each time.
     */
    private Rect labelTop = new Rect();

    /**
     * Null until setFormatter or the first checkFormatter call, which installs a HuShenFormatter.
     */
    private Formatter mFormatter;
    /**
     * Colours for the crosshair box; set only by onMoveLabelBegin, and while null the box falls
     * back to resource colours.
     */
    private ChartConfig mConfig;

    /**
     * Both constructors keep the context for dip conversions and run init, so the paints have a 12
     * dp size before any fitting.
     */
    public KLineLeftView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public KLineLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }


    /**
     * Fits text into maxWidth by trying whole dp sizes from defaultSize down to minSize and
     * keeping the first size at which width plus widthPadding stays strictly below maxWidth; if
     * none fits, the paint is left at minSize. For example, with maxWidth 60 px and padding 6 px,
     * a size is kept only when the text measures under 54 px. On empty text, a null paint, or a
     * non-positive size or width, it returns without touching the paint, so the previous size
     * remains.
     */
    private void adaptText(String text, int widthPadding, int defaultSize, int minSize, Paint paint, int maxWidth) {
        if (TextUtils.isEmpty(text) || paint == null || minSize <= 0 || defaultSize <= 0 || maxWidth <= 0) {
            return;
        }
        float left;
        for (int tmpBeginCount = defaultSize; tmpBeginCount >= minSize; tmpBeginCount--) {
            paint.setTextSize(StockGraphicsUtils.dip2px(mContext, tmpBeginCount));
            left = maxWidth - StockGraphicsUtils.calcTextWidth(paint, text) - widthPadding;
            if (left > 0) {
                break;
            }
        }
    }


    /**
     * Ensures a formatter exists and sets its precision from the data: the first raw point's
     * region1Point is split on '|' and the second field, if present, goes through
     * Formatter.getPreciseFromStr. For "a|b" the precision comes from "b"; a value without '|' or
     * an empty list leaves the precision unchanged.
     */
    private void checkFormatter() {
        if (mFormatter == null) {
            mFormatter = new HuShenFormatter();
        }
        /*初始化精度*/
        if (mChartBaseDataModel.rawData != null) {
            // The cast is unchecked, so the element type is only checked when get(0) is used as a
            // KLinePointModel.
            List<KLinePointModel> datas = (List<KLinePointModel>) mChartBaseDataModel.rawData;
            String precise = null;
            if (datas != null && datas.size() > 0) {
                precise = datas.get(0).region1Point;
                if (precise != null && !"".equals(precise)) {
                    // split takes a regex, so the pipe is escaped to be matched literally.
                    String[] arr = precise.split("\\|");
                    if (arr.length > 1) {
                        mFormatter.setPrecise(Formatter.getPreciseFromStr(arr[1]));
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the lower region's axis labels, plus its horizontal grid lines for rowType 4, from
     * region2Model's max/min, inner rectangle and config, then stores them as a fresh
     * RegionGridModel. It needs mFormatter to be set, either through setFormatter or by a
     * checkFormatter call during an earlier draw.
     */
    private void convertRegion2Data() {
        RegionGridModel mRegionGridModel = new RegionGridModel();
        // Value step between the row + 1 grid lines, i.e. (max - min) / row; max 900, min 0 and
        // row 3 give 300. A row of 0 gives a float infinity or NaN rather than an exception.
        float space2Region2 = (mChartBaseDataModel.region2Model.maxMinPoint.max - mChartBaseDataModel.region2Model.maxMinPoint.min) / (mChartBaseDataModel.region2Model.config.row + 1 - 1);
        int adaptWidth = StockGraphicsUtils.dip2px(mContext, 3);
        int defaultText = 12;
        int minText = 5;

        // Each adaptText call restarts at 12 dp, so the size left on mTextPaint is the one fitted
        // to the last value, max minus row steps, which equals min; every label built below copies
        // that size, truncated to int.
        for (int up = 0; up < mChartBaseDataModel.region2Model.config.row + 1; up++) {
            String region2MarkValue = mFormatter.getRegion2MarkValue(mChartBaseDataModel.region2Model.maxMinPoint.max - up * space2Region2 + "");
            adaptText(region2MarkValue, adaptWidth, defaultText, minText, mTextPaint, mContentRect.width());
        }

        // rowType picks the label layout. In every case axisX right-aligns the text to
        // innerRect.left, though drawRegion2LeftText right-aligns against this view instead and
        // does not read axisX.
        switch (mChartBaseDataModel.region2Model.regionGridModel.rowType) {
            // Max label with its vertical centre on the inner top edge and min label centred on
            // the bottom edge, both formatted with getRegion2MarketNum.
            case 1:
                LabelModel region2up = new LabelModel();/*上面*/
                region2up.textSize = (int) mTextPaint.getTextSize();
                region2up.textColor = mChartBaseDataModel.region2Model.config.colorTextLeft;
                region2up.text = mFormatter.getRegion2MarketNum(mChartBaseDataModel.region2Model.maxMinPoint.max);
                region2up.axisX = mChartBaseDataModel.region2Model.innerRect.left - StockGraphicsUtils.calcTextWidth(mTextPaint, region2up.text);
                region2up.axisY = mChartBaseDataModel.region2Model.innerRect.top + StockGraphicsUtils.calcTextHeight(mTextPaint, region2up.text) / 2;

                LabelModel region2down = new LabelModel();/*下面*/
                region2down.textSize = (int) mTextPaint.getTextSize();
                region2down.textColor = mChartBaseDataModel.region2Model.config.colorTextLeft;
                region2down.text = mFormatter.getRegion2MarketNum(mChartBaseDataModel.region2Model.maxMinPoint.min);
                region2down.axisX = mChartBaseDataModel.region2Model.innerRect.left - StockGraphicsUtils.calcTextWidth(mTextPaint, region2down.text);
                region2down.axisY = mChartBaseDataModel.region2Model.innerRect.bottom - StockGraphicsUtils.calcTextHeight(mTextPaint, region2down.text) / 2;
                mRegionGridModel.leftLabelModels.add(region2up);
                mRegionGridModel.leftLabelModels.add(region2down);
                break;
            // Max on top; the bottom shows only a unit chosen from max: over 100000000 gives 亿,
            // over 10000 gives 万, and anything else gives empty text, so a max of 250000 shows 万.
            case 2:
                LabelModel region2up0 = new LabelModel();/*上面*/
                region2up0.textSize = (int) mTextPaint.getTextSize();
                region2up0.textColor = mChartBaseDataModel.region2Model.config.colorTextLeft;
                region2up0.text = mFormatter.getRegion2MarketNum(mChartBaseDataModel.region2Model.maxMinPoint.max);
                region2up0.axisX = mChartBaseDataModel.region2Model.innerRect.left - StockGraphicsUtils.calcTextWidth(mTextPaint, region2up0.text);
                region2up0.axisY = mChartBaseDataModel.region2Model.innerRect.top + StockGraphicsUtils.calcTextHeight(mTextPaint, region2up0.text) / 2;

                LabelModel region2down0 = new LabelModel();/*下面*/
                if (mChartBaseDataModel.region2Model.maxMinPoint.max > 100000000) {
                    region2down0.text = "亿";
                } else if (mChartBaseDataModel.region2Model.maxMinPoint.max > 10000) {
                    region2down0.text = "万";
                } else {
                    region2down0.text = "";
                }
                region2down0.textSize = (int) mTextPaint.getTextSize();
                region2down0.textColor = mChartBaseDataModel.region2Model.config.colorTextLeft;
                region2down0.axisX = mChartBaseDataModel.region2Model.innerRect.left - StockGraphicsUtils.calcTextWidth(mTextPaint, region2down0.text);
                // Unlike the other cases, the unit's baseline is raised by the full text height,
                // not half of it.
                region2down0.axisY = mChartBaseDataModel.region2Model.innerRect.bottom - StockGraphicsUtils.calcTextHeight(mTextPaint, region2down0.text);
                mRegionGridModel.leftLabelModels.add(region2up0);
                mRegionGridModel.leftLabelModels.add(region2down0);
                break;
            // Signed layout with max on top, 0.0 at the vertical centre of innerRect and min at
            // the bottom; an exact 0 is shown as 0.01 on top or as -0.01 at the bottom.
            case 3:
                LabelModel region2up1 = new LabelModel();/*上面*/
                region2up1.textSize = (int) mTextPaint.getTextSize();
                region2up1.textColor = mChartBaseDataModel.region2Model.config.colorTextLeft;
                region2up1.text = Math.abs(mChartBaseDataModel.region2Model.maxMinPoint.max - 0) == 0 ? "0.01" : mFormatter.getRegion2MarketNum(mChartBaseDataModel.region2Model.maxMinPoint.max);
                region2up1.axisX = mChartBaseDataModel.region2Model.innerRect.left - StockGraphicsUtils.calcTextWidth(mTextPaint, region2up1.text);
                region2up1.axisY = mChartBaseDataModel.region2Model.innerRect.top + StockGraphicsUtils.calcTextHeight(mTextPaint, region2up1.text) / 2;

                LabelModel region2mid1 = new LabelModel();/*中间*/
                region2mid1.textSize = (int) mTextPaint.getTextSize();
                region2mid1.text = "0.0";
                region2mid1.textColor = mChartBaseDataModel.region2Model.config.colorTextLeft;
                region2mid1.axisX = mChartBaseDataModel.region2Model.innerRect.left - StockGraphicsUtils.calcTextWidth(mTextPaint, region2mid1.text);
                region2mid1.axisY = mChartBaseDataModel.region2Model.innerRect.top + mChartBaseDataModel.region2Model.innerRect.height() / 2;

                LabelModel region2down1 = new LabelModel();/*下面*/
                region2down1.textSize = (int) mTextPaint.getTextSize();
                region2down1.textColor = mChartBaseDataModel.region2Model.config.colorTextLeft;
                region2down1.text = mFormatter.getRegion2MarketNum(mChartBaseDataModel.region2Model.maxMinPoint.min);
                region2down1.text = Math.abs(mChartBaseDataModel.region2Model.maxMinPoint.min - 0) == 0 ? "-0.01" : mFormatter.getRegion2MarketNum(mChartBaseDataModel.region2Model.maxMinPoint.min);
                region2down1.axisX = mChartBaseDataModel.region2Model.innerRect.left - StockGraphicsUtils.calcTextWidth(mTextPaint, region2down1.text);
                region2down1.axisY = mChartBaseDataModel.region2Model.innerRect.bottom - StockGraphicsUtils.calcTextHeight(mTextPaint, region2down1.text) / 2;
                mRegionGridModel.leftLabelModels.add(region2up1);
                mRegionGridModel.leftLabelModels.add(region2mid1);
                mRegionGridModel.leftLabelModels.add(region2down1);
                break;
            // Fixed ruler at 80, 50 and 20 with a horizontal grid line across innerRect at each
            // mark, placed proportionally between min and max.
            case 4:
                float maxValue = mChartBaseDataModel.region2Model.maxMinPoint.max;
                float minValue = mChartBaseDataModel.region2Model.maxMinPoint.min;
                final float BUY_TOP = 80;
                final float MID_VALUE = 50;
                final float BUY_LOW = 20;
                // Raises max to 100 when it is 0 or below 80, so the 80 mark stays inside the
                // range; min is used as given.
                if (maxValue == 0 || maxValue < BUY_TOP) {/*最大值有可能是 0*/
                    maxValue = 100;
                }

                LabelModel topModel = new LabelModel();
                topModel.text = String.valueOf((int) BUY_TOP);
                topModel.textSize = (int) mTextPaint.getTextSize();
                topModel.textColor = mChartBaseDataModel.region2Model.config.colorTextLeft;
                topModel.axisX = mChartBaseDataModel.region2Model.innerRect.left - StockGraphicsUtils.calcTextWidth(mTextPaint, topModel.text);
                // With max 100, min 0, top 10 and height 200, the value 80 maps to 10 + 200 * 20 /
                // 100 = 50, while 50 maps to 110 and 20 maps to 170.
                topModel.axisY = getRowType4RulerAxisY(maxValue, minValue, mChartBaseDataModel.region2Model.innerRect.top, mChartBaseDataModel.region2Model.innerRect.height(), BUY_TOP);

                LabelModel midModel = new LabelModel();
                midModel.text = String.valueOf((int) MID_VALUE);
                midModel.textSize = (int) mTextPaint.getTextSize();
                midModel.textColor = mChartBaseDataModel.region2Model.config.colorTextLeft;
                midModel.axisX = mChartBaseDataModel.region2Model.innerRect.left - StockGraphicsUtils.calcTextWidth(mTextPaint, midModel.text);
                midModel.axisY = getRowType4RulerAxisY(maxValue, minValue, mChartBaseDataModel.region2Model.innerRect.top, mChartBaseDataModel.region2Model.innerRect.height(), MID_VALUE);

                LabelModel bottomModel = new LabelModel();
                bottomModel.text = String.valueOf((int) BUY_LOW);
                bottomModel.textSize = (int) mTextPaint.getTextSize();
                bottomModel.textColor = mChartBaseDataModel.region2Model.config.colorTextLeft;
                bottomModel.axisX = mChartBaseDataModel.region2Model.innerRect.left - StockGraphicsUtils.calcTextWidth(mTextPaint, bottomModel.text);
                bottomModel.axisY = getRowType4RulerAxisY(maxValue, minValue, mChartBaseDataModel.region2Model.innerRect.top, mChartBaseDataModel.region2Model.innerRect.height(), BUY_LOW);
                mRegionGridModel.leftLabelModels.add(topModel);
                mRegionGridModel.leftLabelModels.add(midModel);
                mRegionGridModel.leftLabelModels.add(bottomModel);

                // Each line spans innerRect.left to innerRect.right at its label's y, so lines and
                // labels stay aligned.
                LineModel topLine = new LineModel();
                topLine.fillColor = mChartBaseDataModel.region2Model.config.colorGridHorizontol;
                PointModel topLineP1 = new PointModel();
                topLineP1.axisX = mChartBaseDataModel.region2Model.innerRect.left;
                topLineP1.axisY = topModel.axisY;

                PointModel topLineP2 = new PointModel();
                topLineP2.axisX = mChartBaseDataModel.region2Model.innerRect.right;
                topLineP2.axisY = topModel.axisY;

                LineModel midLine = new LineModel();
                midLine.fillColor = mChartBaseDataModel.region2Model.config.colorGridHorizontol;
                PointModel midLineP1 = new PointModel();
                midLineP1.axisX = mChartBaseDataModel.region2Model.innerRect.left;
                midLineP1.axisY = midModel.axisY;

                PointModel midLineP2 = new PointModel();
                midLineP2.axisX = mChartBaseDataModel.region2Model.innerRect.right;
                midLineP2.axisY = midModel.axisY;

                LineModel bottomLine = new LineModel();
                bottomLine.fillColor = mChartBaseDataModel.region2Model.config.colorGridHorizontol;
                PointModel bottomLineP1 = new PointModel();
                bottomLineP1.axisX = mChartBaseDataModel.region2Model.innerRect.left;
                bottomLineP1.axisY = bottomModel.axisY;

                PointModel bottomLineP2 = new PointModel();
                bottomLineP2.axisX = mChartBaseDataModel.region2Model.innerRect.right;
                bottomLineP2.axisY = bottomModel.axisY;

                topLine.points.add(topLineP1);
                topLine.points.add(topLineP2);

                midLine.points.add(midLineP1);
                midLine.points.add(midLineP2);

                bottomLine.points.add(bottomLineP1);
                bottomLine.points.add(bottomLineP2);

                mRegionGridModel.horizontalLineModels.add(topLine);
                mRegionGridModel.horizontalLineModels.add(midLine);
                mRegionGridModel.horizontalLineModels.add(bottomLine);
                break;
            // Any other rowType: the top label shows max through getRegion2MarkValue and the
            // bottom label shows the matching unit from getRegion2MarkUnit, positioned like case
            // 1; both receive max as a string.
            default:
                LabelModel region2up2 = new LabelModel();/*上面*/
                region2up2.textSize = (int) mTextPaint.getTextSize();
                region2up2.textColor = mChartBaseDataModel.region2Model.config.colorTextLeft;
                region2up2.text = mFormatter.getRegion2MarkValue(mChartBaseDataModel.region2Model.maxMinPoint.max + "");

                LabelModel region2down2 = new LabelModel();/*下面*/
                region2down2.text = mFormatter.getRegion2MarkUnit(mChartBaseDataModel.region2Model.maxMinPoint.max + "");
                region2down2.textSize = (int) mTextPaint.getTextSize();
                region2down2.textColor = mChartBaseDataModel.region2Model.config.colorTextLeft;
                region2down2.axisX = mChartBaseDataModel.region2Model.innerRect.left - StockGraphicsUtils.calcTextWidth(mTextPaint, region2down2.text);
                region2down2.axisY = mChartBaseDataModel.region2Model.innerRect.bottom - StockGraphicsUtils.calcTextHeight(mTextPaint, region2down2.text) / 2;

                region2up2.axisX = mChartBaseDataModel.region2Model.innerRect.left - StockGraphicsUtils.calcTextWidth(mTextPaint, region2up2.text);
                region2up2.axisY = mChartBaseDataModel.region2Model.innerRect.top + StockGraphicsUtils.calcTextHeight(mTextPaint, region2up2.text) / 2;
                mRegionGridModel.leftLabelModels.add(region2up2);
                mRegionGridModel.leftLabelModels.add(region2down2);

                break;
        }

        // Replaces the model's grid object; rowType was read from the previous instance before
        // this line, and drawRegion2LeftText reads the labels stored here.
        mChartBaseDataModel.region2Model.regionGridModel = mRegionGridModel;

    }

    /**
     * Linear value-to-pixel mapping in which max lands on innerRectTop and min on innerRectTop +
     * innerRectHeight, so larger values sit higher.
     */
    private static float getRowType4RulerAxisY(float max, float min, int innerRectTop, int innerRectHeight, float drawValue) {
        return innerRectTop + innerRectHeight * (max - drawValue) / (max - min);
    }

    /**
     * Draws the crosshair value box at the right edge, 40 dp wide and vertically centred on
     * mPoint, fills it and writes mValue inside, and keeps it within the chart's vertical extent.
     */
    private void drawCrossLineLabelBox(Canvas canvas) {
        if (canvas == null || mChartBaseDataModel == null) {
            return;
        }
        mLabelPaint.setColor(mConfig != null ? mConfig.colorFloatBoxFill : ContextCompat.getColor(getContext(), R.color.chart_scroll_text_box_color));
        // Measured with mLabelPaint's current size, which may be the size fitted on the previous
        // draw.
        float half_width = StockGraphicsUtils.calcTextWidth(mLabelPaint, mValue) / 2;
        float half_height = StockGraphicsUtils.calcTextHeight(mLabelPaint, mValue) / 2;
        labelTop.left = mContentRect.right - StockGraphicsUtils.dip2px(mContext, 40);
        // Padding of 1.5 dp above and below the text makes the box the text height plus 3 dp, the
        // same height the clamped branches rebuild.
        labelTop.top = (int) (mPoint - half_height - StockGraphicsUtils.dip2px(mContext, 1.5F));
        labelTop.right = mContentRect.right;
        labelTop.bottom = (int) (mPoint + half_height + StockGraphicsUtils.dip2px(mContext, 1.5F));

        // If the box would rise above region1's inner top it is pinned there; otherwise, if it
        // would fall below region2's inner bottom, it is pinned there instead; the box keeps its
        // height either way.
        if (labelTop.top < mChartBaseDataModel.region1Model.innerRect.top) {
            labelTop.top = mChartBaseDataModel.region1Model.innerRect.top;
            labelTop.bottom = (int) (labelTop.top + 2 * half_height + StockGraphicsUtils.dip2px(mContext, 3));
        } else if (labelTop.bottom > mChartBaseDataModel.region2Model.innerRect.bottom) {
            labelTop.bottom = mChartBaseDataModel.region2Model.innerRect.bottom;
            labelTop.top = (int) (labelTop.bottom - 2 * half_height - StockGraphicsUtils.dip2px(mContext, 3));
        }

        canvas.drawRect(labelTop, mLabelPaint);

        mLabelPaint.setColor(mConfig != null ? mConfig.colorFloatBoxText : ContextCompat.getColor(getContext(), R.color.chart_scroll_text_color));
        int defaultText = 12;/*默认大小,从12开始适配*/
        int minText = 5;
        // String.valueOf turns a null mValue into the text "null", the same text that is drawn
        // below.
        String mValuenew = String.valueOf(mValue);
        int adaptWidth = StockGraphicsUtils.dip2px(mContext, 3);
        // Shrinks the value to fit the 40 dp box minus 3 dp, then remeasures so the centring uses
        // the final size.
        adaptText(mValuenew, adaptWidth, defaultText, minText, mLabelPaint, labelTop.width());
        half_width = StockGraphicsUtils.calcTextWidth(mLabelPaint, mValuenew) / 2;
        half_height = StockGraphicsUtils.calcTextHeight(mLabelPaint, mValuenew) / 2;
        // x starts half the text width left of the box centre, and the baseline sits half the text
        // height below the centre, so the text appears vertically centred.
        canvas.drawText(String.valueOf(mValue), labelTop.centerX() - half_width, labelTop.centerY() + half_height, mLabelPaint);
    }

    /**
     * Draws the labels stored by convertRegion2Data right-aligned to this view's right edge; each
     * label's y is shifted by the view's top and by region1's topPanningLeftContent. Requires
     * region2Model.regionGridModel to be non-null.
     */
    private void drawRegion2LeftText(Canvas canvas) {
        if (mChartBaseDataModel == null || canvas == null) {
            return;
        }

        // The size set here lasts only until adaptText fits a label; a skipped label, such as an
        // empty unit, keeps whatever size the paint holds.
        if (mChartBaseDataModel.region2Model.regionGridModel.leftLabelModels.size() > 0) {
            mTextPaint.setTextSize(mChartBaseDataModel.region2Model.regionGridModel.leftLabelModels.get(0).textSize);
            mTextPaint.setColor(mChartBaseDataModel.region2Model.regionGridModel.leftLabelModels.get(0).textColor);
        }

        for (LabelModel labelModel : mChartBaseDataModel.region2Model.regionGridModel.leftLabelModels) {
            String text = labelModel.text;
            int defaultText = 12;/*默认大小,从12开始适配*/
            int minText = 5;
            int adaptWidth = StockGraphicsUtils.dip2px(mContext, 3);
            // Each label is fitted on its own from 12 dp, so labels in this region can end up with
            // different sizes.
            adaptText(text, adaptWidth, defaultText, minText, mTextPaint, mContentRect.width());
            canvas.drawText(labelModel.text, mContentRect.right - StockGraphicsUtils.calcTextWidth(mTextPaint, labelModel.text), labelModel.axisY + mContentRect.top + mChartBaseDataModel.region1Model.config.topPanningLeftContent, mTextPaint);
        }


    }

    /**
     * Draws row + 1 price labels spaced evenly from max down to min, all at one shared text size.
     */
    public void drawRegion1LeftText(Canvas canvas) {
        if (mChartBaseDataModel == null || canvas == null) {
            return;
        }

        mTextPaint.setColor(mChartBaseDataModel.region1Model.config.colorTextLeft);

        /*刷新价格的步长*/
        int heightR1 = mChartBaseDataModel.region1Model.innerRect.height() - topBottomPadding * 2;
        int lineNum = mChartBaseDataModel.region1Model.config.row + 1;
        // Computed as int division before widening to float, so 190 px over 4 rows gives 47, not
        // 47.5.
        float space = heightR1 / mChartBaseDataModel.region1Model.config.row;
        // Price step between lines; max 12.0, min 10.0 and row 4 give 0.5, so the labels read
        // 12.0, 11.5 and so on down to 10.0 before formatting.
        float space2Region1 = (mChartBaseDataModel.region1Model.maxMinPoint.max - mChartBaseDataModel.region1Model.maxMinPoint.min) / (lineNum - 1);

        // Must run before any formatting, so that the formatter exists and carries the data's
        // precision.
        checkFormatter();
        int adaptWidth = StockGraphicsUtils.dip2px(mContext, 3);
        // Starts at Float.MAX_VALUE so the first fitted size is always taken; if every adaptText
        // call returns early, the paint's current size is kept.
        float maxSize = Float.MAX_VALUE;
        int defaultText = 12;
        int minText = 5;

        // use the smallest text size that fits every price label
        for (int up = 0; up < lineNum; up++) {
            String region1MarketNum = mFormatter.getRegion1MarketNum(mChartBaseDataModel.region1Model.maxMinPoint.max - up * space2Region1);
            adaptText(region1MarketNum, adaptWidth, defaultText, minText, mTextPaint, mContentRect.width());
            maxSize = this.mTextPaint.getTextSize() < maxSize ? mTextPaint.getTextSize() : maxSize;
        }
        mTextPaint.setTextSize(maxSize);

        // Second pass recomputes each text so that positions are measured with the shared size.
        for (int up = 0; up < lineNum; up++) {
            String content1 = mFormatter.getRegion1MarketNum(mChartBaseDataModel.region1Model.maxMinPoint.max - up * space2Region1);
            float xStart = mContentRect.right - StockGraphicsUtils.calcTextWidth(mTextPaint, content1);
            float yStart;

            // The top label's baseline sits a full text height below innerRect.top so the text
            // stays inside, and the bottom one sits bottomPanningLeftContent above
            // innerRect.bottom. Middle labels are centred on their grid row: top 0, padding 10,
            // space 47, row index 2 and text height 20 give 0 + 10 + 94 + 10 = 114.
            if (up == 0) {
                yStart = mChartBaseDataModel.region1Model.innerRect.top + StockGraphicsUtils.calcTextHeight(mTextPaint, content1) + mChartBaseDataModel.region1Model.config.topPanningLeftContent;
            } else if (up == lineNum - 1) {
                yStart = mChartBaseDataModel.region1Model.innerRect.bottom - mChartBaseDataModel.region1Model.config.bottomPanningLeftContent;
            } else {
                yStart = mChartBaseDataModel.region1Model.innerRect.top + topBottomPadding + up * space + StockGraphicsUtils.calcTextHeight(mTextPaint, content1) / 2;
            }

            canvas.drawText(content1, xStart, yStart, mTextPaint);
        }
    }

    /**
     * Enables anti-aliasing and gives both paints a 12 dp starting size. FILL makes drawRect fill
     * the box, and the 5 dp padding is what drawRegion1LeftText removes from the top and bottom of
     * the price region.
     */
    private void init() {
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(StockGraphicsUtils.dip2px(mContext, 12));
        mLabelPaint.setAntiAlias(true);
        mLabelPaint.setStyle(Paint.Style.FILL);
        mLabelPaint.setTextSize(StockGraphicsUtils.dip2px(mContext, 12));
        topBottomPadding = StockGraphicsUtils.dip2px(mContext, 5);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRegion1LeftText(canvas);
        drawRegion2LeftText(canvas);
        if (isMove) {
            drawCrossLineLabelBox(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses the measured size at origin 0,0, so mContentRect.top is always 0 and its right edge
        // equals the width.
        mContentRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void onMoveLabelBegin(float point, String value, ChartConfig config) {
        mPoint = point;
        mValue = value;
        isMove = true;
        mConfig = config;
        invalidate();
    }

    @Override
    public void onMoveLabelEnd() {
        isMove = false;
        invalidate();
    }

    @Override
    public void onValueUpdate(ChartBaseDataModel model) {
        if (model != null) {
            mChartBaseDataModel = model;
            convertRegion2Data();
            invalidate();
        }
    }

    /**
     * Replaces the formatter without redrawing; checkFormatter keeps it and only updates its
     * precision, and the lower-region labels pick it up on the next onValueUpdate.
     */
    public void setFormatter(Formatter format) {
        mFormatter = format;
    }
}
