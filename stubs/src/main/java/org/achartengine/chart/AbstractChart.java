// Stand-in for the AChartEngine chart library (org.achartengine), which the fund charts use:
// only the members the project calls, drawing a plain line chart.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.text.NumberFormat;
import java.util.List;

public abstract class AbstractChart {

    public abstract void draw(Canvas canvas, int x, int y, int width, int height, Paint paint);

    protected void drawText(Canvas canvas, String text, float x, float y, Paint paint, float extraAngle) {
        canvas.drawText(text, x, y, paint);
    }

    protected void drawPath(Canvas canvas, List<Float> points, Paint paint, boolean circular) {
        if (points.size() < 2) {
            return;
        }
        Path path = new Path();
        path.moveTo(points.get(0), points.get(1));
        for (int i = 2; i + 1 < points.size(); i += 2) {
            path.lineTo(points.get(i), points.get(i + 1));
        }
        if (circular) {
            path.close();
        }
        canvas.drawPath(path, paint);
    }

    protected String getLabel(NumberFormat format, double label) {
        if (format != null) {
            return format.format(label);
        }
        return String.valueOf(label);
    }
}
