package com.alipay.mobile.beehive.photo.ui;

/**
 * Maps a playback time onto the cut range and moves the cut view's progress marker. When playback
 * reaches the end of the range, it stops and plays again from the range start, which loops the
 * clip.
 */
final class CutProgressRunnable implements Runnable {
    final long progressTime;
    final PlayProgressListener listener;

    CutProgressRunnable(PlayProgressListener listener, long progressTime) {
        this.listener = listener;
        this.progressTime = progressTime;
    }

    @Override
    public void run() {
        if (!listener.activity.isOnEditing) {
            // For example, with begin 1000, end 5000 and time 3000, the progress is 0.5, shown as
            // 50.
            float progress = ((float) (progressTime - listener.activity.cutBeginTime)) /
                    (listener.activity.cutEndTime - listener.activity.cutBeginTime);
            listener.activity.videoCutView.setPlayingProgress((int) (progress * 100));

            if (progressTime >= listener.activity.cutEndTime && listener.activity.isResumed) {
                listener.activity.videoPlayView.stop();
                listener.activity.doPlay(listener.activity.cutBeginTime);
            }
        }
    }

}
