/*
 * Tells the player listener that playback stopped; it is posted to the UI thread by
 * PlayerStateInfoListener.onStopped.
 */
package com.alipay.mobile.beehive.video.view;

final class PlayerStoppedRunnable implements Runnable {
    final PlayerStateInfoListener stateListener;

    PlayerStoppedRunnable(PlayerStateInfoListener playerstateinfolistener) {
        stateListener = playerstateinfolistener;
    }

    public final void run() {
        // The listener is checked again when run, not only when posted.
        if (stateListener.playerView.mPlayerListener != null)
            stateListener.playerView.mPlayerListener.playerStopped();
    }
}
