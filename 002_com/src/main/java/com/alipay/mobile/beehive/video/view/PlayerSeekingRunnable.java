/*
 * Tells the player listener that a seek began; it is posted to the UI thread by
 * PlayerStateInfoListener.onSeekStart.
 */
package com.alipay.mobile.beehive.video.view;

final class PlayerSeekingRunnable implements Runnable {
    final PlayerStateInfoListener stateListener;
    PlayerSeekingRunnable(PlayerStateInfoListener playerstateinfolistener) {
        stateListener = playerstateinfolistener;
    }

    public final void run() {
        // The listener is checked again when run, not only when posted.
        if (stateListener.playerView.mPlayerListener != null)
            stateListener.playerView.mPlayerListener.playerSeeking();
    }
}
