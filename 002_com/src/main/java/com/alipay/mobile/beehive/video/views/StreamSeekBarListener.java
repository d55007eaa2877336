/*
 * Lets the user drag the seek bar to a new position. Playback pauses when the touch starts. When
 * the touch ends, the percent is turned into a time, the player seeks there, the seek bar is
 * disabled and playback resumes.
 */
package com.alipay.mobile.beehive.video.views;

import android.widget.SeekBar;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;

/**
 * 调节播放进度的监听器
 */
final class StreamSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final StreamPlayCon preview;

    StreamSeekBarListener(StreamPlayCon preview) {
        this.preview = preview;
    }

    /**
     * Records whether the latest change came from the user, so a release after only code-driven
     * progress updates does not trigger a seek.
     */
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, boolean fromUser) {
        //设置为人为的操作
        this.preview.isUserSeeking = fromUser;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        //用户操作时候，停止播放
        this.preview.pauseVideo(true);
    }

    /**
     * The progress percent is scaled by mDuration, e.g. 40 with a duration of 90000 gives 40 *
     * 90000 / 100 = 36000.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        //用户主动操作
        if(this.preview.isUserSeeking){
            //计算进度
            long position = (long) (seekBar.getProgress() * this.preview.mDuration / 100.0f);
            PhotoLogger.d("StreamPlayCon", "Call seek to position = " + position);
            //直接拖动到指定时刻
            this.preview.vh.playView.seekTo(position);
            // The seek bar is disabled right after seeking, so a new drag cannot start until other
            // code enables it again.
            this.preview.setSeekBarEnable(false, "onStopTrackingTouch");
            //回复播放
            this.preview.resumeVideo();
        }
    }
}
