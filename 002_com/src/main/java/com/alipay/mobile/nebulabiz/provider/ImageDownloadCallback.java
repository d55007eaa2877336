/*
 * Receives image download results for WalletImageProvider, and only errors lead to a listener call
 * here. When storage space runs out, the image is reloaded through H5ImageLoader on the "URGENT"
 * executor; any other error delivers a null image. Success and progress only log or do nothing, so
 * the image itself is not handed over by this class.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.h5container.api.H5ImageLoader;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

final class ImageDownloadCallback implements APImageDownLoadCallback {

  final    WalletImageProvider       p;
  final    String                  url;
  final    H5ImageListener         listener;

  ImageDownloadCallback(WalletImageProvider provider, String imageUrl, H5ImageListener imageListener) {
    p = provider;
    url = imageUrl;
    listener = imageListener;
  }

  @Override
  public void onError(APImageDownloadRsp apImageDownloadRsp, Exception e) {
    H5Log.d("WalletImageProvider", "loadImage onError " + url);
    // Each link of the response chain is null-checked, and a missing piece is handled as an
    // ordinary error.
    if (apImageDownloadRsp != null && apImageDownloadRsp.getRetmsg() != null && apImageDownloadRsp.getRetmsg().getCode() != null && apImageDownloadRsp.getRetmsg().getCode() == APImageRetMsg.RETCODE.SPACE_NOT_ENOUGH) {
      H5Log.d("WalletImageProvider", "onError SPACE_NOT_ENOUGH");
      // fall back to the container's own loader when local storage is full
      H5Utils.getExecutor("URGENT").execute(new H5ImageLoader(url, listener));
    } else if (listener != null) {
      listener.onImage(null);
    }
  }

  @Override
  public void onProcess(String source, int progress) {
  }

  @Override
  public void onSucc(APImageDownloadRsp apImageDownloadRsp) {
    // Only logs, because delivering the image is not part of this callback.
    H5Log.debug("WalletImageProvider", "onSucc");
  }
}
