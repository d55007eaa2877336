package com.belrovia.wealth.financechart.convert;

import android.content.Context;
import android.graphics.Paint;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.FundTrendChartConfig;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.formatter.TimeSharingFormatter;
import com.belrovia.wealth.financechart.model.biz.ChartBizData;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.LabelModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;

/**
 * Swaps in TimeSharingFormatter for the formatter and adds the last-close and latest-price lines,
 * percentage labels, evenly spaced time labels, a price shadow and coloured volume bars.
 */
public class TimeSharingDataConvertor extends BaseTrendDataConvertor {

    private static final String    TAG  = "TimeSharingDataConvertor";
    /**
     * Reference value for percentage labels and the last-close line. Values of 0 or below make
     * every label rate 0.
     */
    private float mAvg = 0f;

    public TimeSharingDataConvertor(Context context) {
        super(context);
        mContext = context;

        // convertRegion1LeftLabel casts mFormatter to TimeSharingFormatter, so any other formatter
        // is replaced here.
        if (!(mFormatter instanceof TimeSharingFormatter)) {
            this.setFormatter(new TimeSharingFormatter());
        }
    }

    /**
     * 分时昨收线
     * @param chartData
     */
    private void convertLastCloseLine(ChartBaseDataModel chartData){
        // Builds a two-point horizontal line across region1 at the y of mAvg and adds it to the
        // solid horizontal grid list. It does nothing when chartData or mChartConfig is null.
        LoggerFactory.getTraceLogger().debug(TAG, "convertLastCloseLine");
        if (chartData == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "convertLastCloseLine->chart data is null, return");
            return;
        }
        if (mChartConfig == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "convertLastCloseLine->chart config is null, return");
            return;
        }
        // y轴缩放倍数
        float multY = 0;

        // multY is pixels per value unit. For example, a height of 200, padding of 10, max 12 and
        // min 8 give (200 - 20) / 4 = 45 px per unit. It stays 0 when max equals min, which avoids
        // dividing by zero.
        if (chartData.region1Model.maxMinPoint.max - chartData.region1Model.maxMinPoint.min > 0){
            multY = (chartData.region1Model.innerRect.height()-2*topBottomPadding)/(chartData.region1Model.maxMinPoint.max - chartData.region1Model.maxMinPoint.min);
        }

        LineModel lineModel = new LineModel();
        lineModel.fillColor = chartData.region1Model.config.colorGridHorizontol;

        PointModel point1 = new PointModel();
        PointModel point2 = new PointModel();

        point1.axisX = chartData.region1Model.innerRect.left;

        // 昨收
        if (chartData.region1Model.maxMinPoint.max - chartData.region1Model.maxMinPoint.min > 0){
            // Y grows downward, so the distance is measured from max. With top 0, padding 10,
            // multY 45, max 12 and mAvg 10, axisY = 10 + 45 * 2 = 100.
            point1.axisY = (chartData.region1Model.innerRect.top + topBottomPadding) + multY*(chartData.region1Model.maxMinPoint.max-mAvg);
        }else{
            // A flat value range has no scale, so the line is put at the vertical middle of the
            // inner rect.
            point1.axisY = chartData.region1Model.innerRect.top + chartData.region1Model.innerRect.height()/2f;
        }

        point2.axisX = chartData.region1Model.innerRect.right;
        point2.axisY = point1.axisY;

        lineModel.points.add(point1);
        lineModel.points.add(point2);

        // The interval value depends on orientation: 3/7 in landscape and 3/4 in portrait.
        if(mChartConfig.isHorizontal) {
            lineModel.pointsInterval = 3f / 7f;
        }else {
            lineModel.pointsInterval = 3f / 4f;
        }
        // 设置昨收线的颜色
        lineModel.fillColor = mChartConfig.colorDashAvgLine;
        chartData.region1Model.regionGridModel.horizontalLineModels.add(lineModel);
        LoggerFactory.getTraceLogger().debug(TAG, "convertLastCloseLine->add last close line");
    }

    /**
     * 分时最新p线
     * @param chartData
     */
    private void convertLatestPriceLine(ChartBaseDataModel chartData){
        LoggerFactory.getTraceLogger().debug(TAG, "convertLatestPriceLine");
        if (chartData == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "convertLatestPriceLine->chart data is null, return");
            return;
        }
        if (mChartConfig == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "convertLatestPriceLine->chart config is null, return");
            return;
        }
        if (chartData.region1Model.lineList.size() > 0){
            //必须有点
            int pointCount = chartData.region1Model.lineList.get(0).points.size();
            if (pointCount <= 0) {
                LoggerFactory.getTraceLogger().warn(TAG, "convertLatestPriceLine->region1 line(0) point size is 0, return");
                return;
            }

            LineModel lineModel = new LineModel();
            lineModel.fillColor = chartData.region1Model.config.colorGridHorizontol;

            PointModel point1 = new PointModel();
            PointModel point2 = new PointModel();

            point1.axisX = chartData.region1Model.innerRect.left;
            // The y is reused in pixel form, so this line lines up exactly with the end of the
            // price line.
            point1.axisY = chartData.region1Model.lineList.get(0).points.get(pointCount - 1).axisY;

            point2.axisX = chartData.region1Model.innerRect.right;
            point2.axisY = point1.axisY;

            lineModel.points.add(point1);
            lineModel.points.add(point2);

            if (mChartConfig.isHorizontal){
                lineModel.pointsInterval = 3f/7f;
            }else{
                lineModel.pointsInterval = 3f/4f;
            }

            // Only a FundTrendChartConfig gives its own colour. Otherwise the grid horizontal
            // colour set above is kept.
            if(mChartConfig instanceof FundTrendChartConfig) {
                lineModel.fillColor = ((FundTrendChartConfig) mChartConfig).colorDashLatestPriceLine;
            }
            // Unlike the last-close line, this one goes into the dashed horizontal list.
            chartData.region1Model.regionGridModel.dashHorizontalLineModels.add(lineModel);
            LoggerFactory.getTraceLogger().debug(TAG, "convertLatestPriceLine->add last price line");
        }else{
            LoggerFactory.getTraceLogger().warn(TAG, "convertLatestPriceLine->region1 line size is 0, return");
        }
    }

    /**
     * 分时 region1 横线
     */
    @Override
    protected void convertRegion1GridHorizontol(ChartBizData bizData, ChartBaseDataModel chartData) {
        // The base grid lines are built first, and the optional lines are added after them. The
        // extra lines are only added when the config is a FundTrendChartConfig with the matching
        // flag set.
        super.convertRegion1GridHorizontol(bizData, chartData);
        if(mChartConfig instanceof FundTrendChartConfig) {
            FundTrendChartConfig config = (FundTrendChartConfig) mChartConfig;
            if (config.showLastCloseLine) {
                convertLastCloseLine(chartData);
            }
            if (config.showLatestPriceLine) {
                convertLatestPriceLine(chartData);
            }
        }
    }

    /**
     * 分时的左y轴，显示相对昨收的涨跌幅
     */
    @Override
    protected void convertRegion1LeftLabel(ChartBizData bizData, ChartBaseDataModel chartData) {
        // Replaces the values with rates relative to mAvg, one label per grid row boundary,
        // aligned either inside or outside the right edge of region1.
        super.convertRegion1LeftLabel(bizData, chartData);
        Paint textPaint = new Paint();
        textPaint.setTextSize(mChartConfig.textsizeLeft);
        // 每行的高度
        float multY = 0;
        // With row gaps there are row + 1 boundaries, so row + 1 labels.
        int textLineCount = chartData.region1Model.config.row+1;
        multY = (chartData.region1Model.innerRect.height()-2*topBottomPadding)/chartData.region1Model.config.row;
        // The value step between labels. For max 12, min 8 and row 4 there are 5 labels of 12, 11,
        // 10, 9 and 8. With mAvg 10 the rates are 0.2, 0.1, 0, -0.1 and -0.2.
        float xValue = (chartData.region1Model.maxMinPoint.max - chartData.region1Model.maxMinPoint.min)/(float)(textLineCount-1);

        String text = null;
        float x = 0, y = 0, rate = 0;
        LabelModel tempLabel;

        for (int i = 0; i < textLineCount; i ++){
            // 计算rate
            if (mAvg > 0){
                rate = (chartData.region1Model.maxMinPoint.max - i * xValue - mAvg)/mAvg;
            }else{
                rate = 0;
            }

            text = ((TimeSharingFormatter)mFormatter).getRegion1MarketNumRight(rate);

            // Inner labels are right-aligned inside innerRect with a right padding. Outer labels
            // start just past the right edge with a left padding.
            if (((FundTrendChartConfig)mChartConfig).isLeftTextInner) {
                x = chartData.region1Model.innerRect.right - StockGraphicsUtils.calcTextWidth(textPaint, text) - mChartConfig.gridRightTextRightPadding;
                // The first label is pushed down by its text height so it stays inside the top.
                // The last label sits above the bottom by the bottom padding. Middle labels follow
                // the row grid.
                if (i == 0) {
                    y = chartData.region1Model.innerRect.top + StockGraphicsUtils.calcTextHeight(textPaint, text) + mChartConfig.gridRightTextTopPadding;
                }else if (i == textLineCount-1){
                    y = chartData.region1Model.innerRect.bottom - mChartConfig.gridRightTextBottomPadding;
                }else{
                    y = chartData.region1Model.innerRect.top + topBottomPadding + i * multY;
                }
            }else {
                x = chartData.region1Model.innerRect.right + mChartConfig.gridRightTextLeftPadding;
                if (i == 0) {
                    y = chartData.region1Model.innerRect.top + StockGraphicsUtils.calcTextHeight(textPaint, text) + mChartConfig.gridRightTextTopPadding;
                }else if (i == textLineCount-1){
                    y = chartData.region1Model.innerRect.bottom - mChartConfig.gridRightTextBottomPadding;
                }else{
                    // Outside the rect, the middle labels are moved down by half the text height
                    // so they are vertically centred on their row line.
                    y = chartData.region1Model.innerRect.top + topBottomPadding + i * multY + StockGraphicsUtils.calcTextHeight(textPaint, text)/2;
                }
            }

            tempLabel = new LabelModel();
            tempLabel.axisX = x;
            tempLabel.axisY = y;
            tempLabel.textColor = chartData.region1Model.config.colorTextLeft;
            tempLabel.text = text;
            tempLabel.textSize = (int) textPaint.getTextSize();

            chartData.region1Model.regionGridModel.leftLabelModels.add(tempLabel);
        }

        // 竖屏时清空上下两半中间部分的y轴label
        if (!mChartConfig.isHorizontal){
        	// In portrait, labels 1 to count - 2 of each half are blanked. With 9 labels, count is
        	// 4, so indices 1, 2, 5 and 6 are blanked, and 0, 3, 4, 7 and 8 keep their text. With
        	// 5 labels, count is 2 and nothing is blanked.
        	int count = chartData.region1Model.regionGridModel.leftLabelModels.size()/2;
        	for (int i=1; i<count-1; i++){
        		chartData.region1Model.regionGridModel.leftLabelModels.get(i).text = "";
        		chartData.region1Model.regionGridModel.leftLabelModels.get(i+count).text = "";
        	}
        }
        if (chartData.region1Model.lineList.size() <= 0 || chartData.region1Model.lineList.get(0).points.size() <= 0) {
        	chartData.region1Model.regionGridModel.leftLabelModels.size();
        }
    }

    /**
     * 分时上方的region1标题
     * @param chartData
     */
    @Override
    protected void convertRegion1TopLabel(ChartBizData bizData, ChartBaseDataModel chartData) {
    }

    /**
     * 分时region2 最大 最小两根横线
     * @param chartData
     */
    @Override
    protected void convertRegion2GridHorizontol(ChartBaseDataModel chartData) {
        // Adds the bottom and then the top border line of region2, and only when region2 has a
        // positive height.
        if (chartData.region2Model.innerRect.height() > 0) {
            LineModel lineModel = new LineModel();
            lineModel.fillColor = chartData.region2Model.config.colorGridHorizontol;
            PointModel point1 = new PointModel();
            PointModel point2 = new PointModel();
            //起始点
            point1.axisX = chartData.region2Model.innerRect.left;
            point2.axisX = chartData.region2Model.innerRect.right;
            point1.axisY = chartData.region2Model.innerRect.bottom;
            point2.axisY = point1.axisY;
            lineModel.points.add(point1);
            lineModel.points.add(point2);
            chartData.region2Model.regionGridModel.horizontalLineModels.add(lineModel);

            lineModel = new LineModel();
            lineModel.fillColor = chartData.region2Model.config.colorGridHorizontol;

            point1 = new PointModel();
            point2 = new PointModel();
            //起始点
            point1.axisX = chartData.region2Model.innerRect.left;
            point2.axisX = chartData.region2Model.innerRect.right;
            point1.axisY = chartData.region2Model.innerRect.top;
            point2.axisY = point1.axisY;
            lineModel.points.add(point1);
            lineModel.points.add(point2);
            chartData.region2Model.regionGridModel.horizontalLineModels.add(lineModel);
        }
    }

    @Override
    protected void convertRegion2GridLeftLabel(ChartBizData bizData, ChartBaseDataModel chartData) {
        // Landscape keeps the parent's volume labels. In portrait, a single "0" label is shown
        // only when region2 has no volume line and region2 is not set to invisible.
        if (mChartConfig.isHorizontal){
            // 横屏使用父类的成交量label
            super.convertRegion2GridLeftLabel(bizData, chartData);
        } else if (chartData.region2Model.lineList.size()<=0 && !mChartConfig.invisibleRegion2){
            //竖屏且没有成交量数据时显示标签"0"
            Paint textPaint = new Paint();
            textPaint.setTextSize(mChartConfig.textsizeLeft);

            float tmpX = 0;
            float tmpY = 0;
            String label = "0";
            if(((FundTrendChartConfig) mChartConfig).isLeftTextInner){
                // Inner placement is offset 7dp from the left and top of region2. Outer placement
                // right-aligns the label in the left panel with a 5dp gap.
                tmpX = chartData.region2Model.innerRect.left + StockGraphicsUtils.dip2px(mContext, 7);
                tmpY = chartData.region2Model.innerRect.top + StockGraphicsUtils.calcTextHeight(textPaint, label) + StockGraphicsUtils.dip2px(mContext, 7);
            } else {
                tmpX =chartData.region2Model.config.leftPanelWidth - StockGraphicsUtils.calcTextWidth(textPaint, label) - StockGraphicsUtils.dip2px(mContext, 5);
                tmpY =chartData.region2Model.innerRect.top + StockGraphicsUtils.calcTextHeight(textPaint, label);
            }

            LabelModel tempLabel = new LabelModel();
            tempLabel.axisX = tmpX;
            tempLabel.axisY = tmpY;
            tempLabel.textColor = chartData.region2Model.config.colorTextLeft;
            tempLabel.text = label;
            tempLabel.textSize = (int)textPaint.getTextSize();
            chartData.region2Model.regionGridModel.leftLabelModels.add(tempLabel);
        }
    }

    @Override
    protected void convertRegionGridVerticalAndBottomLabel(ChartBizData bizData, ChartBaseDataModel chartData) {
        // The parent builds the vertical grid. Its bottom labels are then cleared from both
        // regions and replaced by the configured time labels.
        super.convertRegionGridVerticalAndBottomLabel(bizData, chartData);

        // 将父类生成的底部x轴删除
        chartData.region1Model.regionGridModel.bottomLabelModels.removeAll(chartData.region1Model.regionGridModel.bottomLabelModels);
        chartData.region2Model.regionGridModel.bottomLabelModels.removeAll(chartData.region2Model.regionGridModel.bottomLabelModels);
        FundTrendChartConfig chartConfig = (FundTrendChartConfig)mChartConfig;

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);

        textPaint.setTextSize(mChartConfig.textsizeBottom);
        textPaint.setStyle(Paint.Style.FILL);
        LabelModel tempLabel;
        float x = 0, y = 0;

        // labelNum labels taken from config.labels by index, so labels must hold at least labelNum
        // entries.
        for (int i = 0; i < chartConfig.labelNum; i ++){
        tempLabel = new LabelModel();
        tempLabel.text = chartConfig.labels.get(i);
            // 均分底部x轴
            tempLabel.axisX = mRegion1InnerRect.left + i * mRegion1InnerRect.width()/(float)(chartConfig.labelNum-1);
            // Middle labels are centred on their anchor. The last label is right-aligned, with an
            // extra 7dp when inner. The first label moves 7dp right only when inner.
            if (i > 0 && i < chartConfig.labelNum - 1){
                tempLabel.axisX = tempLabel.axisX - (float)(StockGraphicsUtils.calcTextWidth(textPaint,tempLabel.text)/2);
		}else if (i == chartConfig.labelNum - 1){
                tempLabel.axisX = tempLabel.axisX - (((FundTrendChartConfig)mChartConfig).isLeftTextInner ?( StockGraphicsUtils.calcTextWidth(textPaint,tempLabel.text) +StockGraphicsUtils.dip2px(mContext,7)):StockGraphicsUtils.calcTextWidth(textPaint,tempLabel.text));
		}else if (i == 0){
                tempLabel.axisX = tempLabel.axisX + (((FundTrendChartConfig) mChartConfig).isLeftTextInner ? StockGraphicsUtils.dip2px(mContext, 7) : 0);
            }
            tempLabel.textColor = chartData.region2Model.config.colorTextBottom;
            tempLabel.textSize = (int)textPaint.getTextSize();

            // In both branches, labels sit below region1's bottom by their text height plus 4dp.
            // They are added to region1 only when showGapText is set.
            if(chartData.region2Model.innerRect.height() <= 0) {
                if(mChartConfig.showGapText) {
                    tempLabel.axisY = mRegion1InnerRect.bottom + StockGraphicsUtils.calcTextHeight(textPaint, tempLabel.text) + StockGraphicsUtils.dip2px(mContext, 4);
                    chartData.region1Model.regionGridModel.bottomLabelModels.add(tempLabel);
                }
            }else{
                if(mChartConfig.showGapText) {
	                // 时间轴位于region1中
	                tempLabel.axisY = mRegion1InnerRect.bottom + StockGraphicsUtils.calcTextHeight(textPaint, tempLabel.text) + StockGraphicsUtils.dip2px(mContext, 4);
	                chartData.region1Model.regionGridModel.bottomLabelModels.add(tempLabel);
                }
           	}
        }
    }

    /**
     * 为分时线添加阴影，并生成成交量红绿色的竖柱
     */
    @Override
    protected void convertVolShadow(ChartBaseDataModel chartData){
        // Fills the area under the price line with 1dp-based vertical strips. It then builds one
        // volume bar per region2 point, coloured by the direction of the price. The alpha is
        // applied only when it is configured as non-zero.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(StockGraphicsUtils.dip2px(mContext, 1));
        paint.setColor(mChartConfig.colorRegionLine1Shadow);
        if(mChartConfig.alphaRegionLine1Shadow!=0) {
            paint.setAlpha(mChartConfig.alphaRegionLine1Shadow);
        }
        // 分时线下方的阴影
        if (chartData.region1Model.lineList.size() > 0 && chartData.region1Model.lineList.get(0).points.size() > 1) {
            int pointCount = chartData.region1Model.lineList.get(0).points.size();
            // 相邻两点的x间距
            float divideX = (chartData.region1Model.lineList.get(0).points.get(pointCount - 1).axisX - chartData.region1Model.lineList.get(0).points.get(0).axisX) / (pointCount - 1);
            float calcDivide = 0;
            // The number of strips per gap and the width of each. For divideX 10 and a stroke of
            // 3, there are 10 / 3 + 1 = 4 strips, each (int)(10 / 4) + 1 = 3 px wide.
            int quadrilateralNum = (int)(divideX/paint.getStrokeWidth()) + 1;
            int quadrilateralWidth = (int)(divideX/quadrilateralNum) + 1;

            LineModel  lineModel = null;
            int startX = 0;
            float startY = 0, endY = 0;
            startX = (int)chartData.region1Model.lineList.get(0).points.get(0).axisX;

            for (int i = 0; i < pointCount - 1; i ++) {
                startY = chartData.region1Model.lineList.get(0).points.get(i).axisY;
                endY = chartData.region1Model.lineList.get(0).points.get(i + 1).axisY;

                if (quadrilateralNum > 1) {
                    // The y step, so the strips for j = 0 to quadrilateralNum - 1 run from startY
                    // to endY. With 4 strips, j = 3 lands exactly on endY.
                    calcDivide = (endY - startY) / (quadrilateralNum - 1);
                }else {
                    calcDivide = endY - startY;
                }
                for (int j = 0; j < quadrilateralNum; j++) {
                    lineModel = new LineModel();
                    lineModel.fillColor = paint.getColor();
                    if (paint.getAlpha() != 0)
                        lineModel.alpha = paint.getAlpha();
                    lineModel.lineWidth = quadrilateralWidth;

                    PointModel p1 = new PointModel();
                    PointModel p2 = new PointModel();
                    p1.axisX = startX;
                    p1.axisY = (chartData.region1Model.lineList.get(0).points.get(i).axisY + calcDivide * j);
                    p2.axisX = p1.axisX;
                    // Each strip reaches from the interpolated price y down to the bottom of
                    // region1.
                    p2.axisY = chartData.region1Model.innerRect.bottom;

                    lineModel.points.add(p1);
                    lineModel.points.add(p2);

                    // A strip is kept, and startX moves on, only while it starts left of the next
                    // point's x. Strips that would overrun into the next gap are dropped.
                    if (startX < chartData.region1Model.lineList.get(0).points.get(i + 1).axisX) {
                        chartData.region1Model.regionGridModel.verticalLineModels.add(lineModel);
                        startX += quadrilateralWidth;
                    }
                }
            }
        }

        // 底部的成交量
        if (chartData.region2Model.lineList.size() > 0) {
            int pointCount = chartData.region2Model.lineList.get(0).points.size();
            LineModel lineModel = null;
            for (int i = 0; i < pointCount; i ++){
                lineModel = new LineModel();
                lineModel.lineWidth = paint.getStrokeWidth();
                PointModel p1 = new PointModel();
                PointModel p2 = new PointModel();
                // 根据分时线的涨跌设置成交量柱的颜色
                if (i > 0){
                    // A smaller y is higher on screen, meaning the price rose, which gives
                    // colorPositive. A larger y gives colorNegative.
                    if (chartData.region1Model.lineList.get(0).points.get(i).axisY < chartData.region1Model.lineList.get(0).points.get(i-1).axisY){
                        lineModel.fillColor = mChartConfig.colorPositive;
                    }else if(chartData.region1Model.lineList.get(0).points.get(i).axisY > chartData.region1Model.lineList.get(0).points.get(i-1).axisY){
                        lineModel.fillColor = mChartConfig.colorNegative;
                    }else{
                        // An unchanged price keeps the previous bar's colour. This relies on
                        // region2's verticalLineModels being empty before the loop, so that index
                        // i - 1 is the previous bar.
                        lineModel.fillColor = chartData.region2Model.regionGridModel.verticalLineModels.get(i-1).fillColor;
                    }
                }else{
                    // The first bar has no earlier price to compare with and always uses
                    // colorPositive.
                    lineModel.fillColor = mChartConfig.colorPositive;
                }

                p1.axisX = chartData.region2Model.lineList.get(0).points.get(i).axisX;
                p1.axisY = chartData.region2Model.lineList.get(0).points.get(i).axisY;

                p2.axisX = p1.axisX;
                // Each bar spans from the volume point's y down to the bottom of region2.
                p2.axisY = chartData.region2Model.innerRect.bottom;

                lineModel.points.add(p1);
                lineModel.points.add(p2);
                chartData.region2Model.regionGridModel.verticalLineModels.add(lineModel);
            }
        }
    }
    
    /**
	 * @return the mAvg
	 */
	public float getAvg() {
		// Returns the reference value last given to setAvg, or 0 if it was never set.
		return mAvg;
	}

	/**
	 * @param avg the mAvg to set
	 */
	public void setAvg(float avg) {
		// Must be set before the conversion hooks run, because the last-close line and the left
		// labels read it at that time.
		this.mAvg = avg;
	}
}
