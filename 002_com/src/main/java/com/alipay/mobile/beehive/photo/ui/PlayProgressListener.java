/*
 * Receives playback progress from the video view and hands each update to a CutProgressRunnable on
 * the UI thread, where the cut view's progress marker is updated.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView.OnProgressUpdateListener;

/**
 * Play progress update listener
 */
final class PlayProgressListener implements OnProgressUpdateListener {
    final VideoPreviewEditActivity activity;

    PlayProgressListener(VideoPreviewEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressUpdate(long progressTime) {
        activity.runOnUiThread(new CutProgressRunnable(this, progressTime));
    }
}
