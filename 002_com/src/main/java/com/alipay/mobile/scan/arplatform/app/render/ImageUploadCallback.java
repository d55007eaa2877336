/*
 * Listens to an image upload used for server-side recognition. On success it records the upload
 * time. It then passes the returned cloud id, the local image path and the local recognition info
 * to the renderer's server route call. On failure it posts UploadFailureTask to the renderer's
 * handler, which reports a recognition error with the same image path. Compression, progress and
 * start events are ignored.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.graphics.drawable.Drawable;

import com.alipay.android.phone.falcon.arplatform.FalconRecObjInfo;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.bury.PerfTimer;

final class ImageUploadCallback implements APImageUploadCallback {
    final String imagePath;
    final A3DArRender render;
    final FalconRecObjInfo recObjInfo;

    ImageUploadCallback(A3DArRender a3DArRender, String imagePath, FalconRecObjInfo falconRecObjInfo) {
        this.render = a3DArRender;
        this.imagePath = imagePath;
        this.recObjInfo = falconRecObjInfo;
    }

    @Override
    public final void onCompressSucc(Drawable drawable) {
    }

    @Override
    public final void onError(APImageUploadRsp aPImageUploadRsp, Exception exc) {
        Logger.d("A3DArRender", "upload image failed: " + exc);
        if (this.render.handler != null) {
            // Posting moves error handling onto the handler's thread; if the handler is null, the
            // failure is only logged.
            this.render.handler.post(new UploadFailureTask(this));
        }
    }

    @Override
    public final void onProcess(APMultimediaTaskModel aPMultimediaTaskModel, int i) {
    }

    @Override
    public final void onStartUpload(APMultimediaTaskModel aPMultimediaTaskModel) {
    }

    @Override
    public final void onSuccess(APImageUploadRsp aPImageUploadRsp) {
        Logger.d("A3DArRender", "upload image success");
        PerfTimer.recordUploadImgTime();
        // The cloud id goes in the second argument. RouteRecognitionTask leaves that slot null and
        // passes its text in the first one instead.
        String cloudId = aPImageUploadRsp.getTaskStatus().getCloudId();
        this.render.routeRecognitionDataToServer(null, cloudId, null, null, this.imagePath, this.recObjInfo);
    }
}
