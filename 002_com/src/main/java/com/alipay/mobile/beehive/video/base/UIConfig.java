package com.alipay.mobile.beehive.video.base;

import android.graphics.drawable.Drawable;

/**
 * Which controls a BeeVideoPlayerView sets up over the video and how they look. Built by
 * BeeVideoPlayerBuilder.
 */
public class UIConfig {
    public boolean needBottomToolbar;
    public boolean showControl;
    public boolean showMuteBtn;
    public boolean showFullScreenBtn;
    /** The toolbar takes bottomBackground instead of its own background. */
    public boolean useUserBackground;
    public Drawable bottomBackground;
    public boolean needCloseBtn;
    public int closeBtnPosition;
    public boolean showCloseBtnOnStart;
    public boolean needCenterPlayBtn;
    public boolean needBufferingView;
    public boolean needErrorHint;
    public boolean needMobileNetHint;
    public boolean needTouchEvent;
    public String placeHolderId;
    public Drawable placeHolderDrawable;
    /** How long (ms) the controls stay shown before they fade out by themselves. */
    public long autoHideInterval = 3000L;
    /** Whether a swipe closes the player, and the swipe's direction as the host gives it. */
    public boolean needSwipeClose;
    public int swipeCloseDirection;
}
