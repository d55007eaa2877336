/*
 * Groups one NetTimeOutSetting per network channel type in a Wire protobuf message, with six
 * channel slots numbered by tag. The decoder fills a slot per tag through fillTagValue. equals and
 * hashCode cover all six slots, and hashCode stores its result in the inherited hashCode field for
 * reuse.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NetworkChannelTimeOutSetting extends Message {

    public static final int TAG_G2NET = 2;
    public static final int TAG_G2WAP = 1;
    public static final int TAG_G3 = 3;
    public static final int TAG_G4 = 4;
    public static final int TAG_OTHER = 6;
    public static final int TAG_WIFI = 5;
    /**
     * Fields appear in alphabetical order; the annotation tag, not the declaration position,
     * decides each slot's wire number.
     */
    @ProtoField(tag = 2)
    public NetTimeOutSetting g2net;
    @ProtoField(tag = 1)
    public NetTimeOutSetting g2wap;
    @ProtoField(tag = 3)
    public NetTimeOutSetting g3;
    @ProtoField(tag = 4)
    public NetTimeOutSetting g4;
    @ProtoField(tag = 6)
    public NetTimeOutSetting other;
    @ProtoField(tag = 5)
    public NetTimeOutSetting wifi;

    public NetworkChannelTimeOutSetting() {
    }

    /**
     * Because the parameter shadows the field, other.other is the source's slot. Slots are copied
     * by reference, so both objects share the same NetTimeOutSetting instances. A null source
     * leaves every slot null.
     */
    public NetworkChannelTimeOutSetting(NetworkChannelTimeOutSetting other) {
        super();
        if (other != null) {
            this.g2wap = other.g2wap;
            this.g2net = other.g2net;
            this.g3 = other.g3;
            this.g4 = other.g4;
            this.wifi = other.wifi;
            this.other = other.other;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NetworkChannelTimeOutSetting)) {
            return false;
        }
        NetworkChannelTimeOutSetting o = (NetworkChannelTimeOutSetting) obj;
        if (equals(this.g2wap, o.g2wap) && equals(this.g2net, o.g2net) && equals(this.g3, o.g3) && equals(this.g4, o.g4) && equals(this.wifi, o.wifi) && equals(this.other, o.other)) {
            return true;
        }
        return false;
    }

    /**
     * Stores one decoded nested message by tag and returns this for chaining. A tag outside 1 to 6
     * is ignored. A value of any other type fails the cast with ClassCastException.
     */
    public final NetworkChannelTimeOutSetting fillTagValue(int tag, Object val) {
        switch (tag) {
            case TAG_G2WAP:
                this.g2wap = (NetTimeOutSetting) val;
                break;
            case TAG_G2NET:
                this.g2net = (NetTimeOutSetting) val;
                break;
            case TAG_G3:
                this.g3 = (NetTimeOutSetting) val;
                break;
            case TAG_G4:
                this.g4 = (NetTimeOutSetting) val;
                break;
            case TAG_WIFI:
                this.wifi = (NetTimeOutSetting) val;
                break;
            case TAG_OTHER:
                this.other = (NetTimeOutSetting) val;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached 0 doubles as "not yet computed", so an all-null object, whose hash is 0,
        // recomputes each time. The cache is never cleared, so slots should be set before hashing.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode1;
        if (this.g2wap != null) {
            hashCode1 = this.g2wap.hashCode();
        } else {
            hashCode1 = 0;
        }
        int hashCode2;
        if (this.g2net != null) {
            hashCode2 = this.g2net.hashCode();
        } else {
            hashCode2 = 0;
        }
        int hashCode3;
        if (this.g3 != null) {
            hashCode3 = this.g3.hashCode();
        } else {
            hashCode3 = 0;
        }
        int hashCode4;
        if (this.g4 != null) {
            hashCode4 = this.g4.hashCode();
        } else {
            hashCode4 = 0;
        }
        int hashCode5;
        if (this.wifi != null) {
            hashCode5 = this.wifi.hashCode();
        } else {
            hashCode5 = 0;
        }
        int hashCode6 = 0;
        if (this.other != null) {
            hashCode6 = this.other.hashCode();
        }
        // Slots are combined in tag order with multiplier 37, and null counts as 0. For example,
        // if only g2wap is set with hash h, the result is h*37^5 with normal int wraparound.
        result = hashCode1;
        result = result * 37 + hashCode2;
        result = result * 37 + hashCode3;
        result = result * 37 + hashCode4;
        result = result * 37 + hashCode5;
        result = result * 37 + hashCode6;
        this.hashCode = result;
        return result;
    }
}
