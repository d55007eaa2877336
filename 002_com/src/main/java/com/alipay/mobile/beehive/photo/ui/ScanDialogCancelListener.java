/*
 * Clears the pending scan task when the scan dialog is cancelled, so a later detection result is
 * not run.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.content.DialogInterface;

final class ScanDialogCancelListener implements DialogInterface.OnCancelListener {
    final PhotoBrowseView browseView;

    ScanDialogCancelListener(PhotoBrowseView browseView) {
        this.browseView = browseView;
    }

    public final void onCancel(DialogInterface dialog) {
        this.browseView.scanTask = null;
    }
}
