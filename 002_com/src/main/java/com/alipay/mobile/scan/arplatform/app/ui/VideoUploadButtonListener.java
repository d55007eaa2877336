/*
 * Drives the upload dialog's main button by its state: in state 2 it hands the short link to the
 * prepared listener, if set, and closes the dialog; in state 1 it starts an upload; other states
 * do nothing.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class VideoUploadButtonListener implements OnClickListener {
    final ArVideoUploadDialog dialog;

    VideoUploadButtonListener(ArVideoUploadDialog arVideoUploadDialog) {
        this.dialog = arVideoUploadDialog;
    }

    public final void onClick(View view) {
        if (this.dialog.state == 2) {
            if (this.dialog.onVideoPreparedListener != null) {
                this.dialog.onVideoPreparedListener.onVideoPrepared(this.dialog.videoShortLink);
            }
            this.dialog.dismiss();
        } else if (this.dialog.state == 1) {
            this.dialog.startUploadVideo();
        }
    }
}
