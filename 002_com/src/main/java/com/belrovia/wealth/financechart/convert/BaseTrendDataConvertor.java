/*
 * Turns a fund trend dataset into a drawable chart model with two stacked regions. Region 1 holds
 * the value lines, a horizontal grid, left value labels and a top legend. Region 2 holds a second
 * set of lines with a max-value label and unit. convert drives the work: checkConfig fills
 * defaults, prepareToConvertRegion lays out the rectangles inherited from SimpleBaseConverter,
 * then the data and grid steps for each region fill the model from those rectangles and from
 * mChartConfig. The config object is shared state across calls, and fixTotalPoint stays in it once
 * it has been set.
 */
package com.belrovia.wealth.financechart.convert;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.ChartConfig;
import com.belrovia.wealth.financechart.FundTrendChartConfig;
import com.belrovia.wealth.financechart.R;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.formatter.FundFormatter;
import com.belrovia.wealth.financechart.model.biz.BizLineModel;
import com.belrovia.wealth.financechart.model.biz.BizLinePointModel;
import com.belrovia.wealth.financechart.model.biz.ChartBizData;
import com.belrovia.wealth.financechart.model.biz.SimpleBizData;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.LabelModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;

/**
 * Data steps store maxMinPoint, drawingNum and lineList on the model, and the grid and label steps
 * read them back, so subclasses that override a step must keep those fields filled for the steps
 * that follow.
 */
public class BaseTrendDataConvertor extends SimpleBaseConverter{
    private static final String TAG = BaseTrendDataConvertor.class.getSimpleName();
    /**
     * Every step reads layout and colour settings from here. checkConfig replaces it with a
     * FundTrendChartConfig whenever it is null or of another type, so the later casts to
     * FundTrendChartConfig cannot fail once checkConfig has run.
     */
    protected ChartConfig mChartConfig;
    /**
     * Vertical inset kept inside the region 1 inner rectangle above the highest value and below
     * the lowest. The data Y mapping, the horizontal grid and the middle left labels all use it,
     * which keeps them lined up.
     */
    protected int topBottomPadding;


    /**
     * The formatter must stay a FundFormatter, because convertRegionGridVerticalAndBottomLabel
     * casts mFormatter to FundFormatter to build the time labels.
     */
    public BaseTrendDataConvertor(Context context) {
        mContext = context;
        setFormatter(new FundFormatter());
        topBottomPadding = StockGraphicsUtils.dip2px(mContext, 5);
    }

    /**
     * 自适应字体
     * @param str 文本
     * @param minStrtoEdge 文字与边缘的最小间距
     * @param maxTextSize 最大字体
     * @param minTextSize 最小字体
     * @param p 画笔
     * @param controlWidth 绘制区域宽度
     */
    protected void adaptText(String str, int minStrtoEdge, int maxTextSize, int minTextSize, Paint p, int controlWidth){
        // With no text, no paint or a non-positive size or width, the paint's current text size is
        // left untouched.
        if(TextUtils.isEmpty(str) || p == null || minTextSize <= 0 || maxTextSize <= 0 || controlWidth <= 0){
            return;
        }

        // Tries each whole dip size from largest to smallest and stops at the first one that fits.
        // If none fits, the paint stays at minTextSize after the loop. For example, with
        // maxTextSize 12 and minTextSize 5 and nothing fitting, the paint ends at 5.
        for(int size = maxTextSize; size >= minTextSize; size--){
            p.setTextSize(StockGraphicsUtils.dip2px(mContext, size));
            float tempStrEndX = 0.0f;
            // Space left after the text and the required margin. Example: controlWidth 100 and
            // minStrtoEdge 16. A text 90 wide at size 12 leaves -6, so size 11 is tried, and a
            // width of 80 there leaves 4.
            tempStrEndX = controlWidth - StockGraphicsUtils.calcTextWidth(p, str) - minStrtoEdge;
            // The test is strictly greater than zero, so a text that exactly fills the space minus
            // the margin still counts as too wide.
            if(tempStrEndX > 0){
                break;
            }
        }
    }

    /*
     *
     * 计算数据
     * */
    @Override
    public void calking() {

    }

