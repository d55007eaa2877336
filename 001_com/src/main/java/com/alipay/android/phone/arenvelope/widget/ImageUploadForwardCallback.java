/*
 * Translates the multimedia upload callback into the ImageTools ImageUploadCallback: a successful
 * upload yields the task's cloud id, and anything else yields an error. Start, compression and
 * progress events are ignored. It works like ImageUploadResultCallback, but it holds the target
 * callback directly instead of reaching it through an ImageCompressCallback.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.drawable.Drawable;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.arenvelope.widget.ImageTools.ImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mobile.common.logging.LogCatLog;

final class ImageUploadForwardCallback implements APImageUploadCallback {
    final ImageUploadCallback callback;

    ImageUploadForwardCallback(ImageUploadCallback imageUploadCallback) {
        this.callback = imageUploadCallback;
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
        // With no target callback every result is dropped silently, errors included.
        if (this.callback != null) {
            // A success without a response or task status can't yield a cloud id, so it becomes
            // onError(null); the log shows true when the response itself was null and false when
            // only the status was missing.
            if (response == null || response.getTaskStatus() == null) {
                StringBuilder builder = new StringBuilder("onSuccess error, resp == null:").append(response == null);
                LogCatLog.e("ImageTools", builder.toString());
                this.callback.onError(null);
                return;
            }
            this.callback.onSuccess(response.getTaskStatus().getCloudId());
        }
    }

    @Override
    public final void onError(APImageUploadRsp response, Exception exception) {
        if (this.callback != null) {
            // Only the exception's message is passed on, and a null exception gives a null
            // message.
            this.callback.onError(exception == null ? null : exception.getMessage());
        }
    }
}
