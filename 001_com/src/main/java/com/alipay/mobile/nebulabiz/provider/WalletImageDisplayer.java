/*
 * Receives an image from the multimedia display pipeline and hands its bitmap to an
 * H5ImageListener.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.nebula.util.H5Log;

/**
 * image displayer
 *
 */
final class WalletImageDisplayer implements APDisplayer {
    final H5ImageListener listener;
    final WalletImageProvider provider;

    WalletImageDisplayer(final WalletImageProvider provider, H5ImageListener h5ImageListener) {
        this.provider = provider;
        this.listener = h5ImageListener;
    }

    @Override
    public final void display(View view, Drawable drawable, String path) {
        // Only bitmap drawables are passed on. Any other drawable type, or null, produces no
        // callback, so the listener may never hear back.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            H5Log.d("WalletImageProvider", "display");
            // The view and path arguments are not used; only the bitmap reaches the listener.
            listener.onImage(bitmap);
        }
    }
}
