/*
 * Puts the given drawable into the placeholder image view. PlaceHolderView creates this only for
 * non-null drawables, so this path never sets null.
 */
package com.alipay.mobile.beehive.video.view;

import android.graphics.drawable.Drawable;

final class PlaceHolderDrawableUpdater implements Runnable {
    final PlaceHolderView view;
    final Drawable drawable;

    PlaceHolderDrawableUpdater(PlaceHolderView view, Drawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        view.ivPlaceHolder.setImageDrawable(drawable);
    }
}
