/*
 * Receives the image loaded from a URL in EditAvatarActivity and places its bitmap in the cropper.
 * When the drawable holds no bitmap, the activity finishes with an error.
 */
package com.alipay.mobile.android.security.avatar.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class CropImageDisplayer
  implements APDisplayer
{
	final EditAvatarActivity activity;

  CropImageDisplayer(EditAvatarActivity activity)
  {
    this.activity = activity;
  }

  public final void display(View view, Drawable drawable, String url)
  {
	LoggerFactory.getTraceLogger().info("EditAvatarActivity", new StringBuilder("加载图片成功，图片地址：")
	      .append(url).toString());
    // The drawable is cast directly, so the loader must supply a BitmapDrawable here.
    Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
    if (bitmap != null) {
      this.activity.cropper.setBitmap(bitmap);
      return;
    }
    this.activity.finishOnLoadError();
  }
}
