/*
 * Draws a ring chart of five colored slices inside the view's measured bounds. Callers set four
 * slice angles in degrees through the setters. draw then lays red, orange, green and blue slices
 * clockwise from the top and fills the rest of the circle with gray. A white oval inset by 30dp is
 * painted last over the center, so only a ring stays visible. The angles start at zero, so until a
 * setter runs the whole ring is gray.
 */
package com.alipay.android.phone.businesscommon.clean.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 方形的PieView
 * 
 *
 */
public class PieView extends View {
    private Paint redPaint;
    private Paint orangePaint;
    private Paint greenPaint;
    private Paint bluePaint;
    private Paint grayPaint;
    private Paint centerPaint;
    private Context context;

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaints(context);
    }

    public PieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initPaints(context);
    }

    private static Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        return paint;
    }

    private void initPaints(Context context) {
        this.context = context;
        redPaint = createPaint(Color.rgb(250, 90, 79));
        orangePaint = createPaint(Color.rgb(251, 156, 63));
        greenPaint = createPaint(Color.rgb(0, 171, 145));
        bluePaint = createPaint(Color.rgb(0, 142, 229));
        grayPaint = createPaint(Color.parseColor("#BBBBBB"));
        centerPaint = createPaint(Color.rgb(255, 255, 255));
    }

    @Override
    public void draw(Canvas canvas) {
        // Because the measured width and height are used separately, a view that is not square
        // draws an oval ring rather than a circle.
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        // 环宽 30dp，中心用白色圆覆盖
        int strokeWidth = (int) (30 * context.getResources().getDisplayMetrics().density + 0.5f);
        RectF outer = new RectF(0, 0, width, height);
        RectF inner = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height
                - strokeWidth);
        // -90 puts the first slice at 12 o'clock, since Canvas angles are measured clockwise from
        // 3 o'clock.
        int startAngle = -90;
        int sweep = firstAngle;
        canvas.drawArc(outer, startAngle, sweep, true, redPaint);
        startAngle += sweep;
        sweep = secondAngle;
        canvas.drawArc(outer, startAngle, sweep, true, orangePaint);
        startAngle += sweep;
        sweep = thirdAngle;
        canvas.drawArc(outer, startAngle, sweep, true, greenPaint);
        startAngle += sweep;
        sweep = forthAngle;
        canvas.drawArc(outer, startAngle, sweep, true, bluePaint);
        startAngle += sweep;
        // The gray slice takes whatever the four set angles leave. For 90, 60, 45 and 30 it starts
        // at 135 degrees and sweeps 135.
        sweep = 360 - firstAngle - secondAngle - thirdAngle - forthAngle;
        canvas.drawArc(outer, startAngle, sweep, true, grayPaint);
        // This oval is painted last so it covers the slice centers. The ring is 30dp wide, which
        // is 60 px at density 2 after rounding.
        canvas.drawArc(inner, 0, 360, true, centerPaint);
    }

    private int firstAngle;

    private int secondAngle;

    private int thirdAngle;

    private int forthAngle;

    public void setFirstAngle(int firstAngle) {
        this.firstAngle = firstAngle;
    }

    public void setForthAngle(int forthAngle) {
        this.forthAngle = forthAngle;
    }

    public void setSecondAngle(int secondAngle) {
        this.secondAngle = secondAngle;
    }

    public void setThirdAngle(int thirdAngle) {
        this.thirdAngle = thirdAngle;
    }
}
