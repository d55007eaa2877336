// Stand-in for the AChartEngine chart library (org.achartengine), which the fund charts use:
// only the members the project calls, drawing a plain line chart.
package org.achartengine.chart;

import android.graphics.RectF;

public class ClickableArea {
    private RectF rect;
    private double x;
    private double y;

    public ClickableArea() {
    }

    public ClickableArea(RectF rect, double x, double y) {
        this.rect = rect;
        this.x = x;
        this.y = y;
    }

    public RectF getRect() {
        return rect;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
