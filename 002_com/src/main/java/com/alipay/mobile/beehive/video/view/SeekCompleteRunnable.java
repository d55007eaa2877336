/*
 * Tells the player listener that a seek finished, always passing true; it is posted from
 * PlayerStateInfoListener.onSeekComplete.
 */
package com.alipay.mobile.beehive.video.view;

final class SeekCompleteRunnable implements Runnable {
    final PlayerStateInfoListener stateListener;
    SeekCompleteRunnable(PlayerStateInfoListener playerstateinfolistener) {
        stateListener = playerstateinfolistener;
    }

    public final void run() {
        // The listener is checked again at run time.
        if (stateListener.playerView.mPlayerListener != null)
            stateListener.playerView.mPlayerListener.playerSeekComplete(true);
    }
}
