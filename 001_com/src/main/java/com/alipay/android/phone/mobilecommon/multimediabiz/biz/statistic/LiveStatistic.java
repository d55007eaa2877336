package com.alipay.android.phone.mobilecommon.multimediabiz.biz.statistic;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.LiveData;

import tv.danmaku.ijk.media.encode.LiveCounter;

/**
 * Turns two samples of a live stream's counters into the statistics of the time between them.
 */
public class LiveStatistic {
    private LiveStatistic() {
    }

    /**
     * The interval runs from the last sample to the current one; with no last sample it is the
     * counting interval, and play is counted from the current position.
     */
    public static LiveData convertToLiveStatsItem(LiveCounter cur, LiveCounter last, int interval) {
        LiveData data = new LiveData();
        data.type = cur.mType;
        data.playing = cur.mPlaying;
        if (last != null) {
            data.intervalMs = cur.mTime - last.mTime;
            data.playedMs = Math.max(0, cur.mPosition - last.mPosition);
        } else {
            data.intervalMs = interval;
            data.playedMs = cur.mPosition;
        }
        return data;
    }
}
