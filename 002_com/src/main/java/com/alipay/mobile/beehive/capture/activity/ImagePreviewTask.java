/*
 * Runnable that opens the image preview for a captured photo, then finishes the activity when
 * mFinishAfterCallback is set.
 */
package com.alipay.mobile.beehive.capture.activity;

import com.alipay.mobile.beehive.capture.modle.MediaInfo;

final class ImagePreviewTask implements Runnable {
    final CaptureActivity activity;
    final MediaInfo info;

    ImagePreviewTask(CaptureActivity captureActivity, MediaInfo mediaInfo) {
        this.activity = captureActivity;
        this.info = mediaInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The location is cleared on the passed MediaInfo object itself, so it is null when the
        // preview gets it.
        this.info.location = null;
        this.activity.gotoImagePreview(this.info);
        if (this.activity.mFinishAfterCallback) {
            this.activity.finish();
        }
    }
}
