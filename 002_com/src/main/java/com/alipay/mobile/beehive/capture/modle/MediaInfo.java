package com.alipay.mobile.beehive.capture.modle;

import android.graphics.Rect;

import com.alipay.mobile.common.lbs.LBSLocation;

/**
 * A picture or video the capture screen took: its file, size, rotation, length, where it was
 * taken and how, and the mask, window and cut areas of the preview.
 */
public class MediaInfo {
    public static final int MEDIA_TYPE_PICTURE = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;

    /**
     * An area in pixels.
     */
    public static class Bounds {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Bounds(Rect rect) {
            this.left = rect.left;
            this.top = rect.top;
            this.right = rect.right;
            this.bottom = rect.bottom;
        }

        public Bounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public int mediaType;
    public String path;
    public int widthPx;
    public int heightPx;
    public int rotation;
    public long durationMs;
    public LBSLocation location;
    public boolean isTakenByFrontCamera;
    public boolean isTakenByCMD;
    public Bounds maskBounds;
    public Bounds windowBounds;
    public Bounds cutBounds;

    public MediaInfo() {
    }

    public MediaInfo(int mediaType, String path, int widthPx, int heightPx, int rotation, long durationMs, LBSLocation location) {
        this.mediaType = mediaType;
        this.path = path;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.rotation = rotation;
        this.durationMs = durationMs;
        this.location = location;
    }

    public MediaInfo(int mediaType, String path, int widthPx, int heightPx, int rotation, long durationMs, LBSLocation location,
                     Bounds maskBounds, Bounds windowBounds, Bounds cutBounds) {
        this(mediaType, path, widthPx, heightPx, rotation, durationMs, location);
        this.maskBounds = maskBounds;
        this.windowBounds = windowBounds;
        this.cutBounds = cutBounds;
    }
}
