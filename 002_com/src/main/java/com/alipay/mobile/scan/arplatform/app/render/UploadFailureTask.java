/*
 * Runnable posted by ImageUploadCallback when an upload fails; on the handler thread it passes the
 * upload's image path to the renderer's recognition error handler.
 */
package com.alipay.mobile.scan.arplatform.app.render;

final class UploadFailureTask implements Runnable {
    final ImageUploadCallback uploadTask;

    UploadFailureTask(ImageUploadCallback imageUploadCallback) {
        this.uploadTask = imageUploadCallback;
    }

    @Override
    public final void run() {
        this.uploadTask.render.handleUploadBitmapRecognizedError(this.uploadTask.imagePath);
    }
}
