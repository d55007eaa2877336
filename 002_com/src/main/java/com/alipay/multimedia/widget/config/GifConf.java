package com.alipay.multimedia.widget.config;

/**
 * Settings of the gif view.
 */
public class GifConf {

    /** 1: a new gif reuses the view's bitmap when it fits. */
    public int reuseBitmap = 1;

    /** Milliseconds the first frame may take to decode before the animation is stopped. */
    public int decodeTimeThreshold = 500;

    /** 1: the view writes debug logs. */
    public int enableDebugLog = 0;

    public boolean isEnableDebugLog() {
        return enableDebugLog == 1;
    }
}
