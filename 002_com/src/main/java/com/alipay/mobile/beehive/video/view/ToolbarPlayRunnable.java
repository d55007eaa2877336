/*
 * On the UI thread, reports the play action to the player listener if one is set, then starts the
 * video controller.
 */
package com.alipay.mobile.beehive.video.view;

final class ToolbarPlayRunnable implements Runnable {
    final ToolbarOperListener toolbarListener;
    ToolbarPlayRunnable(ToolbarOperListener toolbaroperlistener) {
        toolbarListener = toolbaroperlistener;
    }

    public final void run() {
        if (toolbarListener.playerView.mPlayerListener != null)
            toolbarListener.playerView.mPlayerListener.playerToolbarAction("action_play", null);
        // Playback starts whether or not a listener exists.
        toolbarListener.playerView.mVideoController.startPlay();
    }
}
