package com.alipay.android.phone.mobilecommon.multimedia.video.data;

/**
 * Play statistics of a live stream over one counting interval: the stream type (1 live, 2 on
 * demand), the interval's length, how far play went in it and whether the player was playing.
 */
public class LiveData {
    public int type;
    public long intervalMs;
    public long playedMs;
    public boolean playing;

    @Override
    public String toString() {
        return "LiveData{type=" + type + ", intervalMs=" + intervalMs + ", playedMs=" + playedMs
                + ", playing=" + playing + "}";
    }
}
