/*
 * Draws a bitmap clipped to a rectangle whose four corners each get their own radius. It fills a
 * path with a paint whose BitmapShader carries a matrix that places the image according to an
 * ImageView scale type. The static helpers turn other drawables into this kind: a bitmap
 * drawable's bitmap is wrapped, any other drawable is first rendered into a new bitmap, and each
 * layer of a LayerDrawable is converted in place. Bounds changes, setScaleType and setCornerRadius
 * feed updateMatrix and resetPath, which rebuild roundRect, the shader matrix and the path. draw
 * then recreates the shader only when shaderDirty is set. roundRect is only ever set inside
 * updateMatrix, which does nothing while scaleType is null, so the image is placed only after
 * setScaleType has been called.
 */
package com.alipay.android.phone.wallet.o2ointl.base.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

/**
 * 带圆角的Drawable
 */
public class RoundCornerDrawable extends Drawable {

    /**
     * Anti-aliasing smooths the curved corner edges of the filled path; the paint's shader is
     * replaced in draw whenever the matrix has changed.
     */
    private final Paint             paint       = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Area the rounded path is built on: either the whole bounds or, for the fit types and
     * CENTER_INSIDE, only the part the scaled image covers.
     */
    private final RectF             roundRect   = new RectF();
    /**
     * Copy of the current bounds, set in onBoundsChange and read by every scale-type case.
     */
    private final RectF             dstRect     = new RectF();
    /**
     * The whole bitmap in its own pixel units, fixed in the constructor and used as the source
     * rect of every mapping.
     */
    private final RectF             srcRect     = new RectF();
    // bitmap and its size
    private final Bitmap            bitmap;
    private final int               bitmapWidth;
    private final int               bitmapHeight;
    /**
     * Maps bitmap pixels to canvas coordinates; it is read only when draw rebuilds the shader.
     */
    private final Matrix            shaderMatrix;
    /**
     * Corner radii in pixels, stored exactly as given with no clamping; they all start at 0.
     */
    private int                     topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;
    /**
     * Rebuilt by resetPath from roundRect and the radii; draw fills exactly this shape.
     */
    private Path                    path        = new Path();

    // rebuild the shader on next draw
    private boolean                     shaderDirty = true;

    /**
     * Null until setScaleType is called; while it is null, updateMatrix leaves the matrix,
     * roundRect and path untouched.
     */
    private ImageView.ScaleType scaleType;

    /**
     * 转换bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Stays null if creating the new bitmap throws; if only the drawing throws, the bitmap
        // already created is still returned.
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        } else {
            try {
                // at least 2x2 pixels
                bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 2),
                    Math.max(drawable.getIntrinsicHeight(), 2), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Sets the bounds of the caller's drawable to the new bitmap's size before drawing
                // it.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } catch (Exception e) {
            }
        }
        return bitmap;
    }

    /**
     * A null bitmap gives null here, whereas the constructor would fail on it.
     */
    public static RoundCornerDrawable fromBitmap(Bitmap bitmap) {
        return (bitmap != null) ? new RoundCornerDrawable(bitmap) : null;
    }