    /**
     * Must run before prepareToConvertRegion, which reads the view size and paddings from
     * mChartConfig. convert calls it on every conversion, so defaults are applied again to
     * whatever config is current.
     */
    @Override
    public void checkConfig(int viewWidth, int viewHeight) {
        // A non-null config of another type is thrown away in full, including any colours or sizes
        // set on it. Only a FundTrendChartConfig passed to setConfig keeps its values.
        if (mChartConfig == null || !(mChartConfig instanceof FundTrendChartConfig)) {
            // 如果mChartConfig为null或不是FundTrendChartConfig，那么创建一个新的默认的。
            mChartConfig = new FundTrendChartConfig();
            mChartConfig.region1Row = 4; //一分区默认分几行
            mChartConfig.region2Row = 1; //二分区默认分几行
            mChartConfig.region1LeftPanning = StockGraphicsUtils.dip2px(mContext, 7);
            mChartConfig.region1TopPanning = StockGraphicsUtils.dip2px(mContext, 23);
            mChartConfig.region1RightPanning = StockGraphicsUtils.dip2px(mContext, 7);
            mChartConfig.region2LeftPanning = mChartConfig.region1LeftPanning;
            mChartConfig.region2RightPanning = mChartConfig.region1RightPanning;
            mChartConfig.region2BottomPanning = StockGraphicsUtils.dip2px(mContext, 10);

            // A freshly created config takes the view size given to this call.
            mChartConfig.viewWidth = viewWidth;
            mChartConfig.viewHeight = viewHeight;

            mChartConfig.leftColumnWidth = StockGraphicsUtils.dip2px(mContext, 47);
            mChartConfig.leftColumnLeftPadding = StockGraphicsUtils.dip2px(mContext, 0);
            mChartConfig.leftColumnRightPadding = StockGraphicsUtils.dip2px(mContext, 0);
            mChartConfig.leftColumnTopPadding = StockGraphicsUtils.dip2px(mContext, 0);
            mChartConfig.leftColumnBottomPadding = 0;

            mChartConfig.region1OuterHeight = StockGraphicsUtils.dip2px(mContext, 160);
            mChartConfig.regionGapPadding = StockGraphicsUtils.dip2px(mContext, 5);
        }
        // Width and height are filled in only when zero, so a size already stored in a reused
        // config wins over the one passed in.
        if (mChartConfig.viewWidth == 0) {
            mChartConfig.viewWidth = viewWidth;
        }
        if (mChartConfig.viewHeight == 0) {
            mChartConfig.viewHeight = viewHeight;
        }

        // Zero counts as "not set" for every colour below, so a colour of 0 put in the config on
        // purpose is replaced by the default.
        if (mChartConfig.colorPositive == 0)
            mChartConfig.colorPositive = ContextCompat.getColor(mContext, R.color.chart_candle_positive);
        if (mChartConfig.colorNegative == 0)
            mChartConfig.colorNegative = ContextCompat.getColor(mContext, R.color.chart_candle_negative);
        if (mChartConfig.colorFullRegion == 0)
            mChartConfig.colorFullRegion = android.R.color.transparent;
        if (mChartConfig.colorRegion1Outer == 0)
            mChartConfig.colorRegion1Outer = android.R.color.transparent;
        if (mChartConfig.colorRegion1Inner == 0)
            mChartConfig.colorRegion1Inner = android.R.color.transparent;
        if (mChartConfig.colorRegion2Outer == 0)
            mChartConfig.colorRegion2Outer = android.R.color.transparent;
        if (mChartConfig.colorRegion2Inner == 0)
            mChartConfig.colorRegion2Inner = android.R.color.transparent;
        if (mChartConfig.colorRegion1GridHorizontal == 0)
            mChartConfig.colorRegion1GridHorizontal = ContextCompat.getColor(mContext, R.color.chart_grid_line_color);
        if (mChartConfig.colorRegion1GridVertical == 0)
            mChartConfig.colorRegion1GridVertical = ContextCompat.getColor(mContext, R.color.chart_grid_line_color);
        if (mChartConfig.colorRegion2GridHorizontal == 0)
            mChartConfig.colorRegion2GridHorizontal = ContextCompat.getColor(mContext, R.color.chart_grid_line_color);
        if (mChartConfig.colorRegion2GridVertical == 0)
            mChartConfig.colorRegion2GridVertical = ContextCompat.getColor(mContext, R.color.chart_grid_line_color);
        // Both the main line colour and its shadow colour use the same zero-means-unset rule.
        if (mChartConfig.colorRegionLine1 == 0) {
            mChartConfig.colorRegionLine1 = ContextCompat.getColor(mContext, R.color.chart_cross_line_color);
        }
        if (mChartConfig.colorRegionLine1Shadow == 0) {
            mChartConfig.colorRegionLine1Shadow = ContextCompat.getColor(mContext, R.color.chart_minute_line_fitter);
        }
        if (mChartConfig.colorRegion1TextTop == 0)
            mChartConfig.colorRegion1TextTop = ContextCompat.getColor(mContext, R.color.chart_grid_text_color);
        if (mChartConfig.colorRegion1TextLeft == 0)
            mChartConfig.colorRegion1TextLeft = ContextCompat.getColor(mContext, R.color.chart_grid_text_color);
        if (mChartConfig.colorRegion1TextBottom == 0)
            mChartConfig.colorRegion1TextBottom = ContextCompat.getColor(mContext, R.color.chart_grid_text_color);
        if (mChartConfig.colorRegion1TextRight == 0)
            mChartConfig.colorRegion1TextRight = ContextCompat.getColor(mContext, R.color.chart_grid_text_color);
        if (mChartConfig.colorRegion2TextLeft == 0)
            mChartConfig.colorRegion2TextLeft = ContextCompat.getColor(mContext, R.color.chart_grid_text_color);
        if (mChartConfig.colorRegion2TextTop == 0)
            mChartConfig.colorRegion2TextTop = ContextCompat.getColor(mContext, R.color.chart_grid_text_color);
        if (mChartConfig.colorRegion2TextRight == 0)
            mChartConfig.colorRegion2TextRight = ContextCompat.getColor(mContext, R.color.chart_grid_text_color);
        if (mChartConfig.colorRegion2TextBottom == 0)
            mChartConfig.colorRegion2TextBottom = ContextCompat.getColor(mContext, R.color.chart_grid_text_color);
        if (mChartConfig.colorDashAvgLine == 0)
            mChartConfig.colorDashAvgLine = ContextCompat.getColor(mContext, R.color.chart_share_minute_dashavg_color);
        // Text sizes below 0.1 count as unset and fall back to 10 dip converted to pixels.
        if (mChartConfig.textsizeTop < 0.1)
            mChartConfig.textsizeTop = StockGraphicsUtils.dip2px(mContext, 10);
        if (mChartConfig.textsizeBottom < 0.1)
            mChartConfig.textsizeBottom = StockGraphicsUtils.dip2px(mContext, 10);
        if (mChartConfig.textsizeLeft < 0.1)
            mChartConfig.textsizeLeft = StockGraphicsUtils.dip2px(mContext, 10);
        if (mChartConfig.textsizeRight < 0.1)
            mChartConfig.textsizeRight = StockGraphicsUtils.dip2px(mContext, 10);

    }

    /**
     * Returns null only for null input. Otherwise it returns a model whose rawData points at the
     * input, even when the view size leaves nothing to draw.
     */
    @Override
    public ChartBaseDataModel convert(ChartBizData data) {
        if (data == null)
            return null;
        LoggerFactory.getTraceLogger().info(TAG, "convert start");

        ChartBaseDataModel model = new ChartBaseDataModel();
        // The config has to be settled first, because the rectangle preparation in the next step
        // reads its sizes and paddings.
        checkConfig(data.viewWidth, data.viewHeight);
        prepareToConvertRegion(model);
        model.rawData = data;
        // With a zero or negative view size, the model comes back with its rectangles laid out and
        // rawData set, but with no lines, grid or labels.
        if (mChartConfig.viewHeight <= 0 || mChartConfig.viewWidth <= 0)
            return model;
        // Data steps run before grid steps, because the grids read maxMinPoint, drawingNum and
        // lineList that the data steps fill. Region 1 runs before region 2, because region 1 may
        // set fixTotalPoint first.
        convertRegion1Data(data, model);
        convertRegion1Grid(data, model);
        convertRegion2Data(data, model);
        convertRegion2Grid(data, model);

        LoggerFactory.getTraceLogger().info(TAG, "convert end");

        return model;
    }

