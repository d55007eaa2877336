/*
 * Reports progress to the player listener on the UI thread, posted from
 * PlayerStateInfoListener.onProgressUpdate.
 */
package com.alipay.mobile.beehive.video.view;

final class ProgressUpdateRunnable implements Runnable {
    final long progress;
    final PlayerStateInfoListener stateListener;
    ProgressUpdateRunnable(PlayerStateInfoListener playerstateinfolistener, long l) {
        stateListener = playerstateinfolistener;
        progress = l;
    }

    public final void run() {
        // Passes the progress captured at posting time with the view's mDuration as read when run.
        if (stateListener.playerView.mPlayerListener != null)
            stateListener.playerView.mPlayerListener.onProgressUpdate(
                    progress, stateListener.playerView.mDuration);
    }
}
