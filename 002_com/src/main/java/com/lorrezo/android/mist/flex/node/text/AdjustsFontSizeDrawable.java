/*
 * Draws a bitmap of rendered text inside its padded bounds. The bitmap shrinks to fit the free
 * width, down to minScale, and is placed vertically by gravity and verticalMode. sizes holds
 * width, height and, at index 2, the baseline offset, each multiplied by MistContext.density when
 * used. All geometry is worked out in draw from the current bounds; the constructor and setBounds
 * only store inputs.
 */
package com.lorrezo.android.mist.flex.node.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.border.BorderManager;

public class AdjustsFontSizeDrawable extends Drawable {

    private Bitmap bitmap;
    private float[] sizes;
    private int verticalMode;
    private float minScale;
    private boolean fixedSize = false;
    private int gravity;
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();
    private int[] padding;

    /**
     * One paint, set up once and shared by every instance.
     */
    private static Paint paint;

    static {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
    }

    public AdjustsFontSizeDrawable(Bitmap bitmap, float[] sizes, float minScale, int verticalMode, int gravity, int[] padding, boolean fixedSize) {
        super();
        this.bitmap = bitmap;
        this.sizes = sizes;
        this.verticalMode = verticalMode;
        this.minScale = minScale;
        this.gravity = gravity;
        this.padding = padding;
        this.fixedSize = fixedSize;
        // draw overwrites this with the density-scaled size taken from sizes.
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        dstRect.set(getBounds());
        int boundWidth = dstRect.width();

        float effectiveBitmapWidth = sizes[0] * MistContext.density;
        float effectiveBitmapHeight = sizes[1] * MistContext.density;

        float realBitmapWidth = effectiveBitmapWidth;
        float realBitmapHeight = effectiveBitmapHeight;

        // The source region is the density-scaled width and height from sizes, not the whole
        // bitmap.
        srcRect.set(0, 0, Math.round(effectiveBitmapWidth), Math.round(effectiveBitmapHeight));

        // padding is left, top, right, bottom. draw narrows dstRect in place, after setting it
        // back to the full bounds.
        boundWidth = boundWidth - padding[0] - padding[2];
        dstRect.set(dstRect.left + padding[0], dstRect.top + padding[1],
                dstRect.right - padding[2], dstRect.bottom - padding[3]);
        // The clip to the padded area is undone by restore, so it does not affect later drawing on
        // the same canvas.
        canvas.save();
        canvas.clipRect(dstRect);
        // Example: 200 px of free width and a 250 px effective width give a scale of 0.8, so width
        // and height both shrink by 0.8. With 100 px free, the ratio 0.4 is raised to a minScale
        // of 0.5, giving 125 px, and the clip cuts off the overflow. When the width already fits,
        // the size is unchanged. A minScale of 1 or more, or fixedSize, uses the bitmap's own
        // pixel size.
        if (minScale < 1 && !fixedSize) {
            float wScaleSize = boundWidth * 1f / effectiveBitmapWidth;
            if (wScaleSize < 1) {
                if (wScaleSize < minScale) {
                    wScaleSize = minScale;
                }
                realBitmapWidth = wScaleSize * effectiveBitmapWidth;
                realBitmapHeight = wScaleSize * effectiveBitmapHeight;
            }
        } else {
            realBitmapWidth = bitmap.getWidth();
            realBitmapHeight = bitmap.getHeight();
        }

        // Reads bits 4 to 6 of gravity: 1 centres a box of effective height, any value with bit
        // 0x4 set puts it at the bottom, and anything else puts it at the top. Only left and right
        // carry through unchanged, because the next block resets top and bottom from this box's
        // centre or top.
        int verticalAlign = (gravity >> 4) & 0x7;
        if (verticalAlign == 1) { //居中
            dstRect.set(dstRect.left, Math.round(dstRect.centerY() - effectiveBitmapHeight / 2), Math.round(realBitmapWidth + dstRect.left), Math.round(dstRect.centerY() + effectiveBitmapHeight / 2));
        } else if ((verticalAlign & 0x4) > 0) {
            dstRect.set(dstRect.left, (int) Math.floor(dstRect.bottom - effectiveBitmapHeight), Math.round(realBitmapWidth + dstRect.left), dstRect.bottom);
        } else {
            dstRect.set(dstRect.left, dstRect.top, Math.round(realBitmapWidth + dstRect.left), Math.round(effectiveBitmapHeight + dstRect.top));
        }
        if (verticalMode == 2) { //居中
            dstRect.set(dstRect.left, Math.round(dstRect.centerY() - realBitmapHeight / 2), dstRect.right, Math.round(dstRect.centerY() + realBitmapHeight / 2));
        } else if (verticalMode == 1) { //基线对齐
            // Places the scaled bitmap so its baseline falls where the unscaled one would.
            // Example: height 20, baseline 16, density 2 and a real height of 32 give a baseGap of
            // 25.6 and a baseline of 32, moving the top down by 6.4, which rounds to 6.
            float baseGap = sizes[2] * 1f / sizes[1] * realBitmapHeight;
            float baseline = sizes[2] * MistContext.density;
            dstRect.set(dstRect.left, Math.round(dstRect.top + baseline - baseGap), dstRect.right, Math.round(realBitmapHeight + (baseline + dstRect.top - baseGap)));
        } else {
            dstRect.set(dstRect.left, dstRect.top, dstRect.right, Math.round(dstRect.top + realBitmapHeight));
        }

        canvas.setDrawFilter(BorderManager.sAntiAliasFlags);
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        canvas.restore();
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
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // draw resets dstRect from getBounds anyway, so this copy is replaced on every draw.
        dstRect.set(left, top, right, bottom);
    }

}
