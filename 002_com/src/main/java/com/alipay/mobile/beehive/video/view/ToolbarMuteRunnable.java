/*
 * On the UI thread, reports the mute action to the player listener if one is set, then applies the
 * mute flag to the video controller.
 */
package com.alipay.mobile.beehive.video.view;

final class ToolbarMuteRunnable implements Runnable {
    final boolean mute;
    final ToolbarOperListener toolbarListener;

    ToolbarMuteRunnable(ToolbarOperListener toolbaroperlistener, boolean flag) {
        toolbarListener = toolbaroperlistener;
        mute = flag;
    }

    public final void run() {
        if (toolbarListener.playerView.mPlayerListener != null)
            toolbarListener.playerView.mPlayerListener.playerToolbarAction("action_mute", mute);
        // Mute is applied whether or not a listener exists.
        toolbarListener.playerView.mVideoController.setMute(mute);
    }
}
