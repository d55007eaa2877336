/*
 * Shows the player view's "buffering_hint" view when run, passing true for visibility and false
 * for both remaining flags.
 */
package com.alipay.mobile.beehive.video.view;

final class BufferingHintRunnable implements Runnable {
    final BeeVideoPlayerView playerView;
    BufferingHintRunnable(BeeVideoPlayerView beevideoplayerview) {
        playerView = beevideoplayerview;
    }

    public final void run() {
        playerView.showOrHideView("buffering_hint", true, false, false);
    }
}
