/*
 * Calls the preview's clickAction when run, so a click can be triggered by posting a task instead
 * of by a view.
 */
package com.alipay.mobile.beehive.video.views;

/**
 * 执行点击操作的runnable
 */
final class OriClickRunnable implements Runnable {
    final OriVideoPreviewCon preview;

    OriClickRunnable(OriVideoPreviewCon preview) {
        this.preview = preview;
    }

    @Override
    public void run() {
        this.preview.clickAction();
    }
}
