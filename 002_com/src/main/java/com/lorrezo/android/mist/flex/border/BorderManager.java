/*
 * Keeps one border's style (stroke width, color, optional per-corner radii) and applies it to a
 * Canvas, either as a rounded clip or as a stroked outline. The setters from IBorderProvider fill
 * the paint and fields, and applyClip/applyDraw later read them, so they should be called first.
 * The Path and bounds RectF are reused on every call, so one instance serves one view at a time.
 */
package com.lorrezo.android.mist.flex.border;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class BorderManager implements IBorderProvider {
    /**
     * Draw filter that clears no flags and adds anti-aliasing and bitmap filtering; a canvas can
     * apply it to every Paint it draws with.
     */
    public static final PaintFlagsDrawFilter sAntiAliasFlags = new PaintFlagsDrawFilter(0,
        Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    Paint paint = new Paint();

    int width;
    int color;
    float[] radii;

    Path path = new Path();

    RectF bounds;

    public BorderManager() {
        bounds = new RectF();
    }

    /**
     * Copies the given rect, or the canvas clip bounds when null, into the shared field and
     * returns that field, so callers must not keep the result.
     */
    private RectF resolveBounds(Canvas canvas, RectF bounds) {
        if (bounds != null) {
            this.bounds.set(bounds);
            return this.bounds;
        } else {
            this.bounds.set(canvas.getClipBounds());
            return this.bounds;
        }
    }

    public void applyClip(Canvas canvas) {

        this.applyClipF(canvas, null);
    }

    public void applyClip(Canvas canvas, Rect bounds) {
        this.bounds.set(bounds);
        this.applyClipF(canvas, this.bounds);
    }

    public void applyClipF(Canvas canvas, RectF bounds) {
        // Without radii no clip is applied at all; the canvas stays as it is.
        if (radii != null) {
            RectF boundsF = resolveBounds(canvas, bounds);
            // addRoundRect appends to the path, so it is reset first to drop the previous shape.
            path.reset();
            // radii must hold at least eight values, an x and y radius for each corner.
            path.addRoundRect(boundsF, radii, Path.Direction.CW);
            canvas.clipPath(path);
        }
    }

    public void applyDraw(Canvas canvas) {
        this.applyDraw(canvas, null);
    }

    public void applyDraw(Canvas canvas, RectF bounds) {
        // A zero or negative width, or a color of 0 (fully transparent), means there is no border
        // to draw.
        if (width <= 0 || color == 0) {
            return;
        }

        path.reset();

        RectF boundsF = resolveBounds(canvas, bounds);

        if (radii != null) {
            path.addRoundRect(boundsF, radii, Path.Direction.CW);
        } else {
            path.addRect(boundsF, Path.Direction.CW);
        }

        canvas.drawPath(path, paint);
    }

    @Override
    public void clearBorder() {
        // Zero width makes applyDraw return early, so the paint itself need not be reset.
        width = 0;
        color = 0;
        radii = null;
    }

    @Override
    public void setBorder(int width, int color) {
        this.width = width;
        this.color = color;
        // Stroke style centers the line on the path edge; the int width becomes the stroke width
        // in pixels.
        this.paint.setFlags(paint.getFlags() | Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(width);
    }

    @Override
    public void setRoundedRadius(float[] radii) {
        // The caller's array is stored as is, not copied.
        this.radii = radii;
        this.paint.setFlags(paint.getFlags() | Paint.ANTI_ALIAS_FLAG);
    }
}
