package com.alipay.mobile.socialcardwidget.richtext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Holds the place of a network image in the text until NetImageDisplayer puts the loaded image
 * in; it draws nothing before that.
 */
final class PlaceholderDrawable extends Drawable {
    final AlipayImageGetter imageGetter;
    private Drawable drawable;

    PlaceholderDrawable(AlipayImageGetter imageGetter) {
        this.imageGetter = imageGetter;
    }

    /** The loaded image, drawn in this placeholder's bounds. */
    void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null) {
            drawable.setBounds(getBounds());
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return drawable == null ? PixelFormat.TRANSPARENT : drawable.getOpacity();
    }
}
