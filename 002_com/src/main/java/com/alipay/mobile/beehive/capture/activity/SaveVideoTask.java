/*
 * Runnable that saves a recorded video, identified by its id, through the multimedia video service
 * looked up with MicroServiceUtil.
 */
package com.alipay.mobile.beehive.capture.activity;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.mobile.beehive.capture.utils.Logger;
import com.alipay.mobile.beehive.util.MicroServiceUtil;

final class SaveVideoTask implements Runnable {
    final CaptureActivity activity;
    final String videoId;

    SaveVideoTask(CaptureActivity captureActivity, String str) {
        this.activity = captureActivity;
        this.videoId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MultimediaVideoService videoService = MicroServiceUtil.getMicroService(MultimediaVideoService.class);
        // Exceptions thrown by saveVideo are logged as a warning with the video id and are not
        // rethrown.
        try {
            videoService.saveVideo(this.videoId, null);
        } catch (Exception e) {
            Logger.warn("CaptureFragment", "VideoId = " + this.videoId + " Save video file exceptioon," + e.getMessage());
        }
    }
}
