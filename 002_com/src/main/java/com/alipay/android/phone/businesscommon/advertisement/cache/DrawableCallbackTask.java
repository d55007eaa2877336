/*
 * Runnable that hands a loaded BitmapDrawable to a BitmapDrawableCallback. ImageDisplayer.display
 * posts it to the main handler when it is called from another thread, so the callback then runs on
 * the main looper.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import android.graphics.drawable.BitmapDrawable;

final class DrawableCallbackTask
  implements Runnable
{
  final BitmapDrawableCallback callback;
  final BitmapDrawable     drawable;
  final ImageLoader2  loader;
  final String           key;

  DrawableCallbackTask(ImageLoader2 loader, BitmapDrawableCallback callback, String key, BitmapDrawable drawable)
  {
    this.loader = loader;
    this.callback = callback;
    this.key = key;
    this.drawable = drawable;
  }

  public final void run()
  {
    this.callback.onBitmapLoaded(this.drawable);
  }
}
