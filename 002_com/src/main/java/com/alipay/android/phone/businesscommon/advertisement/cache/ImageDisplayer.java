/*
 * Receives a decoded image from the multimedia display pipeline and routes it. The
 * BitmapDrawableCallback gets the image on the main thread, and a view still tagged with the key
 * gets it through the loader. A CacheRemoveTask is then posted to clear the key from the loader's
 * loadingViews.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;

public final class ImageDisplayer
  implements APDisplayer
{
  final View                view;

  final BitmapDrawableCallback     callback;
  final ImageLoader2 loader;
  final String          key;

  public ImageDisplayer(ImageLoader2 loader, BitmapDrawableCallback callback, String key)
  {
    this.loader = loader;
    this.callback = callback;
    this.view = null;
    this.key = key;
  }

  public final void display(View targetView, Drawable drawable, String path)
  {
    ImageLoader2 imageLoader = this.loader;
    BitmapDrawableCallback drawableCallback = this.callback;
    // The drawable must be a BitmapDrawable, or the cast throws.
    BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
    if (drawableCallback != null) {
      // Off the main thread the callback is posted as a DrawableCallbackTask keyed by the path, so
      // it runs on the main looper.
      if (Looper.myLooper() != Looper.getMainLooper()) {
        ImageLoader2.mainHandler.post(new DrawableCallbackTask(imageLoader, drawableCallback, path, bitmapDrawable));
      } else
        drawableCallback.onBitmapLoaded(bitmapDrawable);
    }
    if (this.view != null) {
      Object tag = this.view.getTag();
      // The tag check stops a view that now shows another key from receiving this image.
      if (this.key.equals(tag))
    	 imageLoader.applyDrawable(this.view, drawable);
    }
    // Posting to the same main handler means loadingViews changes only on the main thread, after
    // any callback task posted just above.
    ImageLoader2.mainHandler.post(new CacheRemoveTask(this));
  }
}
