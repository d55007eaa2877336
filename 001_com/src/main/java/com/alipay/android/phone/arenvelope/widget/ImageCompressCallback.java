/*
 * Receives the result of compressing a bitmap and uploads the compressed bytes through the
 * multimedia image service, reporting the outcome to an ImageUploadCallback. The upload request's
 * callback, ImageUploadResultCallback, reads this object's callback field to report the cloud id
 * or an error. If compression fails or yields no bytes, it falls back to ImageTools.uploadImage
 * with the original bitmap and 100.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.arenvelope.widget.ImageTools.ImageUploadCallback;
import com.alipay.android.phone.falcon.util.compress.ARBitmapCompressCallback;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.mobile.common.logging.LogCatLog;

final class ImageCompressCallback implements ARBitmapCompressCallback {
    final Bitmap bitmap;
    final ImageUploadCallback callback;

    ImageCompressCallback(Bitmap bitmap, ImageUploadCallback imageUploadCallback) {
        this.bitmap = bitmap;
        this.callback = imageUploadCallback;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onSucc(byte[] bytes) {
        LogCatLog.d("ImageTools", "uploadImageAutoCompress compressImage onSucc");
        // Null bytes are treated like a compression failure: the original bitmap is uploaded
        // instead and the service is not touched here.
        if (bytes == null) {
            LogCatLog.e("ImageTools", "uploadImageAutoCompress compressImage onSucc error: bytes == null");
            ImageTools.uploadImage(this.bitmap, 100, this.callback);
            return;
        }
        MultimediaImageService multimediaImageService = ImageTools.getMultimediaImageService();
        // Without the service no upload can happen, so the caller gets onError with a null
        // message; a null callback means nothing is reported.
        if (multimediaImageService == null) {
            LogCatLog.e("ImageTools", "uploadImageAutoCompress compressImage onSucc error: multimediaImageService == null");
            if (this.callback != null) {
                this.callback.onError(null);
            }
            return;
        }
        APImageUpRequest request = new APImageUpRequest();
        request.fileData = bytes;
        request.uploadType = 0;
        // The result callback holds this object so it can reach callback.
        request.callback = new ImageUploadResultCallback(this);
        multimediaImageService.uploadImage(request, "26888888");
    }

    public final void onError(int i) {
        LogCatLog.e("ImageTools", "uploadImageAutoCompress compressImage onError:" + i);
        // Same fallback as for null bytes; the error code is only logged.
        ImageTools.uploadImage(this.bitmap, 100, this.callback);
    }
}
