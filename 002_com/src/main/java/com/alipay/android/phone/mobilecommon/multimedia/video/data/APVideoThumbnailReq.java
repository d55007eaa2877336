package com.alipay.android.phone.mobilecommon.multimedia.video.data;

/**
 * A request for one frame of a video as a thumbnail: the video's file, the time (msec) of the
 * frame, and the size it is scaled to (0 keeps the frame's own size).
 */
public class APVideoThumbnailReq {
    public String path;
    public long timeMs;
    public int width;
    public int height;
}
