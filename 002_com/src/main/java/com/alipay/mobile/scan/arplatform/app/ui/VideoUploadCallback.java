/*
 * Receives upload events for the compressed video and relays them to the ArVideoUploadDialog. It
 * keeps uploadTaskId set only while an upload runs, so VideoUploadCancelListener can cancel it,
 * and each screen update is posted to the dialog's handler as a small runnable rather than made
 * here.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.mobile.scan.arplatform.Logger;

final class VideoUploadCallback implements APFileUploadCallback {
    final VideoCompressUploadRunnable parent;

    VideoUploadCallback(VideoCompressUploadRunnable videoCompressUploadRunnable) {
        this.parent = videoCompressUploadRunnable;
    }

    public final void onUploadError(APMultimediaTaskModel aPMultimediaTaskModel, APFileUploadRsp aPFileUploadRsp) {
        Logger.d("ArVideoUploadDialog", "onUploadError: resp=" + aPFileUploadRsp);
        // Cleared before posting so a later cancel tap does not target a finished task.
        this.parent.dialog.uploadTaskId = null;
        this.parent.dialog.handler.post(new UploadErrorRunnable(this));
    }

    public final void onUploadFinished(APMultimediaTaskModel aPMultimediaTaskModel, APFileUploadRsp aPFileUploadRsp) {
        Logger.d("ArVideoUploadDialog", "onUploadFinished: resp=" + aPFileUploadRsp);
        this.parent.dialog.uploadTaskId = null;
        // The link is stored before UploadFinishRunnable is posted, since that runnable picks
        // state 2 or 1 by whether the link is non-null.
        this.parent.dialog.videoShortLink = this.parent.dialog.createVideoShortLink(aPFileUploadRsp.getFileReq().getCloudId());
        Logger.d("ArVideoUploadDialog", "generated video short link: " + this.parent.dialog.videoShortLink);
        this.parent.dialog.handler.post(new UploadFinishRunnable(this));
    }

    public final void onUploadProgress(APMultimediaTaskModel aPMultimediaTaskModel, int i, long j, long j2) {
        this.parent.dialog.handler.post(new UploadProgressRunnable(this, i));
    }

    public final void onUploadStart(APMultimediaTaskModel aPMultimediaTaskModel) {
        Logger.d("ArVideoUploadDialog", "onUploadStart: task=" + aPMultimediaTaskModel);
        // Recorded so a cancel click can stop this task.
        this.parent.dialog.uploadTaskId = aPMultimediaTaskModel.getTaskId();
    }
}
