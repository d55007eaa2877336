/*
 * Adapts an image-upload callback to ImageTools.ImageUploadCallback and reduces each result to a
 * cloud id on success or an error message on failure. Compression, start and progress events are
 * dropped, and a null wrapped callback makes both result methods do nothing.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.drawable.Drawable;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mobile.common.logging.LogCatLog;

final class ImageUploadCallbackAdapter implements APImageUploadCallback {
    final ImageTools.ImageUploadCallback callback;

    ImageUploadCallbackAdapter(ImageTools.ImageUploadCallback imageUploadCallback) {
        this.callback = imageUploadCallback;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onCompressSucc(Drawable d) {
    }

    public final void onStartUpload(APMultimediaTaskModel task) {
    }

    public final void onProcess(APMultimediaTaskModel task, int process) {
    }

    public final void onSuccess(APImageUploadRsp rsp) {
        if (this.callback != null) {
            // A response without task status yields onError(null), the same signal as an error
            // whose exception is null, so the receiver cannot tell the two apart by message.
            if (rsp == null || rsp.getTaskStatus() == null) {
                LogCatLog.e("ImageTools", "onSuccess error, resp == null:" + (rsp == null));
                this.callback.onError(null);
                return;
            }
            this.callback.onSuccess(rsp.getTaskStatus().getCloudId());
        }
    }

    public final void onError(APImageUploadRsp rsp, Exception e) {
        if (this.callback != null) {
            // Only the exception's message is passed on; the response is not used.
            this.callback.onError(e == null ? null : e.getMessage());
        }
    }
}
