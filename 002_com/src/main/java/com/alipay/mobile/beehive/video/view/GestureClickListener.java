/*
 * Reacts to a click from the gesture layer by flipping the player view's mControlsShow flag. It
 * then shows or hides the center play button, toolbar and close button together, animated. Finally
 * it hands the click point to the player listener on the UI thread. Fling and scroll are ignored.
 */
package com.alipay.mobile.beehive.video.view;

import android.graphics.Point;

final class GestureClickListener implements IPlayControlInterface.IGestureListener {
    final BeeVideoPlayerView playerView;
    GestureClickListener(BeeVideoPlayerView beevideoplayerview) {
        playerView = beevideoplayerview;
    }

    public final void onClicked(Point point) {
        BeeVideoPlayerView beevideoplayerview = playerView;
        boolean flag;
        // Inverts the current flag: shown becomes hidden and hidden becomes shown.
        if (!playerView.mControlsShow) {
            flag = true;
        } else {
            flag = false;
        }
        beevideoplayerview.mControlsShow = flag;
        playerView.showOrHideView("center_play_btn", playerView.mControlsShow, true, true);
        playerView.showOrHideView("std_tool_bar", playerView.mControlsShow, true, true);
        playerView.showOrHideView("close_btn", playerView.mControlsShow, true, true);
        // The click is forwarded only when a player listener is set; ViewClickedRunnable also maps
        // the point through the controller.
        if (playerView.mPlayerListener != null)
            playerView.runOnUIThread(new ViewClickedRunnable(this, point));
    }

    public final void onFling(Point point) {
    }

    public final void onScroll(Point point, Point point1, float val) {
    }
}
