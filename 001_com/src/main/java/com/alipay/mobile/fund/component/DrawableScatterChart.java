/*
 * Scatter chart that gives series drawn with a DrawableXYSeriesRenderer special drawing. Their
 * legend shows a drawable, and instead of the usual markers only the selected point is drawn, with
 * a highlight drawable and a callback that can decorate it. Other renderers get the default
 * drawing. The selection field is read at each draw to find the highlighted point.
 */
package com.alipay.mobile.fund.component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.List;

import org.achartengine.chart.ScatterChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class DrawableScatterChart extends ScatterChart {

    SeriesIndexSelection selection;


    public DrawableScatterChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(dataset, renderer);
    }

    @Override
    public void drawLegendShape(Canvas canvas, SimpleSeriesRenderer renderer, float x, float y, int seriesIndex, Paint paint) {
        if (renderer instanceof DrawableXYSeriesRenderer) {
            DrawableXYSeriesRenderer drawableRender = (DrawableXYSeriesRenderer) renderer;

            Drawable d = drawableRender.selectedDrawable;
            float ch = drawableRender.selectedDrawableRadius;
            // The icon is a square of half-size ch centred 10px right of x; e.g. x=100, y=50, ch=6
            // gives bounds (104, 44, 116, 56).
            d.setBounds((int)(x + 10 - ch), (int)(y - ch), (int) (x + 10 + ch), (int) (y + ch));
            d.draw(canvas);
        } else {
            super.drawLegendShape(canvas, renderer, x, y, seriesIndex, paint);
        }
    }

    @Override
    public void drawSeries(Canvas canvas, Paint paint, List<Float> points,
                           XYSeriesRenderer seriesRenderer, float yAxisValue, int seriesIndex,
                           int startIndex) {
        if (seriesRenderer instanceof DrawableXYSeriesRenderer) {
            DrawableXYSeriesRenderer drawableRender = (DrawableXYSeriesRenderer) seriesRenderer;

            // points holds flattened x,y pairs, so k steps by 2 and k/2 is the point's place in
            // this batch. Adding startIndex gives its index in the whole series.
            int length = points.size();
            int scatterIndex = -1;
            {
                Drawable d = drawableRender.highlightDrawable;
                float ch = drawableRender.highlightRadius;
                DrawableXYSeriesRenderer.DrawSelectItemListener drawItem = drawableRender.selectItemListener;

                SeriesIndexSelection selection = this.selection;

                // find the point of the selected index
                for (int k = 0; k < length; k += 2) {
                    if (selection != null) {
                        // E.g. startIndex 10, selectedIndex 2 and pointIndex 10 match at k/2 = 2,
                        // so k = 4 and the point is points[4], points[5]. The last match wins.
                        if (selection.selectedIndex + selection.getPointIndex() == k / 2 + startIndex) {
                            scatterIndex = k;
                        }
                    }
                }

                // Nothing is drawn unless this batch holds the selected point and a listener is
                // set.
                if (scatterIndex >= 0 && drawItem != null) {
                    d.setBounds((int) (points.get(scatterIndex) - ch), (int) (points.get(scatterIndex + 1) - ch), (int) (points.get(scatterIndex) + ch), (int) (points.get(scatterIndex + 1) + ch));
                    d.draw(canvas);

                    drawItem.onDrawSelectItem(canvas, selection, points.get(scatterIndex), points.get(scatterIndex + 1));
                }
            }
        } else {
            super.drawSeries(canvas, paint, points, seriesRenderer, yAxisValue, seriesIndex, startIndex);
        }
    }
}
