/*
 * Draws its bounds as a solid-color rounded rectangle. shapeType picks whether all four corners
 * are rounded, only the top ones, or only the bottom ones, by painting a square band over the
 * other corners. The public constructor always picks bottom-only rounding.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.framework.AlipayApplication;

public final class RoundRectDrawable extends Drawable {
    private final Paint clearPaint;
    protected final Paint fillPaint;
    /**
     * About 3.33 dp converted to pixels for each instance through the application context, roughly
     * 10 px at density 3.
     */
    private int cornerRadius = DensityUtil.dip2px(AlipayApplication.getInstance().getBaseContext(), 3.33f);
    protected final RectF rect;
    private int shapeType;

    public RoundRectDrawable(int backgroundColor) {
        this(backgroundColor, (byte) 0);
        this.shapeType = 3;
    }

    private RoundRectDrawable(int fillColor, byte b) {
        boolean z = true;
        this.shapeType = 1;
        this.fillPaint = new Paint();
        this.clearPaint = new Paint();
        this.rect = new RectF();
        this.shapeType = 1;
        // shapeType was just set to 1, so both paints get anti-aliasing.
        this.fillPaint.setAntiAlias(this.shapeType != 0);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(fillColor);
        this.clearPaint.setAntiAlias(this.shapeType == 0 ? false : z);
        this.clearPaint.setStyle(Paint.Style.FILL);
        this.clearPaint.setColor(0);
    }

    public final void draw(Canvas canvas) {
        // The rect is refilled from the current bounds on every draw, so changes to the bounds
        // need no extra handling.
        this.rect.set(getBounds());
        RectF rectF = this.rect;
        Paint paint = this.fillPaint;
        switch (this.shapeType) {
            case 1:
                canvas.drawRoundRect(rectF, (float) this.cornerRadius, (float) this.cornerRadius, paint);
                return;
            case 2:
                // rounded top, square bottom corners
                canvas.drawRoundRect(rectF, (float) this.cornerRadius, (float) this.cornerRadius, paint);
                canvas.drawRect(0.0f, (float) (this.cornerRadius * 2), rectF.right, rectF.bottom, paint);
                return;
            case 3:
                // square top, rounded bottom corners
                canvas.drawRoundRect(rectF, (float) this.cornerRadius, (float) this.cornerRadius, paint);
                // With r = 10 and a height of 100, the band covers y 0 to 80. This squares the top
                // corners while the bottom 20 px keep their rounding.
                canvas.drawRect(0.0f, 0.0f, rectF.right, rectF.bottom - ((float) (this.cornerRadius * 2)), paint);
                return;
            default:
                return;
        }
    }

    /**
     * Alpha and color filter requests have no effect, and opacity is reported as UNKNOWN.
     */
    public final void setAlpha(int alpha) {
    }

    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