    /**
     * The data must be a SimpleBizData, or the cast throws ClassCastException. Rectangles and
     * appearance settings are copied onto the model before the empty-data check, so the grid steps
     * can still lay out an empty chart.
     */
    @Override
    public void convertRegion1Data(ChartBizData data, ChartBaseDataModel model) {
        SimpleBizData siData = (SimpleBizData) data;
        model.region1Model.invisibleRegion = mChartConfig.invisibleRegion1;
        model.fullRegionRect = mFullRegionContentRect;
        model.region1Model.outerRect = mRegion1ContentRect;
        model.region1Model.innerRect = mRegion1InnerRect;
        model.region1Model.config.leftPanning = mChartConfig.region1LeftPanning;
        model.region1Model.config.topPanning = mChartConfig.region1TopPanning;
        model.region1Model.config.rightPanning = mChartConfig.region1RightPanning;
        model.region1Model.config.bottomPanning = mChartConfig.region1BottomPanning;
        model.region1Model.config.colorGridHorizontol = mChartConfig.colorRegion1GridHorizontal;
        model.region1Model.config.alphaGridHorizontal = mChartConfig.alphaRegion1GridHorizontal;
        model.region1Model.config.colorGridVertical = mChartConfig.colorRegion1GridVertical;
        model.region1Model.config.alphaGridVertical = mChartConfig.alphaRegion1GridVertical;
        model.region1Model.config.leftPanelWidth = mChartConfig.leftColumnWidth;
        model.region1Model.config.leftPanningLeftContent = mChartConfig.leftColumnLeftPadding;
        model.region1Model.config.topPanningLeftContent = mChartConfig.leftColumnTopPadding;
        model.region1Model.config.rightPanningLeftContent = mChartConfig.leftColumnRightPadding;
        model.region1Model.config.bottomPanningLeftContent = mChartConfig.leftColumnBottomPadding;
        model.region1Model.config.candlePanelHeightLeftContent = mChartConfig.leftColumnHeight;
        model.region1Model.config.row = mChartConfig.region1Row;
        model.colorFullRegionRect = mChartConfig.colorFullRegion;
        model.region1Model.colorOuterRect = mChartConfig.colorRegion1Outer;
        model.region1Model.colorInnerRect = mChartConfig.colorRegion1Inner;
        model.region1Model.config.colorTextLeft = mChartConfig.colorRegion1TextLeft;
        model.region1Model.config.colorTextTop = mChartConfig.colorRegion1TextTop;
        model.region1Model.config.colorTextRight = mChartConfig.colorRegion1TextRight;
        model.region1Model.config.colorTextBottom = mChartConfig.colorRegion1TextBottom;

        // With no region 1 lines, maxMinPoint, unit and drawingNum keep their initial values and
        // no lines are added.
        if (siData == null || siData.lineRegion1Models == null || siData.lineRegion1Models.size() <= 0)
            return;

        // The point count comes only from the first line. Every line is later spaced against the
        // same fixTotalPoint.
        int pointNum = siData.lineRegion1Models.get(0).linePointModels.size();
        model.region1Model.maxMinPoint.max = siData.lineRegion1Models.get(0).max;
        model.region1Model.maxMinPoint.min = siData.lineRegion1Models.get(0).min;
        // The range covers every line, so all region 1 lines share one vertical scale. The first
        // line is compared with itself, which is harmless.
        for (BizLineModel lineM : siData.lineRegion1Models) {
            if (lineM.max > model.region1Model.maxMinPoint.max) {
                model.region1Model.maxMinPoint.max = lineM.max;
            }
            if (lineM.min < model.region1Model.maxMinPoint.min) {
                model.region1Model.maxMinPoint.min = lineM.min;
            }
        }

        //计算单位宽度
        if(pointNum > 0) {
            // Half the width each point gets after the side paddings and the left column are
            // removed. Example: outer width 400, paddings 14 each and left column 94 give 278, and
            // with 139 points the unit is 1.
            model.region1Model.unit = (mRegion1OuterRectF.width() - mChartConfig.region1RightPanning - mChartConfig.region1LeftPanning
                    - mChartConfig.leftColumnWidth) / (2 * pointNum);
        }
        // model.drawingNum comes from region 1 only. The bottom time labels use it to pick data
        // indices.
        model.region1Model.config.drawingNum = pointNum;
        model.drawingNum = pointNum;
        FundTrendChartConfig fundconfig = (FundTrendChartConfig) mChartConfig;
        // The total is fixed only while it is still zero, so the first conversion's point count
        // stays in the shared config. Later datasets with fewer points then end short of the right
        // edge.
        if (fundconfig.fixTotalPoint == 0) {
            fundconfig.fixTotalPoint = pointNum;
        }
        // Default colours used in turn for lines that arrive with no colour.
        int[] fillColor = new int[3];
        fillColor[0] = ContextCompat.getColor(mContext, R.color.chart_region1_line_1_color);
        fillColor[1] = ContextCompat.getColor(mContext, R.color.chart_region1_line_2_color);
        fillColor[2] = ContextCompat.getColor(mContext, R.color.chart_region1_line_3_color);

        //region1 数据部分
        float di = model.region1Model.maxMinPoint.max - model.region1Model.maxMinPoint.min;
        float pm = 0;
        // Pixels per value unit across the inner height minus both paddings. Example: inner top 23
        // and bottom 163, padding 10, max 2 and min 1 give pm = 120. When max equals min, pm is 0
        // and every point sits on the top padded line.
        if (di > 0) {
            pm = (mRegion1InnerRect.bottom - mRegion1InnerRect.top - 2 * topBottomPadding) / (di);
        } else {
            pm = 0;
        }
        PointModel point = null;
        float xSlice = 0f;

        // Each business line becomes a LineModel, added in input order.
        for (int i = 0; i < siData.lineRegion1Models.size(); i++) {
            BizLineModel lineM = siData.lineRegion1Models.get(i);

            LineModel line = new LineModel();
            line.name = lineM.name;
            line.fillColor = lineM.fillColor;
            line.lineWidth = StockGraphicsUtils.dip2px(mContext, 1);
            // Line i without its own colour gets default i % 3, so the fourth line reuses the
            // first default.
            if (line.fillColor == 0) {
                line.fillColor = fillColor[i % 3];
            }
            point = null;
            xSlice = 0.0f;

            for (int j = 0; j < lineM.linePointModels.size(); j++) {
                // Point j is spread across the inner width with fixTotalPoint - 1 gaps. Example:
                // left 54, right 294 and fixTotalPoint 241 put j = 0 at 54 and j = 240 at 294, one
                // pixel apart.
                xSlice = mRegion1InnerRect.left + (float) (mRegion1InnerRect.right - mRegion1InnerRect.left) / (fundconfig.fixTotalPoint-1) * j;
                point = new PointModel();
                point.axisX = xSlice;
                point.value = lineM.linePointModels.get(j).value;
                point.data = lineM.linePointModels.get(j).data;
                point.timestamp = lineM.linePointModels.get(j).timestamp;
                // Higher values get smaller Y. With the numbers above, a value of 1.5 lands at (2
                // - 1.5) * 120 + 23 + 10 = 93, max lands at 33 and min at 153, which is bottom
                // minus padding.
                point.axisY = (model.region1Model.maxMinPoint.max - lineM.linePointModels.get(j).value) * pm + mRegion1InnerRect.top + topBottomPadding;
                line.points.add(point);
            }

            model.region1Model.lineList.add(line);
        }

    }

