/*
 * Passes an image upload's outcome to H5ImageUploadListener as a cloud id string. A failure and a
 * success without a cloud id both arrive through onSuccess with an empty string, so the listener
 * can tell them apart from a real upload only by that emptiness. Start, progress and compression
 * events are ignored.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.graphics.drawable.Drawable;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mobile.h5container.api.H5ImageUploadListener;
import com.alipay.mobile.nebula.util.H5Log;

final class ImageUploadCallback implements APImageUploadCallback {

    final WalletImageUploadProvider p;
    final H5ImageUploadListener listener;

    ImageUploadCallback(WalletImageUploadProvider provider, H5ImageUploadListener uploadListener) {
        p = provider;
        listener = uploadListener;
    }

    /**
     * @param apImageUploadRsp 上传结果
     */
    @Override
    public void onError(APImageUploadRsp apImageUploadRsp, Exception e) {
        String str = "WalletImageUploadProvider";
        // The error is logged and the listener receives an empty string, as when no cloud id is returned.
        H5Log.e(str, e);
        if (listener != null) {
            listener.onSuccess("");
        }
    }

    /**
     * Progress is not forwarded, so the listener hears nothing until the upload ends.
     */
    @Override
    public void onProcess(APMultimediaTaskModel apMultimediaTaskModel, int progress) {
    }

    /**
     * @param apImageUploadRsp 上传结果
     */
    @Override
    public void onSuccess(APImageUploadRsp apImageUploadRsp) {
        String str = "";
        // Every step of the chain is null-checked; a response whose task status has no cloud id
        // leaves the result as "".
        if (apImageUploadRsp != null && apImageUploadRsp.getTaskStatus() != null && apImageUploadRsp.getTaskStatus().getCloudId() != null) {
            str = apImageUploadRsp.getTaskStatus().getCloudId();
        }
        H5Log.d("WalletImageUploadProvider", "multimediaID : " + str);
        if (listener != null) {
            // Called even for an empty id, so the listener always receives exactly one result per
            // completed upload.
            listener.onSuccess(str);
        }
    }

    @Override
    public void onStartUpload(APMultimediaTaskModel apMultimediaTaskModel) {
    }

    @Override
    public void onCompressSucc(Drawable drawable) {
    }
}
