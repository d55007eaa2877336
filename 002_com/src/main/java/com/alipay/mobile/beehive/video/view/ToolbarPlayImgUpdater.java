/*
 * Sets the toolbar play button image when run: the pause icon while playing and the play icon
 * while paused, so the button shows the action a click will take.
 */
package com.alipay.mobile.beehive.video.view;

import com.alipay.mobile.beehive.R;

final class ToolbarPlayImgUpdater implements Runnable {
    final StdToolbarView view;

    ToolbarPlayImgUpdater(StdToolbarView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.isPlaying()) {
            view.ivPlayBtn.setImageResource(R.drawable.ic_video_pause);
        } else {
            view.ivPlayBtn.setImageResource(R.drawable.ic_video_play);
        }
    }
}
