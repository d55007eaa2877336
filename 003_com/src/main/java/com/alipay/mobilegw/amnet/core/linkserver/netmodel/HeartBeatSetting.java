package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

/**
 * The heartbeat of one network channel, as NetworkChannelHBSetting carries it per channel: the
 * keep-alive interval and the time a heartbeat may go unanswered, both in seconds. Unset fields
 * stay null.
 */
public final class HeartBeatSetting extends Message {
    public static final Integer DEFAULT_HEART_BEAT_TIME_OUT = Integer.valueOf(0);
    public static final Integer DEFAULT_KEEP_ALIVE_TIME = Integer.valueOf(0);
    public static final int TAG_HEART_BEAT_TIME_OUT = 2;
    public static final int TAG_KEEP_ALIVE_TIME = 1;
    public Integer heart_beat_time_out;
    public Integer keep_alive_time;

    public HeartBeatSetting() {
    }

    public HeartBeatSetting(HeartBeatSetting heartBeatSetting) {
        super();
        if (heartBeatSetting != null) {
            this.keep_alive_time = heartBeatSetting.keep_alive_time;
            this.heart_beat_time_out = heartBeatSetting.heart_beat_time_out;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HeartBeatSetting)) {
            return false;
        }
        HeartBeatSetting heartBeatSetting = (HeartBeatSetting) obj;
        return equals((Object) this.keep_alive_time, (Object) heartBeatSetting.keep_alive_time) && equals((Object) this.heart_beat_time_out, (Object) heartBeatSetting.heart_beat_time_out);
    }

    /**
     * Unknown tags are ignored.
     */
    public final HeartBeatSetting fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_KEEP_ALIVE_TIME:
                this.keep_alive_time = (Integer) obj;
                break;
            case TAG_HEART_BEAT_TIME_OUT:
                this.heart_beat_time_out = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = this.keep_alive_time != null ? this.keep_alive_time.hashCode() : 0;
        i = (37 * hashCode) + (this.heart_beat_time_out != null ? this.heart_beat_time_out.hashCode() : 0);
        this.hashCode = i;
        return i;
    }
}
