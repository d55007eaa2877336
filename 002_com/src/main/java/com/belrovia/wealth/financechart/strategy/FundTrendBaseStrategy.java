/*
 * Draws a two-region fund trend chart onto the inherited mCanvas from coordinates already stored
 * in mChartBaseDataModel (region1Model and region2Model), so no value-to-pixel scaling happens
 * here. Drawing is split into layers: drawLayer1 paints grid lines and top and bottom labels,
 * drawLayer2 paints the data polylines, dashed horizontal lines and left labels, and drawLayer3 is
 * left empty. Every LineModel used as a straight grid line must hold at least two points, and only
 * the first two are read. The Context passed in is needed by every StockGraphicsUtils.dip2px call,
 * so mCanvas, mChartBaseDataModel and mContext must all be set before any layer is drawn.
 */
package com.belrovia.wealth.financechart.strategy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;

import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.core.ISubStrategy;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.model.chart.LabelModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;
import com.belrovia.wealth.financechart.model.chart.PointModel;

import java.util.ArrayList;
import java.util.List;

public class FundTrendBaseStrategy extends BaseCanvasStrategy {
    /**
     * Side sub-strategies are only stored by their setters; no drawing code here reads them.
     */
    protected ISubStrategy mBottomStrategy;
    /**
     * Used for each dp-to-pixel conversion, so it must be non-null before any draw method runs.
     */
    protected Context mContext;
    protected ISubStrategy mLeftStrategy;
    protected ISubStrategy mRightStrategy;
    protected ISubStrategy mTopStrategy;

    public FundTrendBaseStrategy(Context context) {
        this.mContext = context;
    }

    /**
     * Draws region 1's dash horizontal lines from point 0 to point 1, picking dashed or solid
     * style per line from pointsInterval.
     */
    private void drawRegionDashHorizontal() {
        if (this.mChartBaseDataModel.region1Model.regionGridModel.dashHorizontalLineModels.size() > 0) {
            for (Object o : this.mChartBaseDataModel.region1Model.regionGridModel.dashHorizontalLineModels) {
                LineModel lineModel = (LineModel) o;
                // pointsInterval doubles as a style switch and a dash phase: 0 gives a solid 0.5dp
                // line, while 2.5 gives a 1dp dashed line whose pattern starts 2.5 px into its
                // cycle.
                if (lineModel.pointsInterval > 0.01f) {
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setColor(lineModel.fillColor);
                    paint.setStrokeWidth(StockGraphicsUtils.dip2px(this.mContext, 1.0f));
                    Path path = new Path();
                    path.moveTo(lineModel.points.get(0).axisX, lineModel.points.get(0).axisY);
                    path.lineTo(lineModel.points.get(1).axisX, lineModel.points.get(1).axisY);
                    float dip2px = StockGraphicsUtils.dip2px(this.mContext, 4.0f);
                    float dip2px2 = StockGraphicsUtils.dip2px(this.mContext, 3.0f);
                    // The intervals alternate on and off lengths (4dp dash, 3dp gap), so the array
                    // length stays even; the phase shifts where along that cycle the line starts.
                    paint.setPathEffect(new DashPathEffect(new float[]{dip2px, dip2px2, dip2px, dip2px2}, lineModel.pointsInterval));
                    // STROKE is needed because a two-point path encloses no area and would show
                    // nothing under the default FILL style.
                    paint.setStyle(Style.STROKE);
                    this.mCanvas.drawPath(path, paint);
                } else {
                    Paint paint2 = new Paint();
                    paint2.setAntiAlias(true);
                    paint2.setColor(lineModel.fillColor);
                    paint2.setStrokeWidth(StockGraphicsUtils.dip2px(this.mContext, 0.5f));
                    this.mCanvas.drawLine(lineModel.points.get(0).axisX, lineModel.points.get(0).axisY, lineModel.points.get(1).axisX, lineModel.points.get(1).axisY, paint2);
                }
            }
        }
    }

