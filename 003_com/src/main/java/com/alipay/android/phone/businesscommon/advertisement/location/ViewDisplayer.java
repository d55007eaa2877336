/*
 * Displays images for views that ImageLoader2 cannot hand to the service as an ImageView. When a
 * drawable arrives, it first passes it to the listener, if any, on the main thread. It then puts
 * the drawable on the view only if the view's tag still equals the path of this request, and
 * finally posts a PostDisplayRunnable to the shared main handler.
 */
package com.alipay.android.phone.businesscommon.advertisement.location;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;

final class ViewDisplayer implements APDisplayer {
    final ImageLoadListener listener;
    final ImageLoader2 loader;
    final String path;
    final View view;

    ViewDisplayer(ImageLoader2 imageLoader2, ImageLoadListener imageLoadListener, View view, String str) {
        this.loader = imageLoader2;
        this.listener = imageLoadListener;
        this.view = view;
        this.path = str;
    }

    public final void display(View view, Drawable drawable, String str) {
        ImageLoader2.dispatchLoaded(this.loader, str, (BitmapDrawable) drawable, this.listener);
        // Only set the drawable if the view still belongs to this request
        if (this.view != null && this.path.equals(this.view.getTag())) {
            this.loader.setDrawableOnView(this.view, drawable);
        }
        ImageLoader2.mainHandler.post(new PostDisplayRunnable(this));
    }
}
