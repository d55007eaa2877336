/*
 * Shows one playback position in the seek bar and the current-time text, but only while the
 * preview is focused.
 */
package com.alipay.mobile.beehive.video.views;

import android.text.TextUtils;

import com.alipay.mobile.beehive.photo.util.PhotoUtil;

/**
 * 设置播放的进度
 */
final class StreamProgressRunnable implements Runnable {
    final StreamPlayCon preview;
    final long progress;

    StreamProgressRunnable(StreamPlayCon preview, long progress) {
        this.preview = preview;
        this.progress = progress;
    }

    @Override
    public void run() {
        if(this.preview.mFocusing.get()){
            String curTimeString = PhotoUtil.formatDurationWithZero(this.progress);
            // The seek bar is moved only when the formatted time differs from the text shown now,
            // e.g. progress 30000 of mDuration 120000 gives 25 percent.
            if(!TextUtils.equals(curTimeString, this.preview.vh.currentTime.getText())){
                //按照百分比计算进度
                this.preview.vh.seekBar.setProgress((int) ((float)this.progress / this.preview.mDuration * 100));
            }
            this.preview.vh.currentTime.setText(curTimeString);
        }
    }
}