    /**
     * Horizontal lines come first, then the left value labels, then the top legend. Each only adds
     * to the region 1 grid model.
     */
    @Override
    public void convertRegion1Grid(ChartBizData data, ChartBaseDataModel model) {
        convertRegion1GridHorizontol(data, model);
        convertRegion1LeftLabel(data, model);
        convertRegion1TopLabel(data, model);
    }

    /*
    * 画region1区域水平网格
    * */
    protected void convertRegion1GridHorizontol(ChartBizData data, ChartBaseDataModel model) {

        //region1 分第一层网格-水平线
        float topMargin = (model.region1Model.innerRect.height() - topBottomPadding * 2) / model.region1Model.config.row;
        // Spacing between grid rows is the padded inner height split into config.row rows.
        // Example: inner height 140, padding 10 and 4 rows give 30.
        LineModel line = null;
        PointModel start = null;
        PointModel stop = null;
        // row + 1 lines are made, so the first sits at the top padded line and the last at the
        // bottom padded line. These are the same Y values that max and min map to in
        // convertRegion1Data.
        for (int i=0; i < model.region1Model.config.row + 1; i++) {
            line = new LineModel();
            line.fillColor = model.region1Model.config.colorGridHorizontol;
            line.alpha = model.region1Model.config.alphaGridHorizontal;
            start = new PointModel();
            stop = new PointModel();
            start.axisX = model.region1Model.innerRect.left;
            // With the example above, the lines sit at top + 10, 40, 70, 100 and 130.
            start.axisY = model.region1Model.innerRect.top + topBottomPadding + i * topMargin;
            stop.axisX = model.region1Model.innerRect.right;
            stop.axisY = start.axisY;
            line.points.add(start);
            line.points.add(stop);
            model.region1Model.regionGridModel.horizontalLineModels.add(line);
        }

        // When the flag is set, an extra line is drawn on the inner rectangle's top edge itself,
        // above the padding.
        if(mChartConfig.drawVerticalGridInTopPadding){
            LineModel topLine = new LineModel();
            topLine.fillColor = model.region1Model.config.colorGridHorizontol;
            PointModel startP = new PointModel();
            PointModel endP = new PointModel();
            startP.axisX = model.region1Model.innerRect.left;
            startP.axisY = model.region1Model.innerRect.top;
            endP.axisX = model.region1Model.innerRect.right;
            endP.axisY = startP.axisY;
            topLine.points.add(startP);
            topLine.points.add(endP);
            model.region1Model.regionGridModel.horizontalLineModels.add(topLine);
        }
        // The same flag adds a matching line on the inner rectangle's bottom edge, so the padded
        // bands get borders on both sides.
        if(mChartConfig.drawVerticalGridInTopPadding){
            LineModel line1 = new LineModel();
            line1.fillColor = model.region1Model.config.colorGridHorizontol;
            PointModel start1 = new PointModel();
            PointModel stop1 = new PointModel();
            start1.axisX = model.region1Model.innerRect.left;
            start1.axisY = model.region1Model.innerRect.bottom;
            stop1.axisX = model.region1Model.innerRect.right;
            stop1.axisY = start1.axisY;
            line1.points.add(start1);
            line1.points.add(stop1);
            model.region1Model.regionGridModel.horizontalLineModels.add(line1);
        }
    }


    /*
    * 画region1区域水平网格左侧label，按传入配置的row及高度确定y坐标
    * */
    protected void convertRegion1LeftLabel(ChartBizData data, ChartBaseDataModel model) {
        // A scratch paint used only to measure label text. Its size is reset on each pass, because
        // adaptText may shrink it.
        Paint p = new Paint();
        p.setTextSize(mChartConfig.textsizeLeft);
        FundTrendChartConfig config = (FundTrendChartConfig)mChartConfig;

        // Padded inner height, the same span the data and grid lines use.
        int rValue = (model.region1Model.innerRect.height() - (2 * topBottomPadding));
        int leftRow = model.region1Model.config.row + 1;
        float rowHeight = rValue / model.region1Model.config.row;
        String valueString = "";
        float unit = 0.0f;
        LabelModel leftAxisLabel = null;
        float startX = 0.0f;
        float startY = 0.0f;
        float tempStrEndX = 0f;

        // Value step between neighbouring labels. Example: max 2, min 1 and 4 rows give 0.25, so
        // the labels read 2, 1.75, 1.5, 1.25 and 1 from top to bottom.
        unit = (model.region1Model.maxMinPoint.max - model.region1Model.maxMinPoint.min) / (leftRow - 1);

        for (int i=0; i<leftRow; i++) {
            // Labels go from max at i = 0 down to min at the last index, matching the Y direction
            // of the data.
            valueString = mFormatter.getRegion1MarketNum(model.region1Model.maxMinPoint.max - unit * i);
            p.setTextSize(mChartConfig.textsizeLeft);
            // Inner mode draws the labels inside the plot area near its left edge. The other
            // branch right-aligns them in the left column.
            if(config.isLeftTextInner){
                startX = mRegion1InnerRect.left + mChartConfig.gridLeftTextLeftPadding;
                // The top label is pushed down by its own height so it stays inside the rectangle.
                // The bottom label sits just above the bottom edge.
                if(i == 0){
                    startY = model.region1Model.innerRect.top + StockGraphicsUtils.calcTextHeight(p, valueString) + mChartConfig.gridLeftTextTopPadding;
                }else if(i == leftRow -1){
                    startY = model.region1Model.innerRect.bottom - mChartConfig.gridLeftTextBottomPadding;
                }else{
                    // In inner mode, middle labels are placed 3 dip above row line i measured from
                    // the unpadded top. They are not offset by topBottomPadding.
                    startY = model.region1Model.innerRect.top + i * rowHeight - StockGraphicsUtils.dip2px(mContext, 3);
                }
            }else{
                //自适应文字大小
                adaptText(valueString, StockGraphicsUtils.dip2px(mContext, 8), 12, 5, p, model.region1Model.config.leftPanelWidth);

                // Right edge alignment: the text ends 5 dip short of the left panel's width,
                // measured at the size adaptText picked.
                tempStrEndX = model.region1Model.config.leftPanelWidth - StockGraphicsUtils.calcTextWidth(p, valueString);
                startX = tempStrEndX - StockGraphicsUtils.dip2px(mContext, 5);
                //region1 header部分
                if (i == 0) {
                    startY = model.region1Model.innerRect.top + StockGraphicsUtils.calcTextHeight(p, valueString) + mChartConfig.gridLeftTextTopPadding;
                } else if (i == leftRow - 1) {
                    startY = model.region1Model.innerRect.bottom - mChartConfig.gridLeftTextBottomPadding;
                } else {
                    // Middle labels in the left column are centred on the padded grid line for row
                    // i, using half the text height.
                    startY = model.region1Model.innerRect.top + topBottomPadding + i * rowHeight + StockGraphicsUtils.calcTextHeight(p, valueString) / 2;
                }
            }
            leftAxisLabel = new LabelModel();
            leftAxisLabel.axisX = startX;
            leftAxisLabel.axisY = startY;
            leftAxisLabel.textColor = model.region1Model.config.colorTextLeft;
            leftAxisLabel.text = valueString;
            // The size actually used is stored per label, so shrunk labels are drawn at the size
            // they were measured with.
            leftAxisLabel.textSize = (int)p.getTextSize();
            model.region1Model.regionGridModel.leftLabelModels.add(leftAxisLabel);
        }
    }