    /**
     * Bottom labels come from region 2 when it has any; region 1 labels are drawn only as a
     * fallback, never both. All labels share the first label's text size.
     */
    private void drawRegionGridBottomLabel() {
        if (this.mChartBaseDataModel.region2Model.regionGridModel.bottomLabelModels.size() > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(this.mChartBaseDataModel.region2Model.config.colorTextBottom);
            paint.setTextSize(this.mChartBaseDataModel.region2Model.regionGridModel.bottomLabelModels.get(0).textSize);
            for (LabelModel labelModel : this.mChartBaseDataModel.region2Model.regionGridModel.bottomLabelModels) {
                this.mCanvas.drawText(labelModel.text, labelModel.axisX, labelModel.axisY, paint);
            }
        } else if (this.mChartBaseDataModel.region1Model.regionGridModel.bottomLabelModels.size() > 0) {
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            paint2.setColor(this.mChartBaseDataModel.region1Model.config.colorTextBottom);
            paint2.setTextSize(this.mChartBaseDataModel.region1Model.regionGridModel.bottomLabelModels.get(0).textSize);
            for (LabelModel labelModel2 : this.mChartBaseDataModel.region1Model.regionGridModel.bottomLabelModels) {
                this.mCanvas.drawText(labelModel2.text, labelModel2.axisX, labelModel2.axisY, paint2);
            }
        }
    }

    /**
     * Region 1 lines get per-line dash, width and alpha handling; region 2 lines are all drawn
     * solid with one shared paint.
     */
    private void drawRegionGridHorizontal() {
        if (this.mChartBaseDataModel.region1Model.regionGridModel.horizontalLineModels.size() > 0) {
            for (Object o : this.mChartBaseDataModel.region1Model.regionGridModel.horizontalLineModels) {
                LineModel lineModel = (LineModel) o;
                if (lineModel.pointsInterval > 0.01f) {
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setColor(lineModel.fillColor);
                    paint.setStrokeWidth(StockGraphicsUtils.dip2px(this.mContext, 1.0f));
                    Path path = new Path();
                    path.moveTo(lineModel.points.get(0).axisX, lineModel.points.get(0).axisY);
                    path.lineTo(lineModel.points.get(1).axisX, lineModel.points.get(1).axisY);
                    float dip2px = StockGraphicsUtils.dip2px(this.mContext, 4.0f);
                    float dip2px2 = StockGraphicsUtils.dip2px(this.mContext, 3.0f);
                    paint.setPathEffect(new DashPathEffect(new float[]{dip2px, dip2px2, dip2px, dip2px2}, lineModel.pointsInterval));
                    paint.setStyle(Style.STROKE);
                    this.mCanvas.drawPath(path, paint);
                } else {
                    Paint paint2 = new Paint();
                    paint2.setAntiAlias(true);
                    paint2.setColor(lineModel.fillColor);
                    // Alpha 0 means keep the alpha already in fillColor; setAlpha after setColor
                    // overrides only the alpha channel.
                    if (lineModel.alpha > 0) {
                        paint2.setAlpha(lineModel.alpha);
                    }
                    paint2.setStrokeWidth(StockGraphicsUtils.dip2px(this.mContext, 0.5f));
                    this.mCanvas.drawLine(lineModel.points.get(0).axisX, lineModel.points.get(0).axisY, lineModel.points.get(1).axisX, lineModel.points.get(1).axisY, paint2);
                }
            }
        }
        // Every region 2 line takes the colour of the first one, so per-line fillColor values
        // after index 0 have no effect.
        if (this.mChartBaseDataModel.region2Model.regionGridModel.horizontalLineModels.size() > 0) {
            Paint paint3 = new Paint();
            paint3.setAntiAlias(true);
            paint3.setStrokeWidth(StockGraphicsUtils.dip2px(this.mContext, 0.5f));
            paint3.setColor(this.mChartBaseDataModel.region2Model.regionGridModel.horizontalLineModels.get(0).fillColor);
            for (Object o : this.mChartBaseDataModel.region2Model.regionGridModel.horizontalLineModels) {
                LineModel lineModel2 = (LineModel) o;
                this.mCanvas.drawLine(lineModel2.points.get(0).axisX, lineModel2.points.get(0).axisY, lineModel2.points.get(1).axisX, lineModel2.points.get(1).axisY, paint3);
            }
        }
    }