    public static Drawable fromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof RoundCornerDrawable) {
            // Returned as is, so its radii and scale type are kept.
            return drawable;
        } else if (drawable instanceof LayerDrawable) {
            // Each layer is converted recursively and swapped in by a temporary id, its index, so
            // layers without an id are told apart. The original ids are then put back, and the
            // same LayerDrawable is mutated and returned.
            int number = ((LayerDrawable) drawable).getNumberOfLayers();
            // The real ids are saved so the loop below can restore them after the temporary ids
            // are used.
            int[] ids = new int[number];
            for (int i = 0; i < number; i++) {
                ids[i] = ((LayerDrawable) drawable).getId(i);
                ((LayerDrawable) drawable).setId(i, i);
            }
            for (int i = 0; i < number; i++) {
                ((LayerDrawable) drawable).setDrawableByLayerId(
                        ((LayerDrawable) drawable).getId(i),
                        fromDrawable(((LayerDrawable) drawable).getDrawable(i)));
            }
            for (int i = 0; i < number; i++) {
                ((LayerDrawable) drawable).setId(i, ids[i]);
            }
            return drawable;
        } else {
            // Gives null when no bitmap could be made, through fromBitmap.
            return fromBitmap(drawableToBitmap(drawable));
        }
    }

    /**
     * bitmap must not be null, because its size is read at once.
     */
    public RoundCornerDrawable(final Bitmap bitmap) {
        this.bitmap = bitmap;
        this.bitmapWidth = bitmap.getWidth();
        this.bitmapHeight = bitmap.getHeight();
        this.srcRect.set(0, 0, bitmapWidth, bitmapHeight);
        this.paint.setStyle(Paint.Style.FILL);
        this.shaderMatrix = new Matrix();
    }

    /**
     * 设置圆角
     */
    public RoundCornerDrawable setCornerRadius(int radius) {
        // Uses one radius for all four corners.
        return setCornerRadius(radius, radius, radius, radius);
    }

    /**
     * 设置圆角
     */
    public RoundCornerDrawable setCornerRadius(int topLeftRadius, int topRightRadius,
                                               int bottomRightRadius, int bottomLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;

        // The path is rebuilt on the current roundRect, so new radii show at once without waiting
        // for a bounds change.
        resetPath();
        return this;
    }

    /**
     * 设置ScaleType
     */
    public RoundCornerDrawable setScaleType(ImageView.ScaleType scaleType) {
        // Null counts as FIT_CENTER, so even a null argument turns on matrix updates.
        if (scaleType == null) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        }
        // Setting the same type again skips the recalculation and the redraw.
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;
            updateMatrix();
            invalidateSelf();
        }
        return this;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    protected void resetPath() {
        // addRoundRect takes an x and a y radius per corner, clockwise from top-left, so every
        // corner here is circular.
        float[] radius = new float[] { topLeftRadius, topLeftRadius,  topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        path.reset();
        path.addRoundRect(roundRect, radius, Path.Direction.CW);
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The bounds are kept as dstRect, and the matrix and path are then recalculated for them.
        dstRect.set(bounds);
        updateMatrix();
    }

    /** 更新矩阵。{@link ImageView.ScaleType}会影响矩阵的生成*/
    private void updateMatrix() {
        if (scaleType != null) {
            // A changed matrix must reach a new shader, which draw builds lazily.
            shaderDirty = true;
            // decide scale type
            float dstWidth = dstRect.width();
            float dstHeight = dstRect.height();
            float scale;
            float dx;
            float dy;
            // The rounded path starts from the full bounds. The fit types and CENTER_INSIDE narrow
            // it below to the image area; dstRect itself keeps the bounds.
            roundRect.set(dstRect);

            switch (scaleType) {
                // The bitmap is stretched to the full bounds, so its aspect ratio can change, and
                // roundRect stays equal to the bounds.
                case FIT_XY:
                    shaderMatrix.reset();
                    shaderMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.FILL);
                    break;

                // Same steps as FIT_CENTER below, but the image area is aligned to the top-left of
                // the bounds.
                case FIT_START:
                    shaderMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.START);
                    shaderMatrix.mapRect(roundRect, srcRect);
                    shaderMatrix.setRectToRect(srcRect, roundRect, Matrix.ScaleToFit.FILL);
                    break;

                case FIT_CENTER:
                default:
                    shaderMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);
                    // Fit types first map the whole bitmap through the fitted matrix to get the
                    // image area in roundRect, then rebuild the matrix as a plain fill into that
                    // area. Example: a 100x50 bitmap in 200x200 bounds under FIT_CENTER scales by
                    // 2, and roundRect becomes (0,50)-(200,150).
                    shaderMatrix.mapRect(roundRect, srcRect);
                    shaderMatrix.setRectToRect(srcRect, roundRect, Matrix.ScaleToFit.FILL);
                    break;

                // Same steps as FIT_CENTER, but the image area is aligned to the bottom-right.
                case FIT_END:
                    shaderMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.END);
                    shaderMatrix.mapRect(roundRect, srcRect);
                    shaderMatrix.setRectToRect(srcRect, roundRect, Matrix.ScaleToFit.FILL);
                    break;

                // Draws at native size, centred. Example: a 300x100 bitmap in 200x200 bounds is
                // translated by (-50,50). roundRect stays the full bounds, and the CLAMP shader
                // fills the bands above and below with the bitmap's edge pixels.
                case CENTER:
                    shaderMatrix.reset();
                    shaderMatrix.setTranslate(dstRect.left + (dstWidth - bitmapWidth) / 2f,
                            dstRect.top + (dstHeight - bitmapHeight) / 2f);
                    break;

                case CENTER_INSIDE:
                    // Scales only when the bitmap is too large, using the smaller ratio. Example:
                    // 400x100 in 200x200 gives scale min(0.5,2)=0.5, dx=0 and dy=75, so roundRect
                    // becomes (0,75)-(200,125).
                    scale = (bitmapWidth <= dstWidth && bitmapHeight <= dstHeight) ? 1.0f : Math
                            .min(dstWidth / (float) bitmapWidth, dstHeight / (float) bitmapHeight);
                    dx = dstRect.left + (dstWidth - bitmapWidth * scale) / 2.0f;
                    dy = dstRect.top + (dstHeight - bitmapHeight * scale) / 2.0f;
                    shaderMatrix.reset();
                    shaderMatrix.setScale(scale, scale);
                    shaderMatrix.postTranslate(dx, dy);

                    shaderMatrix.mapRect(roundRect, srcRect);
                    shaderMatrix.setRectToRect(srcRect, roundRect, Matrix.ScaleToFit.FILL);
                    break;

                case CENTER_CROP:
                    // Compares aspect ratios by cross-multiplying, with no division. Example:
                    // 200x100 into 100x100 gives 20000 > 10000, so it scales by height (1.0) and
                    // dx=-50, cropping the sides equally.
                    if (bitmapWidth * dstHeight > dstWidth * bitmapHeight) {
                        scale = dstHeight / (float) bitmapHeight;
                        dx = (dstWidth - bitmapWidth * scale) / 2.0f;
                        dy = 0.0f;
                    } else {
                        scale = dstWidth / (float) bitmapWidth;
                        dx = 0.0f;
                        dy = (dstHeight - bitmapHeight * scale) / 2.0f;
                    }
                    shaderMatrix.reset();
                    shaderMatrix.setScale(scale, scale);
                    shaderMatrix.postTranslate(dstRect.left + dx, dstRect.top + dy);
                    break;
            }
            // Rebuilds the path on the roundRect chosen above.
            resetPath();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The shader is rebuilt only on the first draw after the matrix changes, not on every
        // frame.
        if (shaderDirty) {
            shaderDirty = false;
            // CLAMP repeats the bitmap's edge pixels wherever the path reaches past the mapped
            // image.
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP);
            bitmapShader.setLocalMatrix(shaderMatrix);
            paint.setShader(bitmapShader);
        }
        // Filling the path with the shaded paint gives the bitmap cut to the rounded outline.
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size is the bitmap's own pixel size, whatever the bounds or scale type.
        return bitmapWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmapHeight;
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the cut corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }
}
