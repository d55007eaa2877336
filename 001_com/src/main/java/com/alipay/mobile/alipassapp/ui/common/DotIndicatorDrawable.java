/*
 * Paints a background in one color and can round only its top corners. It can also lay a row of
 * evenly spaced circles, centred on its bottom or top edge. Sizes are static dip values converted
 * once through the application context, so every instance shares them.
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

public final class DotIndicatorDrawable extends Drawable {

    // the rect of bound
    private final RectF bounds = new RectF();

    // paint color for draw dot
    private final Paint dotPaint;

    // paint color for fill background
    private final Paint fillPaint;

    // whether the top corners are rounded
    private boolean rounded;

    // whether to display the dot
    private boolean showDots;

    /**
     * Public and set true by the constructor. When false, dots are centred on the top edge instead
     * of the bottom, so half of each circle lies outside the bounds either way.
     */
    public boolean bottomAligned;

    // corner radius
    private static int roundRadius = DensityUtil.dip2px(AlipayApplication
            .getInstance().getBaseContext(), 5);

    // radius of dot
    private static float dotRadius = DensityUtil.dip2px(AlipayApplication
            .getInstance().getBaseContext(), 3.33f);

    // spacing between latter dot and front dot
    private static float dotSpacing = DensityUtil.dip2px(AlipayApplication
            .getInstance().getBaseContext(), 5.33f);

    /**
     * width taken by each dot
     */
    private static float dotWidth = DensityUtil.dip2px(AlipayApplication
            .getInstance().getBaseContext(), 12.0f);


    /**
     * Rounded with dots, and the white dot color set by the three-argument constructor is then
     * replaced by accentColor.
     */
    public DotIndicatorDrawable(int mainColor, int accentColor) {
        this(mainColor, true, true);
        dotPaint.setColor(accentColor);
    }

    public DotIndicatorDrawable(int mainColor, boolean rounded,
            boolean showDots) {
        dotPaint = new Paint();
        fillPaint = new Paint();
        bottomAligned = true;

        this.rounded = rounded;
        this.showDots = showDots;

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(mainColor);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.WHITE);
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        int num;
        int leftOffset;
        bounds.set(getBounds());
        if (rounded) {
            // round only the top corners
            canvas.drawRoundRect(bounds, roundRadius, roundRadius, fillPaint);
            // drawRoundRect rounds all four corners, so this plain rect covering everything below
            // twice the radius squares off the bottom two again. Its left and top are absolute
            // values, not offsets from bounds.
            canvas.drawRect(0, roundRadius*2, bounds.right, bounds.bottom, fillPaint);
        } else {
            canvas.drawRect(bounds, fillPaint);
        }

        if (showDots) {
            // Each dot gets dotWidth of room, and the fraction is truncated. For example, a 100px
            // bound with a 36px dotWidth gives 2 dots and restW 28.
            num = (int) (bounds.width() / dotWidth);
            // center the dots in the remaining width
            int restW = (int) (bounds.width() - num * dotWidth);
            // Half the leftover plus half a spacing becomes the left margin: with restW 28 and
            // spacing 16, that is (28+16)/2 = 22. The centres then step by one diameter plus
            // dotSpacing, about the same as dotWidth (6.66dp + 5.33dp against 12dp).
            leftOffset = (int) ((restW + dotSpacing) / 2);
            for (int i = 0; i < num; i++) {
                canvas.drawCircle(bounds.left + leftOffset + dotRadius + i
                        * (dotRadius * 2 + dotSpacing),
                        bottomAligned ? bounds.bottom : bounds.top, dotRadius,
                        dotPaint);
            }
        }
    }

}
