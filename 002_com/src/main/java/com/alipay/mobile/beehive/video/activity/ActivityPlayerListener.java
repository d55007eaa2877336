/*
 * Adapts player callbacks for the full-screen player activity. Once the player is prepared, it
 * pauses playback and shows the standard tool bar. An error shows a long toast, completion starts
 * playback again, and the stop button finishes the activity. It reads the activity's mPlayerView
 * field directly, so that field must be set before any callback arrives.
 */
package com.alipay.mobile.beehive.video.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.widget.Toast;

import com.alipay.mobile.beehive.video.listeners.DefaultBeeVideoPlayerListener;
import com.alipay.mobile.beehive.video.utils.LogUtils;

final class ActivityPlayerListener extends DefaultBeeVideoPlayerListener {
    final BeeVideoPlayerActivity activity;

    ActivityPlayerListener(BeeVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void playerPrepared(Bundle data) {
        activity.mPlayerView.pause();
        activity.mPlayerView.showOrHideView("std_tool_bar", true, false, false);
    }
    @Override
	public final void playerError(int errorCode, String errorMsg, Object extra) {
        Toast.makeText(activity, "PlayerError", Toast.LENGTH_LONG).show();
    }
    @Override
    public final void playerPlayCompletion() {
        activity.mPlayerView.play();
    }
    @Override
	public final boolean onStopClicked() {
        activity.finish();
        return false;
    }
    @Override
    public final void onViewClicked(Point viewPoint, Point playerPoint) {
        super.onViewClicked(viewPoint, playerPoint);
        LogUtils.d("BeeVideoPlayerActivity", "onViewClicked, viewPoint=" + viewPoint + ", playerPoint=" + playerPoint);
    }
}