    /*
    * 画region1区域顶部标题，顶部标题范围为内部区域上边框与外部区域边框之间的区域
    * */
    protected void convertRegion1TopLabel(ChartBizData data, ChartBaseDataModel model) {
        // A null line list gives no legend entries, though the data must still be a SimpleBizData
        // for the cast.
        SimpleBizData siData = (SimpleBizData) data;
        //region1 图例
        Paint p = new Paint();
        p.setAntiAlias(true);// 设置画笔的锯齿效果
        p.setTextSize(mChartConfig.textsizeTop);

        // Half the band between the outer top and the inner top. Each legend label is centred
        // vertically in that band.
        float startY = (model.region1Model.innerRect.top - model.region1Model.outerRect.top) / 2;
        int lineSize = siData.lineRegion1Models == null ? 0 : siData.lineRegion1Models.size();
        LabelModel label = null;
        for (int i=0; i<lineSize; i++) {
            BizLineModel model1 = siData.lineRegion1Models.get(i);
            label = new LabelModel();
            label.text = model1.name;
            // The outer width is split into one slot per line, and each name is centred in its
            // slot. Example: width 300 and 3 lines put the second label's centre at 150.
            label.axisX = mRegion1OuterRectF.width() * i / lineSize + mRegion1OuterRectF.width() / (2 * lineSize) - StockGraphicsUtils.calcTextWidth(p, label.text) / 2;
            label.axisY = StockGraphicsUtils.calcTextHeight(p, label.text) / 2 + startY;
            label.textSize = (int) p.getTextSize();
            label.textColor = model.region1Model.config.colorTextTop;
            model.region1Model.regionGridModel.topLabelModels.add(label);
        }
    }

    /**
     * Same shape as convertRegion1Data, but region 2 has no vertical padding and no default line
     * colours.
     */
    @Override
    public void convertRegion2Data(ChartBizData data, ChartBaseDataModel model) {
        SimpleBizData siData = (SimpleBizData) data;
        model.region2Model.colorOuterRect = mChartConfig.colorRegion2Outer;
        model.region2Model.colorInnerRect = mChartConfig.colorRegion2Inner;
        model.region2Model.config.colorTextLeft = mChartConfig.colorRegion2TextLeft;
        model.region2Model.config.colorTextTop = mChartConfig.colorRegion2TextTop;
        model.region2Model.config.colorTextRight = mChartConfig.colorRegion2TextRight;
        model.region2Model.config.colorTextBottom = mChartConfig.colorRegion2TextBottom;
        model.region2Model.config.row = mChartConfig.region2Row;
        model.region2Model.outerRect = mRegion2OuterRect;
        model.region2Model.innerRect = mRegion2InnerRect;
        model.region2Model.invisibleRegion = mChartConfig.invisibleRegion2;
        model.region2Model.config.leftPanelWidth = mChartConfig.leftColumnWidth;
        model.region2Model.config.leftPanning = mChartConfig.region2LeftPanning;
        model.region2Model.config.topPanning = mChartConfig.region2TopPanning;
        model.region2Model.config.rightPanning = mChartConfig.region2RightPanning;
        model.region2Model.config.bottomPanning = mChartConfig.region2BottomPanning;
        model.region2Model.config.colorGridHorizontol = mChartConfig.colorRegion2GridHorizontal;
        model.region2Model.config.colorGridVertical = mChartConfig.colorRegion2GridVertical;

        // Without region 2 lines, the lineList stays empty. The left label and bottom label steps
        // check for that.
        if (siData == null || siData.lineRegion2Models == null || siData.lineRegion2Models.size() <= 0) {
            return;
        }

        // As in region 1, the point count comes from the first region 2 line, and the range covers
        // every region 2 line.
        int pointNum = siData.lineRegion2Models.get(0).linePointModels.size();
        model.region2Model.maxMinPoint.max = siData.lineRegion2Models.get(0).max;
        model.region2Model.maxMinPoint.min = siData.lineRegion2Models.get(0).min;
        for (BizLineModel lineM : siData.lineRegion2Models) {
            if (lineM.max > model.region2Model.maxMinPoint.max)
                model.region2Model.maxMinPoint.max = lineM.max;
            if (lineM.min < model.region2Model.maxMinPoint.min)
                model.region2Model.maxMinPoint.min = lineM.min;
        }

        //从配置文件中获取总点数
        FundTrendChartConfig fundconfig = (FundTrendChartConfig) mChartConfig;
        // Region 1 normally sets fixTotalPoint first, so this only takes effect when region 1 had
        // no data and the shared total is still zero.
        if (fundconfig.fixTotalPoint == 0) {
            fundconfig.fixTotalPoint = pointNum;
        }

        //计算单位宽度
        model.region2Model.unit = (mRegion2OuterRectF.width() - mChartConfig.region2RightPanning - mChartConfig.region2LeftPanning
                - mChartConfig.leftColumnWidth) / (2 * pointNum);
        // Only the region's own drawingNum is set here. model.drawingNum stays as region 1 left
        // it.
        model.region2Model.config.drawingNum = pointNum;

        //region2 数据部分
        float di = model.region2Model.maxMinPoint.max - model.region2Model.maxMinPoint.min;
        float pm = 0;
        // Pixels per value unit across the whole inner height. Example: top 200, bottom 260, max
        // 100 and min 0 give 0.6. Equal max and min put every point on the bottom edge.
        if (di > 0) {
            pm = (mRegion2InnerRect.bottom - mRegion2InnerRect.top) / (di);
        } else {
            pm = 0;
        }
        PointModel point = null;
        float xSlice = 0f;

        for (int i = 0; i < siData.lineRegion2Models.size(); i++) {
            BizLineModel lineM = siData.lineRegion2Models.get(i);

            LineModel line = new LineModel();
            line.name = lineM.name;
            // The line's own colour is passed through as is, even when it is zero.
            line.fillColor = lineM.fillColor;
            line.lineWidth = StockGraphicsUtils.dip2px(mContext, 1);

            point = null;
            xSlice = 0.0f;
            for (int j = 0; j < lineM.linePointModels.size(); j++) {
                // X spacing matches region 1, so points with the same index line up vertically
                // across both regions.
                xSlice = mRegion2InnerRect.left + (float) (mRegion2InnerRect.right - mRegion2InnerRect.left) / (fundconfig.fixTotalPoint-1) * j;
                point = new PointModel();
                point.axisX = xSlice;
                point.value = lineM.linePointModels.get(j).value;
                point.data = lineM.linePointModels.get(j).data;
                point.timestamp = lineM.linePointModels.get(j).timestamp;
                // Measured up from the bottom. With the example above, a value of 50 lands at 260
                // - 50 * 0.6 = 230.
                point.axisY = mRegion2InnerRect.bottom - (lineM.linePointModels.get(j).value - model.region2Model.maxMinPoint.min) * pm;
                line.points.add(point);
            }

            model.region2Model.lineList.add(line);
        }

    }

