/*
 * Draws a time-based line chart on top of the achartengine time chart, replacing how axis labels,
 * grid lines, area fills, the series stroke and tap selection are rendered. Y ticks come from
 * getYLabels as eight evenly spaced values per axis. drawXLabels formats dates, draws vertical
 * grid lines and records the plot bottom in baseY, which drawSeries uses as the reference line for
 * whole-area fills. A tap is resolved to a selection held in the public selection field, and
 * getPointsChart passes that selection to the companion scatter chart that draws the points.
 */
package com.alipay.mobile.fund.component;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;

import com.alipay.mobile.fund.util.PixelUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.achartengine.chart.ClickableArea;
import org.achartengine.chart.ScatterChart;
import org.achartengine.chart.TimeChart;
import org.achartengine.model.Point;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer.FillOutsideLine;

public class DrawableTimeLineChart extends TimeChart {
    /**
     * Bottom pixel of the plot area, recorded by drawXLabels when vertical grid lines are shown;
     * it stays 0 until then.
     */
    private double baseY = 0;
    /**
     * Companion chart built on the same dataset and renderer; it draws points and legend markers
     * and receives the current selection from getPointsChart.
     */
    private final DrawableScatterChart scatterChart;
    /**
     * Last selection found by a tap on a ClickableIndexArea; it is returned again when a later tap
     * hits nothing.
     */
    public SeriesIndexSelection selection;
    private final String dateFormatPattern;
    private final int transparentColor;
    
    /**
     * Horizontal gradient from x 0 to 327dp with CLAMP tiling, so the stroke keeps the end colour
     * past that width; it is set on the paint only while the series line is stroked.
     */
    private final Shader fillGradient ;
    
    protected Paint xGridPaint;
    protected Paint gridPaint;
    
    public DrawableTimeLineChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(dataset, renderer);

        scatterChart = new DrawableScatterChart(dataset, renderer);
        
