/*
 * Adapts the image displayer callback to H5ImageListener, passing the bitmap for a BitmapDrawable
 * and null for anything else.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.nebula.util.H5Log;

final class BitmapDisplayListener implements APDisplayer {

  final    WalletImageProvider   p;
  final    H5ImageListener       listener;

  BitmapDisplayListener(WalletImageProvider provider, H5ImageListener imageListener) {
    p = provider;
    listener = imageListener;
  }

  @Override
  public void display(View view, Drawable drawable, String source) {
    // A null drawable also fails instanceof, so the listener is still called once with null; the
    // view and source are not used.
    if (drawable instanceof BitmapDrawable) {
      Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
      H5Log.d("WalletImageProvider", "display");
      listener.onImage(bitmap);
    } else {
      listener.onImage(null);
    }
  }
}