    /*
    * convertVolShadow()
    * convertRegion2GridHorizontol
    * convertRegion2GridLeftLabel
    * 绘制region2分区中需要的坐标，包含左侧label、垂直网格及底部label
    * */
    @Override
    public void convertRegion2Grid(ChartBizData data, ChartBaseDataModel model) {
        // The vertical grid and bottom labels run last, because their placement depends on whether
        // region 2 lines were added.
        convertRegion2GridHorizontol(model);
        convertRegion2GridLeftLabel(data, model);
        convertVolShadow(model);
        convertRegionGridVerticalAndBottomLabel(data,model);
    }

    /**
     * Empty hook that subclasses can override. It runs after the region 2 left labels and before
     * the vertical grid.
     */
    protected void convertVolShadow(ChartBaseDataModel model){
    }

    /*
    * region2区域边框线，默认不绘制
    * */
    protected void convertRegion2GridHorizontol(ChartBaseDataModel model) {

    }

    /*
        * 画region2区域左侧label，右侧排布
        * */
    protected void convertRegion2GridLeftLabel(ChartBizData data, ChartBaseDataModel model) {
        // When region 2 has no data, a single "0" label is added, and only if region 2 is visible.
        // Nothing else is added.
        if (model.region2Model.lineList.size() <= 0) {
            if (!mChartConfig.invisibleRegion2) {
                Paint leftTextPaint = new Paint();
                leftTextPaint.setTextSize(mChartConfig.textsizeLeft);
                String zeroText = "0";
                float zeroX;
                float zeroY;
                // Inner mode insets the label 7 dip from the inner rectangle's left and top.
                // Otherwise it is right-aligned 5 dip short of the left column's width.
                if(((FundTrendChartConfig)mChartConfig).isLeftTextInner){
                    zeroX = model.region2Model.innerRect.left + StockGraphicsUtils.dip2px(mContext, 7);
                    zeroY = model.region2Model.innerRect.top + StockGraphicsUtils.calcTextHeight(leftTextPaint, zeroText) + StockGraphicsUtils.dip2px(mContext, 7);
                }else{
                    zeroX = model.region2Model.config.leftPanelWidth - StockGraphicsUtils.calcTextWidth(leftTextPaint, zeroText) - StockGraphicsUtils.dip2px(mContext, 5);
                    zeroY = model.region2Model.innerRect.top + StockGraphicsUtils.calcTextHeight(leftTextPaint, zeroText);
                }

                LabelModel zeroLabel = new LabelModel();
                zeroLabel.axisX = zeroX;
                zeroLabel.axisY = zeroY;
                zeroLabel.textColor = model.region2Model.config.colorTextLeft;
                zeroLabel.text = zeroText;
                zeroLabel.textSize = (int) leftTextPaint.getTextSize();
                model.region2Model.regionGridModel.leftLabelModels.add(zeroLabel);
            }
            return;
        }
        Paint leftTextPaint = new Paint();
        leftTextPaint.setTextSize(mChartConfig.textsizeLeft);
        // The label shows the formatted region 2 maximum. The Y position below is measured at the
        // configured size, before any shrinking.
        String spaceText = mFormatter.getRegion2MarkValue(String.valueOf(model.region2Model.maxMinPoint.max));

        float spaceX;
        float spaceY;
        // Placement follows the same inner or left column rule as the "0" label.
        if(((FundTrendChartConfig)mChartConfig).isLeftTextInner){
            spaceX = model.region2Model.innerRect.left + StockGraphicsUtils.dip2px(mContext, 7);
            spaceY = model.region2Model.innerRect.top + StockGraphicsUtils.calcTextHeight(leftTextPaint, spaceText) + StockGraphicsUtils.dip2px(mContext, 7);
        }else{
            spaceX = model.region2Model.config.leftPanelWidth - StockGraphicsUtils.calcTextWidth(leftTextPaint, spaceText) - StockGraphicsUtils.dip2px(mContext, 5);
            spaceY = model.region2Model.innerRect.top + StockGraphicsUtils.calcTextHeight(leftTextPaint, spaceText);
        }

        LabelModel spaceLabel = new LabelModel();
        spaceLabel.axisX = spaceX;
        spaceLabel.axisY = spaceY;
        spaceLabel.textColor = model.region2Model.config.colorTextLeft;
        spaceLabel.text = spaceText;

        //自适应文字大小
        adaptText(spaceText, StockGraphicsUtils.dip2px(mContext, 8), 12, 5, leftTextPaint, model.region2Model.config.leftPanelWidth);
        // adaptText may have shrunk the paint, so the right-aligned X is worked out again with the
        // new width. The inner-mode X does not depend on the width and is left as is.
        if(!((FundTrendChartConfig)mChartConfig).isLeftTextInner){
            spaceLabel.axisX = model.region2Model.config.leftPanelWidth - StockGraphicsUtils.calcTextWidth(leftTextPaint, spaceText) - StockGraphicsUtils.dip2px(mContext, 5);
        }

        // The label keeps the shrunk size, while the unit label below goes back to the configured
        // size.
        spaceLabel.textSize = (int) leftTextPaint.getTextSize();
        model.region2Model.regionGridModel.leftLabelModels.add(spaceLabel);

        //添加单位
        leftTextPaint.setTextSize(mChartConfig.textsizeLeft);
        // The unit is worked out from the same maximum as the value label.
        LabelModel unitLeft = new LabelModel();
        String unit_text = mFormatter.getRegion2MarkUnit(String.valueOf(model.region2Model.maxMinPoint.max));
        // In inner mode the unit is added to the value label's text instead of getting its own
        // label. The unitLeft object is then not used.
        if(((FundTrendChartConfig)mChartConfig).isLeftTextInner){
            spaceLabel.text +=unit_text;
        }else{
            float startx = model.region2Model.config.leftPanelWidth - StockGraphicsUtils.calcTextWidth(leftTextPaint, unit_text) - StockGraphicsUtils.dip2px(mContext, 5);
            // In left column mode the unit sits 2 dip above the region 2 inner bottom,
            // right-aligned like the value.
            float starty = model.region2Model.innerRect.bottom - StockGraphicsUtils.dip2px(mContext, 2);
            unitLeft.axisX = startx;
            unitLeft.axisY = starty;
            unitLeft.textColor = model.region2Model.config.colorTextLeft;
            unitLeft.text = unit_text;
            unitLeft.textSize = (int) leftTextPaint.getTextSize();
            model.region2Model.regionGridModel.leftLabelModels.add(unitLeft);
        }

    }

