package com.alipay.mobile.beehive.video.base;

import android.graphics.drawable.Drawable;

/**
 * Builds the UIConfig and the VideoConfig of a BeeVideoPlayerView; each setter returns the builder.
 */
public class BeeVideoPlayerBuilder {
    private final UIConfig uiConfig = new UIConfig();
    private final VideoConfig videoConfig = new VideoConfig();

    public BeeVideoPlayerBuilder setNeedBottomToolBar(boolean need, boolean showControl) {
        uiConfig.needBottomToolbar = need;
        uiConfig.showControl = showControl;
        return this;
    }

    /**
     * The toolbar takes this background (null for none) instead of its own.
     */
    public BeeVideoPlayerBuilder setToolbarBackground(Drawable background) {
        uiConfig.useUserBackground = true;
        uiConfig.bottomBackground = background;
        return this;
    }

    public BeeVideoPlayerBuilder setToolbarStyle(boolean showMuteBtn, boolean showFullScreenBtn) {
        uiConfig.showMuteBtn = showMuteBtn;
        uiConfig.showFullScreenBtn = showFullScreenBtn;
        return this;
    }

    public BeeVideoPlayerBuilder setNeedTouchEvent(boolean need) {
        uiConfig.needTouchEvent = need;
        return this;
    }

    public BeeVideoPlayerBuilder setNeedCloseBtn(boolean need, int position, boolean showOnStart) {
        uiConfig.needCloseBtn = need;
        uiConfig.closeBtnPosition = position;
        uiConfig.showCloseBtnOnStart = showOnStart;
        return this;
    }

    public BeeVideoPlayerBuilder setPlaceHolderDrawable(String placeHolderId, Drawable drawable) {
        uiConfig.placeHolderId = placeHolderId;
        uiConfig.placeHolderDrawable = drawable;
        return this;
    }

    public BeeVideoPlayerBuilder setAutoHideInterval(long interval) {
        uiConfig.autoHideInterval = interval;
        return this;
    }

    public BeeVideoPlayerBuilder setNeedBufferingView(boolean need) {
        uiConfig.needBufferingView = need;
        return this;
    }

    public BeeVideoPlayerBuilder setNeedSwipeClose(boolean need, int direction) {
        uiConfig.needSwipeClose = need;
        uiConfig.swipeCloseDirection = direction;
        return this;
    }

    public UIConfig buildUIConfig() {
        return uiConfig;
    }

    public BeeVideoPlayerBuilder setVideoId(String videoId) {
        videoConfig.videoId = videoId;
        return this;
    }

    public BeeVideoPlayerBuilder setBusinessId(String businessId) {
        videoConfig.businessId = businessId;
        return this;
    }

    public BeeVideoPlayerBuilder setThumbUrl(String thumbUrl) {
        videoConfig.thumbUrl = thumbUrl;
        return this;
    }

    public BeeVideoPlayerBuilder setKeepScreenOn(boolean keepScreenOn) {
        videoConfig.keepScreenOn = keepScreenOn;
        return this;
    }

    public BeeVideoPlayerBuilder setLooping(boolean looping) {
        videoConfig.isLooping = looping;
        return this;
    }

    public BeeVideoPlayerBuilder setNeedThumbnail(boolean need) {
        videoConfig.needThumbnail = need;
        return this;
    }

    public BeeVideoPlayerBuilder setNeedFullScreen(boolean need) {
        videoConfig.needFullScreen = need;
        return this;
    }

    public BeeVideoPlayerBuilder setMuteWhenStartPlaying(boolean mute) {
        videoConfig.isMuteWhenPlaying = mute;
        return this;
    }

    public BeeVideoPlayerBuilder setPlayEffect(int effect) {
        videoConfig.videoEffect = effect;
        return this;
    }

    /** Loops between startPos and stopPos (ms), the view seeking back itself. */
    public BeeVideoPlayerBuilder setSelfLooping(boolean selfLooping, long startPos, long stopPos) {
        videoConfig.selfLooping = selfLooping;
        videoConfig.loopingStartPos = startPos;
        videoConfig.loopingStopPos = stopPos;
        return this;
    }

    public VideoConfig buildVideoConfig() {
        return videoConfig;
    }
}
