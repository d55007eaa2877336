/*
 * Carries one upload progress value from VideoUploadCallback to the dialog's progress display,
 * posted through the dialog's handler.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

final class UploadProgressRunnable implements Runnable {
    final int progress;
    final VideoUploadCallback callback;

    UploadProgressRunnable(VideoUploadCallback videoUploadCallback, int i) {
        this.callback = videoUploadCallback;
        this.progress = i;
    }

    public final void run() {
        this.callback.parent.dialog.setProgress(this.progress);
    }
}
