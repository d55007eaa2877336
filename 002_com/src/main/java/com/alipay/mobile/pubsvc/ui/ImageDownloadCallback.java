/*
 * Image download callback for ChatImageViewerActivity that moves every event onto the UI thread.
 * Progress goes to ProgressRunnable with the reported amount, success goes to HideViewTask, and
 * errors go to ImageLoadFailedRunnable. Each runnable receives this callback, and the layout,
 * progress bar and image view are kept here next to the activity for them.
 */
package com.alipay.mobile.pubsvc.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class ImageDownloadCallback implements APImageDownLoadCallback {
    final LinearLayout layout;

    final ProgressBar progressBar;

    final ImageView imageView;

    final ChatImageViewerActivity activity1;

    ImageDownloadCallback(ChatImageViewerActivity chatImageViewerActivity, LinearLayout linearLayout,
            ProgressBar progressBar, ImageView imageView) {
        this.activity1 = chatImageViewerActivity;
        this.layout = linearLayout;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    /**
     * The string argument is not passed on; only the integer progress is.
     */
    public final void onProcess(String str, int i) {
        this.activity1.runOnUiThread(new ProgressRunnable(this, i));
    }

    public final void onSucc(APImageDownloadRsp aPImageDownloadRsp) {
        this.activity1.runOnUiThread(new HideViewTask(this));
    }

    public final void onError(APImageDownloadRsp aPImageDownloadRsp, Exception exception) {
        this.activity1.runOnUiThread(new ImageLoadFailedRunnable(this));
    }
}
