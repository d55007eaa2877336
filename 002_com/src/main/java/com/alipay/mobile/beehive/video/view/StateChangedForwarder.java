/*
 * Forwards controller state changes to the player listener on the UI thread through
 * PlayerStateRunnable. A change is forwarded only when a listener is set at that moment.
 */
package com.alipay.mobile.beehive.video.view;

import com.alipay.mobile.beehive.video.base.BaseVideoController;

final class StateChangedForwarder implements BaseVideoController.IStateChangedListener {
    final BeeVideoPlayerView playerView;
    StateChangedForwarder(BeeVideoPlayerView beevideoplayerview) {
        playerView = beevideoplayerview;
    }

    public final void onStateChanged(int i, int j) {
        // With no listener set, the change is dropped rather than queued.
        if (playerView.mPlayerListener != null)
            playerView.runOnUIThread(new PlayerStateRunnable(this, i, j));
    }
}
