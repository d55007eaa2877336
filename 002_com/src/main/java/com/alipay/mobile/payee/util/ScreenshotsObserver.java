/*
 * Bundles a ContentObserver with the context and callback stored here. The ContentObserver is
 * built on a main-looper Handler and is given this object.
 */
package com.alipay.mobile.payee.util;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.alipay.mobile.payee.util.fp.Function1;

public class ScreenshotsObserver
{
  static final String externalImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
  /**
   * Columns for a MediaStore images query: the file path and the time the image was added.
   */
  static final String[] projection = { "_data", "date_added" };
  public ContentObserver contentObserver;
  public Context context;
  Function1 callback;

  public ScreenshotsObserver(Context context, Function1 callback)
  {
    this.contentObserver = new ScreenshotContentObserver(this, new Handler(Looper.getMainLooper()));

    this.context = context;
    this.callback = callback;
  }
}
