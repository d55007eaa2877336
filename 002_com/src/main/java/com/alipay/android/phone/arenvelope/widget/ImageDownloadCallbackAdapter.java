/*
 * Adapts an image-download callback to an ImageTools.ImageLoaderCallback and passes on errors
 * only; progress and success events stop here.
 */
package com.alipay.android.phone.arenvelope.widget;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class ImageDownloadCallbackAdapter implements APImageDownLoadCallback {
    final ImageTools.ImageLoaderCallback callback;

    ImageDownloadCallbackAdapter(ImageTools.ImageLoaderCallback imageLoaderCallback) {
        this.callback = imageLoaderCallback;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onProcess(String task, int process) {
    }

    public final void onSucc(APImageDownloadRsp rsp) {
    }

    /**
     * Every error, whatever the response or exception, becomes the callback's onError with no
     * arguments; a null wrapped callback makes this throw NullPointerException.
     */
    public final void onError(APImageDownloadRsp rsp, Exception error) {
        this.callback.onError();
    }
}
