/*
 * On the UI thread, reports the pause action to the player listener if one is set, then pauses the
 * video controller.
 */
package com.alipay.mobile.beehive.video.view;

final class ToolbarPauseRunnable implements Runnable {
    final ToolbarOperListener toolbarListener;
    ToolbarPauseRunnable(ToolbarOperListener toolbaroperlistener) {
        toolbarListener = toolbaroperlistener;
    }

    public final void run() {
        if (toolbarListener.playerView.mPlayerListener != null)
            toolbarListener.playerView.mPlayerListener.playerToolbarAction("action_pause", null);
        // Pausing happens whether or not a listener exists.
        toolbarListener.playerView.mVideoController.pausePlay();
    }
}
