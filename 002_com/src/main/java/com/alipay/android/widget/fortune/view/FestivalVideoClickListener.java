/*
 * Routes taps on the festival video player to the view's logging click listener, so a tap on the
 * video is handled like a logged click on the player view.
 */
package com.alipay.android.widget.fortune.view;

import android.graphics.Point;

import com.alipay.mobile.beehive.video.listeners.DefaultBeeVideoPlayerListener;

class FestivalVideoClickListener extends DefaultBeeVideoPlayerListener {

    final FortuneFestivalView festivalView;

    FestivalVideoClickListener(FortuneFestivalView festivalView) {
        this.festivalView = festivalView;
    }

    @Override
    public void onViewClicked(Point downPoint, Point upPoint) {
        // The logging listener is created lazily on the first tap, so it is non-null before
        // onValidClick is called.
        if (festivalView.videoLogClickListener == null) {
            festivalView.initLogClickListener();
        }
        festivalView.videoLogClickListener.onValidClick(festivalView.playerView);
    }
}