    /**
     * Left labels of both regions are drawn, each region with its own config colour and the text
     * size of its first label.
     */
    private void drawRegionGridLeftLabel() {
        if (this.mChartBaseDataModel.region1Model.regionGridModel.leftLabelModels.size() > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(this.mChartBaseDataModel.region1Model.config.colorTextLeft);
            paint.setTextSize(this.mChartBaseDataModel.region1Model.regionGridModel.leftLabelModels.get(0).textSize);
            for (LabelModel labelModel : this.mChartBaseDataModel.region1Model.regionGridModel.leftLabelModels) {
                this.mCanvas.drawText(labelModel.text, labelModel.axisX, labelModel.axisY, paint);
            }
        }
        if (this.mChartBaseDataModel.region2Model.regionGridModel.leftLabelModels.size() > 0) {
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            paint2.setColor(this.mChartBaseDataModel.region2Model.config.colorTextLeft);
            paint2.setTextSize(this.mChartBaseDataModel.region2Model.regionGridModel.leftLabelModels.get(0).textSize);
            for (LabelModel labelModel2 : this.mChartBaseDataModel.region2Model.regionGridModel.leftLabelModels) {
                this.mCanvas.drawText(labelModel2.text, labelModel2.axisX, labelModel2.axisY, paint2);
            }
        }
    }

    /**
     * Draws a legend: top label i gets a dot in the colour of region 1 line i, so lineList must
     * have at least as many entries as topLabelModels or get(i) throws.
     */
    private void drawRegionGridTopLabel() {
        if (this.mChartBaseDataModel.region1Model.regionGridModel.topLabelModels.size() > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            for (int i = 0; i < this.mChartBaseDataModel.region1Model.regionGridModel.topLabelModels.size(); i++) {
                LabelModel labelModel2 = this.mChartBaseDataModel.region1Model.regionGridModel.topLabelModels.get(i);
                paint.setColor(this.mChartBaseDataModel.region1Model.lineList.get(i).fillColor);
                // The dot has a 3dp radius and is centred 5dp left of where the text starts,
                // lifted by half the text height. That height is measured with this label's own
                // text size.
                paint.setTextSize(labelModel2.textSize);
                this.mCanvas.drawCircle(labelModel2.axisX - StockGraphicsUtils.dip2px(this.mContext, 5.0f), labelModel2.axisY - (StockGraphicsUtils.calcTextHeight(paint, labelModel2.text) / 2), StockGraphicsUtils.dip2px(this.mContext, 3.0f), paint);
                // The same paint is reused, so the text colour is switched only after the dot has
                // been drawn in the line colour.
                paint.setColor(labelModel2.textColor);
                this.mCanvas.drawText(labelModel2.text, labelModel2.axisX, labelModel2.axisY, paint);
            }
        }
    }

    /**
     * Vertical lines of both regions use each line's own lineWidth as raw pixels, with no dp
     * conversion.
     */
    private void drawRegionGridVertical() {
        int size = this.mChartBaseDataModel.region1Model.regionGridModel.verticalLineModels.size();
        if (size > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // Iterating from the end means earlier list entries are painted last and sit on top
            // where lines overlap.
            for (int i = size - 1; i >= 0; i--) {
                LineModel lineModel = this.mChartBaseDataModel.region1Model.regionGridModel.verticalLineModels.get(i);
                paint.setColor(lineModel.fillColor);
                // setColor replaces the whole ARGB value each pass, so a line with alpha 0 does
                // not inherit the previous line's alpha from the shared paint.
                if (lineModel.alpha > 0) {
                    paint.setAlpha(lineModel.alpha);
                }
                paint.setStrokeWidth(lineModel.lineWidth);
                this.mCanvas.drawLine(lineModel.points.get(0).axisX, lineModel.points.get(0).axisY, lineModel.points.get(1).axisX, lineModel.points.get(1).axisY, paint);
            }
        }
        int size2 = this.mChartBaseDataModel.region2Model.regionGridModel.verticalLineModels.size();
        if (this.mChartBaseDataModel.region2Model.regionGridModel.verticalLineModels.size() > 0) {
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            for (int i2 = size2 - 1; i2 >= 0; i2--) {
                LineModel lineModel2 = this.mChartBaseDataModel.region2Model.regionGridModel.verticalLineModels.get(i2);
                paint2.setColor(lineModel2.fillColor);
                if (lineModel2.alpha > 0) {
                    paint2.setAlpha(lineModel2.alpha);
                }
                paint2.setStrokeWidth(lineModel2.lineWidth);
                this.mCanvas.drawLine(lineModel2.points.get(0).axisX, lineModel2.points.get(0).axisY, lineModel2.points.get(1).axisX, lineModel2.points.get(1).axisY, paint2);
            }
        }
    }

    @Override
    public boolean closeCache() {
        return false;
    }

