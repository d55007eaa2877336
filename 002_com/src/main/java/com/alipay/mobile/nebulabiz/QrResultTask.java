/*
 * On the main thread, hands a detected QR string to the plugin's pending scan task and runs it;
 * after a cancel, scanTask is null and the result is dropped.
 */
package com.alipay.mobile.nebulabiz;

final class QrResultTask implements Runnable {
    final String result;
    final ImageDecodeCallback callback;

    QrResultTask(ImageDecodeCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        if (callback.task.plugin.scanTask != null) {
            callback.task.plugin.scanTask.qrCode = result;
            callback.task.plugin.scanTask.run();
        }
    }
}
