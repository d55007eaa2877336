/*
 * Runnable that clears any color filter from a CustomImageView's current drawable; a view with no
 * drawable is left alone.
 */
package com.alipay.mobile.beehive.photo.view;

import android.graphics.drawable.Drawable;

/**
 * 清除图片变灰色点击事件
 * 
 */
final class ClearImageFilterTask implements Runnable {
    final CustomImageView view;

    private ClearImageFilterTask(CustomImageView customImageView) {
        this.view = customImageView;
    }

    /**
     * The byte argument is ignored; construction just delegates to the private constructor.
     */
    ClearImageFilterTask(CustomImageView customImageView, byte b) {
        this(customImageView);
    }

    @Override
    public final void run() {
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            drawable.mutate().clearColorFilter();
        }
    }
}
