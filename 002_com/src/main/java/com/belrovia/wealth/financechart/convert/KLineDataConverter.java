/*
 * Turns candlestick business data into pixel-space drawing models for a two-region chart: a price
 * region with candles and overlay lines, and an indicator region with volume or signed bars and
 * lines below it. The entry point is convert. It fills in missing config defaults and a default
 * formatter, then finds each region's value range over the visible window from startNum up to size
 * minus scrollOffset. It then lays out the outer and inner rectangles and maps every candle, bar
 * and line point to screen coordinates. Grid lines and labels are appended last. The config, the
 * rectangles and the half candle width live in fields that the helpers read, so the helpers only
 * give sensible results after convert has set those fields in the same pass.
 */
package com.belrovia.wealth.financechart.convert;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.ChartConfig;
import com.belrovia.wealth.financechart.KLineChartConfig;
import com.belrovia.wealth.financechart.R;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.formatter.HuShenFormatter;
import com.belrovia.wealth.financechart.model.biz.BizCandleModel;
import com.belrovia.wealth.financechart.model.biz.BizLineModel;
import com.belrovia.wealth.financechart.model.biz.BizLinePointModel;
import com.belrovia.wealth.financechart.model.biz.BizPillarListModel;
import com.belrovia.wealth.financechart.model.biz.BizPillarModel;
import com.belrovia.wealth.financechart.model.biz.ChartBizData;
import com.belrovia.wealth.financechart.model.biz.SimpleFullBizData;
import com.belrovia.wealth.financechart.model.chart.CandleModel;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.Config;
import com.belrovia.wealth.financechart.model.chart.LabelModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.model.chart.PillarListModel;
import com.belrovia.wealth.financechart.model.chart.PillarModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;
import com.belrovia.wealth.financechart.util.KLineConverterHelper;

import java.util.List;

/**
 * 2D K线转换器 提供基本的转化能力 2D K线图定制请查看  ChartConfig
 * 竖屏：
 * <br/>______________________________________ </br>
 * <br/>|* * * * * * * * * * * * * * * * * * *| </br>
 * <br/>|* * * * * * * * * * * * * * * * * * *| </br>
 * <br/>|* * * * * * * * * * * * * * * * * * *| </br>
 * <br/>|______________________________________| </br>
 * <br/>|_____________________________________| </br>
 * <br/>|* * * * * * * * * * * * * * * * * * *| </br>
 * <br/>|* * * * * * * * * * * * * * * * * * *| </br>
 * <br/>|* * * * * * * * * * * * * * * * * * *| </br>
 * <br/>|* * * * * * * * * * * * * * * * * * *| </br>
 * <br/>|* * * * * * * * * * * * * * * * * * *| </br>
 * <br/>|_____________________________________| </br>
 */
public class KLineDataConverter extends SimpleBaseConverter {
    private static final String TAG   = KLineDataConverter.class.getSimpleName();
    /**
     * Vertical padding in pixels, fixed at 5dp when the converter is built. Region1 keeps this gap
     * above the highest value and below the lowest, so candles, lines and inner grid lines never
     * touch the inner rectangle's top or bottom edge.
     */
    protected int               topBottomPadding;
    /**
     * Active chart config. checkConfig creates a default one when setConfig was never given a
     * KLineChartConfig, and then fills its unset fields, so by the time convert reaches geometry
     * this field is non-null.
     */
    private KLineChartConfig    mChartConfig;
    /**
     * Half the horizontal slot width of one candle in pixels, computed in convert from region1's
     * usable width and drawingNum. Slot k has its centre at innerLeft + (2k + 1) * this value.
     * Both regions copy it as their unit.
     */
    private float               mHalfCandleWidth;

    /**
     * Line type IndicatorLineType 定义Chart模型中的几种Line类型
     *
     */
    public class IndicatorLineType {
        /**
         * Values matched against BizPillarListModel.type in convert. CANDLE_BAR routes a region2
         * bar list to the signed-bar converter and VOLUME_BAR routes it to the volume converter.
         * Any other value, LINE included, produces no pillar list.
         */
        public static final String LINE = "LINE";
        public static final String VOLUME_BAR = "VOLUME_BAR";
        public static final String CANDLE_BAR = "CANDLE_BAR";
    }

    /**
     * Keeps the context for dp conversion and colour lookups. The padding is derived from screen
     * density here, once, so a 5dp gap becomes about 15px on a 3x density screen.
     */
    public KLineDataConverter(Context context) {
        this.mContext = context;
        topBottomPadding = StockGraphicsUtils.dip2px(mContext, 5);
    }

    /**
     * 校验formatter是否已经构造
     */
    private void checkFormatter() {
        // convert calls this before any label work, because the left-label pass formats values
        // through mFormatter and would fail on a null formatter. A formatter supplied earlier is
        // kept; only a missing one gets the default.
        LoggerFactory.getTraceLogger().info(TAG, "checkFormatter");
        if (mFormatter == null) {
            mFormatter = new HuShenFormatter();
        }
    }

    /**
     * 计算Region1中的最大最小值
     * @param startNum
     * @param scrollOffset
     * @param region1
     * @param chartData
     */
    private void computeRegion1MaxMinPoint(int startNum, int scrollOffset, SimpleFullBizData region1,
                                           ChartBaseDataModel chartData) {
        // Finds the highest and lowest price over the visible window of region1. The candle lists
        // are scanned first, then the overlay lines, and each pass starts from the previous pass's
        // result. The outcome is written into region1Model.maxMinPoint, which later drives every
        // vertical mapping and every left label.
        LoggerFactory.getTraceLogger().info(TAG, "computeRegion1MaxMinPoint");
        if (region1 == null || chartData == null) {
            return;
        }
        // Both bounds start at 0. If region1 has no candle lists, the line pass begins from 0, and
        // because that pass ignores non-positive values the minimum then stays at 0.
        float maxPoint = 0F;
        float minPoint = 0F;
        for (BizPillarListModel pillarListModel : region1.region1BizData.pillarRegionModels) {
            int drawingNum = pillarListModel.pillarListModels.size();
            float min;
            float max;
            min = minPoint;
            max = maxPoint;

            // The window runs from startNum up to, but not including, size minus scrollOffset.
            // With 100 candles, startNum 40 and scrollOffset 10, indices 40 to 89 are scanned.
            for (int i = startNum; i < drawingNum - scrollOffset; i++) {
                BizPillarModel candleModel = (BizPillarModel) pillarListModel.pillarListModels.get(i);
                // On the first visible candle the running bounds are reset to that candle's open
                // and close, so the range reflects the window and not the zero start. A second
                // candle list restarts the same way and does not carry over the first list's
                // bounds.
                if (i == startNum) {
                    if (candleModel.openPoint < candleModel.closePoint) {
                        max = candleModel.closePoint;
                        min = candleModel.openPoint;
                    } else {
                        max = candleModel.openPoint;
                        min = candleModel.closePoint;
                    }
                }
                // Open, close, high and low each widen the range. For candles (10, 12, 13, 9) and
                // (11, 10, 11.5, 8.5), given as open, close, high, low, the result is max 13 and
                // min 8.5.
                if (candleModel.openPoint > max) {
                    max = candleModel.openPoint;
                }
                if (candleModel.openPoint < min) {
                    min = candleModel.openPoint;
                }
                if (candleModel.closePoint > max) {
                    max = candleModel.closePoint;
                }
                if (candleModel.closePoint < min) {
                    min = candleModel.closePoint;
                }
                if (candleModel.highPoint > max) {
                    max = candleModel.highPoint;
                }
                if (candleModel.lowPoint < min) {
                    min = candleModel.lowPoint;
                }
            }
            maxPoint = max;
            minPoint = min;
        }
        // Overlay lines, such as moving averages, widen the price range further so they stay
        // inside the region. A line point of 14 against candle bounds 8.5 to 13 lifts max to 14.
        for (BizLineModel lineModel : region1.region1BizData.lineRegionModels) {
            int drawingNum = lineModel.linePointModels.size();
            float min = minPoint;
            float max = maxPoint;

            for (int i = startNum; i < drawingNum - scrollOffset; i++) {
                BizLinePointModel pointModel = lineModel.linePointModels.get(i);
                // Only values above zero count. A point of 0 or below is treated as having no
                // value and cannot drag the minimum down to the axis.
                if (pointModel.value > 0) {
                    if (pointModel.value > max) {
                        max = pointModel.value;
                    }
                    if (pointModel.value < min) {
                        min = pointModel.value;
                    }
                }
            }
            maxPoint = max;
            minPoint = min;
        }

        // The range is written straight into the chart model. convert, the left labels and the
        // latest-price mapping all read it back from there and do not recompute it.
        chartData.region1Model.maxMinPoint.max = maxPoint;
        chartData.region1Model.maxMinPoint.min = minPoint;
    }

