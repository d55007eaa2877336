package com.alipay.mobile.swalle.chart;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.swalle.chart.control.IChartView;
import com.alipay.mobile.swalle.chart.model.CalibrationData;

import java.util.List;

/**
 * Base view of the charts. Chart coordinates start at the chart origin, the lower left corner of
 * the area inside the padding, with x growing to the right and y growing upwards; the translate
 * methods turn them into canvas coordinates.
 */
public class BaseChartView extends View implements IChartView {

    /**
     * Shared by the helpers that draw on this chart; they recolour and resize it as they go.
     */
    protected Paint paint;

    protected List<CalibrationData> calibrationList;

    public BaseChartView(Context context) {
        super(context);
        init();
    }

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public Paint getPaint() {
        return paint;
    }

    public List<CalibrationData> getCalibrationList() {
        return calibrationList;
    }

    @Override
    public float getChartWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public float getChartHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * The lower left corner of the chart area in canvas coordinates.
     */
    public PointF getChartOriginCoord() {
        return new PointF(getPaddingLeft(), getHeight() - getPaddingBottom());
    }

    public float translateXForCanvas(PointF origin, float x) {
        return origin.x + x;
    }

    public float translateYForCanvas(PointF origin, float y) {
        return origin.y - y;
    }
}
