/*
 * Listens to an image download on behalf of ImageLoader2. Only failure has an effect, asking the
 * loader to show its placeholder; progress and success callbacks are ignored.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

public final class ImageDownloadCallback
  implements APImageDownLoadCallback
{

  final ImageLoader2 loader;

  final BitmapDrawableCallback callback;

  final String key;

  final View view;

  public ImageDownloadCallback(ImageLoader2 loader, BitmapDrawableCallback callback, String key)
  {
    this.loader = loader;
    this.view = null;
    this.callback = callback;
    this.key = key;
  }

  public final void onError(APImageDownloadRsp rsp, Exception exception)
  {
    // showPlaceholder does nothing unless both the view and the loader's placeholder drawable are
    // non-null.
    this.loader.showPlaceholder(this.view);
    if (exception != null)
      exception.getLocalizedMessage();
  }

  public final void onProcess(String path, int downloadSuccess)
  {
  }

  public final void onSucc(APImageDownloadRsp rsp)
  {
  }
}
