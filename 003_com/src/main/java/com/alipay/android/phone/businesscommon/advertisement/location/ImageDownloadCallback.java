/*
 * Download callback that ImageLoader2 attaches only when a caller supplies a listener. Its only
 * action comes on failure: onError puts the loader's default drawable back on the view, and
 * showDefaultDrawable handles the switch to the main thread. The progress and success callbacks do
 * nothing.
 */
package com.alipay.android.phone.businesscommon.advertisement.location;

import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class ImageDownloadCallback implements APImageDownLoadCallback {
    final ImageLoadListener listener;
    final ImageLoader2 loader;
    final String path;
    final View view;

    ImageDownloadCallback(ImageLoader2 imageLoader2, View view, ImageLoadListener imageLoadListener, String str) {
        this.loader = imageLoader2;
        this.view = view;
        this.listener = imageLoadListener;
        this.path = str;
    }

    @Override
    public final void onError(APImageDownloadRsp aPImageDownloadRsp, Exception exception) {
        this.loader.showDefaultDrawable(this.view);
        if (exception != null) {
            exception.getLocalizedMessage();
        }
    }

    @Override
    public final void onProcess(String str, int i) {
    }

    @Override
    public final void onSucc(APImageDownloadRsp aPImageDownloadRsp) {
    }
}
