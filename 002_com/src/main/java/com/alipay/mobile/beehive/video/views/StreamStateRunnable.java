/*
 * Turns a player state code into the look of the stream preview's controls. Each case from 0 to 5
 * sets the error zone, the center play button, the loading progress and the play/pause icon, so
 * those four never depend on the state shown before.
 */
package com.alipay.mobile.beehive.video.views;

import android.view.View;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;

/**
 * 根据播放状态设置视图
 */
final class StreamStateRunnable implements Runnable {
    final StreamPlayCon preview;
    final int state;

    StreamStateRunnable(StreamPlayCon preview, int state) {
        this.preview = preview;
        this.state = state;
    }

    /**
     * A destroyed preview is left as it is: no view changes, and mCurrentState keeps its old value
     * because it is stored inside the same check.
     */
    @Override
    public void run() {
        //如果没有销毁
        if (!preview.mDestroyed.get()) {
            PhotoLogger.d("StreamPlayCon", "state = " + this.state);
            switch (this.state) {
                // Buffering uses the same icon, description and hidden center button as PLAYING
                // and differs only in showing the loading progress.
                case 0: // BUFFERING
                    PhotoLogger.d("StreamPlayCon", "BUFFERING");
                    //隐藏错误区域
                    preview.vh.errorZone.setVisibility(View.GONE);
                    //隐藏播放按钮
                    preview.vh.centerPlayButton.setVisibility(View.GONE);
                    //显示进度条
                    preview.vh.loadingProgress.setVisibility(View.VISIBLE);
                    //设置为暂停图标
                    preview.vh.playPauseButton.setImageDrawable(preview.mPausingDrawable);
                    // The content description changes together with the icon, so accessibility
                    // services announce the action the button now offers.
                    preview.vh.playPauseButton.setContentDescription(preview.mStopPlayVideo);
                    break;

                // STOP also resets the loading progress to 0, as ERROR does, so no old value is
                // left when it becomes visible again.
                case 1: // STOP
                    PhotoLogger.d("StreamPlayCon", "STOP");
                    //隐藏进度条
                    preview.vh.loadingProgress.setVisibility(View.GONE);
                    preview.vh.loadingProgress.setProgress(0);
                    preview.vh.centerPlayButton.setVisibility(View.GONE);
                    //设置为播放图标
                    preview.vh.playPauseButton.setImageDrawable(preview.mPlayDrawable);
                    preview.vh.playPauseButton.setContentDescription(preview.mPlayVideo);
                    //隐藏错误区域
                    preview.vh.errorZone.setVisibility(View.GONE);
                    break;

                // PLAYING hides the loading progress, the center button and the error zone, and
                // the pause icon is left as the sign that video is running.
                case 2: // PLAYING
                    PhotoLogger.d("StreamPlayCon", "PLAYING");
                    //隐藏进度条
                    preview.vh.loadingProgress.setVisibility(View.GONE);
                    //隐藏播放按钮
                    preview.vh.centerPlayButton.setVisibility(View.GONE);
                    //设置为暂停图标
                    preview.vh.playPauseButton.setImageDrawable(preview.mPausingDrawable);
                    preview.vh.playPauseButton.setContentDescription(preview.mStopPlayVideo);
                    //隐藏错误区域
                    preview.vh.errorZone.setVisibility(View.GONE);
                    break;

                // PAUSING is the one case that always shows the center play button; INIT shows it
                // only when isVideoAvailable is false, and the other cases hide it.
                case 3: // PAUSING
                    PhotoLogger.d("StreamPlayCon", "PAUSING");
                    //隐藏进度条
                    preview.vh.loadingProgress.setVisibility(View.GONE);
                    //显示播放按钮
                    preview.vh.centerPlayButton.setVisibility(View.VISIBLE);
                    //设置为播放图标
                    preview.vh.playPauseButton.setImageDrawable(preview.mPlayDrawable);
                    preview.vh.playPauseButton.setContentDescription(preview.mPlayVideo);
                    //隐藏错误区域
                    preview.vh.errorZone.setVisibility(View.GONE);
                    break;
                // ERROR is the only case that touches the hint zone, which it hides while the
                // error zone is shown.
                case 4: // ERROR
                    PhotoLogger.d("StreamPlayCon", "ERROR");
                    //隐藏提示区域
                    preview.vh.hintZone.setVisibility(View.GONE);
                    //隐藏进度条
                    preview.vh.loadingProgress.setVisibility(View.GONE);
                    preview.vh.loadingProgress.setProgress(0);
                    //显示错误区域
                    preview.vh.errorZone.setVisibility(View.VISIBLE);
                    //隐藏播放按钮
                    preview.vh.centerPlayButton.setVisibility(View.GONE);
                    //设置为播放图标
                    preview.vh.playPauseButton.setImageDrawable(preview.mPlayDrawable);
                    preview.vh.playPauseButton.setContentDescription(preview.mPlayVideo);
                    break;

                // INIT is the only case that resets the seek bar and the time text, e.g. a bar at
                // 60 goes back to 0 and the clock goes back to 00:00.
                case 5: // INIT
                    PhotoLogger.d("StreamPlayCon", "INIT");
                    //隐藏错误区域
                    preview.vh.errorZone.setVisibility(View.GONE);
                    //如果视频可用
                    if (preview.isVideoAvailable) {
                        //隐藏播放按钮
                        preview.vh.centerPlayButton.setVisibility(View.GONE);
                    } else {
                        //显示播放按钮
                        preview.vh.centerPlayButton.setVisibility(View.VISIBLE);
                    }
                    //隐藏进度条
                    preview.vh.loadingProgress.setVisibility(View.GONE);
                    //设置为播放图标
                    preview.vh.playPauseButton.setImageDrawable(preview.mPlayDrawable);
                    preview.vh.playPauseButton.setContentDescription(preview.mPlayVideo);
                    //设置0时间
                    preview.vh.seekBar.setProgress(0);
                    preview.vh.currentTime.setText("00:00");
                    break;

                // Unknown codes change no view, but they are still stored in mCurrentState below.
                default:
                    break;
            }
            // The value is stored after the switch, so for codes 0 to 5 it names the state the
            // views were just set to.
            preview.mCurrentState = this.state;
        }
    }
}
