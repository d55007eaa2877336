/*
 * Compresses the dialog's recorded video and uploads the result through the multimedia services
 * under the ARScan business type. If compression fails it posts UploadResetRunnable and stops;
 * otherwise it starts the upload with a VideoUploadCallback, which reports progress, completion
 * and errors back to the dialog through its handler.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APAlbumVideoInfo;
import com.alipay.mobile.scan.arplatform.Logger;

import java.io.File;

final class VideoCompressUploadRunnable implements Runnable {
    final MultimediaVideoService videoService;
    final MultimediaFileService fileService;
    final ArVideoUploadDialog dialog;

    VideoCompressUploadRunnable(ArVideoUploadDialog arVideoUploadDialog, MultimediaVideoService multimediaVideoService, MultimediaFileService multimediaFileService) {
        this.dialog = arVideoUploadDialog;
        this.videoService = multimediaVideoService;
        this.fileService = multimediaFileService;
    }

    public final void run() {
        this.dialog.setProgress(10.0f);
        APAlbumVideoInfo compressVideo = this.videoService.compressVideo(this.dialog.path, "ARScan");
        // A null result and one without mSuccess are handled alike.
        if (compressVideo == null || !compressVideo.mSuccess) {
            this.dialog.handler.post(new UploadResetRunnable(this));
            return;
        }
        Logger.d("ArVideoUploadDialog", "about to upload video file: " + compressVideo.mPath);
        APFileReq aPFileReq = new APFileReq();
        aPFileReq.setSavePath(compressVideo.mPath);
        aPFileReq.setBizType("ARScan");
        aPFileReq.setIsNeedCache(false);
        // The alias is the compressed file's name plus ".mp4", e.g. /cache/v123 gives v123.mp4; a
        // name already ending in .mp4 gets a second one.
        aPFileReq.setAliasFileName(new File(compressVideo.mPath).getName() + ".mp4");
        this.fileService.upLoad(aPFileReq, new VideoUploadCallback(this), "ARScan");
    }
}
