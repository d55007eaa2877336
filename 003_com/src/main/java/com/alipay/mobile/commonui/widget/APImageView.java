/*
 * Displays images and tells recycling bitmap drawables when they start and stop being shown,
 * including those nested inside layer drawables. Each drawable swap marks the new drawable
 * displayed and the old one not displayed. Detaching from the window clears a recycling drawable
 * through the same path, so it ends up marked not displayed. Click listeners are registered
 * through APViewEventHelper.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class APImageView extends ImageView implements APViewInterface {

    public APImageView(Context context) {
        super(context);
    }

    public APImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Marks a recycling drawable, or every recycling layer of a layer drawable, as displayed or not.
     */
    private static void setDrawableDisplayed(Drawable drawable, boolean isDisplayed) {
        // Drawables of any other type, and null, match neither check and are left untouched.
        if (drawable instanceof APRecyclingBitmapDrawable) {
            ((APRecyclingBitmapDrawable) drawable).setIsDisplayed(isDisplayed);
        } else if (drawable instanceof LayerDrawable) {
            // noinspection ConstantConditions
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            // Recurses for each layer, so layer drawables nested inside layers are reached too.
            for (int i = 0, z = layerDrawable.getNumberOfLayers(); i < z; i++) {
                setDrawableDisplayed(layerDrawable.getDrawable(i), isDisplayed);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing through setImageDrawable rather than the superclass is what marks the detached
        // drawable as no longer displayed.
        if (getDrawable() instanceof APRecyclingBitmapDrawable) {
            setImageDrawable(null);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Read before the superclass replaces it, because getDrawable afterwards returns the new
        // drawable.
        Drawable previousDrawable = getDrawable();
        super.setImageDrawable(drawable);
        setDrawableDisplayed(drawable, true);
        setDrawableDisplayed(previousDrawable, false);
    }
    
    @Override
    public void setOnClickListener(OnClickListener listener) {
    	super.setOnClickListener(APViewEventHelper.wrapClickListener(listener));
    }

}
