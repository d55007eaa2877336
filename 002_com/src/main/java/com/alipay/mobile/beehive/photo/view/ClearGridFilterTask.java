/*
 * Runnable that removes whatever color filter a GridCustomView's current drawable has, such as the
 * gray tint SetGrayFilterTask applies; mutate() keeps the change off drawables sharing the same
 * state.
 */
package com.alipay.mobile.beehive.photo.view;

import android.graphics.drawable.Drawable;

// 清除图片变灰色点击事件
final class ClearGridFilterTask implements Runnable {
    final GridCustomView view;

    private ClearGridFilterTask(GridCustomView customImageView) {
        this.view = customImageView;
    }

    /**
     * The byte argument is unused; this only delegates to the private constructor.
     */
    ClearGridFilterTask(GridCustomView customImageView, byte b) {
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
