// Stand-in for the AChartEngine chart library (org.achartengine), which the fund charts use:
// only the members the project calls, drawing a plain line chart.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/** Draws each point as a circle of the renderer's point size. */
public class ScatterChart extends XYChart {

    public ScatterChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(dataset, renderer);
    }

    @Override
    public void drawSeries(Canvas canvas, Paint paint, List<Float> points, XYSeriesRenderer seriesRenderer,
            float yAxisValue, int seriesIndex, int startIndex) {
        paint.setColor(seriesRenderer.getColor());
        paint.setStyle(seriesRenderer.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
        for (int i = 0; i + 1 < points.size(); i += 2) {
            canvas.drawCircle(points.get(i), points.get(i + 1), mRenderer.getPointSize(), paint);
        }
    }

    public void drawLegendShape(Canvas canvas, SimpleSeriesRenderer renderer, float x, float y, int seriesIndex, Paint paint) {
        paint.setColor(renderer.getColor());
        canvas.drawCircle(x, y, mRenderer.getPointSize(), paint);
    }
}
