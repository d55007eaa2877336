/*
 * Posted by setDrawableOnView from a background thread; on the main thread it puts the given
 * drawable on the view through applyDrawableToImageView, which casts the view to ImageView.
 */
package com.alipay.android.phone.businesscommon.advertisement.location;

import android.graphics.drawable.Drawable;
import android.view.View;

final class SetDrawableRunnable implements Runnable {
    final Drawable drawable;
    final ImageLoader2 loader;
    final View view;

    SetDrawableRunnable(ImageLoader2 imageLoader2, View view, Drawable drawable) {
        this.loader = imageLoader2;
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        ImageLoader2.applyDrawableToImageView(this.view, this.drawable);
    }
}
