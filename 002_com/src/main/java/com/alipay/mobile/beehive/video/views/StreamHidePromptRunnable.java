/*
 * Sets the prompt view to GONE when run, so a prompt can be hidden later by posting this task.
 */
package com.alipay.mobile.beehive.video.views;

import android.view.View;

/**
 * 隐藏提示
 */
final class StreamHidePromptRunnable implements Runnable {
    final StreamPlayCon preview;

    StreamHidePromptRunnable(StreamPlayCon streamPlayCon) {
        this.preview = streamPlayCon;
    }

    @Override
    public void run() {
        preview.vh.promptView.setVisibility(View.GONE);
    }
}