    /**
     * 计算Region2中的最大最小值
     * @param startNum
     * @param scrollOffset
     * @param model
     * @param chartData
     */
    private void computeRegion2MaxMinPoint(int startNum, int scrollOffset, SimpleFullBizData model,
                                           ChartBaseDataModel chartData) {
        // Computes region2's value range over the same visible window. Bar lists use their
        // volValue and indicator lines use every point value, negatives included. For rowType 3
        // the range is then made symmetric around zero.
        LoggerFactory.getTraceLogger().info(TAG, "computeRegion2MaxMinPoint");
        if (model == null || chartData == null) {
            return;
        }
        float minPoint = 0f;
        float maxPoint = 0f;
        for (BizPillarListModel pillarListModel : model.region2BizData.pillarRegionModels) {
            int drawingNum = pillarListModel.pillarListModels.size();
            float max;
            float min;
            min = minPoint;
            max = maxPoint;

            // As in region1, the first visible bar resets the running bounds. For volume bars of
            // 300, 800 and 150 the result is max 800 and min 150, before any lines are considered.
            for (int i = startNum; i < drawingNum - scrollOffset; i++) {
                BizPillarModel pillarModel = (BizPillarModel) pillarListModel.pillarListModels.get(i);
                if (i == startNum) {
                    max = pillarModel.volValue;
                    min = pillarModel.volValue;
                }
                if (pillarModel.volValue > max) {
                    max = pillarModel.volValue;
                }
                if (pillarModel.volValue < min) {
                    min = pillarModel.volValue;
                }
            }
            maxPoint = max;
            minPoint = min;
        }
        // Unlike region1, line values are not filtered, so negative indicator values such as MACD
        // lines can pull the minimum below zero.
        for (BizLineModel lineModel : model.region2BizData.lineRegionModels) {
            int drawingNum = lineModel.linePointModels.size();
            float max = maxPoint;
            float min = minPoint;

            for (int i = startNum; i < drawingNum - scrollOffset; i++) {
                BizLinePointModel pointModel = lineModel.linePointModels.get(i);
                if (pointModel.value > max) {
                    max = pointModel.value;
                }
                if (pointModel.value < min) {
                    min = pointModel.value;
                }
            }
            maxPoint = max;
            minPoint = min;
        }
        switch (chartData.region2Model.regionGridModel.rowType) {
            // centered on zero: make max and min symmetric
            case 3:
                // Whichever bound has the larger magnitude sets both. Max 4 with min -10 becomes
                // max 10, min -10. Max 6 with min -2 becomes max 6, min -6. Zero then sits exactly
                // in the middle, which the signed-bar converter relies on.
                if (Math.abs(maxPoint) < Math.abs(minPoint)) {
                    maxPoint = Math.abs(minPoint);
                } else {
                    minPoint = -Math.abs(maxPoint);
                }
        }
        chartData.region2Model.maxMinPoint.max = maxPoint;
        chartData.region2Model.maxMinPoint.min = minPoint;
    }

    /**
     * 获取最新的价格线的model
     * @param chartBaseDataModel
     */
    private void convertLatestPriceLine(ChartBaseDataModel chartBaseDataModel) {
        // Adds a dashed horizontal line at the latest price across region1's inner width. It runs
        // at the end of the horizontal grid pass, so it needs region1's candle list and
        // latestPrice already filled in by convert.
        LoggerFactory.getTraceLogger().debug(TAG, "convertLatestPriceLine");
        if (chartBaseDataModel == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "convertLatestPriceLine->chart data is null, return");
            return;
        }

