/*
 * Draws a rectangle in one color with the same rounded radius on every corner, either filled or
 * outlined. Each setter only stores its value and calls invalidateSelf. draw then calls
 * prepareShape, which copies the stored radius, color, alpha, style and stroke width into the
 * Paint and computes the rectangle from the current bounds. Finally draw traces that rectangle
 * into a reused Path.
 */
package com.bellaza.inimage.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class RoundRectDrawable extends Drawable {

    private final String TAG = RoundRectDrawable.class.getSimpleName();
    /**
     * Holds one radius per corner. prepareShape expands each radius into the x,y pair in pathRadii
     * that Path.addRoundRect expects.
     */
    private float cornerRadii[] = {0, 0, 0, 0};
    private Paint paint = new Paint();
    private RectF bounds = new RectF();
    private Path path = new Path();
    private float pathRadii[] = {0, 0, 0, 0, 0, 0, 0, 0};
    private int color = Color.TRANSPARENT;
    private int alpha = 255;
    private Paint.Style style = Paint.Style.FILL;
    private float strokeWidth;

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidateSelf();
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    /**
     * Any other DrawStyle value leaves the current style in place, but the drawable is still
     * invalidated.
     */
    public void setStyle(DrawStyle drawStyle) {
        if (drawStyle == DrawStyle.SOLID) {
            style = Paint.Style.FILL;
        } else if (drawStyle == DrawStyle.HOLLOW) {
            style = Paint.Style.STROKE;
        }
        invalidateSelf();
    }

    public void setCornerRadius(float cornerRadius) {
        cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        invalidateSelf();
    }

    public RoundRectDrawable() {
        // Replaces the Paint from the field initializer with an anti-aliased one before
        // prepareShape configures it.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        prepareShape();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    private void prepareShape() {
        pathRadii[0] = cornerRadii[0];
        pathRadii[1] = cornerRadii[0];
        pathRadii[2] = cornerRadii[1];
        pathRadii[3] = cornerRadii[1];
        pathRadii[4] = cornerRadii[2];
        pathRadii[5] = cornerRadii[2];
        pathRadii[6] = cornerRadii[3];
        pathRadii[7] = cornerRadii[3];

        paint.setStyle(style);
        paint.setColor(color);
        // Must run after setColor, which sets the color's own alpha; this line then scales that
        // alpha by the drawable alpha. For example, color alpha 128 with setAlpha(128) gives
        // 128*128/255 = 64.
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        paint.setStrokeWidth(strokeWidth);

        if (style == Paint.Style.FILL) {
            bounds.set(0, 0, getBounds().width(), getBounds().height());
        } else if (style == Paint.Style.STROKE) {
            // Insets by half the stroke width, rounded up, because the stroke is centered on the
            // path. A width of 3 gives ceil(1.5) = 2, so the rectangle spans 2 to width-2.
            int halfStrokeWidth = (int) Math.ceil(paint.getStrokeWidth() / 2);
            bounds.set(halfStrokeWidth, halfStrokeWidth,
                    getBounds().width() - halfStrokeWidth, getBounds().height() - halfStrokeWidth);
        }

    }

    @Override
    public void draw(Canvas canvas) {
        prepareShape();

        canvas.save();

        canvas.drawColor(Color.TRANSPARENT);

        // The path is reused across draws; without the reset, each draw would add another
        // rectangle to it.
        path.reset();
        path.addRoundRect(bounds,
                pathRadii,
                Path.Direction.CW);
        canvas.drawPath(path, paint);

        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
