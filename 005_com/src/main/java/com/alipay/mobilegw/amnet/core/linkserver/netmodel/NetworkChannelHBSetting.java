/*
 * Groups one HeartBeatSetting per network channel type in a Wire protobuf message, with six
 * channel slots numbered by tag. fillTagValue fills one slot per tag during decoding. equals and
 * hashCode compare all six slots, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NetworkChannelHBSetting extends Message {

    public static final int TAG_G2NET = 2;
    public static final int TAG_G2WAP = 1;
    public static final int TAG_G3 = 3;
    public static final int TAG_G4 = 4;
    public static final int TAG_OTHER = 6;
    public static final int TAG_WIFI = 5;
    /**
     * Each slot holds a nested message rather than a scalar. An absent channel stays null.
     */
    @ProtoField(tag = 2)
    public HeartBeatSetting g2net;
    @ProtoField(tag = 1)
    public HeartBeatSetting g2wap;
    @ProtoField(tag = 3)
    public HeartBeatSetting g3;
    @ProtoField(tag = 4)
    public HeartBeatSetting g4;
    @ProtoField(tag = 6)
    public HeartBeatSetting other;
    @ProtoField(tag = 5)
    public HeartBeatSetting wifi;

    public NetworkChannelHBSetting() {
    }

    /**
     * The parameter named other shadows the field of the same name, so other.other reads the
     * source's slot. The copy is shallow: both objects then reference the same HeartBeatSetting
     * instances, so changing a nested setting through one is seen through the other.
     */
    public NetworkChannelHBSetting(NetworkChannelHBSetting other) {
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
        if (!(obj instanceof NetworkChannelHBSetting)) {
            return false;
        }
        NetworkChannelHBSetting o = (NetworkChannelHBSetting) obj;
        if (equals(this.g2wap, o.g2wap) && equals(this.g2net, o.g2net) && equals(this.g3, o.g3) && equals(this.g4, o.g4) && equals(this.wifi, o.wifi) && equals(this.other, o.other)) {
            return true;
        }
        return false;
    }

    /**
     * Unknown tags are ignored and this is returned. A value that is not a HeartBeatSetting throws
     * ClassCastException.
     */
    public final NetworkChannelHBSetting fillTagValue(int tag, Object val) {
        switch (tag) {
            case 1:
                this.g2wap = (HeartBeatSetting) val;
                break;
            case 2:
                this.g2net = (HeartBeatSetting) val;
                break;
            case 3:
                this.g3 = (HeartBeatSetting) val;
                break;
            case 4:
                this.g4 = (HeartBeatSetting) val;
                break;
            case 5:
                this.wifi = (HeartBeatSetting) val;
                break;
            case 6:
                this.other = (HeartBeatSetting) val;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A stored 0 is treated as "not computed", so a true hash of 0 is recomputed on each call.
        // Fields should not change after the first call, because the cache is not reset.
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
        // Slots are folded in tag order 1 to 6 with multiplier 37, and a null slot counts as 0.
        // For example, if only wifi (hash 5) and other (hash 2) are set, the result is 5*37+2 =
        // 187.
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
