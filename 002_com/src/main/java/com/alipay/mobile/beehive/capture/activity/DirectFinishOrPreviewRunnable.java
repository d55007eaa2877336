/*
 * Runnable that takes a captured picture's media info and either finishes the activity with it or
 * opens the image preview, depending on the activity's isNeedPreview flag.
 */
package com.alipay.mobile.beehive.capture.activity;

import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.capture.utils.Logger;

final class DirectFinishOrPreviewRunnable implements Runnable {
    final CaptureV2OrientationActivity activity;
    final MediaInfo mediaInfo;

    DirectFinishOrPreviewRunnable(CaptureV2OrientationActivity captureActivity, MediaInfo info) {
        this.activity = captureActivity;
        this.mediaInfo = info;
    }

    public final void run() {
        if (!this.activity.isNeedPreview) {
            this.activity.directlyFinish(this.mediaInfo);
        } else {
            Logger.debug("CaptureV2OrientationActivity", "Do preview.");
            // Only the preview path drops location from this MediaInfo object, and the direct
            // finish path passes it on unchanged.
            this.mediaInfo.location = null;
            this.activity.gotoImagePreview(this.mediaInfo);
        }

    }
}
