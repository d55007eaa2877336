/*
 * When run, enables or disables the seek bar and logs the caller's message with the new value, so
 * the log shows why each change happened.
 */
package com.alipay.mobile.beehive.video.views;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;

/**
 * 设置进度条是否可用
 */
final class StreamSeekBarEnableRunnable implements Runnable {
    final StreamPlayCon preview;
    final String message;
    final boolean enabled;

    StreamSeekBarEnableRunnable(StreamPlayCon preview, String message, boolean enabled) {
        this.preview = preview;
        this.message = message;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        PhotoLogger.d("StreamPlayCon", message + ":### Set seekBarEnable = " + enabled);
        this.preview.vh.seekBar.setEnabled(this.enabled);
    }
}
