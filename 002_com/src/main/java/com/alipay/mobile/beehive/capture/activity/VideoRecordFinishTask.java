/*
 * Runnable that turns a finished recording response into a video MediaInfo and notifies the
 * capture action. It may then save the video to the album. Finally it either resets for another
 * recording or finishes the activity.
 */
package com.alipay.mobile.beehive.capture.activity;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoRecordRsp;
import com.alipay.mobile.beehive.capture.modle.MediaInfo;

final class VideoRecordFinishTask implements Runnable {
    final CaptureActivity activity;
    final APVideoRecordRsp rsp;

    VideoRecordFinishTask(CaptureActivity captureActivity, APVideoRecordRsp rsp) {
        this.activity = captureActivity;
        this.rsp = rsp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.mediaType = 1;
        mediaInfo.path = this.rsp.mId;
        mediaInfo.heightPx = this.rsp.mHeight;
        mediaInfo.widthPx = this.rsp.mWidth;
        mediaInfo.location = this.activity.getLatestPosition();
        mediaInfo.durationMs = this.rsp.duration;
        mediaInfo.rotation = this.rsp.mOrientation;
        CaptureActivity captureActivity = this.activity;
        // The flag passed on is the inverse of continueRecord(). When recording continues, i is 0
        // and false is passed; otherwise i stays 1 and true is passed.
        int i = 1;
        if (this.activity.continueRecord()) {
            i = 0;
        }
        captureActivity.notifyCaptureAction(false, mediaInfo, i != 0);
        this.activity.maySaveVideo2Album(mediaInfo.path);
        // continueRecord() is asked a second time here, after the notify and album-save calls have
        // run.
        if (this.activity.continueRecord()) {
            this.activity.resetToRecordState(mediaInfo);
        } else if (this.activity.mFinishAfterCallback) {
            this.activity.finish();
        }
    }
}
