/*
 * Tells the player listener that buffering began; it is posted to the UI thread by
 * PlayerStateInfoListener.onBufferingStart.
 */
package com.alipay.mobile.beehive.video.view;

final class PlayerBufferingRunnable implements Runnable {
    final PlayerStateInfoListener stateListener;
    PlayerBufferingRunnable(PlayerStateInfoListener playerstateinfolistener) {
        stateListener = playerstateinfolistener;
    }

    public final void run() {
        // The listener is checked again when run, not only when posted.
        if (stateListener.playerView.mPlayerListener != null)
            stateListener.playerView.mPlayerListener.playerBuffering();
    }
}
