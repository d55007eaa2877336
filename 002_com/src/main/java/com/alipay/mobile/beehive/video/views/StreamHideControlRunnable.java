/*
 * When run, asks the preview to set its control zone to INVISIBLE, so hiding the controls can be
 * posted with a delay.
 */
package com.alipay.mobile.beehive.video.views;

import android.view.View;

/**
 * 隐藏控制区域的runnable
 */
final class StreamHideControlRunnable implements Runnable {
    final StreamPlayCon preview;

    StreamHideControlRunnable(StreamPlayCon preview) {
        this.preview = preview;
    }

    @Override
    public void run() {
        this.preview.setControlZoneVisibility(View.INVISIBLE);
    }
}
