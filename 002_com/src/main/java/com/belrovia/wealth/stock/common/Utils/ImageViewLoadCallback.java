/*
 * Applies one load result to one ImageView: a loaded bitmap is shown and the view made visible,
 * while a failure puts the default icon in place.
 */
package com.belrovia.wealth.stock.common.Utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.stockdetail.util.SimpleImageLoaderHelper;

final class ImageViewLoadCallback implements SimpleImageLoaderHelper.OnSimpleLoadCallback {
    final ImageView imageView;
    final int hideOnEmpty;

    ImageViewLoadCallback(ImageView imageView){
        this.imageView = imageView;
        this.hideOnEmpty = 1;
    }

    public final void onLoadFailed() {
        if (hideOnEmpty == 0) {
            imageView.setImageBitmap(null);
            imageView.setVisibility(View.GONE);
            return;
        }
        // The null checks stop a failure from throwing once the view or its context is gone;
        // visibility is left as it was.
        if (imageView != null && imageView.getContext() != null) {
            Drawable drawable = imageView.getContext().getResources().getDrawable(R.drawable.default_icon);
            imageView.setImageDrawable(drawable);
        }
    }

    public final void onLoadSuccess(Bitmap bitmap) {
        // Forcing VISIBLE makes a view that was hidden earlier reappear once an image arrives.
        imageView.setImageBitmap(bitmap);
        imageView.setVisibility(View.VISIBLE);
    }
}
