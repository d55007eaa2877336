/*
 * Handles a control's close request by asking the player listener whether to stop.
 */
package com.alipay.mobile.beehive.video.view;

final class CloseOperListener extends IPlayControlInterface.BaseOperListener {
    final BeeVideoPlayerView playerView;

    CloseOperListener(BeeVideoPlayerView beevideoplayerview) {
        playerView = beevideoplayerview;
    }

    public final void onClose() {
        boolean flag = false;

        if (playerView.mPlayerListener != null)
            flag = playerView.mPlayerListener.onStopClicked();
        // Only a listener answering true stops and then releases the player; with no listener the
        // flag stays false and closing does nothing.
        if (flag) {
            playerView.stop();
            playerView.release();
        }
    }
}
