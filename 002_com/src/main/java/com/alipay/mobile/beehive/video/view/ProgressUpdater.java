/*
 * Copies the toolbar's stored position onto the seek bar as a percentage of the duration, and onto
 * the played-time label. For example, position 30000 of 120000 gives progress 25.
 */
package com.alipay.mobile.beehive.video.view;

import com.alipay.mobile.beehive.video.utils.TimeUtils;

final class ProgressUpdater implements Runnable {
    final StdToolbarView view;

    ProgressUpdater(StdToolbarView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.sbProgress.setProgress((int) (100 * ((float) view.mTimePos / view.mDuration)));
        view.tvTime.setText(TimeUtils.formatDurationWithZero(view.mTimePos));
    }
}
