package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView that tells APRecyclingBitmapDrawable instances when they start or stop being shown.
 */
public class APImageView extends ImageView implements APViewInterface{

    public APImageView(Context context) {
        super(context);
    }

    public APImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APImageView(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Notifies the drawable that it's displayed state has changed.
     *
     * @param drawable
     * @param isDisplayed
     */
    private static void setDrawableDisplayed(Drawable drawable, boolean isDisplayed) {
        // Only recycling drawables are told. Layer drawables are searched recursively, so nested
        // layers are reached. Null and other drawable types are ignored.
        if (drawable instanceof APRecyclingBitmapDrawable) {
            ((APRecyclingBitmapDrawable) drawable).setIsDisplayed(isDisplayed);
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            for (int i=0, z=layerDrawable.getNumberOfLayers(); i<z; i++) {
                setDrawableDisplayed(layerDrawable.getDrawable(i), isDisplayed);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // This has been detached from Window, so clear the drawable
        if (getDrawable() instanceof APRecyclingBitmapDrawable) {
            // Going through setImageDrawable marks the old drawable as no longer displayed before
            // detach finishes.
            setImageDrawable(null);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Keep hold of previous Drawable
        Drawable previousDrawable = getDrawable();

        // previousDrawable must be captured before this call replaces it.
        super.setImageDrawable(drawable);
        // Notify new Drawable that it is being displayed
        setDrawableDisplayed(drawable, true);
        // Notify old Drawable so it is no longer being displayed
        setDrawableDisplayed(previousDrawable, false);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener is wrapped by the helper before registration.
        l = APViewEventHelper.wrapClickListener(l);
        super.setOnClickListener(l);
    }

}
