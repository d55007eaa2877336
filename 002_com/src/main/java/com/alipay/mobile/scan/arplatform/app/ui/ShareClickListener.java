/*
 * Handles a tap on the ShareView: clicks are blocked for 800 ms to absorb repeat taps, then the
 * task's image flag and file path go to the share listener, if set.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class ShareClickListener implements OnClickListener {
    final ThumbnailLoadTask task;

    ShareClickListener(ThumbnailLoadTask thumbnailLoadTask) {
        this.task = thumbnailLoadTask;
    }

    public final void onClick(View view) {
        this.task.shareView.setClickable(false);
        this.task.shareView.postDelayed(new ShareClickEnableRunnable(this), 800);
        if (this.task.shareListener != null) {
            this.task.shareListener.onShare(this.task.isImage, this.task.filePath);
        }
    }
}
