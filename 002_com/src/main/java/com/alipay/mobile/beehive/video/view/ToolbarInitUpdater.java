/*
 * Applies the initial toolbar setup: it shows or removes the control bar and the mute button,
 * writes the duration label from mDuration, and then pushes the stored position and duration
 * through updateProgress.
 */
package com.alipay.mobile.beehive.video.view;

import android.view.View;

import com.alipay.mobile.beehive.video.utils.TimeUtils;

final class ToolbarInitUpdater implements Runnable {
    final StdToolbarView view;
    final boolean showBar;
    final boolean showMute;

    ToolbarInitUpdater(StdToolbarView view, boolean showBar, boolean showMute) {
        this.view = view;
        this.showBar = showBar;
        this.showMute = showMute;
    }

    @Override
    public final void run() {
        if (showBar) {
            view.llControlBar.setVisibility(View.VISIBLE);
        } else {
            view.llControlBar.setVisibility(View.GONE);
        }
        if (showMute) {
            view.ivMuteBtn.setVisibility(View.VISIBLE);
        } else {
            view.ivMuteBtn.setVisibility(View.GONE);
        }
        view.tvDuration.setText(TimeUtils.formatDurationWithZero(view.mDuration));
        // Goes through updateProgress, so while seeking the seek bar and played-time label are
        // left unchanged; otherwise another ProgressUpdater is queued.
        view.updateProgress(view.mTimePos, view.mDuration);
    }
}
