package com.alipay.android.phone.mobilecommon.multimedia.video.data;

/**
 * How a video is to be played: its id (a cloud id, a local path or a url, as mType says), the
 * business that plays it, whether its sound plays, the effect applied, and how often (ms) progress
 * is reported.
 */
public class VideoPlayParams {

    /** The video is fetched when playing starts. */
    public static final int TYPE_LAZY = 0;
    /** mVideoId is a url played as it streams. */
    public static final int TYPE_URL = 1;

    public String mVideoId;
    public int mType = TYPE_LAZY;
    public String mBizId;
    public boolean mEnableAudio = true;
    public int mEffect;
    public long mProgressInterval;
    /** For an encrypted stream: the key that opens it, and its algorithm; both null otherwise. */
    public String key;
    public String alg;
}
