/*
 * Draws one horizontal dashed line along the top edge of the view. The dash color, stroke width,
 * dash length and gap start from built-in defaults. Layout attributes read in initPaint can
 * override them, and the setters can change them later. Every change goes into the shared Paint
 * that onDraw uses.
 */
package com.alipay.android.phone.o2o.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

public class O2ODashedLineView extends View {
    private int dashColor;
    private float dashGap;
    private float dashWidth;
    private Paint paint;
    private Path path;
    private int strokeWidth;

    public O2ODashedLineView(Context context) {
        super(context);
        initPaint(context, null);
    }

    public O2ODashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    public O2ODashedLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context, attrs);
    }

    /**
     * Every constructor calls this. It fills the four style fields from defaults, then from attrs,
     * and only then builds the Paint, so the Paint always holds the final values.
     */
    private void initPaint(Context context, AttributeSet attrs) {
        this.dashColor = getContext().getResources().getColor(R.color.line_color);
        this.strokeWidth = CommonUtils.dp2Px(1.0f);
        this.dashWidth = CommonUtils.dp2Px(5.33f);
        this.dashGap = CommonUtils.dp2Px(2.67f);
        if (attrs != null) {
            // Styleable indices 0 to 3 are read as color, stroke width, dash width and dash gap.
            // Each getter falls back to the value already in the field when the attribute is
            // absent. The dash sizes pass through int, so fractional defaults are cut to whole
            // pixels here.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.O2ODashedLineView);
            this.dashColor = a.getColor(0, this.dashColor);
            this.strokeWidth = a.getDimensionPixelSize(1, this.strokeWidth);
            this.dashWidth = (float) a.getDimensionPixelSize(2, (int) this.dashWidth);
            this.dashGap = (float) a.getDimensionPixelSize(3, (int) this.dashGap);
            a.recycle();
        }
        this.paint = new Paint();
        this.paint.setStyle(Style.STROKE);
        this.paint.setColor(this.dashColor);
        this.paint.setStrokeWidth((float) this.strokeWidth);
        // The interval array alternates on and off lengths, written twice, with a phase offset of
        // 1.0.
        this.paint.setPathEffect(new DashPathEffect(new float[]{this.dashWidth, this.dashGap, this.dashWidth, this.dashGap}, 1.0f));
    }

    public int getDashColor() {
        return this.dashColor;
    }

    public float getDashGap() {
        return this.dashGap;
    }

    public float getDashWidth() {
        return this.dashWidth;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path runs from x 0 to the view width at y 0. It is built on the first draw and
        // reused on later draws.
        if (this.path == null) {
            this.path = new Path();
            this.path.moveTo(0.0f, 0.0f);
            this.path.lineTo((float) getWidth(), 0.0f);
        }
        canvas.drawPath(this.path, this.paint);
    }

    public void setDashColor(int dashColor) {
        this.dashColor = dashColor;
        this.paint.setColor(dashColor);
    }

    public void setDashGap(float dashGap) {
        this.dashGap = dashGap;
        this.paint.setPathEffect(new DashPathEffect(new float[]{this.dashWidth, dashGap, this.dashWidth, dashGap}, 1.0f));
    }

    public void setDashWidth(float dashWidth) {
        this.dashWidth = dashWidth;
        this.paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, this.dashGap, dashWidth, this.dashGap}, 1.0f));
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.paint.setStrokeWidth((float) strokeWidth);
    }
}
