/*
 * Runs on the UI thread with a detected code: fills the browse view's pending scan task and runs
 * it. If the task has already been cleared, for example by ScanDialogCancelListener, the result is
 * dropped.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.text.TextUtils;

final class QrCodeResultRunnable implements Runnable {
    final QrCodeDetectRunnable detectRunnable;
    final String name;
    final String text;
    final String type;

    QrCodeResultRunnable(QrCodeDetectRunnable detectRunnable, String text, String type, String name) {
        this.detectRunnable = detectRunnable;
        this.text = text;
        this.type = type;
        this.name = name;
    }

    public final void run() {
        if (this.detectRunnable.browseView.scanTask != null) {
            this.detectRunnable.browseView.scanTask.extra = this.text;
            this.detectRunnable.browseView.scanTask.extra2 = this.type;
            if (!TextUtils.isEmpty(this.name)) {
                // A custom title is made only when a name came back, by formatting the browse
                // view's scan-description pattern with that name.
                this.detectRunnable.browseView.scanTask.customTitle = String.format(this.detectRunnable.browseView.mScanCodeDescPattern, this.name);
            }
            this.detectRunnable.browseView.scanTask.run();
        }
    }
}
