/*
 * Holds three integer tuning values as a Wire protobuf message: a duration, a loop count and a
 * connection alive time. The decoder fills them by tag through fillTagValue. equals and hashCode
 * compare all three, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class NetworkFlashSetting extends Message {

    public static final int TAG_CONN_ALIVE_TIME = 3;
    public static final int TAG_DURATION = 1;
    public static final int TAG_LOOP = 2;
    /**
     * These non-zero defaults are never applied by the constructors here. A field absent from the
     * message stays null unless a caller falls back to the constant.
     */
    public static final Integer DEFAULT_CONN_ALIVE_TIME = 1000;
    public static final Integer DEFAULT_DURATION = 15;
    public static final Integer DEFAULT_LOOP = 10;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public Integer conn_alive_time;
    @ProtoField(tag = 1, type = Datatype.INT32)
    public Integer duration;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer loop;

    public NetworkFlashSetting() {
    }

    /**
     * Copies the three Integer references. A null source produces an instance with all fields
     * null.
     */
    public NetworkFlashSetting(NetworkFlashSetting other) {
        super();
        if (other != null) {
            this.duration = other.duration;
            this.loop = other.loop;
            this.conn_alive_time = other.conn_alive_time;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NetworkFlashSetting)) {
            return false;
        }
        NetworkFlashSetting o = (NetworkFlashSetting) obj;
        if (equals(this.duration, o.duration) && equals(this.loop, o.loop) && equals(this.conn_alive_time, o.conn_alive_time)) {
            return true;
        }
        return false;
    }

    /**
     * Unknown tags leave the object unchanged. A non-Integer value throws ClassCastException.
     */
    public final NetworkFlashSetting fillTagValue(int tag, Object val) {
        switch (tag) {
            case 1:
                this.duration = (Integer) val;
                break;
            case 2:
                this.loop = (Integer) val;
                break;
            case 3:
                this.conn_alive_time = (Integer) val;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A stored 0 means "not computed", and later field writes do not refresh the cache.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode1;
        if (this.duration != null) {
            hashCode1 = this.duration.hashCode();
        } else {
            hashCode1 = 0;
        }
        int hashCode2;
        if (this.loop != null) {
            hashCode2 = this.loop.hashCode();
        } else {
            hashCode2 = 0;
        }
        int hashCode3 = 0;
        if (this.conn_alive_time != null) {
            hashCode3 = this.conn_alive_time.hashCode();
        }
        // The formula is (duration*37 + loop)*37 + conn_alive_time. With the default values 15, 10
        // and 1000 it gives (15*37+10)*37+1000 = 21905.
        result = ((hashCode1 * 37) + hashCode2) * 37 + hashCode3;
        this.hashCode = result;
        return result;
    }
}
