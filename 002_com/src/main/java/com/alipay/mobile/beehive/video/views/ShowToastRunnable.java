/*
 * When run, shows the stored message as a SimpleToast in the preview's context, so a toast can be
 * posted to a handler.
 */
package com.alipay.mobile.beehive.video.views;

import com.alipay.mobile.common.widget.SimpleToast;

/**
 * 在ui线程中显示toast的runnable
 */
final class ShowToastRunnable implements Runnable {
    final BaseVideoPreviewCon preview;
    final String message;

    ShowToastRunnable(BaseVideoPreviewCon preview, String message) {
        this.preview = preview;
        this.message = message;
    }

    @Override
    public void run() {
        SimpleToast.makeToast(preview.mContext, 0, this.message, 1).show();
    }
}
