/*
 * Draws a bitmap through a BitmapShader into a plain or rounded rectangle, placed the way an
 * ImageView ScaleType would place it. The static helpers turn any Drawable into this type: a
 * BitmapDrawable gives up its bitmap, other drawables are rasterized, and each layer of a
 * LayerDrawable is converted in place. Bounds changes and scale-type changes recompute the shader
 * matrix and the painted rectangle and mark the shader stale. draw rebuilds the shader only when
 * it is stale. Until setScaleType is called, updateShaderMatrix returns early, so the painted
 * rectangle stays empty and nothing is drawn.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Matrix.ScaleToFit;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView.ScaleType;

public class RoundCornerDrawable extends Drawable {
    private static final String TAG = "RoundCornerDrawable";

    private final Bitmap         mBitmap;
    private final int            mBitmapWidth;
    private final int            mBitmapHeight;
    private final RectF          mBoundsRectF;
    private final RectF          mBitmapRectF;
    private final RectF          mDrawRectF   = new RectF();
    private final Paint          mBitmapPaint;
    private final Matrix         mShaderMatrix;

    private ScaleType            mScaleType;
    private int                  mCornerRadius;
    private boolean              mDirty = true;

    /**
     * Returns the backing bitmap of a BitmapDrawable as is. Any other drawable is rendered into a
     * new ARGB_8888 bitmap at its intrinsic size, with each side at least 2, so an intrinsic size
     * of -1 or 0 becomes 2. The drawable's own bounds are overwritten as a side effect. If an
     * exception is thrown, the result is null when creation failed, or a possibly half-drawn
     * bitmap when drawing failed.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 2), Math.max(drawable.getIntrinsicHeight(), 2), Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (Exception e) {
            // return whatever was created so far
        }
        return bitmap;
    }

    public static RoundCornerDrawable fromBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            return new RoundCornerDrawable(bitmap);
        } else {
            return null;
        }
    }

    /**
     * Null and already-converted drawables pass through unchanged. A LayerDrawable is modified in
     * place and the same instance is returned. Nested layers are handled by the recursive call.
     */
    public static Drawable fromDrawable(Drawable drawable) {
        if (drawable == null || drawable instanceof RoundCornerDrawable) {
            return drawable;
        }
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            // setDrawableByLayerId finds a layer by its id, and layer ids may repeat or be unset.
            // Each layer's id is therefore replaced by its own index for the swap, and the
            // original ids are restored afterwards.
            final int N = layerDrawable.getNumberOfLayers();
            int[] ids = new int[N];
            for (int i = 0; i < N; i++) {
                ids[i] = layerDrawable.getId(i);
                layerDrawable.setId(i, i);
            }
            for (int i = 0; i < N; i++) {
                int id = layerDrawable.getId(i);
                Drawable layerDrawableDrawable = layerDrawable.getDrawable(i);
                layerDrawable.setDrawableByLayerId(id, fromDrawable(layerDrawableDrawable));
            }
            for (int i = 0; i < N; i++) {
                layerDrawable.setId(i, ids[i]);
            }
            return layerDrawable;
        } else {
            return fromBitmap(drawableToBitmap(drawable));
        }
    }

    /**
     * The bitmap must be non-null because its size is read at once. The corner radius starts at 0
     * and the scale type starts unset.
     */
    public RoundCornerDrawable(Bitmap bitmap) {
        mBoundsRectF = new RectF();
        mBitmapRectF = new RectF();
        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShaderMatrix = new Matrix();

        mBitmap = bitmap;
        mBitmapWidth = mBitmap.getWidth();
        mBitmapHeight = mBitmap.getHeight();
        mBitmapRectF.set(0, 0, mBitmapWidth, mBitmapHeight);

        mBitmapPaint.setStyle(Style.FILL);
    }

    public int getCornerRadius() {
        return mCornerRadius;
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmapHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmapWidth;
    }

    public ScaleType getScaleType() {
        return mScaleType;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mBoundsRectF.set(bounds);
        updateShaderMatrix();
    }

    /**
     * Sets mShaderMatrix, which maps bitmap pixels onto the canvas, and mDrawRectF, the area
     * actually painted. It then flags the shader for rebuilding on the next draw.
     */
    private void updateShaderMatrix() {
        if (mScaleType == null) {
            return;
        }
        mDirty = true;
        float dx = 0;
        float dy = 0;
        final float boundsWidth = mBoundsRectF.width();
        final float boundsHeight = mBoundsRectF.height();
        switch (mScaleType) {
            case CENTER:
                // The bitmap is unscaled and centred, and CLAMP tiling repeats its edge pixels
                // over the rest of the bounds. For example, a 40x60 bitmap in 100x100 bounds is
                // translated by (30, 20).
                mDrawRectF.set(mBoundsRectF);
                mShaderMatrix.reset();
                mShaderMatrix.setTranslate(mBoundsRectF.left + (boundsWidth - mBitmapWidth) / 2, mBoundsRectF.top + (boundsHeight - mBitmapHeight) / 2);
                break;
            case CENTER_CROP:
                mDrawRectF.set(mBoundsRectF);
                float scale = 1.0f;
                // Compares aspect ratios by cross-multiplying instead of dividing. For a 200x100
                // bitmap in 100x100 bounds, 20000 > 10000, so scale = 1 to fill the height and dx
                // = -50, which crops 50 pixels from each side.
                if (mBitmapWidth * boundsHeight > mBitmapHeight * boundsWidth) {
                    scale = boundsHeight / mBitmapHeight;
                    dx = (boundsWidth - mBitmapWidth * scale) / 2;
                } else {
                    scale = boundsWidth / mBitmapWidth;
                    dy = (boundsHeight - mBitmapHeight * scale) / 2;
                }
                mShaderMatrix.reset();
                mShaderMatrix.setScale(scale, scale);
                mShaderMatrix.postTranslate(mBoundsRectF.left + dx, mBoundsRectF.top + dy);
                break;
            case CENTER_INSIDE:
                scale = 1.0f;
                mDrawRectF.set(mBitmapRectF);
                // Only shrinks, never enlarges. For a 200x100 bitmap in 100x100 bounds, scale =
                // min(0.5, 1) = 0.5 and the translation is (0, 25), giving a painted rectangle of
                // (0, 25, 100, 75).
                if (mBitmapWidth <= boundsWidth && mBitmapHeight <= boundsHeight) {
                    scale = 1.0f;
                } else {
                    scale = Math.min(boundsWidth / mBitmapWidth, boundsHeight / mBitmapHeight);
                }
                mShaderMatrix.reset();
                mShaderMatrix.setScale(scale, scale);
                mShaderMatrix.postTranslate(mBoundsRectF.left + (boundsWidth - (mBitmapWidth * scale)) / 2, mBoundsRectF.top + (boundsHeight - (mBitmapHeight * scale)) / 2);
                // mapRect overwrites mDrawRectF with the mapped rectangle. The FILL mapping on
                // the next line then targets that rectangle.
                mShaderMatrix.mapRect(mDrawRectF);
                mShaderMatrix.setRectToRect(mBitmapRectF, mDrawRectF, ScaleToFit.FILL);
                break;
            case FIT_END:
                // For the FIT modes that keep the aspect ratio, the painted rectangle is the
                // mapped bitmap rectangle rather than the bounds, so the rounded corners follow
                // the image edges. setRectToRect replaces the whole matrix, so no reset is needed.
                mDrawRectF.set(mBitmapRectF);
                mShaderMatrix.setRectToRect(mBitmapRectF, mBoundsRectF, ScaleToFit.END);
                mShaderMatrix.mapRect(mDrawRectF);
                mShaderMatrix.setRectToRect(mBitmapRectF, mDrawRectF, ScaleToFit.FILL);
                break;
            case FIT_START:
                mDrawRectF.set(mBitmapRectF);
                mShaderMatrix.setRectToRect(mBitmapRectF, mBoundsRectF, ScaleToFit.START);
                mShaderMatrix.mapRect(mDrawRectF);
                mShaderMatrix.setRectToRect(mBitmapRectF, mDrawRectF, ScaleToFit.FILL);
                break;
            case FIT_XY:
                // Stretches the bitmap over the full bounds without keeping its aspect ratio.
                mDrawRectF.set(mBoundsRectF);
                mShaderMatrix.reset();
                mShaderMatrix.setRectToRect(mBitmapRectF, mBoundsRectF, ScaleToFit.FILL);
                break;
            case FIT_CENTER:
            // MATRIX, the one ScaleType not listed above, also takes this FIT_CENTER path.
            default:
                mDrawRectF.set(mBitmapRectF);
                mShaderMatrix.setRectToRect(mBitmapRectF, mBoundsRectF, ScaleToFit.CENTER);
                mShaderMatrix.mapRect(mDrawRectF);
                mShaderMatrix.setRectToRect(mBitmapRectF, mDrawRectF, ScaleToFit.FILL);
                break;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // A new shader carrying the current matrix is built only on the first draw after an
        // update, not on every frame.
        if (mDirty) {
            mDirty = false;
            BitmapShader shader = new BitmapShader(mBitmap, TileMode.CLAMP, TileMode.CLAMP);
            shader.setLocalMatrix(mShaderMatrix);
            mBitmapPaint.setShader(shader);
        }
        // A positive radius rounds both axes equally. A zero or negative radius draws square
        // corners.
        if (mCornerRadius > 0) {
            canvas.drawRoundRect(mDrawRectF, mCornerRadius, mCornerRadius, mBitmapPaint);
        } else {
            canvas.drawRect(mDrawRectF, mBitmapPaint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Invalidates only on an actual change. It returns this so that calls can be chained.
     */
    public RoundCornerDrawable setCornerRadius(int cornerRadius) {
        if (mCornerRadius != cornerRadius) {
            mCornerRadius = cornerRadius;
            invalidateSelf();
        }
        return this;
    }

    /**
     * Null becomes FIT_CENTER. The matrix is recomputed only when the type changes; it uses
     * whatever bounds are current, and those bounds may still be empty.
     */
    public RoundCornerDrawable setScaleType(ScaleType scaleType) {
        if (scaleType == null) {
            scaleType = ScaleType.FIT_CENTER;
        }
        if (mScaleType != scaleType) {
            mScaleType = scaleType;
            updateShaderMatrix();
            invalidateSelf();
        }
        return this;
    }
}
