/*
 * Draws the left-side value labels for the chart's two regions. For the first region it spreads
 * config.row + 1 evenly stepped values from maxMinPoint.max down to min, shrinks the text when a
 * label would not fit, and draws nothing during a long press. For the second region it draws the
 * maximum value and, under it, its unit, both right-aligned inside leftPanelWidth, with vertical
 * placement that depends on isHorizontal. Both paths create a HuShenFormatter through
 * checkFormatter when no formatter has been set, and both rely on the model and canvas held by the
 * base strategy.
 */
package com.belrovia.wealth.financechart.strategy;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.R;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.formatter.HuShenFormatter;
import com.belrovia.wealth.financechart.model.chart.Config;
import com.belrovia.wealth.financechart.util.KLineUtil;

/**
 * K线文字渲染策略
 */
public class KLineLeftStrategy extends BaseLeftStrategy {
    private static final String TAG = KLineLeftStrategy.class.getSimpleName();
    /**
     * 5dp inset kept between the inner rectangle's edges and the top and bottom labels; it is also
     * subtracted twice from the height used for spacing.
     */
    protected int topBottomPadding;

    public KLineLeftStrategy(Context context) {
        super(context);
        topBottomPadding = StockGraphicsUtils.dip2px(mContext, 5);
    }

    @Override
    public void drawRegion1LeftText(){
        Rect mRegion1;
        int row;
        float diff;
        Paint paint = null;
        if (!isLongPress) {
            if (mChartBaseDataModel == null) {
                LoggerFactory.getTraceLogger().warn(TAG, "drawRegion1LeftText->chart data is null");
                return;
            }
            if (mCanvas != null) {
                paint = new Paint();
                paint.setAntiAlias(true);

                paint.setColor(mChartBaseDataModel.region1Model.config.colorTextLeft);
                paint.setTextSize(StockGraphicsUtils.dip2px(mContext, 12));
                mRegion1 = mChartBaseDataModel.region1Model.outerRect;
                // Labels are spaced over the inner height minus both paddings; config.row
                // intervals need config.row + 1 labels.
                int height = mChartBaseDataModel.region1Model.innerRect.height() - 2 * topBottomPadding;
                row = mChartBaseDataModel.region1Model.config.row + 1;
                float distance = height / mChartBaseDataModel.region1Model.config.row;

                LoggerFactory.getTraceLogger().info(TAG, "drawRegion1LeftText-settext-size-distanceDiff: " + distance);

                // Value step between labels; for example, max 110, min 100 and config.row 4 give
                // the labels 110, 107.5, 105, 102.5 and 100.
                diff = (mChartBaseDataModel.region1Model.maxMinPoint.max - mChartBaseDataModel.region1Model.maxMinPoint.min) / (row - 1);

                String str;
                float width = 0;
                checkFormatter();

                // Fit check only: if any label right-aligned to the outer rectangle's right edge
                // minus 3dp would begin left of x 0, all labels drop from 12dp to 9dp text. The
                // width computed here is not used for drawing.
                for (int i = 0; i < row; ++i) {
                    float increment = mChartBaseDataModel.region1Model.maxMinPoint.max - i * diff;
                    str = mFormatter.getRegion1MarketNum(increment);
                    width = mRegion1.right - StockGraphicsUtils.calcTextWidth(paint, str) - StockGraphicsUtils.dip2px(mContext, 3);
                    if (width < 0) {
                        paint.setTextSize(StockGraphicsUtils.dip2px(mContext, 9));
                        break;
                    }
                }

                LoggerFactory.getTraceLogger().info(TAG, "drawRegion1LeftText-drawtext-diffnum: " + row + ", diff: " + diff);

                // In max-min mode only the first (max) and last (min) labels are drawn; any other
                // show type draws every label.
                for (int i = 0; i < row; ++i) {
                    if (!Config.LEFT_TEXT_SHOW_TYPE.LEFT_TEXT_SHOW_TYPE_MAX_MIN.equals(mChartBaseDataModel.region1Model.config.leftTextShowType)
                            || i <= 0 || i >= row - 1) {
                        float increment = mChartBaseDataModel.region1Model.maxMinPoint.max - i * diff;
                        str = mFormatter.getRegion1MarketNum(increment);
                        // Every label starts at leftPanningLeftContent, so the labels are
                        // left-aligned, unlike the right-aligned fit check above.
                        width = mChartBaseDataModel.region1Model.config.leftPanningLeftContent;
                        float textY = 0;
                        // The top baseline is pushed down by the label's own height so the text
                        // stays inside the region. The bottom baseline sits at the inner bottom
                        // minus padding. Middle labels step down from the outer rectangle's top by
                        // i * distance.
                        if (i == 0) {
                            textY = mChartBaseDataModel.region1Model.innerRect.top + topBottomPadding + StockGraphicsUtils.calcTextHeight(paint, str) + mChartBaseDataModel.region1Model.config.topPanningLeftContent;
                        } else if (i == row - 1) {
                            textY = mChartBaseDataModel.region1Model.innerRect.bottom - topBottomPadding - mChartBaseDataModel.region1Model.config.bottomPanningLeftContent;
                        } else {
                            textY = mRegion1.top + topBottomPadding + i * distance;
                        }
                        mCanvas.drawText(str, width, textY, paint);
                    }
                }
            } else {
                LoggerFactory.getTraceLogger().warn(TAG, "drawRegion1LeftText->canvas is null");
            }
        }
    }

