/*
 * Receives play, pause and mute actions from the toolbar, logs them and posts each to the UI
 * thread as a runnable. Each runnable notifies the player listener and then drives the video
 * controller. These are posted whether or not a listener is set, since each runnable calls the
 * controller regardless.
 */
package com.alipay.mobile.beehive.video.view;

import com.alipay.mobile.beehive.video.utils.LogUtils;

final class ToolbarOperListener extends IPlayControlInterface.BaseOperListener {
    final BeeVideoPlayerView playerView;
    ToolbarOperListener(BeeVideoPlayerView beevideoplayerview) {
        playerView = beevideoplayerview;
    }

    public final void onMute(boolean mute) {
        LogUtils.d("BeeVideoPlayerView", (new StringBuilder())
                .append("SeekBar Operation, onMute, mute=").append(mute)
                .toString());
        // The mute flag is captured in the runnable, so the value at tap time is applied.
        playerView.runOnUIThread(new ToolbarMuteRunnable(this, mute));
    }

    public final void onPause() {
        LogUtils.d("BeeVideoPlayerView", "SeekBar Operation, onPause");
        playerView.runOnUIThread(new ToolbarPauseRunnable(this));
    }

    public final void onPlay() {
        LogUtils.d("BeeVideoPlayerView", "SeekBar Operation, onPlay");
        playerView.runOnUIThread(new ToolbarPlayRunnable(this));
    }
}