    /*
    * 画region1区域垂直网格及底部label,以软件界面左边框距离左侧panning距离为起点绘制，panning区域不填充
    * */
    protected void convertRegionGridVerticalAndBottomLabel(ChartBizData data, ChartBaseDataModel model) {
        //region1 分成column份-垂直线
        for (int i = 0; i < mChartConfig.column + 1; i++) {
            //region1
            float x1 = mRegion1InnerRect.left;
            // Column boundary i across the region 1 inner width. Example: left 54, width 240 and 4
            // columns give 54, 114, 174, 234 and 294.
            float x11 = (float)mRegion1InnerRect.width() * i / mChartConfig.column + x1;

            //1.只要不是两端竖轴，都画线，2.在最左侧右侧显示text情况下，则0和max不画线，3.forceDrawLastVerticalGridline时最后一根仍画线
            if ((i > 0 && i < mChartConfig.column)
                    || !((FundTrendChartConfig)mChartConfig).isLeftTextInner
                    || (((FundTrendChartConfig)mChartConfig).forceDrawLastVerticalGridline && i == mChartConfig.column)) {
                //region1 垂直分割线
                LineModel vLine1 = new LineModel();
                // Reached for every middle boundary, for every boundary when labels sit in the
                // left column, and for the last one when forceDrawLastVerticalGridline is set. The
                // outer ends are otherwise skipped in inner mode.
                vLine1.fillColor = model.region1Model.config.colorGridVertical;
                vLine1.lineWidth = StockGraphicsUtils.dip2px(mContext, 0.5f);
                PointModel left1 = new PointModel();
                PointModel right1 = new PointModel();

                left1.axisX = x11;
                left1.axisY = model.region1Model.innerRect.top;
                right1.axisX = left1.axisX;
                right1.axisY = model.region1Model.innerRect.bottom;
                vLine1.points.add(left1);
                vLine1.points.add(right1);
                model.region1Model.regionGridModel.verticalLineModels.add(vLine1);

                //region2 垂直分割线
                if (!mChartConfig.invisibleRegion2) {
                    // Region 2 lines use the same X values, so the two regions' grids line up.
                    // They are added only while region 2 is visible.
                    LineModel vLine2 = new LineModel();
                    vLine2.fillColor = model.region2Model.config.colorGridVertical;
                    vLine2.lineWidth = StockGraphicsUtils.dip2px(mContext, 0.5f);
                    PointModel left2 = new PointModel();
                    PointModel right2 = new PointModel();
                    left2.axisX = x11;
                    right2.axisX = left2.axisX;
                    left2.axisY = model.region2Model.innerRect.top;
                    right2.axisY = model.region2Model.innerRect.bottom;
                    vLine2.points.add(left2);
                    vLine2.points.add(right2);
                    model.region2Model.regionGridModel.verticalLineModels.add(vLine2);
                }
            }
        }
            //region1 左侧panel分隔线
            LineModel zeroLine = new LineModel();
            // Always added: a line at X = 0 spanning the region 1 inner height, whatever the
            // column settings.
            zeroLine.fillColor = model.region1Model.config.colorGridVertical;
            zeroLine.lineWidth = StockGraphicsUtils.dip2px(mContext, 0.5f);
            PointModel zeroStart = new PointModel();
            PointModel zeroStop = new PointModel();
            zeroStart.axisX = 0;
            zeroStart.axisY = model.region1Model.innerRect.top;
            zeroStop.axisX = zeroStart.axisX;
            zeroStop.axisY = model.region1Model.innerRect.bottom;
            zeroLine.points.add(zeroStart);
            zeroLine.points.add(zeroStop);
            model.region1Model.regionGridModel.verticalLineModels.add(zeroLine);

        //region1 最右侧添加边框线
        LineModel line4Div = new LineModel();
        // Always added: a matching line at the view's full width on the right.
        line4Div.fillColor = model.region1Model.config.colorGridVertical;
        line4Div.lineWidth = StockGraphicsUtils.dip2px(mContext, 0.5f);
        PointModel right1 = new PointModel();
        PointModel left1 = new PointModel();
        right1.axisX  = mChartConfig.viewWidth;
        right1.axisY = model.region1Model.innerRect.top;
        left1.axisX = right1.axisX;
        left1.axisY = model.region1Model.innerRect.bottom;
        line4Div.points.add(right1);
        line4Div.points.add(left1);
        model.region1Model.regionGridModel.verticalLineModels.add(line4Div);

        if(model.region1Model.config.drawingNum > 0){
            Paint textPaint = new Paint();
            textPaint.setAntiAlias(true);// 设置画笔的锯齿效果
            textPaint.setTextSize(mChartConfig.textsizeBottom);
            textPaint.setStyle(Paint.Style.FILL);

            // Data points per column. Example: 242 points and 4 columns give 60.5, so the labels
            // read indices 0, 60, 121 and 181, and then 242, which is clamped to 241.
            float sliceCount = (float)model.region1Model.config.drawingNum / mChartConfig.column;
            int sliceIndex = 0;
            String sliceDateStr = "";
            for (int i=0; i<mChartConfig.column+1; i++) {
                sliceIndex = (int) (i * sliceCount);
                // The last boundary can reach drawingNum, so it is pulled back to the final valid
                // index.
                if (sliceIndex >= model.region1Model.config.drawingNum) {
                    sliceIndex = model.region1Model.config.drawingNum - 1;
                }
                // Every time label comes from the first region 1 line, whose point count is
                // drawingNum.
                sliceDateStr = model.region1Model.lineList.get(0).points.get(sliceIndex).data;
                LabelModel label = new LabelModel();
                label.text = ((FundFormatter)mFormatter).getTimeLabel(sliceDateStr, false);
                // Each label starts at its column boundary. Middle labels are then centred on it,
                // the last is right-aligned so it ends there, and the first stays left-aligned.
                label.axisX = mRegion1InnerRect.left + (float) i * mRegion1InnerRect.width() / mChartConfig.column;
                if(((i > 0 && i < mChartConfig.column) || !((FundTrendChartConfig)mChartConfig).isLeftTextInner) && i > 0 && i < mChartConfig.column){
                    label.axisX -= StockGraphicsUtils.calcTextWidth(textPaint, label.text) / 2;
                }
                if(i == mChartConfig.column){
                    label.axisX -= StockGraphicsUtils.calcTextWidth(textPaint, label.text);
                }
                // The region 2 bottom text colour is used even when the label goes under region 1.
                label.textColor = model.region2Model.config.colorTextBottom;
                label.textSize = (int)textPaint.getTextSize();
                // Labels go under region 1 when region 2 has no lines. Otherwise they go under
                // region 2 and are stored in region 2's grid model.
                if (model.region2Model.lineList.size() <= 0) {
                    label.axisY = mRegion1InnerRect.bottom + StockGraphicsUtils.calcTextHeight(textPaint,label.text) + mChartConfig.region1BottomTextTopPadding;
                    model.region1Model.regionGridModel.bottomLabelModels.add(label);
                } else {
                    label.axisY = mRegion2InnerRect.bottom + StockGraphicsUtils.calcTextHeight(textPaint,label.text) + mChartConfig.region1BottomTextTopPadding;
                    model.region2Model.regionGridModel.bottomLabelModels.add(label);
                }
            }
        }
    }

