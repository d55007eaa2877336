package com.alipay.android.phone.mobilecommon.multimedia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.VideoPlayParams;

/**
 * A view that plays a video or a live stream on a texture: it starts, pauses, seeks and stops play,
 * retries a live stream that broke off, draws a still picture, and tells its listeners (those of
 * SightVideoPlayView) of each step.
 */
public abstract class SightPlayView extends TextureView {

    public SightPlayView(Context context) {
        super(context);
    }

    /** Plays the video or stream at videoId (an address). */
    public abstract void start(String videoId);

    /** As above; isMuteEnable plays it without sound. */
    public abstract void start(String videoId, boolean isMuteEnable);

    public abstract void setVideoId(String videoId);

    public abstract String getVideoId();

    public abstract void setPlayParams(VideoPlayParams params);

    public abstract void setOnCompletionListener(SightVideoPlayView.OnCompletionListener listener);

    public abstract void setOnErrorListener(SightVideoPlayView.OnPlayErrorListener listener);

    public abstract void setOnPreparedListener(SightVideoPlayView.OnPreparedListener listener);

    public abstract void setOnInfoListener(SightVideoPlayView.OnInfoListener listener);

    public abstract void setOnBufferingUpdateListener(SightVideoPlayView.OnBufferingUpdateListener listener);

    public abstract void setOnSeekCompleteListener(SightVideoPlayView.OnSeekCompleteListener listener);

    /** In milliseconds (0 for a live stream). */
    public abstract long getDuration();

    /** In milliseconds. */
    public abstract long getCurrentPosition();

    /** In milliseconds. */
    public abstract void seekTo(long position);

    public abstract void pause();

    public abstract void resume();

    public abstract void stop();

    public abstract boolean isPlaying();

    /** Whether the address is a recorded stream played back, rather than a live one. */
    public abstract void setIsPlayback(boolean isPlayback);

    /** How long to wait between tries (ms) and how often to try again when a live stream breaks off. */
    public abstract void setRetryParam(long interval, int maxCount);

    /** Tries the live stream again now, with a fresh count of tries. */
    public abstract void retryLivePlay();

    /** Stops the live stream and its tries until retryLivePlay. */
    public abstract void pauseLivePlay();

    /** Draws the picture in place of the video. */
    public abstract void drawBitmap(Bitmap bitmap);

    /** Draws the video's still picture before its first frame; this view keeps none, so draws nothing. */
    protected void drawThumbnail() {
    }
}