    /**
     * Grid lines are drawn before labels so the labels stay visible over them.
     */
    public void drawLayer1() {
        drawRegionGridHorizontal();
        drawRegionGridVertical();
        drawRegionGridTopLabel();
        drawRegionGridBottomLabel();
    }

    /**
     * Region 2 data lines are drawn only inside drawRegionLine, so when region 1 has no lines
     * neither region's data is drawn and dataHasBeenDrawn stays unchanged.
     */
    public void drawLayer2() {
        if (this.mChartBaseDataModel.region1Model.lineList.size() > 0) {
            drawRegionLine();
            this.mChartBaseDataModel.dataHasBeenDrawn = true;
        }
        if (this.mChartBaseDataModel.region1Model.regionGridModel.dashHorizontalLineModels.size() > 0) {
            drawRegionDashHorizontal();
        }
        // Left labels are drawn last in this layer, over the data lines and dashed lines.
        drawRegionGridLeftLabel();
    }

    /**
     * Empty third layer; subclasses may override it to draw above the first two layers.
     */
    public void drawLayer3() {
    }

    /**
     * Draws rect with the given ARGB colour i using the paint's default FILL style and no
     * anti-aliasing.
     */
    protected void drawRectColor(Rect rect, int i) {
        Paint paint = new Paint();
        paint.setColor(i);
        paint.setStrokeJoin(Join.ROUND);
        paint.setStrokeCap(Cap.ROUND);
        paint.setStrokeWidth(StockGraphicsUtils.dip2px(this.mContext, 0.5f));
        this.mCanvas.drawRect(rect, paint);
    }

    /**
     * Draws one polyline per LineModel across both regions, each with its own width and colour
     * from the shared stroke paint.
     */
    protected void drawRegionLine() {
        Paint paint = new Paint();
        List<Path> arrayList = new ArrayList<>();
        paint.setAntiAlias(true);
        paint.setStyle(Style.STROKE);
        LineModel lineModel;
        // Lines of region 1 come first, then those of region 2; drawn from last to first
        for (int size = (this.mChartBaseDataModel.region1Model.lineList.size() + this.mChartBaseDataModel.region2Model.lineList.size()) - 1; size >= 0; size--) {
            float f = Float.MIN_VALUE;
            Path path = new Path();
            arrayList.add(path);
            if (size < this.mChartBaseDataModel.region1Model.lineList.size()) {
                lineModel = this.mChartBaseDataModel.region1Model.lineList.get(size);
            } else {
                lineModel = this.mChartBaseDataModel.region2Model.lineList.get(size - this.mChartBaseDataModel.region1Model.lineList.size());
            }
            // lineWidth is applied as raw pixels, unlike grid lines whose widths are converted
            // from dp.
            paint.setStrokeWidth(lineModel.lineWidth);
            int pointCount = lineModel.points.size();
            boolean z2 = true;
            float f2 = Float.MIN_VALUE;
            // The first point starts the path with moveTo and each later point extends it with
            // lineTo; a line with no points gives an empty path and one point draws nothing
            // visible.
            for (int j = 0; j < pointCount; j++) {
                PointModel pointModel = lineModel.points.get(j);
                if (z2) {
                    path.moveTo(pointModel.axisX, pointModel.axisY);
                    f2 = 0.0f;
                    z2 = false;
                } else {
                    path.lineTo(pointModel.axisX, pointModel.axisY);
                    f2 = f;
                }
                f = f2;
            }
            // Colour is set per line because the one paint is shared across every line in the
            // loop.
            paint.setColor(lineModel.fillColor);
            this.mCanvas.drawPath(path, paint);
        }
    }

    @Override
    public void preDraw(Canvas canvas) {
    }

    @Override
    public void setBottomStrategy(ISubStrategy iSubStrategy) {
        this.mBottomStrategy = iSubStrategy;
    }

    /**
     * Takes a formatter but keeps nothing; label text is drawn exactly as stored in each
     * LabelModel.
     */
    public void setFormatter(Formatter formatter) {
    }

    @Override
    public void setLeftStrategy(ISubStrategy iSubStrategy) {
        this.mLeftStrategy = iSubStrategy;
    }

    @Override
    public void setRightStrategy(ISubStrategy iSubStrategy) {
        this.mRightStrategy = iSubStrategy;
    }

    @Override
    public void setTopStrategy(ISubStrategy iSubStrategy) {
        this.mTopStrategy = iSubStrategy;
    }
}
