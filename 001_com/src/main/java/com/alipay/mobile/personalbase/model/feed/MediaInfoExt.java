package com.alipay.mobile.personalbase.model.feed;

/**
 * Width and height of a feed media item, read from the "w" and "h" keys of its ext map.
 */
public class MediaInfoExt {

    private int w;

    private int h;

    public MediaInfoExt(int w, int h) {
        this.w = w;
        this.h = h;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }
}