    @Override
    public void drawRegion2LeftText() {
        Rect mRegion2;
        LoggerFactory.getTraceLogger().info(TAG, "drawRegion2LeftText");
        if(mChartBaseDataModel == null)
        {
            LoggerFactory.getTraceLogger().warn(TAG, "drawRegion2LeftText->candle data is null");
            return;
        }
        if(mCanvas == null)
        {
            LoggerFactory.getTraceLogger().warn(TAG, "drawRegion1LeftText->canvas is null");
            return;
        }
        // The paint is rebuilt on every call, using a resource colour and 10dp text.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(mContext,R.color.chart_grid_text_color));
        paint.setTextSize(StockGraphicsUtils.dip2px(mContext,10));
        {
            mRegion2 = mChartBaseDataModel.region2Model.outerRect;
            float dux = 0, duy = 0;

            checkFormatter();
            // The maximum is formatted by getRegion2MarkValue, parsed back with
            // KLineUtil.stringToFloat, and formatted again by getRegion2MarketNum. The unit is
            // derived separately from the same raw maximum.
            String str = mFormatter.getRegion2MarkValue(String.valueOf(mChartBaseDataModel.region2Model.maxMinPoint.max));

            str = mFormatter.getRegion2MarketNum(KLineUtil.stringToFloat(str,0));

            // Both layouts right-align the number 3dp inside leftPanelWidth. In the horizontal
            // layout the baseline is two text heights below the region's outer top. In the
            // vertical layout it is viewHeight minus bottomPanning, plus two text heights, minus
            // 51dp.
            if (mChartBaseDataModel.isHorizontal) {
                dux = mChartBaseDataModel.region2Model.config.leftPanelWidth - StockGraphicsUtils.calcTextWidth(paint, str) - StockGraphicsUtils.dip2px(mContext, 3);
                duy = mRegion2.top + StockGraphicsUtils.calcTextHeight(paint, str) * 2;
            } else {
                dux = mChartBaseDataModel.region2Model.config.leftPanelWidth - StockGraphicsUtils.calcTextWidth(paint, str) - StockGraphicsUtils.dip2px(mContext, 3);
                duy = mChartBaseDataModel.viewHeight - mChartBaseDataModel.region2Model.config.bottomPanning + StockGraphicsUtils.calcTextHeight(paint, str) * 2 - StockGraphicsUtils.dip2px(mContext, 51);
            }
            mCanvas.drawText(str, dux, duy, paint);

            String unit = mFormatter.getRegion2MarkUnit(String.valueOf(mChartBaseDataModel.region2Model.maxMinPoint.max));
            if (mChartBaseDataModel.isHorizontal) {
                dux = mChartBaseDataModel.region2Model.config.leftPanelWidth - StockGraphicsUtils.calcTextWidth(paint, unit) - StockGraphicsUtils.dip2px(mContext, 3);
                // The unit goes under the number, with a gap measured from the number's text
                // height: two heights plus 5dp in the horizontal layout, one height plus 5dp in
                // the vertical layout.
                duy += StockGraphicsUtils.calcTextHeight(paint, str) * 2 + StockGraphicsUtils.dip2px(mContext, 5);
            } else {
                dux = mChartBaseDataModel.region2Model.config.leftPanelWidth - StockGraphicsUtils.calcTextWidth(paint, unit) - StockGraphicsUtils.dip2px(mContext, 3);
                duy += StockGraphicsUtils.calcTextHeight(paint, str) + StockGraphicsUtils.dip2px(mContext, 5);
            }
            LoggerFactory.getTraceLogger().info(TAG, "drawRegion2LeftText-unit: "+unit+", dux: "+dux+", duy: "+duy);
            mCanvas.drawText(unit, dux, duy, paint);
        }
    }

    /**
     * 检测格式器是否初始化
     */
    private void checkFormatter() {
        // A formatter assigned before drawing is kept; only a null formatter is replaced.
        if(mFormatter == null) {
            mFormatter = new HuShenFormatter();
        }
    }
}
