package com.alipay.mobile.beehive.video.listeners;

import android.graphics.Point;
import android.os.Bundle;

/**
 * What a BeeVideoPlayerView tells its user. The view posts these on the UI thread.
 */
public interface BeeVideoPlayerListener {

    void playerPrepared(Bundle data);

    void playerPlaying();

    void playerPaused();

    void playerStopped();

    void playerBuffering();

    void playerBufferingEnd();

    void playerSeeking();

    void playerSeekComplete(boolean success);

    void playerPlayCompletion();

    void playerError(int errorCode, String errorMsg, Object extra);

    void playerStateChanged(int stateType, int stateValue);

    /**
     * action is "action_play", "action_pause" or "action_mute" (value the new mute flag).
     */
    void playerToolbarAction(String action, Object value);

    void onProgressUpdate(long progress, long duration);

    void onViewClicked(Point viewPoint, Point playerPoint);

    /**
     * Returns true to let the view stop and release the player.
     */
    boolean onStopClicked();
}
