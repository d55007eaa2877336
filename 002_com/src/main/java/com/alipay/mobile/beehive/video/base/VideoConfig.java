package com.alipay.mobile.beehive.video.base;

/**
 * What a BeeVideoPlayerView plays and how: the video, its business, looping, muting and the effect
 * the video view draws with. Built by BeeVideoPlayerBuilder.
 */
public class VideoConfig {
    /** The video view draws the video as it is. */
    public static final int EFFECT_DEFAULT = 0;
    /** The video is drawn with transparency; the view is hidden when the video id is invalid. */
    public static final int EFFECT_TRANSPARENT = 1;

    public String videoId;
    public String businessId;
    public String thumbUrl;
    public boolean keepScreenOn;
    public boolean isLooping;
    public boolean needThumbnail;
    public boolean needFullScreen;
    public boolean isMuteWhenPlaying;
    public boolean autoPlayWhenPrepared;
    public int videoEffect = EFFECT_DEFAULT;
    public int videoRotation;
    /** Length in seconds, used when the player reports none. */
    public int videoDuration;
    /** Looping between loopingStartPos and loopingStopPos (ms), run by the view itself. */
    public boolean selfLooping;
    public long loopingStartPos = -1L;
    public long loopingStopPos = -1L;
}
