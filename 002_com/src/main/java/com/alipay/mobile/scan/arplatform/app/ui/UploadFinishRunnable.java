/*
 * Posted after an upload finishes: state 2, where the button hands out the link, if a short link
 * was made; otherwise state 1, where it uploads again.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

final class UploadFinishRunnable implements Runnable {
    final VideoUploadCallback callback;

    UploadFinishRunnable(VideoUploadCallback videoUploadCallback) {
        this.callback = videoUploadCallback;
    }

    public final void run() {
        int i;
        ArVideoUploadDialog arVideoUploadDialog = this.callback.parent.dialog;
        if (this.callback.parent.dialog.videoShortLink != null) {
            i = 2;
        } else {
            i = 1;
        }
        arVideoUploadDialog.setState(i);
    }
}
