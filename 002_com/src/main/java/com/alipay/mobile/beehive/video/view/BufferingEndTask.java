/*
 * Forwards a buffering-end event to the host's playerView listener when run, and does nothing if
 * that listener is null.
 */
package com.alipay.mobile.beehive.video.view;

final class BufferingEndTask implements Runnable {
    final PlayerStateInfoListener host;

    BufferingEndTask(PlayerStateInfoListener host) {
        this.host = host;
    }

    public final void run(){ 
        if (host.playerView.mPlayerListener != null) {
            host.playerView.mPlayerListener.playerBufferingEnd();
        }
    }
}
