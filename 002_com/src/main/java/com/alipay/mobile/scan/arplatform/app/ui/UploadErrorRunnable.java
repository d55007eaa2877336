/*
 * Posted by VideoUploadCallback after a failed upload to put the dialog back into state 1, where
 * its button restarts the upload.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

final class UploadErrorRunnable implements Runnable {
    final VideoUploadCallback callback;

    UploadErrorRunnable(VideoUploadCallback videoUploadCallback) {
        this.callback = videoUploadCallback;
    }

    public final void run() {
        this.callback.parent.dialog.setState(1);
    }
}
