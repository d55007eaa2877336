/*
 * Posted when compression fails, returning the dialog to state 1 so its button can start the
 * upload again.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

final class UploadResetRunnable implements Runnable {
    final VideoCompressUploadRunnable parent;

    UploadResetRunnable(VideoCompressUploadRunnable videoCompressUploadRunnable) {
        this.parent = videoCompressUploadRunnable;
    }

    public final void run() {
        this.parent.dialog.setState(1);
    }
}
