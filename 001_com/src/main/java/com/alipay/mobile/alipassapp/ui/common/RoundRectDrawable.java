/*
 * Fills its bounds with one colour as a rectangle whose corners are rounded on one side only. The
 * public constructor always selects the bottom-rounded shape. draw paints a rounded rectangle,
 * then a plain rectangle over the opposite end to square those corners.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 静态圆形矩形和半圆形(上端有半圆,下面是矩形)drawable.
 * 
 */
public final class RoundRectDrawable extends Drawable {
    protected final Paint fillPaint;
    private final Paint clearPaint;

    protected final RectF bounds;
    private int shapeType = SHAPE_TYPE_ROUNDRECT;
    private static final int SHAPE_TYPE_ROUNDRECT = 1; // 圆角矩形
    private static final int SHAPE_TYPE_TOP_HALFROUND = 2; // 上端图角矩形
    private static final int SHAPE_TYPE_BOTTOM_HALFROUND = 3; // 下端图角矩形
    /**
     * A radius of 3.33 dp, converted to pixels through the application context when the drawable
     * is built.
     */
    private int radius = DensityUtil.dip2px(AlipayApplication.getInstance()
        .getBaseContext(), 3.33f);

    private RoundRectDrawable(int color, byte reserved) {
        this.fillPaint = new Paint();
        this.clearPaint = new Paint();
        this.bounds = new RectF();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        clearPaint.setAntiAlias(true);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setColor(Color.TRANSPARENT);

    }

    public RoundRectDrawable(int color) {
        this(color, (byte) 0);
        this.shapeType = SHAPE_TYPE_BOTTOM_HALFROUND;
    }


    @Override
    public final void draw(Canvas canvas) {
        bounds.set(getBounds());
        final RectF bounds = this.bounds;
        final Paint fillPaint = this.fillPaint;
        switch (shapeType) {
        case SHAPE_TYPE_ROUNDRECT:
            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
            break;
        case SHAPE_TYPE_TOP_HALFROUND: //上端半圆
            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
            // The plain rectangle starts at 2 * radius from the top and covers the bottom corners,
            // leaving only the top ones round.
            canvas.drawRect(0, radius * 2, bounds.right, bounds.bottom,
                fillPaint);
            break;
        case SHAPE_TYPE_BOTTOM_HALFROUND:
            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
            // For a height of 100 and a radius of 10, the plain rectangle covers 0 to 80, squaring
            // the top corners while the bottom 20 keep their rounding.
            canvas.drawRect(0, 0, bounds.right, bounds.bottom - radius * 2,
                fillPaint);
        }
    }

    /**
     * Alpha and colour filters are ignored; only the constructor colour is drawn.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

}
