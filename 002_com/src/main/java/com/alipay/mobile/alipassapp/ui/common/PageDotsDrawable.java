/*
 * Drawable that fills its bounds with one colour, optionally keeping only the top corners rounded,
 * and optionally draws a row of evenly spaced circles centred on the bottom or top edge. The dot
 * and corner sizes are static pixel values converted from dp once, when the class loads. setAlpha
 * and setColorFilter do nothing, and the opacity is reported as unknown.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.framework.AlipayApplication;

public final class PageDotsDrawable extends Drawable {

    private boolean               showDots;
    /**
     * Chooses the edge the dot centres sit on: bottom when true, top when false. It is read on
     * every draw, so changing it takes effect on the next redraw.
     */
    public boolean                bottomAligned      = true;

    /**
     * Read from the application's base context at class load, so AlipayApplication must already be
     * initialised when this class is first used.
     */
    private static float          dotRadius          = DensityUtil.dip2px(AlipayApplication
                                                         .getInstance().getBaseContext(), 3.33f);
    private static float          dotGap             = DensityUtil.dip2px(AlipayApplication
                                                         .getInstance().getBaseContext(), 5.33f);
    private static float          dotStep            = DensityUtil.dip2px(AlipayApplication
                                                         .getInstance().getBaseContext(), 12f);
    private static int            cornerRadius       = DensityUtil.dip2px(AlipayApplication
                                                         .getInstance().getBaseContext(), 5f);

    private final RectF           bounds             = new RectF();

    private final Paint           fillPaint          = new Paint();

    private final Paint           dotPaint           = new Paint();
    private boolean               rounded;

    public PageDotsDrawable(int color, boolean rounded, boolean showDots) {
        this.rounded = rounded;
        this.showDots = showDots;
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.WHITE);
    }

    /**
     * Rounded variant with dots, using a custom dot colour instead of white.
     */
    public PageDotsDrawable(int color, int dotColor) {
        this(color, true, true);
        dotPaint.setColor(dotColor);
    }

    @Override
    public final void draw(Canvas canvas) {
        bounds.set(getBounds());
        if (rounded) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
            // Repaints a plain rect that starts two corner radii down and runs from x 0 to the
            // right edge. This squares off the rounded bottom corners, so only the top corners
            // stay rounded.
            canvas.drawRect(0, cornerRadius * 2, bounds.right, bounds.bottom, fillPaint);
        } else {
            canvas.drawRect(bounds, fillPaint);
        }
        if (showDots) {
            // Example at density 3, with dotRadius 10px, dotGap 16px, dotStep 36px and a width of
            // 300px. dotCount is 300/36 = 8, the leftover is 300 - 288 = 12, and padding is (12 +
            // 16)/2 = 14. Centres then fall at left + 24 + 36·i.
            final int dotCount = (int) (bounds.width() / dotStep);
            final int padding = (int) ((int) (bounds.width() - dotCount * dotStep) + dotGap) / 2;
            float cx = 0;
            float cy = 0;
            for (int i = 0; i < dotCount; i++) {
                cx = bounds.left + padding + dotRadius + i * (dotGap + 2 * dotRadius);
                // Centres sit exactly on the edge, so only half of each circle lies within the
                // bounds.
                cy = bottomAligned ? bounds.bottom : bounds.top;
                canvas.drawCircle(cx, cy, dotRadius, dotPaint);
            }
        }
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
    }
}