    /**
     * The full region always covers the whole view from the origin.
     */
    public void prepareFullRegionRect(int width, int height) {
        mFullRegionContentRect.set(0, 0, width, height);
    }

    /*
    * 获取一分时图中间内部矩形，-----------------top y值
    *                         | xxxx |
    *                         | xxxx |
    *                         |      |
    *                         |      |
    ________________________ ----------------bottom y值
    * */
    public void prepareRegion1InnerRect() {
        LoggerFactory.getTraceLogger().info(TAG, "prepareRegion1InnerRect");
        // Depends on prepareRegion1OuterRect having set mRegion1ContentRect. The top inset is
        // measured from zero, because region 1 always starts at the view top.
        mRegion1InnerRect.top = mChartConfig.region1TopPanning;
        // The left edge skips both the left padding and the left label column. Example: 14 + 94
        // gives an inner left of 108.
        mRegion1InnerRect.left = mChartConfig.region1LeftPanning + mChartConfig.leftColumnWidth;
        mRegion1InnerRect.right = mRegion1ContentRect.right - mChartConfig.region1RightPanning;
        mRegion1InnerRect.bottom = mRegion1ContentRect.bottom - mChartConfig.region1BottomPanning;
    }

    public void prepareRegion1OuterRect(int w, int h) {
        LoggerFactory.getTraceLogger().info(TAG, "prepareRegion1OuterRect");
        // When region 2 is visible, region 1 takes the fixed configured height, or two thirds of
        // the view when that height is not positive. Example: height 300 gives 200. When region 2
        // is hidden, region 1 fills the whole height.
        if (!mChartConfig.invisibleRegion2) {
            if (mChartConfig.region1OuterHeight > 0) {
                h = mChartConfig.region1OuterHeight;
            } else {
                h = h * 2 / 3;
            }
        }

        // The float rectangle is kept for width maths. Its integer copy, cut by casting, feeds the
        // inner rectangle and the region 2 layout.
        mRegion1OuterRectF.set(0, 0, w, h);
        mRegion1ContentRect.left = (int) mRegion1OuterRectF.left;
        mRegion1ContentRect.top = (int) mRegion1OuterRectF.top;
        mRegion1ContentRect.right = (int) mRegion1OuterRectF.right;
        mRegion1ContentRect.bottom = (int) mRegion1OuterRectF.bottom;

    }

    public void prepareRegion2InnerRect() {
        LoggerFactory.getTraceLogger().info(TAG, "prepareRegion2InnerRect");
        mRegion2InnerRect.top = mRegion2OuterRect.top + mChartConfig.region2TopPanning;
        mRegion2InnerRect.left = mChartConfig.region2LeftPanning + mChartConfig.leftColumnWidth;
        mRegion2InnerRect.right = mRegion2OuterRect.right - mChartConfig.region2RightPanning;
        mRegion2InnerRect.bottom = mRegion2OuterRect.bottom - mChartConfig.region2BottomPanning;
    }

    public void prepareRegion2OuterRect(int w, int h) {
        LoggerFactory.getTraceLogger().info(TAG, "prepareRegion2OuterRect");
        // When region 1 is hidden, region 2 takes the whole view.
        if (mChartConfig.invisibleRegion1) {
            mRegion2OuterRectF.set(0, 0, w, h);
            mRegion2OuterRect.left = (int) mRegion2OuterRectF.left;
            mRegion2OuterRect.top = (int) mRegion2OuterRectF.top;
            mRegion2OuterRect.right = (int) mRegion2OuterRectF.right;
            mRegion2OuterRect.bottom = (int) mRegion2OuterRectF.bottom;
        } else {
            // Otherwise region 2 starts one gap below region 1's bottom and runs to the view
            // bottom. Example: region 1 bottom 160 and a gap of 10 put its top at 170.
            mRegion2OuterRect.top = mRegion1ContentRect.bottom + mChartConfig.regionGapPadding;
            mRegion2OuterRect.left = 0;
            mRegion2OuterRect.right = w;
            mRegion2OuterRect.bottom = h;
            mRegion2OuterRectF.set(mRegion2OuterRect);
        }
    }

    @Override
    public void prepareToConvertRegion(ChartBaseDataModel model) {
        // Order matters: region 1's inner rectangle and region 2's outer rectangle both read
        // mRegion1ContentRect, and region 2's inner rectangle reads mRegion2OuterRect.
        prepareFullRegionRect(mChartConfig.viewWidth, mChartConfig.viewHeight);
        prepareRegion1OuterRect(mChartConfig.viewWidth, mChartConfig.viewHeight);
        prepareRegion1InnerRect();
        prepareRegion2OuterRect(mChartConfig.viewWidth, mChartConfig.viewHeight);
        prepareRegion2InnerRect();

        // Display flags and size are copied from the config, so the model carries the values
        // checkConfig settled on.
        model.isHorizontal = mChartConfig.isHorizontal;
        model.isNight = mChartConfig.isNight;
        model.viewWidth = mChartConfig.viewWidth;
        model.viewHeight = mChartConfig.viewHeight;
    }

    /**
     * Only a FundTrendChartConfig survives the next checkConfig. Any other type is replaced with
     * fresh defaults on the next conversion.
     */
    public void setConfig(ChartConfig mChartConfig) {
        this.mChartConfig = mChartConfig;
    }

}
