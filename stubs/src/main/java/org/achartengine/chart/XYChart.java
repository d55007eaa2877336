// Stand-in for the AChartEngine chart library (org.achartengine), which the fund charts use:
// only the members the project calls, drawing a plain line chart.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Maps each series into the given rectangle (axis bounds from the renderer when set, else from the
 * data) and hands the screen points to drawSeries; no axes, labels, zoom or pan.
 */
public abstract class XYChart extends AbstractChart {
    protected XYMultipleSeriesDataset mDataset;
    protected XYMultipleSeriesRenderer mRenderer;
    private final Map<Integer, List<ClickableArea>> clickableAreas = new HashMap<Integer, List<ClickableArea>>();

    public XYChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        mDataset = dataset;
        mRenderer = renderer;
    }

    @Override
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        if (mRenderer.getBackgroundColor() != 0) {
            paint.setColor(mRenderer.getBackgroundColor());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, y, x + width, y + height, paint);
        }
        int bottom = y + height;
        clickableAreas.clear();
        for (int i = 0; i < mDataset.getSeriesCount(); i++) {
            XYSeries series = mDataset.getSeriesAt(i);
            if (series.getItemCount() == 0) {
                continue;
            }
            double minX = mRenderer.isMinXSet() ? mRenderer.getXAxisMin() : series.getMinX();
            double maxX = mRenderer.isMaxXSet() ? mRenderer.getXAxisMax() : series.getMaxX();
            double minY = mRenderer.isMinYSet() ? mRenderer.getYAxisMin() : series.getMinY();
            double maxY = mRenderer.isMaxYSet() ? mRenderer.getYAxisMax() : series.getMaxY();
            double xPixelsPerUnit = maxX > minX ? width / (maxX - minX) : 0;
            double yPixelsPerUnit = maxY > minY ? height / (maxY - minY) : 0;
            List<Float> points = new ArrayList<Float>();
            List<Double> values = new ArrayList<Double>();
            for (int k = 0; k < series.getItemCount(); k++) {
                points.add((float) (x + xPixelsPerUnit * (series.getX(k) - minX)));
                points.add((float) (bottom - yPixelsPerUnit * (series.getY(k) - minY)));
                values.add(series.getX(k));
                values.add(series.getY(k));
            }
            XYSeriesRenderer seriesRenderer = (XYSeriesRenderer) mRenderer.getSeriesRendererAt(i);
            drawSeries(canvas, paint, points, seriesRenderer, bottom, i, 0);
            ScatterChart pointsChart = getPointsChart();
            if (pointsChart != null && isRenderPoints(seriesRenderer)) {
                pointsChart.drawSeries(canvas, paint, points, seriesRenderer, bottom, i, 0);
            }
            clickableAreas.put(i, Arrays.asList(clickableAreasForPoints(points, values, bottom, i, 0)));
        }
    }

    public abstract void drawSeries(Canvas canvas, Paint paint, List<Float> points, XYSeriesRenderer seriesRenderer,
            float yAxisValue, int seriesIndex, int startIndex);

    protected ClickableArea[] clickableAreasForPoints(List<Float> points, List<Double> values, float yAxisValue,
            int seriesIndex, int startIndex) {
        float buffer = mRenderer.getSelectableBuffer();
        ClickableArea[] areas = new ClickableArea[points.size() / 2];
        for (int i = 0; i + 1 < points.size(); i += 2) {
            RectF rect = new RectF(points.get(i) - buffer, points.get(i + 1) - buffer, points.get(i) + buffer,
                    points.get(i + 1) + buffer);
            areas[i / 2] = new ClickableArea(rect, values.get(i), values.get(i + 1));
        }
        return areas;
    }

    public Map<Integer, List<ClickableArea>> getClickableAreas() {
        return clickableAreas;
    }

    public boolean isRenderPoints(SimpleSeriesRenderer renderer) {
        return false;
    }

    public ScatterChart getPointsChart() {
        return null;
    }
}
