package com.alipay.android.widgets.asset.piechart;

/**
 * One sector of a PieChart. The chart draws value as the sector's sweep in degrees; callers may
 * fill in shares first and turn them into degrees before the chart renders.
 */
public class PieChartSector {
    private String id;
    private float value;
    private int color;

    public void setId(String id) {
        this.id = id;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