        if (mChartConfig == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "convertLatestPriceLine->chart config is null, return");
            return;
        }

        // With no candle list there is no latest price to mark. The guard also covers a call made
        // before convert has added region1 pillars.
        if (chartBaseDataModel.region1Model.pillarList.size() <= 0) {
            LoggerFactory.getTraceLogger().warn(TAG, "convertLatestPriceLine->region1 pillar size is 0, return");
            return;
        }

        // latestPrice is already a Y coordinate in pixels, not a price, so it is compared with the
        // inner rectangle's top and bottom. The line is skipped when that Y falls outside them.
        float lastPrice = chartBaseDataModel.region1Model.latestPrice;
        float bottom = chartBaseDataModel.region1Model.innerRect.bottom;
        float top = chartBaseDataModel.region1Model.innerRect.top;
        if (lastPrice > bottom || lastPrice < top) {
            LoggerFactory.getTraceLogger().warn(TAG, "convertLatestPriceLine->latestPrice is out of region, return");
            return;
        }

        //append latest price dash line
        LineModel lastPriceLine = new LineModel();
        int    dottedGridColor = chartBaseDataModel.region1Model.config.colorGridHorizontol;
        lastPriceLine.fillColor = dottedGridColor;

        PointModel begin = new PointModel();
        PointModel end   = new PointModel();
        begin.axisX = chartBaseDataModel.region1Model.innerRect.left;
        begin.axisY = chartBaseDataModel.region1Model.latestPrice;
        end.axisX = chartBaseDataModel.region1Model.innerRect.right;
        end.axisY = begin.axisY;

        lastPriceLine.points.add(begin);
        lastPriceLine.points.add(end);

        // Dash pattern ratio, which differs by orientation: 1.5/3.5, about 0.43, in landscape and
        // 0.75 in portrait.
        if (mChartConfig.isHorizontal) {
            lastPriceLine.pointsInterval = 1.5F / 3.5F;
        } else {
            lastPriceLine.pointsInterval = 3F / 4F;
        }

        lastPriceLine.fillColor = mChartConfig.colorDashLatestPriceLine;

        chartBaseDataModel.region1Model.regionGridModel.dashHorizontalLineModels.add(lastPriceLine);
        LoggerFactory.getTraceLogger().debug(TAG, "convertLatestPriceLine->add latest price line");
    }

    /**
     * 转换为控制表格区域划的水平线
     * @param chartBaseDataModel
     */
    private void convertRegion1GridHorizontal(ChartBaseDataModel chartBaseDataModel) {
        // Builds region1's solid horizontal grid. Row + 1 evenly spaced lines are placed inside
        // the padded band, then the inner rectangle's top and bottom edges are added, and finally
        // the latest-price dash line.
        LoggerFactory.getTraceLogger().info(TAG, "convertRegion1GridHorizontal");
        /*
        convert horizontol line
         */
        float unit = (chartBaseDataModel.region1Model.innerRect.height() - topBottomPadding * 2)
                     / chartBaseDataModel.region1Model.config.row;
        int       gridLineColor;
        LineModel solidLineModel;
        PointModel solidBegin;
        PointModel solidEnd;
        // Lines are spaced by unit across the padded height. With an inner top of 0, a height of
        // 210, 5px padding and 4 rows, unit is 50, so lines fall at 5, 55, 105, 155 and 205. row
        // is never 0 here, because checkConfig forces the row count to at least 1.
        for (int i = 0; i < chartBaseDataModel.region1Model.config.row + 1; i++) {
            solidLineModel = new LineModel();
            gridLineColor = chartBaseDataModel.region1Model.config.colorGridHorizontol;
            solidLineModel.fillColor = gridLineColor;

            solidBegin = new PointModel();
            solidEnd = new PointModel();
            solidBegin.axisX = chartBaseDataModel.region1Model.innerRect.left;
            solidBegin.axisY = chartBaseDataModel.region1Model.innerRect.top + topBottomPadding + i * unit;
            solidEnd.axisX = chartBaseDataModel.region1Model.innerRect.right;
            solidEnd.axisY = solidBegin.axisY;

            solidLineModel.points.add(solidBegin);
            solidLineModel.points.add(solidEnd);

            chartBaseDataModel.region1Model.regionGridModel.horizontalLineModels.add(solidLineModel);
        }

        //append up line
        LineModel topSolidLineModel = new LineModel();
        // The edge lines sit on the inner rectangle's exact top and bottom, outside the padding.
        // With the numbers above they land at 0 and 210, framing the padded grid lines.
        gridLineColor = chartBaseDataModel.region1Model.config.colorGridHorizontol;
        topSolidLineModel.fillColor = gridLineColor;

        PointModel topSolidBegin = new PointModel();
        PointModel topSolidEnd = new PointModel();
        topSolidBegin.axisX = chartBaseDataModel.region1Model.innerRect.left;
        topSolidBegin.axisY = chartBaseDataModel.region1Model.innerRect.top;
        topSolidEnd.axisX = chartBaseDataModel.region1Model.innerRect.right;
        topSolidEnd.axisY = topSolidBegin.axisY;

        topSolidLineModel.points.add(topSolidBegin);
        topSolidLineModel.points.add(topSolidEnd);

        chartBaseDataModel.region1Model.regionGridModel.horizontalLineModels.add(topSolidLineModel);

        //append down line
        LineModel downSolidLineModel = new LineModel();
        gridLineColor = chartBaseDataModel.region1Model.config.colorGridHorizontol;
        downSolidLineModel.fillColor = gridLineColor;

        PointModel downSolidBegin = new PointModel();
        PointModel downSolidEnd = new PointModel();
        downSolidBegin.axisX = chartBaseDataModel.region1Model.innerRect.left;
        downSolidBegin.axisY = chartBaseDataModel.region1Model.innerRect.bottom;
        downSolidEnd.axisX = chartBaseDataModel.region1Model.innerRect.right;
        downSolidEnd.axisY = downSolidBegin.axisY;

        downSolidLineModel.points.add(downSolidBegin);
        downSolidLineModel.points.add(downSolidEnd);

        chartBaseDataModel.region1Model.regionGridModel.horizontalLineModels.add(downSolidLineModel);

        // Must come after the grid lines are added. Its own guards return quietly when there are
        // no candles or the price falls outside the region.
        convertLatestPriceLine(chartBaseDataModel);
    }

    /*
     * 转换为控制表格区域划的垂直线
     * @param chartBaseDataModel
     */
    private void convertRegion1GridVerticalLeftRight(ChartBaseDataModel chartBaseDataModel) {
        // Delegates to the shared edge-line builder with region1's inner rectangle and its
        // vertical line list.
        LoggerFactory.getTraceLogger().info(TAG, "convertRegion1GridVerticalLeftRight");
        convertRegionGridVerticalLeftRight(chartBaseDataModel.region1Model.innerRect,
            chartBaseDataModel.region1Model.regionGridModel.verticalLineModels);
    }

    /**
     * 转换为控制表格区域左侧竖向标签
     * @param chartBaseDataModel
     */
    private void convertRegion1LeftLabel(ChartBaseDataModel chartBaseDataModel) {
        // Builds the price labels to the left of region1. There is one label per grid row
        // boundary, stepping down from max to min. A first pass measures every label and shrinks
        // the text from 10dp to 8dp if any label would run past the view's left edge.
        LoggerFactory.getTraceLogger().info(TAG, "convertRegion1LeftLabel");

        LabelModel label2 = null;
        Paint      paint  = new Paint();
        paint.setTextSize(StockGraphicsUtils.dip2px(mContext, 10));

        int   innerHeight = chartBaseDataModel.region1Model.innerRect.height();
        int   lineTotal   = chartBaseDataModel.region1Model.config.row + 1;
        // per is the price step between neighbouring labels. For max 12, min 8 and 4 rows,
        // lineTotal is 5 and per is 1, giving labels 12, 11, 10, 9 and 8.
        float unit        = innerHeight / chartBaseDataModel.region1Model.config.row;
        float per         = (chartBaseDataModel.region1Model.maxMinPoint.max
                             - chartBaseDataModel.region1Model.maxMinPoint.min) / (lineTotal - 1);
        String text;
        float  left;
        float  top;
        float  width;
        // Measuring pass only: it places no labels. It stops at the first label whose
        // right-aligned position would start left of x = 0, after dropping the text size to 8dp.
        for (int i = 0; i < lineTotal; i++) {
            text = mFormatter.getRegion1MarketNum(chartBaseDataModel.region1Model.maxMinPoint.max - i * per);

            width = StockGraphicsUtils.calcTextWidth(paint, text);
            left = chartBaseDataModel.region1Model.innerRect.left - width
                   - StockGraphicsUtils.dip2px(mContext, 3);
            // A single label that is too wide shrinks all of them, so every label keeps the same
            // size.
            if (left < 0) {
                paint.setTextSize(StockGraphicsUtils.dip2px(mContext, 8F));
                break;
            }
        }

        for (int i = 0; i < lineTotal; i++) {
            text = mFormatter.getRegion1MarketNum(chartBaseDataModel.region1Model.maxMinPoint.max - i * per);

            width = StockGraphicsUtils.calcTextWidth(paint, text);

            // Labels are right-aligned to the left panel's width, with a 3dp gap before the chart
            // area, so numbers of different lengths share a right edge.
            left = chartBaseDataModel.region1Model.config.leftPanelWidth - width
                   - StockGraphicsUtils.dip2px(mContext, 3);
            // Labels are spaced over the full inner height from the inner top, without the top and
            // bottom padding the grid lines use. Half the text height is added so the baseline
            // sits near the boundary.
            top = chartBaseDataModel.region1Model.innerRect.top + i * unit
                  + StockGraphicsUtils.calcTextHeight(paint, text) / 2;
            label2 = new LabelModel();

            label2.axisX = left;
            label2.axisY = top;
            label2.textColor = chartBaseDataModel.region1Model.config.colorTextLeft;
            label2.text = text;
            label2.textSize = (int) paint.getTextSize();
            chartBaseDataModel.region1Model.regionGridModel.leftLabelModels.add(label2);
        }

    }

    /**
     * 转换为控制表格区域顶部标签
     * @param region1
     * @param chartData
     */
    private void convertRegion1TopLabel(ChartBizData region1, ChartBaseDataModel chartData) {
        // Places each region1 overlay line's name as a title above the chart. The outer width is
        // split into equal slots, one per line, and each name is centred in its slot. With no
        // lines, nothing is added.
        LoggerFactory.getTraceLogger().info(TAG, "convertRegion1TopLabel");
        SimpleFullBizData preData = (SimpleFullBizData) region1;
        LabelModel label = null;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(StockGraphicsUtils.dip2px(mContext, 9));

        // Vertical centre of the gap between the outer top and the inner top. With a 23dp top
        // panning that gap is about 11.5dp.
        float top = ((chartData.region1Model.innerRect.top - chartData.region1Model.outerRect.top) / 2);

        int size = preData.region1BizData.lineRegionModels.size();
        for (int i = 0; i < size; i++) {
            BizLineModel model = preData.region1BizData.lineRegionModels.get(i);
            label = new LabelModel();

            label.text = model.name;
            // Slot i starts at width * i / size, and half a slot is added to reach its centre.
            // With a width of 1000 and 4 lines, the centres are 125, 375, 625 and 875, and each
            // label is shifted left by half its measured width.
            label.axisX = mRegion1OuterRectF.width() * i / size + (mRegion1OuterRectF.width() / (size * 2))
                          - StockGraphicsUtils.calcTextWidth(paint, label.text) / 2;

            label.axisY = StockGraphicsUtils.calcTextHeight(paint, label.text) / 2 + top;
            label.textSize = (int) paint.getTextSize();
            label.textColor = chartData.region1Model.config.colorTextTop;

            chartData.region1Model.regionGridModel.topLabelModels.add(label);
        }
    }

    /**
     * 转换为控制表格区域划的垂直线
     * @param chartBaseDataModel
     */
    private void convertRegion2GridVerticalLeftRight(ChartBaseDataModel chartBaseDataModel) {
        // Same edge lines as region1, built on region2's inner rectangle.
        LoggerFactory.getTraceLogger().info(TAG, "convertRegion2GridVerticalLeftRight");
        convertRegionGridVerticalLeftRight(chartBaseDataModel.region2Model.innerRect,
                chartBaseDataModel.region2Model.regionGridModel.verticalLineModels);
    }

    /**
     * 转换为控制表格区域垂直方向
     * @param r 表格区域
     * @param models region的表格模型
     */
    private void convertRegionGridVerticalLeftRight(Rect r, List models) {
        // Adds two vertical lines to the given list, one along the rectangle's left edge and one
        // along its right edge, each running from top to bottom. A null rectangle or list adds
        // nothing.
        LoggerFactory.getTraceLogger().info(TAG, "convertRegionGridVerticalLeftRight");
        if (r == null || models == null) {
            return;
        }
        LineModel first = new LineModel();
        LineModel last = new LineModel();
        // Both regions use region1's vertical grid colour here, whatever value
        // colorRegion2GridVertical holds.
        first.fillColor = mChartConfig.colorRegion1GridVertical;
        last.fillColor = mChartConfig.colorRegion1GridVertical;

        PointModel begin = new PointModel();
        begin.axisX = r.left;
        begin.axisY = r.top;

        PointModel bottomFirst = new PointModel();
        bottomFirst.axisX = r.left;
        bottomFirst.axisY = r.bottom;

        PointModel end = new PointModel();
        end.axisX = r.right;
        end.axisY = r.top;

        PointModel bottomLast = new PointModel();
        bottomLast.axisX = r.right;
        bottomLast.axisY = r.bottom;

        first.points.add(begin);
        first.points.add(bottomFirst);

        last.points.add(end);
        last.points.add(bottomLast);

        models.add(first);
        models.add(last);

    }

    /**
     * 获取蜡烛的颜色
     * @param candleModel
     * @param position
     * @param region1 蜡烛所在的柱状列表
     * @return
     */
    private int getCandleColor(BizCandleModel candleModel, int position, BizPillarListModel region1) {
        // Chooses rise or fall colour for a candle. A null candle, null list or out-of-range
        // position falls back to the positive colour.
        if (candleModel == null || region1 == null || position >= region1.pillarListModels.size()) {
            return mChartConfig.colorPositive;
        }
        // Close above open is rising and close below open is falling. Only when open equals close
        // do later rules decide.
        if (candleModel.openPoint < candleModel.closePoint) {
            return mChartConfig.colorPositive;
        } else if (candleModel.openPoint == candleModel.closePoint) {
            // A flat candle is judged against the previous close: higher is positive and lower is
            // negative.
            if (candleModel.closePoint > candleModel.lastClosePointValue) {
                return mChartConfig.colorPositive;
            } else if (candleModel.closePoint == candleModel.lastClosePointValue) {
                // A candle that is flat and unchanged from the previous close takes the colour of
                // the candle before it. This can recurse back through a run of such candles, and
                // it ends at index 0 with the positive colour.
                if (position - 1 >= 0) {
                    return getCandleColor((BizCandleModel) region1.pillarListModels.get(position - 1), position - 1,
                            region1);
                } else {
                    return mChartConfig.colorPositive;
                }
            } else {
                return mChartConfig.colorNegative;
            }
        } else {
            return mChartConfig.colorNegative;
        }
    }

    /**
     * 转换Region2柱状模型
     * @param startNum
     * @param scrollOffset
     * @param pillar
     * @param chartData
     * @return
     */
    private PillarListModel getChartIndicatorCandlePillar(int startNum, int scrollOffset, BizPillarListModel pillar,
                                                          ChartBaseDataModel chartData) {
        // Converts a signed bar list, such as a MACD histogram, for region2. Each bar is measured
        // from a zero line in the middle of the inner rectangle. Positive bars are hollow in the
        // positive colour and the rest are solid in the negative colour, unless solidPillar forces
        // every bar solid.
        LoggerFactory.getTraceLogger().info(TAG, "getChartIndicatorCandlePillar");
        if (pillar == null) {
            return null;
        }
        PillarListModel first = new PillarListModel();
        first.type = pillar.type;
        float firstBarVolValue = 0;
        float maxValue = 1.0F;
        int drawingNum = pillar.pillarListModels.size();
        // Half the value range, used as the scale. After rowType 3 symmetry this equals max. When
        // the range is zero the scale stays 1 and the zero offset stays 0.
        float minValue = Math.abs(chartData.region2Model.maxMinPoint.max - chartData.region2Model.maxMinPoint.min) / 2;
        if (minValue > 0) {
            maxValue = minValue;
            // Pixel distance from the inner top down to the zero line. With max 10, min -10 and a
            // height of 100, the scale is 10 and the offset is 10 * 100 / 20 = 50.
            firstBarVolValue = chartData.region2Model.maxMinPoint.max * mRegion2InnerRect.height() / (2 * maxValue);
        }

        for (int i = startNum; i < drawingNum - scrollOffset; i++) {
            if (drawingNum > i) {
                BizPillarModel model = (BizPillarModel) pillar.pillarListModels.get(i);
                PillarModel bean = new PillarModel();
                bean.isEmpty = model.isEmpty;
                // Empty bars are still added, with no geometry, so each list index keeps matching
                // its visible slot.
                if (!bean.isEmpty) {
                    if (model.volValue > 0) {
                        bean.solid = false;
                        bean.pillarColor = mChartConfig.colorPositive;

                        // For a positive bar, volValue is the Y offset of its top: the zero offset
                        // minus its height. With the numbers above, a value of 4 is 40 / 20 = 20
                        // pixels tall, so its top offset is 50 - 20 = 30.
                        bean.volValue = (firstBarVolValue - model.volValue * mRegion2InnerRect.height() / (2 * maxValue));
                        bean.isPositive = true;
                    } else {
                        bean.isPositive = false;
                        bean.solid = true;
                        bean.pillarColor = mChartConfig.colorNegative;

                        // For a non-positive bar, volValue is its length below zero. A value of -6
                        // gives 60 / 20 = 30 pixels. So volValue means a top offset for rising
                        // bars and a length for falling bars, and the isPositive flag tells the
                        // drawer which.
                        bean.volValue = (Math.abs(model.volValue) * mRegion2InnerRect.height()
                                         / (2 * maxValue));
                    }
                }
                // solidPillar overrides the hollow style on every bar of the list.
                if (mChartConfig.solidPillar) {
                    bean.solid = true;
                }

                // Added for each index in the window, whether empty or not, so the output length
                // equals the window length.
                first.pillars.add(bean);
            }
        }

        return first;
    }

    /**
     * 获取量能模型
     * @param startNum
     * @param scrollOffset
     * @param pillar
     * @param chartData
     * @return
     */
    private PillarListModel getChartIndicatorVOLPillar(int startNum, int scrollOffset, BizPillarListModel pillar,
                                                       ChartBaseDataModel chartData) {
        // Converts a volume bar list for region2. Each bar copies its solid flag, colour and
        // direction from the region1 candle at the same visible slot, so volume matches candle
        // colours. Region1's first candle list must therefore exist, and cover the whole window,
        // before this runs.
        LoggerFactory.getTraceLogger().info(TAG, "getChartIndicatorVOLPillar");
        // Returns null when region1 has no candle list yet, because there would be nothing to copy
        // colours from.
        if (pillar == null || chartData == null || chartData.region1Model.pillarList.size() == 0) {
            return null;
        }
        PillarListModel first = new PillarListModel();
        first.type = pillar.type;
        int drawingNum = pillar.pillarListModels.size();
        for (int i = startNum; i < drawingNum - scrollOffset; i++) {
            if (drawingNum > i) {
                BizPillarModel model = (BizPillarModel) pillar.pillarListModels.get(i);
                PillarModel bean = new PillarModel();
                bean.isEmpty = model.isEmpty;
                if (!bean.isEmpty) {
                    // i - startNum converts the source index to a visible slot. Source index 45
                    // with startNum 40 reads region1's sixth candle.
                    bean.solid = chartData.region1Model.pillarList.get(0).pillars.get(i - startNum).solid;
                    bean.pillarColor = (chartData.region1Model.pillarList.get(0).pillars
                            .get(i - startNum)).pillarColor;
                    // volValue is the Y offset of the bar's top from the inner top: (max - volume)
                    // * height / max. With max 1000, a height of 80 and a volume of 250, the
                    // result is 750 * 80 / 1000 = 60, leaving a 20px bar. When max is 0, every
                    // bar's top sits at the full height, giving zero length.
                    bean.volValue = (chartData.region2Model.maxMinPoint.max == 0) ? mRegion2InnerRect.height()
                                    : ((chartData.region2Model.maxMinPoint.max - model.volValue)
                                    * mRegion2InnerRect.height() / (chartData.region2Model.maxMinPoint.max));
                    bean.isPositive = (chartData.region1Model.pillarList.get(0).pillars
                            .get(i - startNum)).isPositive;
                    if (mChartConfig.solidPillar) {
                        bean.solid = true;
                    }
                }
                first.pillars.add(bean);
            }
        }
        return first;
    }

    /**
     * 转换价格线的真实模型
     * @param startNum
     * @param scrollOffset
     * @param zeroLine
     * @param maxMin
     * @param contentRect
     * @param pointModel
     * @param hasPadding
     * @return
     */
    private LineModel getChartLine(int startNum, int scrollOffset, float zeroLine, float maxMin, Rect contentRect,
                                   BizLineModel pointModel, boolean hasPadding) {
        // Maps one business line to screen points inside contentRect. X is the centre of each
        // candle slot. Y is computed from zeroLine, the pixel offset of value 0, and the value
        // range. hasPadding selects region1's padded mapping or region2's full-height mapping.
        // Points marked empty are left out of the list.
        LoggerFactory.getTraceLogger().info(TAG, "getChartLine");
        if (pointModel == null || contentRect == null) {
            return null;
        }
        LineModel l = new LineModel();
        l.name = pointModel.name;
        int drawingNum = pointModel.linePointModels.size();
        // Local copy, so a zero range can be replaced by 1 without changing the caller's value.
        float maxMinUints = maxMin;
        for (int i = startNum; i < drawingNum - scrollOffset; i++) {
            if (drawingNum > i) {
                BizLinePointModel model = pointModel.linePointModels.get(i);
                // Centre of slot k = i - startNum. With a left of 60 and a half width of 10, slot
                // 0 is at 70 and slot 3 at 130. X comes from the index, so leaving out empty
                // points leaves a gap instead of shifting later points.
                float pointX = (contentRect.left + mHalfCandleWidth * 2 * (i - startNum) + mHalfCandleWidth);
                PointModel point = new PointModel();
                point.isEmpty = model.isEmpty;
                // Empty points are skipped entirely, so the line has fewer points than the window
                // where data is missing.
                if (!point.isEmpty) {
                    point.data = model.data;
                    point.timestamp = model.timestamp;

                    point.axisX = pointX;
                    point.value = model.value;
                    if (hasPadding) {
                        if (maxMinUints == 0) {
                            maxMinUints = 1F;//防止0除错误
                        }
                        // zeroLine is max * usableHeight / range, so max maps to top + padding and
                        // min to bottom - padding. With a top of 30, a height of 210, 5px padding,
                        // max 12 and min 8, zeroLine is 600. A value of 12 gives 600 - 600 + 35 =
                        // 35, and a value of 8 gives 600 - 400 + 35 = 235.
                        point.axisY = (zeroLine - point.value * (contentRect.height() - topBottomPadding * 2)
                                       / maxMinUints + contentRect.top + topBottomPadding);
                    } else {
                        // Without padding, a zero range draws the whole line flat along the
                        // vertical middle of the rectangle instead of dividing by zero.
                        if (maxMinUints == 0) {
                            point.axisY = contentRect.height() / 2 + contentRect.top; //chart平铺
                        } else {
                            point.axisY = (zeroLine - point.value * (contentRect.height()) / maxMinUints
                                           + contentRect.top);
                        }
                    }
                    l.points.add(point);
                }
            }
        }
        l.fillColor = pointModel.fillColor;
        l.strokeColor = pointModel.strokeColor;

        return l;
    }

    /**
     * 获取region1的柱状模型
     * @param startNum
     * @param scrollOffset
     * @param zeroLine
     * @param maxMin
     * @param candlePillar
     * @param chartData
     * @return
     */
    private PillarListModel getRegion1CandlePillarList(int startNum, int scrollOffset, float zeroLine, float maxMin,
                                                       BizPillarListModel candlePillar, ChartBaseDataModel chartData) {
        // Maps region1's candles to pixels. Open, high, low and close each go through the same
        // padded linear mapping as the overlay lines. Each candle also gets its centre X, its
        // hollow or solid style and its colour, using the full source list so that flat candles
        // can look back past the window start.
        LoggerFactory.getTraceLogger().info(TAG, "getRegion1CandlePillarList");
        if (candlePillar == null) {
            return null;
        }
        PillarListModel first = new PillarListModel();
        CandleModel bean;
        int drawingNum = candlePillar.pillarListModels.size();
        // Usable drawing height after the top and bottom padding. It is the same value convert
        // uses when it computes zeroLine, so the two mappings stay consistent.
        int maxHeight = (mRegion1InnerRect.height() - topBottomPadding * 2);
        for (int i = startNum; i < drawingNum - scrollOffset; i++) {
            if (drawingNum > i) {
                BizCandleModel model1 = (BizCandleModel) candlePillar.pillarListModels.get(i);
                bean = new CandleModel();
                bean.date = model1.date;
                bean.lastClosePointValue = model1.lastClosePointValue;
                // Same formula as the line mapping but without adding the rectangle's top. With
                // max 12, min 8, a usable height of 200 and 5px padding, a price of 12 maps to 5
                // and a price of 8 to 205.
                bean.openPoint = (zeroLine - model1.openPoint * maxHeight / maxMin + topBottomPadding);
                bean.highPoint = (zeroLine - model1.highPoint * maxHeight / maxMin + topBottomPadding);
                bean.lowPoint = (zeroLine - model1.lowPoint * maxHeight / maxMin + topBottomPadding);
                bean.closePoint = (zeroLine - model1.closePoint * maxHeight / maxMin + topBottomPadding);

                first.pillars.add(bean);

                // Candle centre at innerLeft + unit * (2k + 1), identical to the line X formula,
                // so overlay lines pass through candle centres.
                bean.stepX = (chartData.region1Model.innerRect.left + chartData.region1Model.unit * 2 * (i - startNum)
                              + chartData.region1Model.unit);

                // A rising candle is drawn hollow unless solidPillar is set. Flat and falling
                // candles are always solid.
                if (!mChartConfig.solidPillar && model1.openPoint < model1.closePoint) {
                    bean.solid = false;
                } else {
                    bean.solid = true;
                }

                // The colour is chosen from the source index i within the full list, so a flat
                // first visible candle can inherit from a candle that has scrolled off to the
                // left.
                int color = getCandleColor(model1, i, candlePillar);
                if (color == mChartConfig.colorPositive) {
                    bean.isPositive = true;
                }
                bean.pillarColor = color;
            }
        }

        return first;
    }

    @Override
    public void calking() {
    }

    /**
     * 校验当前的chart的配置
     * @param w
     * @param h
     */
    @Override
    public void checkConfig(int w, int h) {
        // Makes the config usable before layout. It builds a default portrait config when none is
        // set, then replaces every zero colour, row count, view size and near-zero text size with
        // a default. It runs on every convert.
        LoggerFactory.getTraceLogger().info(TAG, "checkConfig, view width: " + w + ", height: " + h);
        // The default layout gives region1 four rows and region2 one, a 45dp left price column, a
        // 180dp region1 height and a 5dp gap between the regions. All sizes are converted from dp
        // to pixels for this context.
        if (mChartConfig == null) {
            LoggerFactory.getTraceLogger().info(TAG, "checkConfig->mChartConfig is null");
            mChartConfig = new KLineChartConfig();

            //set show type
            mChartConfig.showType = "VOLUME"; //show pillar vol bar

            //set rows
            mChartConfig.region1Row = 4;
            mChartConfig.region2Row = 1;

            mChartConfig.region1LeftPanning = StockGraphicsUtils.dip2px(mContext, 4F);
            mChartConfig.region1TopPanning = StockGraphicsUtils.dip2px(mContext, 23F);
            mChartConfig.region1RightPanning = StockGraphicsUtils.dip2px(mContext, 15F);

            mChartConfig.region2LeftPanning = mChartConfig.region1LeftPanning;
            mChartConfig.region2RightPanning = mChartConfig.region1RightPanning;
            mChartConfig.region2BottomPanning = StockGraphicsUtils.dip2px(mContext, 20F);

            mChartConfig.viewWidth = w;
            mChartConfig.viewHeight = h;

            //set left panel size
            mChartConfig.leftColumnWidth = StockGraphicsUtils.dip2px(mContext, 45);
            mChartConfig.leftColumnLeftPadding = StockGraphicsUtils.dip2px(mContext, 7);
            mChartConfig.leftColumnRightPadding = StockGraphicsUtils.dip2px(mContext, 0);
            mChartConfig.leftColumnTopPadding = StockGraphicsUtils.dip2px(mContext, 14F);
            mChartConfig.leftColumnBottomPadding = 0;
            mChartConfig.leftColumnHeight = StockGraphicsUtils.dip2px(mContext, 115F);

            mChartConfig.region1OuterHeight = StockGraphicsUtils.dip2px(mContext, 180F);

            mChartConfig.regionGapPadding = StockGraphicsUtils.dip2px(mContext, 5F);
        }
        // Row counts are forced to at least 1, because the grid spacing and the label step both
        // divide by the row count.
        if (mChartConfig.region1Row == 0) {
            mChartConfig.region1Row = 1;
        }
        if (mChartConfig.region2Row == 0) {
            mChartConfig.region2Row = 1;
        }

        // The view size is only filled while it is 0. Once set, later w and h values passed in are
        // ignored for this config.
        if (mChartConfig.viewWidth == 0) {
            mChartConfig.viewWidth = w;
        }

        if (mChartConfig.viewHeight == 0) {
            mChartConfig.viewHeight = h;
        }

        if (mChartConfig.colorFullRegion == 0) {
            mChartConfig.colorFullRegion = android.R.color.transparent;
        }
        if (mChartConfig.colorRegion1Outer == 0) {
            mChartConfig.colorRegion1Outer = android.R.color.transparent;
        }
        if (mChartConfig.colorRegion1Inner == 0) {
            mChartConfig.colorRegion1Inner = android.R.color.transparent;
        }
        if (mChartConfig.colorRegion2Outer == 0) {
            mChartConfig.colorRegion2Outer = android.R.color.transparent;
        }
        if (mChartConfig.colorRegion2Inner == 0) {
            mChartConfig.colorRegion2Inner = android.R.color.transparent;
        }
        // Zero means unset for colour ints. The rise and fall colours come from the chart's colour
        // resources.
        if (mChartConfig.colorPositive == 0) {
            mChartConfig.colorPositive = ContextCompat.getColor(mContext, R.color.chart_candle_positive);
        }
        if (mChartConfig.colorNegative == 0) {
            mChartConfig.colorNegative = ContextCompat.getColor(mContext, R.color.chart_candle_negative);
        }

        // All four grid colours share one resource colour unless set individually.
        int gridColor = ContextCompat.getColor(mContext, R.color.chart_grid_line_color);
        if (mChartConfig.colorRegion1GridHorizontal == 0) {
            mChartConfig.colorRegion1GridHorizontal = gridColor;
        }
        if (mChartConfig.colorRegion1GridVertical == 0) {
            mChartConfig.colorRegion1GridVertical = gridColor;
        }
        if (mChartConfig.colorRegion2GridHorizontal == 0) {
            mChartConfig.colorRegion2GridHorizontal = gridColor;
        }
        if (mChartConfig.colorRegion2GridVertical == 0) {
            mChartConfig.colorRegion2GridVertical = gridColor;
        }

        if (mChartConfig.colorRegion1TextTop == 0) {
            mChartConfig.colorRegion1TextTop = ContextCompat.getColor(mContext, R.color.chart_common_gray_color);
        }
        if (mChartConfig.colorRegion1TextLeft == 0) {
            mChartConfig.colorRegion1TextLeft = ContextCompat.getColor(mContext, R.color.chart_grid_text_color);
        }
        if (mChartConfig.colorRegion1TextBottom == 0) {
            mChartConfig.colorRegion1TextBottom = ContextCompat.getColor(mContext, R.color.chart_grid_text_color);
        }
        if (mChartConfig.colorRegion1TextRight == 0) {
            mChartConfig.colorRegion1TextRight = ContextCompat.getColor(mContext, R.color.chart_grid_text_color);
        }
        if (mChartConfig.colorRegion2TextLeft == 0) {
            mChartConfig.colorRegion2TextLeft = ContextCompat.getColor(mContext, R.color.chart_grid_text_color);
        }
        if (mChartConfig.colorRegion2TextTop == 0) {
            mChartConfig.colorRegion2TextTop = ContextCompat.getColor(mContext, R.color.chart_grid_text_color);
        }
        if (mChartConfig.colorRegion2TextRight == 0) {
            mChartConfig.colorRegion2TextRight = ContextCompat.getColor(mContext, R.color.chart_grid_text_color);
        }
        if (mChartConfig.colorRegion2TextBottom == 0) {
            mChartConfig.colorRegion2TextBottom = ContextCompat.getColor(mContext, R.color.chart_grid_text_color);
        }

        if (mChartConfig.colorRegion2IndicatorLine1 == 0) {
            mChartConfig.colorRegion2IndicatorLine1 = ContextCompat.getColor(mContext, R.color.chart_region2_line_1_color);
        }
        if (mChartConfig.colorRegion2IndicatorLine2 == 0) {
            mChartConfig.colorRegion2IndicatorLine2 = ContextCompat.getColor(mContext, R.color.chart_region2_line_2_color);
        }
        if (mChartConfig.colorRegion2IndicatorLine3 == 0) {
            mChartConfig.colorRegion2IndicatorLine3 = ContextCompat.getColor(mContext, R.color.chart_region2_line_3_color);
        }
        if (mChartConfig.colorRegion2IndicatorLine4 == 0) {
            mChartConfig.colorRegion2IndicatorLine4 = ContextCompat.getColor(mContext, R.color.chart_region2_line_4_color);
        }
        if (mChartConfig.colorRegion2IndicatorLine5 == 0) {
            mChartConfig.colorRegion2IndicatorLine5 = ContextCompat.getColor(mContext, R.color.chart_region2_line_5_color);
        }
        if (mChartConfig.colorRegion2IndicatorLine6 == 0) {
            mChartConfig.colorRegion2IndicatorLine6 = ContextCompat.getColor(mContext, R.color.chart_region2_line_6_color);
        }

        if (mChartConfig.colorRegion2LineMACDPositive == 0) {
            mChartConfig.colorRegion2LineMACDPositive = ContextCompat.getColor(mContext, R.color.chart_candle_positive);
        }
        if (mChartConfig.colorRegion2LineMACDNegative == 0) {
            mChartConfig.colorRegion2LineMACDNegative = ContextCompat.getColor(mContext, R.color.chart_candle_negative);
        }

        // Text sizes are floats, so anything below 0.1 is treated as unset and becomes 12dp in
        // pixels.
        if (mChartConfig.textsizeTop < 0.1) {
            mChartConfig.textsizeTop = StockGraphicsUtils.dip2px(mContext, 12);
        }
        if (mChartConfig.textsizeBottom < 0.1) {
            mChartConfig.textsizeBottom = StockGraphicsUtils.dip2px(mContext, 12);
        }
        if (mChartConfig.textsizeLeft < 0.1) {
            mChartConfig.textsizeLeft = StockGraphicsUtils.dip2px(mContext, 12);
        }
        if (mChartConfig.textsizeRight < 0.1) {
            mChartConfig.textsizeRight = StockGraphicsUtils.dip2px(mContext, 12);
        }
    }

    @Override
    public ChartBaseDataModel convert(ChartBizData dataSurce) {
        LoggerFactory.getTraceLogger().info(TAG, "convert");
        // Only SimpleFullBizData is accepted. Any other input, or null, makes convert return null.
        SimpleFullBizData preData = (dataSurce instanceof SimpleFullBizData)
                                    ? (SimpleFullBizData) dataSurce : null;
        ChartBaseDataModel chartData = new ChartBaseDataModel();
        if (preData == null) {
            LoggerFactory.getTraceLogger().info(TAG, "convert->rawData is null");
            return null;
        }
        chartData.rawData = preData.dataList;
        chartData.drawingNum = preData.drawingNum;
        chartData.startNum = preData.startNum;
        chartData.scrollOffset = preData.scrollOffset;
        chartData.region1Model.regionGridModel.rowType = preData.region1BizData.rowType;
        chartData.region2Model.regionGridModel.rowType = preData.region2BizData.rowType;

        LoggerFactory.getTraceLogger().info(TAG, "drawing num: " + preData.drawingNum + ", start num: "
                                                 + preData.startNum + ", scroll offset: " + preData.scrollOffset
                                                 + ", region1 row type: " + preData.region1BizData.rowType
                                                 + ", region2 row type: " + preData.region2BizData.rowType);

        // The config and formatter must be ready before anything reads mChartConfig or mFormatter
        // below.
        checkConfig(preData.viewWidth, preData.viewHeight);
        checkFormatter();

        chartData.isHorizontal = mChartConfig.isHorizontal;
        chartData.isNight = mChartConfig.isNight;

        // Without a view size no geometry can be laid out. The model then carries only counts, row
        // types and orientation flags.
        if (mChartConfig.viewWidth == 0 || mChartConfig.viewHeight == 0) {
            return chartData;
        }

        chartData.viewWidth = mChartConfig.viewWidth;
        chartData.viewHeight = mChartConfig.viewHeight;

        chartData.colorAlpha = mChartConfig.colorAlpha;

        // Value ranges come first, since the grid, labels and mappings all depend on them.
        // Rectangle layout follows, and the half candle width is derived from that layout.
        computeRegion1MaxMinPoint(preData.startNum, preData.scrollOffset, preData, chartData);
        computeRegion2MaxMinPoint(preData.startNum, preData.scrollOffset, preData, chartData);
        prepareToConvertRegion(chartData);
        // Usable width split into drawingNum slots, each two half-widths wide. With an outer width
        // of 1000, panning of 10 and 40 and a 150px left column, 800px remain. For 40 candles, the
        // half width is 800 / 80 = 10.
        mHalfCandleWidth = ((mRegion1OuterRectF.width() - mChartConfig.region1RightPanning
                             - mChartConfig.region1LeftPanning - mChartConfig.leftColumnWidth) / ((preData.drawingNum) * 2));
        LoggerFactory.getTraceLogger().info(TAG, "candle half width: " + mHalfCandleWidth);

        chartData.fullRegionRect = mFullRegionContentRect;

        LoggerFactory.getTraceLogger().info(TAG, "chart settings");
        chartData.region1Model.invisibleRegion = mChartConfig.invisibleRegion1;
        chartData.region1Model.outerRect = mRegion1ContentRect;
        chartData.region1Model.innerRect = mRegion1InnerRect;
        chartData.region1Model.unit = mHalfCandleWidth;
        chartData.region1Model.config.drawingNum = preData.drawingNum;
        chartData.region1Model.config.leftPanning = mChartConfig.region1LeftPanning;
        chartData.region1Model.config.topPanning = mChartConfig.region1TopPanning;
        chartData.region1Model.config.rightPanning = mChartConfig.region1RightPanning;
        chartData.region1Model.config.bottomPanning = mChartConfig.region1BottomPanning;
        chartData.region1Model.config.colorGridHorizontol = mChartConfig.colorRegion1GridHorizontal;
        chartData.region1Model.config.colorGridVertical = mChartConfig.colorRegion1GridVertical;
        chartData.region1Model.config.bottomTextTopPadding = mChartConfig.region1BottomTextTopPadding;
        chartData.region1Model.config.leftPanelWidth = mChartConfig.leftColumnWidth;
        if (mChartConfig.onlyShowMaxMinLeftColumn) {
            chartData.region1Model.config.leftTextShowType = Config.LEFT_TEXT_SHOW_TYPE.LEFT_TEXT_SHOW_TYPE_MAX_MIN;
        }
        chartData.region1Model.config.leftPanningLeftContent = mChartConfig.leftColumnLeftPadding;
        chartData.region1Model.config.topPanningLeftContent = mChartConfig.leftColumnTopPadding;
        chartData.region1Model.config.rightPanningLeftContent = mChartConfig.leftColumnRightPadding;
        chartData.region1Model.config.bottomPanningLeftContent = mChartConfig.leftColumnBottomPadding;
        chartData.region1Model.config.candlePanelHeightLeftContent = mChartConfig.leftColumnHeight;
        chartData.region1Model.config.row = (mChartConfig.region1Row);

        chartData.colorFullRegionRect = mChartConfig.colorFullRegion;
        chartData.region1Model.colorOuterRect = mChartConfig.colorRegion1Outer;
        chartData.region1Model.colorInnerRect = mChartConfig.colorRegion1Inner;
        chartData.region2Model.colorOuterRect = mChartConfig.colorRegion2Outer;
        chartData.region2Model.colorInnerRect = mChartConfig.colorRegion2Inner;

        chartData.region1Model.config.colorTextLeft = mChartConfig.colorRegion1TextLeft;
        chartData.region1Model.config.colorTextTop = mChartConfig.colorRegion1TextTop;
        chartData.region1Model.config.colorTextRight = mChartConfig.colorRegion1TextRight;
        chartData.region1Model.config.colorTextBottom = mChartConfig.colorRegion1TextBottom;

        chartData.region2Model.config.colorTextLeft = mChartConfig.colorRegion2TextLeft;
        chartData.region2Model.config.colorTextTop = mChartConfig.colorRegion2TextTop;
        chartData.region2Model.config.colorTextRight = mChartConfig.colorRegion2TextRight;
        chartData.region2Model.config.colorTextBottom = mChartConfig.colorRegion2TextBottom;

        chartData.region2Model.config.row = (mChartConfig.region2Row);
        chartData.region2Model.outerRect = mRegion2OuterRect;
        chartData.region2Model.innerRect = mRegion2InnerRect;
        chartData.region2Model.unit = mHalfCandleWidth;
        chartData.region2Model.invisibleRegion = mChartConfig.invisibleRegion2;

        chartData.region2Model.config.leftPanelWidth = mChartConfig.leftColumnWidth;
        chartData.region2Model.config.drawingNum = preData.drawingNum;
        chartData.region2Model.config.leftPanning = mChartConfig.region2LeftPanning;
        chartData.region2Model.config.topPanning = mChartConfig.region2TopPanning;
        chartData.region2Model.config.rightPanning = mChartConfig.region2RightPanning;
        chartData.region2Model.config.bottomPanning = mChartConfig.region2BottomPanning;
        chartData.region2Model.config.bottomTextTopPadding = mChartConfig.region2BottomTextTopPadding;
        chartData.region2Model.config.colorGridHorizontol = mChartConfig.colorRegion2GridHorizontal;
        chartData.region2Model.config.colorGridVertical = mChartConfig.colorRegion2GridVertical;

        float difference;
        float maxMinUnits;
        LoggerFactory.getTraceLogger().info(TAG, "convert region1 data");
        chartData.region1Model.name = preData.region1BizData.name;
        // Region1's zeroLine is the pixel offset of price 0 below the padded top, so that top +
        // padding - value * height / range reaches max at the top. For max 12, min 8 and a usable
        // height of 200, zeroLine is 600.
        difference = chartData.region1Model.maxMinPoint.max - chartData.region1Model.maxMinPoint.min;
        float zeroLine = 0;

        if (difference > 0 && mRegion1InnerRect != null) {
            zeroLine = (chartData.region1Model.maxMinPoint.max * (mRegion1InnerRect.height() - topBottomPadding * 2) / difference);
        } else {
            zeroLine = (chartData.region1Model.maxMinPoint.max * (mRegion1InnerRect.height() - topBottomPadding * 2));
        }
        // A flat or inverted range uses 1 as the divisor. zeroLine is then max * height, so every
        // price equal to max maps onto the top padding line.
        maxMinUnits = ((difference > 0) ? difference : 1);

        for (BizPillarListModel pillar : preData.region1BizData.pillarRegionModels) {
            if (pillar.pillarListModels != null) {
                int allHeight = (mRegion1InnerRect.height() - topBottomPadding * 2);
                int totalSize = pillar.pillarListModels.size();
                // The latest price is taken from the last candle in the whole list, not the last
                // visible one, and is stored as a pixel offset using the same mapping as the
                // candles.
                BizCandleModel lastItem = (BizCandleModel) pillar.pillarListModels.get(totalSize - 1);
                chartData.region1Model.latestPrice = (zeroLine - (lastItem.closePoint * (allHeight) / (maxMinUnits)) + topBottomPadding);
            }
            PillarListModel model = getRegion1CandlePillarList(preData.startNum,
                preData.scrollOffset, zeroLine, maxMinUnits, pillar, chartData);
            if (model != null) {
                chartData.region1Model.pillarList.add(model);
            }

        }

        // Overlay lines use the same zeroLine and range as the candles, with padding enabled, so
        // they share the candles' vertical scale.
        for (BizLineModel line : preData.region1BizData.lineRegionModels) {
            LineModel model = getChartLine(preData.startNum, preData.scrollOffset,
                zeroLine, maxMinUnits, mRegion1InnerRect, line, true);
            if (model != null) {
                chartData.region1Model.lineList.add(model);
            }
        }

        LoggerFactory.getTraceLogger().info(TAG, "convert region2 data");
        chartData.region2Model.name = preData.region2BizData.name;
        // Region2 maps over the full inner height with no padding. With a positive range, zeroLine
        // is max * height / range. When the range is zero or less, zeroLine stays 0 and the
        // divisor becomes max * height, which is 0 when all values are 0, so getChartLine draws
        // the line along the middle.
        difference = chartData.region2Model.maxMinPoint.max - chartData.region2Model.maxMinPoint.min;
        zeroLine = 0;
        maxMinUnits = 0;
        if (difference > 0) {
            zeroLine = chartData.region2Model.maxMinPoint.max * mRegion2InnerRect.height() / difference;
            maxMinUnits = difference;
        } else {
            maxMinUnits = chartData.region2Model.maxMinPoint.max * mRegion2InnerRect.height();
        }

        for (BizPillarListModel pillar : preData.region2BizData.pillarRegionModels) {
            // A list with no type is treated as volume, and the type is written back into the
            // input model.
            if (TextUtils.isEmpty(pillar.type)) {
                pillar.type = IndicatorLineType.VOLUME_BAR;
            }
            PillarListModel model = null;
            // Dispatch on bar type. Signed bars are scaled around a centred zero; volume bars are
            // scaled from zero up to max and take their colours from region1. Unknown types add
            // nothing.
            switch (pillar.type) {
                case IndicatorLineType.CANDLE_BAR:
                    model = getChartIndicatorCandlePillar(preData.startNum,
                            preData.scrollOffset, pillar, chartData);
                    break;
                case IndicatorLineType.VOLUME_BAR:
                    model = getChartIndicatorVOLPillar(preData.startNum, preData.scrollOffset, pillar, chartData);
                    break;
                default:
                    break;
            }
            if (model != null) {
                chartData.region2Model.pillarList.add(model);
            }
        }
        // Any alpha other than fully opaque 255 switches the helper to its translucent line
        // palette.
        boolean alphaEnabled = false;
        if (chartData.colorAlpha != 255) {
            alphaEnabled = true;
        }
        int simpleLineSize = preData.region2BizData.lineRegionModels.size();
        for (int i = 0; i < simpleLineSize; i++) {
            BizLineModel line = preData.region2BizData.lineRegionModels.get(i);
            LineModel model = getChartLine(preData.startNum, preData.scrollOffset,
                zeroLine, maxMinUnits, mRegion2InnerRect, line, false);
            if (model != null) {
                // Region2 line colours are picked by the line's position in the list, which
                // replaces the business model's own fill colour.
                model.fillColor = KLineConverterHelper.getRegion2LineColor(mContext, i, alphaEnabled);
                chartData.region2Model.lineList.add(model);
            }
        }
        // Grids run last. The latest-price line needs region1's candle list, and the left labels
        // need the final value range.
        convertRegion1Grid(dataSurce, chartData);
        convertRegion2Grid(dataSurce, chartData);

        return chartData;
    }

    @Override
    public void convertRegion1Grid(ChartBizData region1, ChartBaseDataModel chartData) {
        // Region1 grid order: horizontal lines together with the latest-price dash, then left
        // price labels, top line names and the two vertical edges.
        LoggerFactory.getTraceLogger().info(TAG, "convertRegion1Grid");
        convertRegion1GridHorizontal(chartData);
        convertRegion1LeftLabel(chartData);
        convertRegion1TopLabel(region1, chartData);
        convertRegion1GridVerticalLeftRight(chartData);
    }

    @Override
    public void convertRegion2Grid(ChartBizData region2, ChartBaseDataModel chartData) {
        // Region2 only gets its left and right edge lines. It has no horizontal lines or labels
        // here.
        LoggerFactory.getTraceLogger().info(TAG, "convertRegion2Grid");
        convertRegion2GridVerticalLeftRight(chartData);
    }

    /**
     * 校对表格总区域大小
     * @param x
     * @param y
     */
    public void prepareFullRegionRect(int x, int y) {
        // The full region always starts at the view origin and spans the given size.
        LoggerFactory.getTraceLogger().info(TAG, "prepareFullRegionRect, width: " + x + ", height: " + y);
        mFullRegionContentRect.set(0, 0, x, y);
    }

    /**
     * 校对region1的内部区域大小
     */
    public void prepareRegion1InnerRect() {
        // Insets region1's content rectangle by the config paddings. The left edge also skips the
        // price column so labels have room. The top and left are measured from the view origin,
        // which matches the outer rectangle, since that always starts at 0.
        LoggerFactory.getTraceLogger().info(TAG, "prepareRegion1InnerRect");
        mRegion1InnerRect.top = (mChartConfig.region1TopPanning);
        mRegion1InnerRect.left = (mChartConfig.region1LeftPanning + mChartConfig.leftColumnWidth);
        mRegion1InnerRect.right = (mRegion1ContentRect.right - mChartConfig.region1RightPanning);
        mRegion1InnerRect.bottom = (mRegion1ContentRect.bottom - mChartConfig.region1BottomPanning);
    }

    /**
     * 校对region1的外部区域大小
     * @param w
     * @param h
     */
    public void prepareRegion1OuterRect(int w, int h) {
        // Region1's height depends on whether region2 is shown. When it is, the configured region1
        // height is used, or else two thirds of the view. A 900px view with no configured height
        // gives region1 600px. When region2 is hidden, region1 takes the full height.
        LoggerFactory.getTraceLogger().info(TAG, "prepareRegion1OuterRect, width: " + w + ", height: " + h);
        if (!mChartConfig.invisibleRegion2) {
            if (mChartConfig.region1OuterHeight > 0) {
                h = mChartConfig.region1OuterHeight;
            } else {
                h = h * 2 / 3;
            }
        }
        mRegion1OuterRectF.set(0, 0, w, h);

        // The integer copy is what the inner-rectangle layout, region2 placement and the chart
        // model use.
        mRegion1ContentRect.left = (int) mRegion1OuterRectF.left;
        mRegion1ContentRect.top = (int) mRegion1OuterRectF.top;
        mRegion1ContentRect.right = (int) mRegion1OuterRectF.right;
        mRegion1ContentRect.bottom = (int) mRegion1OuterRectF.bottom;
    }

    /**
     * 校对region2的内部区域
     */
    public void prepareRegion2InnerRect() {
        LoggerFactory.getTraceLogger().info(TAG, "prepareRegion2InnerRect");
        mRegion2InnerRect.top = (mRegion2OuterRect.top + mChartConfig.region2TopPanning);
        mRegion2InnerRect.left = (mChartConfig.region2LeftPanning + mChartConfig.leftColumnWidth);
        mRegion2InnerRect.right = (mRegion2OuterRect.right - mChartConfig.region2RightPanning);
        mRegion2InnerRect.bottom = (mRegion2OuterRect.bottom - mChartConfig.region2BottomPanning);
    }

    /**
     * 校对region2的外部区域
     * @param width
     * @param height
     */
    public void prepareRegion2OuterRect(int width, int height) {
        LoggerFactory.getTraceLogger().info(TAG, "prepareRegion2OuterRect, width: " + width + ", height: " + height);
        // When region1 is hidden, region2 fills the whole view. Otherwise it starts one gap below
        // region1's bottom and runs to the view's bottom edge.
        if (mChartConfig.invisibleRegion1) {
            mRegion2OuterRectF.set(0, 0, width, height);
            mRegion2OuterRect.left = (int) mRegion2OuterRectF.left;
            mRegion2OuterRect.top = (int) mRegion2OuterRectF.top;
            mRegion2OuterRect.right = (int) mRegion2OuterRectF.right;
            mRegion2OuterRect.bottom = (int) mRegion2OuterRectF.bottom;
        } else {
            mRegion2OuterRect.top = (mRegion1ContentRect.bottom + mChartConfig.regionGapPadding);
            mRegion2OuterRect.left = 0;
            mRegion2OuterRect.right = width;
            mRegion2OuterRect.bottom = height;
            mRegion2OuterRectF.set(mRegion2OuterRect);
        }
    }

    @Override
    public void prepareToConvertRegion(ChartBaseDataModel chartData) {
        // The order matters: region1's inner rectangle needs its outer rectangle, region2's outer
        // rectangle is placed below region1's, and region2's inner rectangle needs region2's outer
        // rectangle.
        LoggerFactory.getTraceLogger().info(TAG, "prepareToConvertRegion");
        prepareFullRegionRect(mChartConfig.viewWidth, mChartConfig.viewHeight);
        prepareRegion1OuterRect(mChartConfig.viewWidth, mChartConfig.viewHeight);
        prepareRegion1InnerRect();
        prepareRegion2OuterRect(mChartConfig.viewWidth, mChartConfig.viewHeight);
        prepareRegion2InnerRect();
    }

    public void setConfig(ChartConfig config) {
        // Configs of other types are ignored and the current config stays. checkConfig later
        // builds a default if none was ever accepted.
        if (config instanceof KLineChartConfig) {
            mChartConfig = (KLineChartConfig) config;
        }
    }

}
