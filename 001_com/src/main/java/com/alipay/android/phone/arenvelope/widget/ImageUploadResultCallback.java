/*
 * Final stage of the compress-then-upload path started by ImageCompressCallback: it turns the
 * upload service's result into a call on that compress callback's ImageUploadCallback. A success
 * that carries a task status yields its cloud id, while a missing response or status, or an upload
 * error, yields onError. Start, compression and progress events are ignored.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.drawable.Drawable;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mobile.common.logging.LogCatLog;

final class ImageUploadResultCallback implements APImageUploadCallback {
    final ImageCompressCallback compressCallback;

    ImageUploadResultCallback(ImageCompressCallback imageCompressCallback) {
        this.compressCallback = imageCompressCallback;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onStartUpload(APMultimediaTaskModel taskModel) {
    }

    @Override
    public final void onCompressSucc(Drawable drawable) {
    }

    @Override
    public final void onProcess(APMultimediaTaskModel taskModel, int i) {
    }

    @Override
    public final void onSuccess(APImageUploadRsp response) {
        LogCatLog.d("ImageTools", "uploadImageAutoCompress APImageUploadCallback onSuccess");
        // The target callback is read from the compress callback on each result; when it is null
        // the success is logged but not reported.
        if (this.compressCallback.callback != null) {
            // For example, a non-null response whose task status is null logs "resp == null:false"
            // and reports onError(null).
            if (response == null || response.getTaskStatus() == null) {
                StringBuilder builder = new StringBuilder("onSuccess error, resp == null:").append(response == null);
                LogCatLog.e("ImageTools", builder.toString());
                this.compressCallback.callback.onError(null);
                return;
            }
            this.compressCallback.callback.onSuccess(response.getTaskStatus().getCloudId());
        }
    }

    @Override
    public final void onError(APImageUploadRsp response, Exception exception) {
        // Logged before the null check, so an error is recorded even when no callback is set.
        LogCatLog.e("ImageTools", "uploadImageAutoCompress error APImageUploadCallback onError:" + exception);
        if (this.compressCallback.callback != null) {
            // A null exception reports a null message rather than throwing.
            this.compressCallback.callback.onError(exception == null ? null : exception.getMessage());
        }
    }
}
