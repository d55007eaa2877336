package com.alipay.mobile.beehive.video.view;

final class PlayPauseOperListener extends IPlayControlInterface.BaseOperListener {
    final BeeVideoPlayerView playerView;
    PlayPauseOperListener(BeeVideoPlayerView beevideoplayerview) {
        playerView = beevideoplayerview;
    }

    public final void onPause() {
        // Pause here calls stopPlay, while the toolbar pause path calls pausePlay.
        playerView.mVideoController.stopPlay();
    }

    public final void onPlay() {
        playerView.mVideoController.startPlay();
    }
}