        // Paint for the horizontal grid lines in drawYLabels; xGridPaint below serves the vertical
        // lines in drawXLabels, and both start with the renderer's grid colour for series 0.
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(renderer.getGridColor(0));
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);
        
        xGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        xGridPaint.setColor(renderer.getGridColor(0));
        xGridPaint.setStyle(Paint.Style.STROKE);
        xGridPaint.setStrokeWidth(1);
        
        // With this fixed pattern, createDateFormat returns a SimpleDateFormat for it, so x labels
        // show month and day only.
        dateFormatPattern = "MM-dd";
        transparentColor = Color.parseColor("#00000000");
        
        fillGradient = new LinearGradient(0, 0, PixelUtils.dpToPx(327), 0, Color.parseColor("#aa528EFF"), Color.parseColor("#528EFF"), TileMode.CLAMP);
    }
    
    /**
     * Returns an empty array, so this method produces no clickable areas for the drawn points.
     */
    protected ClickableArea[] clickableAreasForPoints(List<Float> pointsX, List<Double> pointsY, float yAxisValue,
            int seriesIndex, int startIndex) {
        return new ClickableIndexArea[0];
    }
    
    /**
     * Tick-mark length in pixels: -4 extends the tick left of a left-aligned axis, and 4 extends
     * it to the right otherwise.
     */
    private static int getAlignOffset(Align alignment) {
        if (alignment == Align.LEFT) {
            return -4;
        }
        return 4;
    }
    
    @SuppressLint("UseSparseArrays")
    protected Map<Integer, List<Double>> getYLabels(double[] minY, double[] maxY, int count) {
        Map<Integer, List<Double>> range = new HashMap<Integer, List<Double>>();
        for (int i = 0; i < count; i++) {
            double minYValue = minY[i];
            double maxYValue = maxY[i];
            List<Double> values = generateTicks(minYValue, maxYValue);
            range.put(i, values);
        }
        return range;
    }
    
    /**
     * Produces eight values: seven steps of one seventh of the span, starting at the smaller
     * bound, then the larger bound itself. For min 1.0 and max 1.7 the step is 0.1, which gives
     * 1.0, 1.1, … 1.6, 1.7.
     */
    private static List<Double> generateTicks(double min, double max) {
        double realMin = min < max ? min : max;
        double realMax = min < max ? max : min;
        // Equal bounds would give a zero step and eight identical ticks. Widening the top to min+1
        // keeps the ticks distinct, so min = max = 2 gives ticks from 2 to 3.
        if (realMax == realMin) {
            realMax = min + 1;
        }

        double division = (realMax - realMin) / 7;

        int tickCount =7;
        List<Double> ticks = new ArrayList<Double>();
        for (int i = 0; i < tickCount; i++) {
            ticks.add(realMin + i * division);
        }
        ticks.add(realMax);
        return ticks;
    }
    
    @Override
    protected void drawText(Canvas canvas, String text, float x, float y, Paint paint, float extraRotation) {
        canvas.drawText(text, x + PixelUtils.dpToPx(25), y + PixelUtils.dpToPx(4), paint);
    }
    
    protected void drawXLabels(List<Double> xLabels, Double[] xTextLabelLocations, Canvas canvas, Paint paint, int left, int top,
            int bottom, double xPixelsPerUnit, double minX, double maxX) {
        int length = xLabels.size();
        float topStart =0;
        float bottomStart = 0;
        if (length > 0) {
            boolean showLabels = mRenderer.isShowLabels();
            boolean showGrid = mRenderer.isShowGridY();
            DateFormat format = createDateFormat(xLabels.get(0), xLabels.get(length - 1));
            // Holds the pixel distance from minX to the first label lying right of minX; that
            // distance is reused as the width of the alternating grid bands.
            double each = -1;
            for (int i = 0; i < length; i++) {
                // Labels are epoch milliseconds; rounding gives the long that both Date and the
                // pixel position use.
                long label = Math.round(xLabels.get(i));
                float xLabel = (float) (left + xPixelsPerUnit * (label - minX));
                if (each <=0) {
                  each = xPixelsPerUnit * (label - minX);
                }
                topStart = xLabel;
                if (showLabels) {
                    paint.setColor(mRenderer.getXLabelsColor());
                    paint.setFakeBoldText(true);
                    // The first label is left-aligned so its text starts at the label position
                    // instead of straddling it; later labels use the renderer's alignment.
                    if(i==0){
                        paint.setTextAlign(Paint.Align.LEFT);
                    }else{
                        paint.setTextAlign(mRenderer.getXLabelsAlign());
                    }
                    if(i==0){
                        super.drawText(canvas, format.format(new Date(label)), xLabel, bottom + mRenderer.getLabelsTextSize() * 5 / 3 + mRenderer.getXLabelsPadding(), paint,
                                mRenderer.getXLabelsAngle());
                    }else if(i ==length-1){
                    	// The last label moves 25 raw pixels left and middle labels move 15,
                    	// unlike the dp offsets used elsewhere.
                    	super.drawText(canvas, format.format(new Date(label)), xLabel - 25, bottom + mRenderer.getLabelsTextSize() * 5 / 3 + mRenderer.getXLabelsPadding(), paint,
                                mRenderer.getXLabelsAngle());
                    }else{
                        super.drawText(canvas, format.format(new Date(label)), xLabel - 15, bottom + mRenderer.getLabelsTextSize() * 5 / 3 + mRenderer.getXLabelsPadding(), paint,
                                mRenderer.getXLabelsAngle());
                    }
                }
                if (showGrid) {
                    // Saved for drawSeries, where BOUNDS_ALL fills reach down to this line.
                    baseY = bottom;
                    // Each odd-indexed label starts a band one label spacing wide, filled with the
                    // fully transparent colour.
                    if(i%2==1 ){
                        bottomStart= (float) (topStart +each);
                        paint.setColor(transparentColor);
                        canvas.drawRect(topStart, top, bottomStart, bottom,paint);
                    }
                    // The colour is re-read for each label, so a grid colour changed on the
                    // renderer after construction still applies to the vertical lines.
                    xGridPaint.setColor(mRenderer.getGridColor(0));
                    
                    Path pathItem = new Path();
                    pathItem.moveTo(xLabel, bottom);
                    pathItem.lineTo(xLabel, top);
                    canvas.drawPath(pathItem, xGridPaint);
                }
            }
        }
        // Custom text labels are drawn after the date labels with showLabels forced true, whatever
        // isShowLabels returns.
        drawXTextLabels(xTextLabelLocations, canvas, paint, true, left, top, bottom, xPixelsPerUnit, minX, maxX);
    }
    
    /**
     * Draws the renderer's text labels only at locations inside minX..maxX. Each gets a tick one
     * third of the label text size long below the axis, with the text 5/3 of the text size below
     * it; a custom text grid adds a full-height line in the grid colour.
     */
    protected void drawXTextLabels(Double[] xTextLabelLocations, Canvas canvas, Paint paint, boolean showLabels, int left, int top,
            int bottom, double xPixelsPerUnit, double minX, double maxX) {
        boolean showCustomTextGrid = mRenderer.isShowCustomTextGridX();
        // Draw X axis labels
        if (showLabels) {
            paint.setColor(mRenderer.getXLabelsColor());
            for (Double location : xTextLabelLocations) {
                if (minX <= location && location <= maxX) {
                    float xLabel = (float) (left + xPixelsPerUnit * (location - minX));
                    canvas.drawLine(xLabel, bottom, xLabel, bottom + mRenderer.getLabelsTextSize() / 3, paint);
                    super.drawText(canvas, mRenderer.getXTextLabel(location), xLabel, bottom + mRenderer.getLabelsTextSize() * 5 / 3, paint,
                            mRenderer.getXLabelsAngle());
                    // Show a custom text grid with each x tick if need be
                    if (showCustomTextGrid) {
                        paint.setColor(mRenderer.getGridColor(0));
                        canvas.drawLine(xLabel, bottom, xLabel, top, paint);
                    }
                }
            }
        }
    }
    
    protected void drawYLabels(Map<Integer, List<Double>> yLabels, Canvas canvas, Paint paint, int yAxisValue, int left, int right,
            int bottom, double[] yPixelsPerUnit, double[] minY) {
        // Horizontal orientation uses the customised layout below, while vertical orientation
        // keeps a plain tick, text and a full-width grid line.
        XYMultipleSeriesRenderer.Orientation or = mRenderer.getOrientation();
        boolean showGrid = mRenderer.isShowGridX();
        boolean showLabels = mRenderer.isShowLabels();
        for (int i = 0; i < yAxisValue; i++) {
            paint.setTextAlign(mRenderer.getYLabelsAlign(i));
            List<Double> labels = yLabels.get(i);
            int length = labels.size();
            for (int j = 0; j < length; j++) {
                double label = labels.get(j);
                Paint.Align alignTemp = mRenderer.getYAxisAlign(i);
                // Values that have a renderer text label are skipped here, so neither their
                // numeric text nor their tick is drawn.
                boolean showTextLabel = mRenderer.getYTextLabel(label, i) != null;
                // Converts the value to a screen y by measuring up from the bottom. With bottom
                // 500, 20 pixels per unit and minY 1.0, the value 1.5 lands at 490.
                float yLabel = (float) (bottom - yPixelsPerUnit[i] * (label - minY[i]));
                if (or == XYMultipleSeriesRenderer.Orientation.HORIZONTAL) {
                    if (showLabels && !showTextLabel) {
                        paint.setColor(mRenderer.getYLabelsColor(i));
                        if (alignTemp == Paint.Align.LEFT) {
                            canvas.drawLine(left + getAlignOffset(alignTemp), yLabel, left, yLabel, paint);
                            // On a left axis, the lowest and highest ticks (the exact bounds from
                            // generateTicks) get a tick mark but no text. Inner values print with
                            // three decimals, so 1.5 shows as "1.500".
                            if(j>0 && j<(length - 1))
                            {
                                double value = label;
                                DecimalFormat df=new DecimalFormat("#####0.000");
                                drawText(canvas, df.format(value), (left - mRenderer.getYLabelsPadding()), yLabel - mRenderer.getYLabelsVerticalPadding(), paint,
                                        mRenderer.getYLabelsAngle());
                            }
                        }else {
                        	canvas.drawLine(right, yLabel, right + getAlignOffset(alignTemp), yLabel, paint);
                        	drawText(canvas, getLabel(mRenderer.getLabelFormat(), label), (right + mRenderer.getYLabelsPadding()), yLabel - mRenderer.getYLabelsVerticalPadding(), paint,
                                    mRenderer.getYLabelsAngle());
                        }
                    }
                    // Grid lines are drawn only for inner ticks, inset 30dp from the left and 10dp
                    // from the right, so the top and bottom bounds carry no horizontal line.
                    if (showGrid && j>0 && (j!=length - 1)) {
                        
                        Path pathItem = new Path();
                        pathItem.moveTo(left + PixelUtils.dpToPx(30),yLabel);
                        pathItem.lineTo(right - PixelUtils.dpToPx(10), yLabel);
                        canvas.drawPath(pathItem, gridPaint);
                    }
                } else if (or == XYMultipleSeriesRenderer.Orientation.VERTICAL) {
                    if (showLabels && !showTextLabel) {
                        paint.setColor(mRenderer.getYLabelsColor(i));
                        canvas.drawLine(right - getAlignOffset(alignTemp), yLabel, right, yLabel, paint);
                        // Vertical orientation adds 10px to the label padding before the text.
                        drawText(canvas, getLabel(mRenderer.getLabelFormat(), label), (right + 10 + mRenderer.getYLabelsPadding()), yLabel
                                - mRenderer.getYLabelsVerticalPadding(), paint, mRenderer.getYLabelsAngle());
                    }
                    if (showGrid) {

                        Path pathItem = new Path();
                        pathItem.moveTo(left ,yLabel);
                        pathItem.lineTo(right, yLabel);
                        canvas.drawPath(pathItem, gridPaint);
                    }
                }
            }
        }
    }
    
    /**
     * Scans series from the highest index down, so where areas overlap the highest-numbered series
     * wins; j counts areas within a series and becomes the point index. An index area yields a
     * SeriesIndexSelection that is also stored in selection, while any other area yields a plain
     * SeriesSelection that is not stored. With no hit, the stored selection is returned, which may
     * be null.
     */
    public SeriesSelection getSeriesAndPointForScreenCoordinate(Point screenPoint) {
        Map<Integer, List<ClickableArea>> clickableAreas = getClickableAreas();
        if (clickableAreas != null) {
            for (int i = clickableAreas.size() - 1; i >= 0; i--) {
                if (clickableAreas.get(i) != null) {
                    int j = 0;
                    for (ClickableArea area : clickableAreas.get(i)) {
                        if (area instanceof ClickableIndexArea) {
                            ClickableIndexArea clickArea = (ClickableIndexArea) area;
                            RectF tempRect = area.getRect();
                            if (tempRect != null) {
                                if(tempRect.contains(screenPoint.getX(), screenPoint.getY())){
                                    selection = new SeriesIndexSelection(i, j, clickArea.index, area.getX(), area.getY());
                                    return selection;
                                }
                                
                            } 
                        } else if (area != null) {
                            RectF tempRect = area.getRect();
                            if (tempRect != null) {
                                if(tempRect.contains(screenPoint.getX(), screenPoint.getY())){
                                    return new SeriesSelection(i, j, area.getX(), area.getY());
                                }
                                
                            }
                        }

                        j++;
                    }
                }
            }
        }
        return selection;
    }
    
    public ScatterChart getPointsChart() {
        // Copied on every call, so the scatter chart receives whatever the latest tap selected.
        scatterChart.selection = selection;
        return scatterChart;
    }
    
    public void drawLegendShape(Canvas canvas, SimpleSeriesRenderer renderer, float x, float y, int seriesIndex, Paint paint) {
        // The legend marker is a 30px line; when points are rendered, the point shape is drawn 5px
        // in from its start.
        canvas.drawLine(x, y, x + 30, y, paint);
        if (isRenderPoints(renderer)) {
            scatterChart.drawLegendShape(canvas, renderer, x + 5, y, seriesIndex, paint);
        }
    }
    
    /**
     * A DrawableXYSeriesRenderer always gets points drawn; any other renderer follows the base
     * chart's rule.
     */
    public boolean isRenderPoints(SimpleSeriesRenderer renderer) {
        if (renderer instanceof DrawableXYSeriesRenderer) {
            return true;
        }
        return super.isRenderPoints(renderer);
    }
    
    /**
     * The graphical representation of the series values as lines and points.
     * 
     * @param canvas the canvas to paint to
     * @param paint the paint to be used for drawing
     * @param points the array of points to be used for drawing the series
     * @param seriesRenderer the series renderer
     * @param yAxisValue the minimum Y for the series
     * @param seriesIndex the index of the series currently being drawn
     * @param startIndex the start index of the rendering points
     */
    public void drawSeries(Canvas canvas, Paint paint, List<Float> points, XYSeriesRenderer seriesRenderer, float yAxisValue,
            int seriesIndex, int startIndex) {
        // Saved so the stroke width can be restored once the series is drawn.
        float lineWidth = paint.getStrokeWidth();
        paint.setStrokeWidth(seriesRenderer.getLineWidth());
        // Each fill whose type is not NONE is built from a copy of the flat x,y point list,
        // optionally cut to its fill range (point indices doubled to list indices). The fill is
        // closed along the reference line refY and drawn as a filled path before the line itself.
        for (FillOutsideLine fillOutsideLine : seriesRenderer.getFillOutsideLine()) {
            if (fillOutsideLine.getType() != FillOutsideLine.Type.NONE) {
                paint.setColor(fillOutsideLine.getColor());
                List<Float> fillPoints = new ArrayList<Float>();
                int[] range = fillOutsideLine.getFillRange();
                if (range == null) {
                    fillPoints.addAll(points);
                } else {
                    fillPoints.addAll(points.subList(range[0] * 2, range[1] * 2));
                }
                float refY = 0;
                switch (fillOutsideLine.getType()) {
                case BOUNDS_ALL:
                    // BOUNDS_ALL fills between the line and the plot bottom saved by drawXLabels.
                    refY = (float)baseY;
                    break;
                case BOUNDS_BELOW:
                    refY = yAxisValue;
                    break;
                case BOUNDS_ABOVE:
                    refY = yAxisValue;
                    break;
                case BELOW:
                    refY = (float) canvas.getHeight();
                    break;
                case ABOVE:
                    refY = 0;
                    break;
                default:
                    throw new IllegalArgumentException("You have added a new type of filling but have not implemented.");
                }
                // Clips the polyline to the side of refY being filled. BOUNDS_ABOVE keeps y values
                // below refY (higher on screen), and BOUNDS_BELOW keeps y values above it.
                if (fillOutsideLine.getType() == FillOutsideLine.Type.BOUNDS_ABOVE
                        || fillOutsideLine.getType() == FillOutsideLine.Type.BOUNDS_BELOW) {
                    List<Float> cache = new ArrayList<Float>();
                    boolean inRange = false;
                    // The first point starts the clipped list only if it already lies on the fill
                    // side.
                    if ((fillOutsideLine.getType() == FillOutsideLine.Type.BOUNDS_ABOVE &&
                                    fillPoints.get(1) < refY) ||
                            (fillOutsideLine.getType() == FillOutsideLine.Type.BOUNDS_BELOW &&
                                    fillPoints.get(1) > refY)) {
                        cache.add(fillPoints.get(0));
                        cache.add(fillPoints.get(1));
                        inRange = true;
                    }
                    // i indexes the y of each next point, with the previous point at i-3 and i-2.
                    for (int i = 3; i < fillPoints.size(); i += 2) {
                        float xOne = fillPoints.get(i-3);
                        float xTwo = fillPoints.get(i-1);
                        float yOne = fillPoints.get(i-2);
                        float yTwo = fillPoints.get(i);
                        // A segment crossing refY adds its crossing point by linear interpolation.
                        // From (0, 10) to (10, 30) with refY 20, x = 0 + 10 × (20 − 10) / (30 −
                        // 10) = 5, giving (5, 20).
                        if ((yOne < refY && yTwo > refY) || (yOne > refY && yTwo < refY)) {
                            cache.add((xOne + (xTwo - xOne) * (refY - yOne) / (yTwo - yOne)));
                            cache.add(refY);
                            // Leaving the fill side ends the run and skips the next point.
                            // Entering the fill side adds the segment's end point and resumes the
                            // run.
                            if ((fillOutsideLine.getType() == FillOutsideLine.Type.BOUNDS_ABOVE && yTwo > refY) ||
                                    (fillOutsideLine.getType() == FillOutsideLine.Type.BOUNDS_BELOW && yTwo < refY)) {
                                inRange = false;
                                i += 2;
                            } else {
                                cache.add(xTwo);
                                cache.add(yTwo);
                                inRange = true;
                            }
                        } else if (inRange || ((fillOutsideLine.getType() == FillOutsideLine.Type.BOUNDS_ABOVE &&
                                        yTwo < refY) ||
                                (fillOutsideLine.getType() == FillOutsideLine.Type.BOUNDS_BELOW &&
                                        yTwo > refY))) {
                            cache.add(fillPoints.get(i-1));
                            cache.add(yTwo);
                        }
                    }
                    fillPoints.clear();
                    fillPoints.addAll(cache);
                }
                int length = fillPoints.size();
                // No point lies on the fill side, so there is nothing to fill.
                if (length == 0) {
                    continue;
                }
                // Nudges the first x 1px right, then closes the shape with two points on refY: one
                // under the last point and one under the nudged first point.
                fillPoints.set(0,fillPoints.get(0)+1);
                fillPoints.add(fillPoints.get(length - 2));
                fillPoints.add(refY);
                fillPoints.add(fillPoints.get(0));
                fillPoints.add(fillPoints.get(length + 1));
                // Any y above the canvas top is clamped to 0, across all points including the four
                // closing ones.
                for (int i = 0; i < length + 4; i+=2) {
                    if (fillPoints.get(i + 1) < 0) {
                        fillPoints.set(i + 1, 0f);
                    }
                }
                paint.setStyle(Style.FILL);
                drawPath(canvas, fillPoints, paint, true);
            }
        }
        // The line is then stroked with the gradient shader set below, which supplies the stroke's
        // colours.
        paint.setColor(seriesRenderer.getColor());
        paint.setStyle(Style.STROKE);

        Shader shader = paint.getShader();
        paint.setShader(fillGradient);
        paint.setStrokeCap(Cap.ROUND);
        
        drawPath(canvas, points, paint, false);
        
        // The previous shader and stroke width are put back, so later drawing with the same paint
        // keeps its earlier settings.
        paint.setShader(shader);
        paint.setStrokeWidth(lineWidth);
    }
    
    /**
     * Returns a SimpleDateFormat for dateFormatPattern when that pattern is set and parses.
     * Otherwise it picks a locale format from the span in milliseconds: date and time for spans
     * between one and five days, time only for spans under a day, and a medium date for the rest.
     */
    private DateFormat createDateFormat(double start, double end) {
        DateFormat format;
        if (dateFormatPattern != null) {
            try {
                format = new SimpleDateFormat(dateFormatPattern);
                return format;
            } catch (Exception ignore) {
            }
        }
        format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        double diff = end - start;
        // between one day and five days
        if (diff > 86400000 && diff < 432000000) {
            format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        } else if (diff < 86400000) {
            format = DateFormat.getTimeInstance(DateFormat.MEDIUM);
        }
        return format;
    }
}
