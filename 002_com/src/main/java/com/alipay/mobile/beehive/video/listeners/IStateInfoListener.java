/*
 * Callback contract for playback state events from the video player: initialisation, preparation,
 * buffering, play, pause, stop, seeking, progress, size changes, completion, errors and release.
 * onInfo is the only one that returns a value.
 */
package com.alipay.mobile.beehive.video.listeners;

import android.os.Bundle;

public interface IStateInfoListener {

    public void onBufferingComplete(Bundle info);

    public void onBufferingStart();

    public void onBufferingUpdate(int percent, Bundle info);

    public void onCompletion(Bundle info);

    public void onError(int what, String msg);

    boolean onInfo(int what, Bundle info);

    public void onInited();

    public void onPaused();

    public void onPlaying();

    public void onPrepared(Bundle info);

    public void onProgressUpdate(long playedTime);

    public void onReleased();

    public void onSeekComplete(Bundle info);

    public void onSeekStart();

    public void onStopped();

    public void onVideoSizeChanged(int width, int height, Bundle info);

}
