/*
 * Shows the centre play button only while playback is paused. Playing hides it with GONE; paused
 * makes it visible with the play drawable.
 */
package com.alipay.mobile.beehive.video.view;

import android.view.View;

import com.alipay.mobile.beehive.R;

final class CenterPlayImgUpdater implements Runnable {
    final CenterPlayBtnView view;

    CenterPlayImgUpdater(CenterPlayBtnView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.isPlaying()) {
            view.ivPlayBtn.setVisibility(View.GONE);
        } else {
            view.ivPlayBtn.setVisibility(View.VISIBLE);
            view.ivPlayBtn.setImageResource(R.drawable.video_play);
        }
    }
}
