/*
 * Forwards a playing event to the host's playerView listener when run; skipped if that listener is
 * null.
 */
package com.alipay.mobile.beehive.video.view;

final class PlayingTask implements Runnable {
    final PlayerStateInfoListener host;

    PlayingTask(PlayerStateInfoListener host) {
        this.host = host;
    }

    public final void run(){ 
        if (host.playerView.mPlayerListener != null) {
            host.playerView.mPlayerListener.playerPlaying();
        }
    }
}
