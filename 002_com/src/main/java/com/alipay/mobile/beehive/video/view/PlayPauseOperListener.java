package com.alipay.mobile.beehive.video.view;

final class PlayPauseOperListener extends IPlayControlInterface.BaseOperListener {
    final BeeVideoPlayerView playerView;
    PlayPauseOperListener(BeeVideoPlayerView beevideoplayerview) {
        playerView = beevideoplayerview;
    }

    public final void onPause() {
        // Pause here calls pausePlay, the same as the toolbar pause path.
        playerView.mVideoController.pausePlay();
    }

    public final void onPlay() {
        playerView.mVideoController.startPlay();
    }
}
