/*
 * Restarts playback on request by stopping, applying the view's current video config again and
 * starting.
 */
package com.alipay.mobile.beehive.video.view;

final class RestartOperListener extends IPlayControlInterface.BaseOperListener {
    final BeeVideoPlayerView playerView;
    RestartOperListener(BeeVideoPlayerView beevideoplayerview) {
        playerView = beevideoplayerview;
    }

    public final void onRestart() {
        playerView.mVideoController.stopPlay();
        // The config is applied between stop and start, so the new start uses mVideoConfig's
        // current values.
        playerView.mVideoController.setVideoConfigure(playerView.mVideoConfig);
        playerView.mVideoController.startPlay();
    }
}
