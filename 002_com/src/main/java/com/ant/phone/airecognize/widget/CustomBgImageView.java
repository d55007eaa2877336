/*
 * An ImageView that, each time a bitmap or drawable is set, paints its background black when the
 * scale type is FIT_CENTER and transparent otherwise.
 */
package com.ant.phone.airecognize.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

public class CustomBgImageView extends ImageView {
    public CustomBgImageView(Context context) {
        super(context);
    }

    public CustomBgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBgImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The scale type is read only when an image is assigned, so changing it with setScaleType
     * alone keeps the old background until the next image is set.
     */
    private void updateBgByScaleType() {
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setBackgroundColor(Color.BLACK);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateBgByScaleType();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBgByScaleType();
    }
}
