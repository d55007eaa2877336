/*
 * Seek bar listener for the standard toolbar. Starting a touch marks the view as seeking, calls
 * onOperStart and calls showControl(false, false). Dragging maps progress to a time position for
 * the label. Releasing reports the final progress with onOperFinished and reshows controls.
 */
package com.alipay.mobile.beehive.video.view;

import android.widget.SeekBar;

import com.alipay.mobile.beehive.video.utils.TimeUtils;

final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final StdToolbarView view;

    SeekBarChangeListener(StdToolbarView view) {
        this.view = view;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Acts only while seeking. Progress set by ProgressUpdater comes from updateProgress,
        // which runs only when not seeking, so it is not echoed back as a fling.
        if (view.mIsSeeking) {
            if (view.mSeekListener != null) {
                view.mSeekListener.onOperFling(progress, seekBar.getMax());
            }
            // A non-positive duration is replaced by 100 so the mapping has a range. For example,
            // with duration 200000, progress 25 of max 100 gives position 50000; with duration 0,
            // progress 50 of 100 gives 50.
            view.mDuration = (view.mDuration > 0 ? view.mDuration : 100);
            view.mTimePos = (long) (view.mDuration * ((float) progress / seekBar.getMax()));
            view.tvTime.setText(TimeUtils.formatDurationWithZero(view.mTimePos));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        view.setIsSeeking(true);
        if (view.mSeekListener != null) {
            view.mSeekListener.onOperStart();
        }
        view.showControl(false, false);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (view.mSeekListener != null) {
            view.mSeekListener.onOperFinished(seekBar.getProgress(), seekBar.getMax());
        }
        view.showControl(true, false);
    }
}
