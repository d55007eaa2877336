package com.alipay.android.phone.mobilecommon.multimedia.video.data;

/**
 * Result of compressing an album video: whether it worked, the id and local path of the
 * compressed file, its duration in milliseconds and its size in bytes.
 */
public class APAlbumVideoInfo {

    public boolean mSuccess;

    public String mId;

    public String mPath;

    public long mDuration;

    public long mSize;
}
