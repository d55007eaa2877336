/*
 * Runnable that passes an error message to the renderer's upload recognition error handler, so the
 * handling can be posted to another thread.
 */
package com.alipay.mobile.scan.arplatform.app.render;

final class RecognizeErrorTask implements Runnable {
    final A3DArRender render;

    final String errorMessage;

    RecognizeErrorTask(A3DArRender a3DArRender, String errorMessage) {
        this.render = a3DArRender;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        this.render.handleUploadBitmapRecognizedError(this.errorMessage);
    }
}
