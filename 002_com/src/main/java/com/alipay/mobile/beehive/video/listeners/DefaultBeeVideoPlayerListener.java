package com.alipay.mobile.beehive.video.listeners;

import android.graphics.Point;
import android.os.Bundle;

/**
 * A BeeVideoPlayerListener that ignores every event; users override the ones they need.
 */
public class DefaultBeeVideoPlayerListener implements BeeVideoPlayerListener {

    @Override
    public void playerPrepared(Bundle data) {
    }

    @Override
    public void playerPlaying() {
    }

    @Override
    public void playerPaused() {
    }

    @Override
    public void playerStopped() {
    }

    @Override
    public void playerBuffering() {
    }

    @Override
    public void playerBufferingEnd() {
    }

    @Override
    public void playerSeeking() {
    }

    @Override
    public void playerSeekComplete(boolean success) {
    }

    @Override
    public void playerPlayCompletion() {
    }

    @Override
    public void playerError(int errorCode, String errorMsg, Object extra) {
    }

    @Override
    public void playerStateChanged(int stateType, int stateValue) {
    }

    @Override
    public void playerToolbarAction(String action, Object value) {
    }

    @Override
    public void onProgressUpdate(long progress, long duration) {
    }

    @Override
    public void onViewClicked(Point viewPoint, Point playerPoint) {
    }

    /**
     * By default a click on close stops the player.
     */
    @Override
    public boolean onStopClicked() {
        return true;
    }
}
