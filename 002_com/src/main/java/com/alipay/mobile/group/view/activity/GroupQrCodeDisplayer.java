/*
 * Image displayer for the QR code. When a drawable arrives, it posts a QrCodeDrawableUpdater
 * holding this displayer and the drawable to the UI thread; a null drawable is ignored.
 */
package com.alipay.mobile.group.view.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;

final class GroupQrCodeDisplayer
  implements APDisplayer
{
  final GroupQrCodeActivity activity;
  final long loadId;
  
  GroupQrCodeDisplayer(GroupQrCodeActivity paramGroupQrCodeActivity, long paramLong)
  {
    this.activity = paramGroupQrCodeActivity;
    this.loadId = paramLong;
  }
  
  public final void display(View paramView, Drawable paramDrawable, String paramString)
  {
    if (paramDrawable != null) {
      this.activity.runOnUiThread(new QrCodeDrawableUpdater(this, paramDrawable));
    }
  }
}
