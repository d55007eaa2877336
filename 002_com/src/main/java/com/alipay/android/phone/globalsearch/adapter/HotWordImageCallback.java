/*
 * Applies a downloaded hot-word image as the right-side drawable of the bound cell's text, using
 * the same 15dp scaling as the arrow.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.alipay.android.phone.businesscommon.globalsearch.imageloader.BitmapCallback;

final class HotWordImageCallback
  implements BitmapCallback
{
  final HomeViewHolder holder;
  final HomeGlobalRenderer owner;

  HotWordImageCallback(HomeGlobalRenderer owner, HomeViewHolder holder)
  {
    this.owner = owner;
    this.holder = holder;
  }

  public final void onBitmapReady(Bitmap bitmap) {
    // A null bitmap clears any drawable the recycled text view still shows.
    if (bitmap != null) {
      BitmapDrawable drawable = new BitmapDrawable(bitmap);
      HomeGlobalRenderer.setRightDrawable(this.holder.textView, drawable);
    } else {
      this.holder.textView.setCompoundDrawables(null, null, null, null);
    }
  }
}
