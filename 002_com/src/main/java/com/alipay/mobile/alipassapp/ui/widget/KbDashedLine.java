/*
 * Draws a single dashed line along the top edge or the left edge of the view. Color, stroke width,
 * dash length, gap and orientation come from defaults, then from XML attributes when present.
 * Setters update the shared paint, and onDraw strokes a path that is built once and then cached.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.DensityUtil;

/**
 * 虚线分割线 , 只支持水平与垂直的虚线
 */
public class KbDashedLine extends View {

    /**
     * 默认的线宽
     */
    private int strokeWidth;
    /**
     * 默认的虚线宽度
     */
    private float dashWidth;
    /**
     * 默认的虚线间隔
     */
    private float dashGap;
    /**
     * 默认的线条路径画笔
     */
    private Paint linePaint;
    /**
     * 默认的绘制路径
     */
    private Path linePath;

    /**
     * 默认的颜色色值
     */
    private int dashColor;

    /**
     * 默认的方向
     */
    private int orientation;

    public KbDashedLine(Context context) {
        super(context);

        initAttributes(context, null);
    }

    public KbDashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public KbDashedLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
    }

    /**
     * Sets the defaults first. XML attributes at styleable indices 0–4 override them only when
     * attrs is non-null, so the one-argument constructor keeps every default.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        dashColor = getContext().getResources().getColor(com.alipay.android.phone.o2o.o2ocommon.R.color.line_color);
        strokeWidth = DensityUtil.dip2px(getContext(), 1);
        dashWidth = DensityUtil.dip2px(getContext(), 5.33f);
        dashGap = DensityUtil.dip2px(getContext(), 2.67f);
        orientation = ORIENTATION_HORIZONTAL;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KbDashedLine);
            dashColor = a.getColor(0, dashColor);
            strokeWidth = a.getDimensionPixelSize(1, strokeWidth);
            // getDimensionPixelSize takes an int default, so the dp-converted float is truncated
            // and the result is a whole number of pixels.
            dashWidth = a.getDimensionPixelSize(2, (int) dashWidth);
            dashGap = a.getDimensionPixelSize(3, (int) dashGap);
            orientation = a.getInt(4, orientation);
            a.recycle();
        }

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(dashColor);
        linePaint.setStrokeWidth(strokeWidth);
        // The pattern array repeats one dash and one gap twice. A phase of 1 shifts the start of
        // the pattern by one pixel.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dashWidth, dashGap, dashWidth, dashGap}, 1);
        linePaint.setPathEffect(dashPathEffect);
    }

    public int getDashColor() {
        return dashColor;
    }

    public float getDashGap() {
        return dashGap;
    }

    public float getDashWidth() {
        return dashWidth;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is built on the first draw from the width or height at that moment and is
        // reused on later draws.
        if (linePath == null) {
            linePath = new Path();
            // Only horizontal is tested. Any other orientation value draws the vertical line down
            // the left edge.
            if (orientation == ORIENTATION_HORIZONTAL) {
                linePath.moveTo(0, 0);
                linePath.lineTo(getWidth(), 0);
            } else {
                linePath.moveTo(0, 0);
                linePath.lineTo(0, getHeight());
            }
        }

        canvas.drawPath(linePath, linePaint);
    }

    public void setDashColor(int dashColor) {
        this.dashColor = dashColor;
        this.linePaint.setColor(dashColor);
    }

    /**
     * DashPathEffect cannot be changed, so a new effect is built from the current width and gap.
     * No invalidate is called, so the change appears on the next draw.
     */
    public void setDashGap(float dashGap) {
        this.dashGap = dashGap;
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dashWidth, dashGap, dashWidth, dashGap}, 1);
        linePaint.setPathEffect(dashPathEffect);
    }

    public void setDashWidth(float dashWidth) {
        this.dashWidth = dashWidth;
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dashWidth, dashGap, dashWidth, dashGap}, 1);
        linePaint.setPathEffect(dashPathEffect);
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.linePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Equals the default orientation, so an attribute value of 0 selects horizontal.
     */
    public static int ORIENTATION_HORIZONTAL = 0x0000;

}
