/*
 * Download callback that reports only failures: onError calls the loader callback's onError, while
 * success and progress are ignored.
 */
package com.alipay.android.phone.arenvelope.widget;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.arenvelope.widget.ImageTools.ImageLoaderCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class ImageDownloadCallback implements APImageDownLoadCallback {
    final ImageLoaderCallback callback;

    ImageDownloadCallback(ImageLoaderCallback imageLoaderCallback) {
        this.callback = imageLoaderCallback;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onSucc(APImageDownloadRsp response) {
    }

    @Override
    public final void onProcess(String str, int i) {
    }

    @Override
    public final void onError(APImageDownloadRsp response, Exception exception) {
        this.callback.onError();
    }
}
