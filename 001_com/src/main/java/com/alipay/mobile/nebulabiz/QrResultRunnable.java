/*
 * Hands a decoded QR string to the plugin's pending scan task on the main thread; once a cancel or
 * an item choice has cleared scanTask, the result is dropped.
 */
package com.alipay.mobile.nebulabiz;

final class QrResultRunnable implements Runnable {
    final QrDecodeCallback callback;
    final String text;

    QrResultRunnable(QrDecodeCallback qrDecodeCallback, String str) {
        this.callback = qrDecodeCallback;
        this.text = str;
    }

    @Override
    public final void run() {
        if (this.callback.task.plugin.scanTask != null) {
            this.callback.task.plugin.scanTask.qrCode = this.text;
            this.callback.task.plugin.scanTask.run();
        }
    }
}
