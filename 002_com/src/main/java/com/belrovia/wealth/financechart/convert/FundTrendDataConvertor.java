/*
 * Adapts the base trend converter for fund charts: it uses FundFormatter, thickens region1 lines,
 * skips top labels, and trims the left and bottom labels the base class generates. Each override
 * calls super first and then edits the models it produced, so it depends on the base class having
 * filled lineList, leftLabelModels and bottomLabelModels. When drawingNum is positive, the bottom
 * labels are replaced by two date labels, one at each end of the x axis. These are taken from the
 * first and last drawn points of the first region1 line.
 */
package com.belrovia.wealth.financechart.convert;

import android.content.Context;
import android.graphics.Paint;

import com.belrovia.wealth.financechart.FundTrendChartConfig;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.formatter.FundFormatter;
import com.belrovia.wealth.financechart.model.biz.ChartBizData;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.LabelModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;
import com.belrovia.wealth.financechart.util.KLineUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 基金走势 converter
 * 在基类的基础 {@link BaseTrendDataConvertor}上做 稍微的修改
 */
public class FundTrendDataConvertor extends BaseTrendDataConvertor {

    public FundTrendDataConvertor(Context context) {
        super(context);
        mContext = context;
        topBottomPadding = 0;
        // getTimeLabel below casts mFormatter to FundFormatter, so a formatter of another type set
        // later would fail there.
        setFormatter(new FundFormatter());
    }

    @Override
    public void convertRegion1Data(ChartBizData model, ChartBaseDataModel baseModel) {// 重新将线的宽度调整一下
        // super fills lineList first; the loop then only overrides the line widths.
        super.convertRegion1Data(model, baseModel);
        for (LineModel lineModel : baseModel.region1Model.lineList) {
            lineModel.lineWidth = StockGraphicsUtils.dip2px(mContext, 1.5f);// 基金线可以粗一点
        }
    }

    /**
     * 不生成顶部标签
     *
     * @param model
     * @param baseModel
     */
    @Override
    protected void convertRegion1TopLabel(ChartBizData model, ChartBaseDataModel baseModel) {
    }

    @Override
    protected void convertRegionGridVerticalAndBottomLabel(ChartBizData model, ChartBaseDataModel baseModel) {
        // The vertical grid lines from super are kept; only its bottom labels are replaced below,
        // and when drawingNum is 0 those labels stay.
        super.convertRegionGridVerticalAndBottomLabel(model, baseModel);
        if (baseModel.region1Model.config.drawingNum > 0) {//清除
            // Removing a list's elements from itself empties it.
            baseModel.region1Model.regionGridModel.bottomLabelModels.removeAll(baseModel.region1Model.regionGridModel.bottomLabelModels);
            baseModel.region2Model.regionGridModel.bottomLabelModels.removeAll(baseModel.region2Model.regionGridModel.bottomLabelModels);

            Paint labelpaint = new Paint();
            labelpaint.setAntiAlias(true);
            labelpaint.setTextSize(mChartConfig.textsizeBottom);// 设置字体大小
            labelpaint.setStyle(Paint.Style.FILL);

            // Sample positions are 0 and drawingNum, the latter clamped to drawingNum - 1; with
            // drawingNum 240 they are 0 and 239.
            float drawingNumpart = baseModel.region1Model.config.drawingNum / 1f;
            List<String> displayLabels = new ArrayList<String>();// 包含年和月的数组
            boolean isYear = true;// 和前-个日期相比，年是否不同
            // 取首尾两个时间点
            for (int i = 0; i < 2; i++) {
                // 越界时取最后一个点
                int pos = (int) (drawingNumpart * i);
                if (pos >= baseModel.region1Model.config.drawingNum) {
                    pos = baseModel.region1Model.config.drawingNum - 1;
                }
                // Needs at least one region1 line with more than pos points; the point's data
                // string holds the time.
                displayLabels.add(baseModel.region1Model.lineList.get(0).points.get(pos).data);
            }

            // Each data string is turned into a long by KLineUtil.stringToLong and read by Date as
            // epoch milliseconds.
            Date first = new Date(KLineUtil.stringToLong(displayLabels.get(0), 0));
            Date second = new Date(KLineUtil.stringToLong(displayLabels.get(1), 0));
            // getYear compares calendar years in the default time zone; isYear tells getTimeLabel
            // whether to include the year.
            if (first.getYear() != second.getYear()) {// 如果第一个和第二个的年不
                // 相同，第年都显示
                isYear = true;
            } else {
                isYear = false;
            }

            // 将文本 转换成label
            for (int i = 0; i < 2; i++) {
                LabelModel label = new LabelModel();
                label.text = ((FundFormatter) mFormatter).getTimeLabel(displayLabels.get(i), isYear);

                // i = 0 anchors the label at the inner rect's left edge, and i = 1 at its right
                // edge.
                label.axisX = mRegion1InnerRect.left + i * mRegion1InnerRect.width() / 1f;
                if (i > 0 && i <= 0) {
                    label.axisX -= StockGraphicsUtils.calcTextWidth(labelpaint, label.text) / 2;
                } else if (i == 1) {
                    if (((FundTrendChartConfig) mChartConfig).isLeftTextInner) {
                        label.axisX -= StockGraphicsUtils.calcTextWidth(labelpaint, label.text) + StockGraphicsUtils.dip2px(mContext, 7);
                    } else {
                        label.axisX -= StockGraphicsUtils.calcTextWidth(labelpaint, label.text);
                    }
                } else if (i == 0 && ((FundTrendChartConfig) mChartConfig).isLeftTextInner) {
                    label.axisX += StockGraphicsUtils.dip2px(mContext, 7);
                }

                label.textColor = baseModel.region2Model.config.colorTextBottom;
                label.textSize = (int) labelpaint.getTextSize();

                // Whether region2 has any lines decides which region's bottom the labels sit
                // below, by text height plus 3dp, and which list they join.
                if (baseModel.region2Model.lineList.size() <= 0) {// 如果没有底部的区域渲染底部
                    label.axisY = mRegion1InnerRect.bottom + StockGraphicsUtils.calcTextHeight(labelpaint, label.text) + StockGraphicsUtils.dip2px(mContext, 3);
                    baseModel.region1Model.regionGridModel.bottomLabelModels.add(label);
                } else {
                    label.axisY = mRegion2InnerRect.bottom + StockGraphicsUtils.calcTextHeight(labelpaint, label.text) + StockGraphicsUtils.dip2px(mContext, 3);
                    baseModel.region2Model.regionGridModel.bottomLabelModels.add(label);
                }
            }
        }

    }

    @Override
    protected void convertRegion1LeftLabel(ChartBizData model, ChartBaseDataModel baseModel) {
        super.convertRegion1LeftLabel(model, baseModel);
        // Blanks indices 1 to size - 2; with five labels, 1, 2 and 3 become empty, and lists of
        // two or fewer are left untouched.
        for (int i = 1; i < baseModel.region1Model.regionGridModel.leftLabelModels.size() - 1; i++) {
            baseModel.region1Model.regionGridModel.leftLabelModels.get(i).text = "";// 我这边的涨幅是走两边的，不显示非边界的文本，只显示水平线
        }
    }

}
