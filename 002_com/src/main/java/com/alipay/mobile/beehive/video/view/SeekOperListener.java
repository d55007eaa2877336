/*
 * Links seek bar drags to playback: the start of a drag pauses the view, and its release seeks to
 * the matching position and plays.
 */
package com.alipay.mobile.beehive.video.view;

import com.alipay.mobile.beehive.video.utils.LogUtils;

final class SeekOperListener implements IPlayControlInterface.ISeekOperListener {
    final BeeVideoPlayerView playerView;
    SeekOperListener(BeeVideoPlayerView beevideoplayerview) {
        playerView = beevideoplayerview;
    }

    public final void onOperFinished(int progress, int max) {
        LogUtils.d("BeeVideoPlayerView", "SeekBar Operation, onOperFinished");
        // Scales the bar position to the duration in long arithmetic, since mDuration is long. For
        // example, progress 30 of max 100 with duration 60000 gives 18000. A max of 0 throws
        // ArithmeticException.
        long pos = (progress * playerView.mDuration) / max;
        LogUtils.d("BeeVideoPlayerView", (new StringBuilder())
                .append("Call seek to position = ").append(pos).toString());
        // Seek is issued before play so playback resumes from the new position.
        playerView.mVideoController.seekTo(pos);
        playerView.play();
    }

    public final void onOperFling(int i, int j) {
    }

    public final void onOperStart() {
        LogUtils.d("BeeVideoPlayerView", "SeekBar Operation, onOperStart");
        playerView.pause();
    }
}
