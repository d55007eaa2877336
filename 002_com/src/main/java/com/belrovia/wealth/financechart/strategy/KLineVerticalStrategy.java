/*
 * Draws a vertical K-line chart in three layers. Layer 1 draws horizontal grid lines for each
 * visible region and hands the data model to the bottom strategy. Layer 2 draws pillars and lines
 * per visible region and then region 1's dashed current-value line. Layer 3 passes the data model
 * and mFormatter to the left strategy. Layers 1 and 2 log a warning and add nothing when the data
 * model or canvas is null.
 */
package com.belrovia.wealth.financechart.strategy;

import android.content.Context;
import android.graphics.Paint;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.formatter.HuShenFormatter;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;

public class KLineVerticalStrategy extends KLineBaseStrategy {
    private final static String TAG = KLineVerticalStrategy.class.getSimpleName();

    /**
     * Set by setFormatter or by init; drawLayer3 hands it to the left strategy on every draw.
     */
    private Formatter mFormatter;

    public KLineVerticalStrategy(Context context) {
        super(context);
    }

    /**
     * The data model is set again before each draw, so the bottom text follows the model of the
     * current pass.
     */
    private void drawBottomText() {
        LoggerFactory.getTraceLogger().info(TAG,"drawBottomText");
        if (mBottomStrategy != null) {
            mBottomStrategy.setData(mChartBaseDataModel);
            mBottomStrategy.draw(mCanvas);
        }
    }


    @Override
    public void drawLayer1() {
        super.drawLayer1();

        if (this.mChartBaseDataModel != null && this.mCanvas != null) {
            // draw grid
            if (!this.mChartBaseDataModel.region1Model.invisibleRegion) {
                drawRegion1GridHorizontal();
            }

            // draw sub region grid
            if (!this.mChartBaseDataModel.region2Model.invisibleRegion) {
                drawRegion2GridHorizontal();
            }

            drawBottomText();
        } else {
            LoggerFactory.getTraceLogger().warn(TAG, "drawLayer1->data: " + this.mChartBaseDataModel + ", canvas: " + this.mCanvas);
        }
    }

    @Override
    public void drawLayer2() {
        super.drawLayer2();

        if (this.mChartBaseDataModel != null && this.mCanvas != null) {
            // With no lines and no pillars in region 1, the whole layer stops here: region 2 and
            // the dashed line are skipped even if region 2 has data.
            if (this.mChartBaseDataModel.region1Model.lineList.size() <= 0 &&
                    this.mChartBaseDataModel.region1Model.pillarList.size() <= 0) {
                return;
            }

            if (!this.mChartBaseDataModel.region1Model.invisibleRegion) {
                // Pillars are drawn before lines, so the lines paint over them.
                drawRegion1Pillar();
                drawLine(this.mChartBaseDataModel.region1Model.lineList, region1LinePaths);
            }

            // 如果正在加载，则暂时不绘制指标
            if (!this.mChartBaseDataModel.region2Model.invisibleRegion && !drawLoadingView()) {
                // Because of the && order, drawLoadingView is called only when region 2 is
                // visible, and this runs only if it returned false.
                drawRegion2Pillar();
                drawLine(this.mChartBaseDataModel.region2Model.lineList, region2LinePaths);
            }

            // region 1 的当前值虚线
            drawRegion1DashHorizontal();
        } else {
            LoggerFactory.getTraceLogger().warn(TAG, "drawLayer2->data: " + this.mChartBaseDataModel + ", canvas: " + this.mCanvas);
        }
    }

    @Override
    public void drawLayer3() {
        // Unlike layers 1 and 2, this checks only for a left strategy, and it draws on
        // mOriginCanvas rather than mCanvas.
        if (mLeftStrategy != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "left strategy->draw");
            mLeftStrategy.setData(mChartBaseDataModel);
            mLeftStrategy.setFormatter(mFormatter);
            mLeftStrategy.draw(mOriginCanvas);
        }
    }

    /**
     * Leaves the shared mDrawPaint set to stroke style, anti-aliased, 0.5 dp wide and the grid
     * color; later users of that paint inherit these settings.
     */
    protected void drawRegion2GridHorizontal() {
        LoggerFactory.getTraceLogger().debug(TAG, "drawRegion2GridHorizontal");

        this.mDrawPaint.setStyle(Paint.Style.STROKE);
        this.mDrawPaint.setAntiAlias(true);
        this.mDrawPaint.setStrokeWidth(StockGraphicsUtils.dip2px(this.mContext, 0.5f));

        // top line
        this.mDrawPaint.setColor(this.mChartBaseDataModel.region2Model.config.colorGridHorizontol);
        // The top border spans region 2's inner rect; the bottom border below takes its x span
        // from region 1's inner rect and its y from region 2's bottom.
        this.mCanvas.drawLine(this.mChartBaseDataModel.region2Model.innerRect.left, this.mChartBaseDataModel.region2Model.innerRect.top,
                this.mChartBaseDataModel.region2Model.innerRect.right, this.mChartBaseDataModel.region2Model.innerRect.top, this.mDrawPaint);

        // bottom line
        this.mCanvas.drawLine(this.mChartBaseDataModel.region1Model.innerRect.left, this.mChartBaseDataModel.region2Model.innerRect.bottom,
                this.mChartBaseDataModel.region1Model.innerRect.right, this.mChartBaseDataModel.region2Model.innerRect.bottom,
                this.mDrawPaint);

        // 绘制分割线
        if (mChartBaseDataModel.region2Model.regionGridModel.horizontalLineModels.size() > 0) {
            // draw multi horizontal
            Paint linePaint = new Paint();
            // A new paint is made on each call; the first line model's fillColor colors every
            // divider.
            linePaint.setAntiAlias(true);
            linePaint.setColor(mChartBaseDataModel.region2Model.regionGridModel.horizontalLineModels.get(0).fillColor);
            linePaint.setStrokeWidth(StockGraphicsUtils.dip2px(mContext, 0.5f));

            for (LineModel lineModel : mChartBaseDataModel.region2Model.regionGridModel.horizontalLineModels) {
                // Each line model needs at least two points; only the first two are joined.
                mCanvas.drawLine(lineModel.points.get(0).axisX, lineModel.points.get(0).axisY,
                        lineModel.points.get(1).axisX, lineModel.points.get(1).axisY,
                        linePaint);
            }
        }
    }

    @Override
    public void init() {
        super.init();

        LoggerFactory.getTraceLogger().info(TAG, "init");

        // init default formatter
        if (mFormatter == null) {
            // This fills only a null formatter, so one passed to setFormatter before init is kept.
            mFormatter = new HuShenFormatter();
        }
    }

    @Override
    public void setFormatter(Formatter formatter) {
        mFormatter = formatter;
    }
}
