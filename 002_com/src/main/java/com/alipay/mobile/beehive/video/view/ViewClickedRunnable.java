/*
 * Runs on the UI thread after a click. It asks the video controller to map the click point's
 * coordinates through getTouchPoint. Both the original and the mapped point then go to the player
 * listener.
 */
package com.alipay.mobile.beehive.video.view;

import android.graphics.Point;

final class ViewClickedRunnable implements Runnable {
    final Point point;
    final GestureClickListener listener;
    ViewClickedRunnable(GestureClickListener gestureclicklistener, Point point1) {
        listener = gestureclicklistener;
        point = point1;
    }

    public final void run() {
        // Mapping runs before the listener check, so it happens even when the listener is gone by
        // run time.
        Point touchPoint = listener.playerView.mVideoController.getTouchPoint(point.x, point.y);
        if (listener.playerView.mPlayerListener != null) {
            listener.playerView.mPlayerListener.onViewClicked(point, touchPoint);
        }
    }
}
