/*
 * Builds the vertical grid lines and bottom time labels for a five-day intraday chart by
 * overriding one step of TimeSharingDataConvertor. It reads the segment count and label texts from
 * the chart config, which must be a FundTrendChartConfig. It positions everything from
 * mRegion1InnerRect, inherited from the base converter. Each grid line goes into region1's grid
 * model and, when region2 is visible, is mirrored at the same x into region2. Labels are added
 * only to region1's bottom label list.
 */
package com.belrovia.wealth.financechart.convert;

import android.content.Context;
import android.graphics.Paint;

import com.belrovia.wealth.financechart.FundTrendChartConfig;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.model.biz.ChartBizData;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.LabelModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;

/**
 * 五日分时 converter
 * 按 labelNum 等分画垂直网格线，底部文本居中显示在各分段中
 */
public class FiveDaysTimeSharingDataConvertor extends TimeSharingDataConvertor {

    public FiveDaysTimeSharingDataConvertor(Context context) {
        super(context);
    }

    @Override
    protected void convertRegionGridVerticalAndBottomLabel(ChartBizData model, ChartBaseDataModel baseModel) {
        // The cast throws ClassCastException for any other config type; labelNum and labels are
        // reachable only through it.
        FundTrendChartConfig chartConfig = (FundTrendChartConfig) mChartConfig;
        // 设置垂直的 网格
        Paint labelpaint = new Paint();
        // This paint only measures label text and supplies the text size stored on each label; it
        // is not put into any model.
        labelpaint.setAntiAlias(true);
        labelpaint.setTextSize(mChartConfig.textsizeBottom);// 设置字体大小
        labelpaint.setStyle(Paint.Style.FILL);

        // Runs labelNum + 1 times to visit every segment boundary; with labelNum 5 and an inner
        // rect from x 0 to 500, the boundaries are 0, 100, 200, 300, 400 and 500.
        for (int i = 0; i < chartConfig.labelNum + 1; i++) {// 垂直网格线
            // Because && binds tighter than ||, horizontal mode draws every boundary including
            // both edges, while otherwise only the interior boundaries 1 to labelNum - 1 are
            // drawn.
            if (i > 0 && i < chartConfig.labelNum || mChartConfig.isHorizontal) {// 将边画在边框上了，所以能画内层线
                // Casting to float first keeps the division fractional, so segments stay even when
                // the width is not a multiple of labelNum.
                float x = mRegion1InnerRect.left + (float) i * mRegion1InnerRect.width() / chartConfig.labelNum;
                LineModel lineModel1 = new LineModel();
                lineModel1.fillColor = baseModel.region1Model.config.colorGridVertical;
                lineModel1.lineWidth = StockGraphicsUtils.dip2px(mContext, 0.5f);
                PointModel pointModel1 = new PointModel();
                PointModel pointModel2 = new PointModel();
                pointModel1.axisX = pointModel2.axisX = x;
                // The line spans the full inner height of region1.
                pointModel1.axisY = baseModel.region1Model.innerRect.top;
                pointModel2.axisY = baseModel.region1Model.innerRect.bottom;
                lineModel1.points.add(pointModel1);
                lineModel1.points.add(pointModel2);
                baseModel.region1Model.regionGridModel.verticalLineModels.add(lineModel1);

                // Reusing the same x keeps region2's grid aligned with region1's.
                if (!mChartConfig.invisibleRegion2) {// 如果第二区域可见
                    LineModel lineModel2 = new LineModel();
                    lineModel2.fillColor = baseModel.region2Model.config.colorGridVertical;
                    lineModel2.lineWidth = StockGraphicsUtils.dip2px(mContext, 0.5f);
                    PointModel pointModel3 = new PointModel();
                    PointModel pointModel4 = new PointModel();
                    pointModel3.axisX = pointModel4.axisX = x;
                    pointModel3.axisY = baseModel.region2Model.innerRect.top;
                    pointModel4.axisY = baseModel.region2Model.innerRect.bottom;
                    lineModel2.points.add(pointModel3);
                    lineModel2.points.add(pointModel4);
                    baseModel.region2Model.regionGridModel.verticalLineModels.add(lineModel2);
                }
            }
        }

        // 文本设置
        for (int i = 0; i < chartConfig.labelNum; i++) {
            LabelModel label = new LabelModel();
            // labels needs at least labelNum entries, or get(i) throws.
            label.text = chartConfig.labels.get(i);

            // This is the centre of segment i: with left 0, width 500 and labelNum 5, label 0
            // centres at 50, and subtracting half of a 40px text width on the next line gives 30.
            label.axisX = mRegion1InnerRect.left + (i + 0.5f) * mRegion1InnerRect.width() / chartConfig.labelNum;
            label.axisX -= StockGraphicsUtils.calcTextWidth(labelpaint, label.text) / 2;

            // Text colour comes from region2's config even though the label is added to region1.
            label.textColor = baseModel.region2Model.config.colorTextBottom;
            label.textSize = (int) labelpaint.getTextSize();

            if (baseModel.region2Model.innerRect.height() <= 0) {// 如果没有底部的区域渲染 底部
                // A label is kept only when showGapText is set and its start lies right of
                // region1's left edge; for the first label, that means its text must be narrower
                // than one segment.
                if (chartConfig.showGapText && label.axisX > mRegion1InnerRect.left) {
                    // The y value sits below region1's bottom by the text height plus a 4dp gap.
                    label.axisY = mRegion1InnerRect.bottom
                            + StockGraphicsUtils.calcTextHeight(labelpaint, label.text)
                            + StockGraphicsUtils.dip2px(mContext, 4f);
                    baseModel.region1Model.regionGridModel.bottomLabelModels.add(label);
                }
            } else {
                // This branch places labels exactly like the one above, into region1 below
                // region1's bottom.
                if (chartConfig.showGapText && label.axisX > mRegion1InnerRect.left) {
                    label.axisY = mRegion1InnerRect.bottom
                            + StockGraphicsUtils.calcTextHeight(labelpaint, label.text)
                            + StockGraphicsUtils.dip2px(mContext, 4f);
                    baseModel.region1Model.regionGridModel.bottomLabelModels.add(label);
                }
            }
        }
    }

}
