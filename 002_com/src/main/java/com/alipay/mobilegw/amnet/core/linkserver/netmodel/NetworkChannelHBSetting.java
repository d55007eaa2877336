/*
 * Holds one HeartBeatSetting per network slot, named g2wap, g2net, g3, g4, wifi and other, as a
 * Wire message. Each slot is set by tag through fillTagValue or taken by reference in the copy
 * constructor. Comparison and hashing delegate to each nested HeartBeatSetting's own equals and
 * hashCode. No default constants are declared, so an unset slot is simply null.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

public final class NetworkChannelHBSetting extends Message {
    /**
     * Tags 1 to 6 follow the order g2wap, g2net, g3, g4, wifi, other, which is also the order
     * equals and hashCode walk the fields.
     */
    public static final int TAG_G2NET = 2;
    public static final int TAG_G2WAP = 1;
    public static final int TAG_G3 = 3;
    public static final int TAG_G4 = 4;
    public static final int TAG_OTHER = 6;
    public static final int TAG_WIFI = 5;
    public HeartBeatSetting g2net;
    public HeartBeatSetting g2wap;
    public HeartBeatSetting g3;
    public HeartBeatSetting g4;
    public HeartBeatSetting other;
    public HeartBeatSetting wifi;

    public NetworkChannelHBSetting() {
    }

    /**
     * Only references are copied, so the copy and the source point at the same HeartBeatSetting
     * objects. Any change made inside a nested object is visible through both.
     */
    public NetworkChannelHBSetting(NetworkChannelHBSetting networkChannelHBSetting) {
        super();
        if (networkChannelHBSetting != null) {
            this.g2wap = networkChannelHBSetting.g2wap;
            this.g2net = networkChannelHBSetting.g2net;
            this.g3 = networkChannelHBSetting.g3;
            this.g4 = networkChannelHBSetting.g4;
            this.wifi = networkChannelHBSetting.wifi;
            this.other = networkChannelHBSetting.other;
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
        NetworkChannelHBSetting networkChannelHBSetting = (NetworkChannelHBSetting) obj;
        if (equals((Object) this.g2wap, (Object) networkChannelHBSetting.g2wap) && equals((Object) this.g2net, (Object) networkChannelHBSetting.g2net) && equals((Object) this.g3, (Object) networkChannelHBSetting.g3) && equals((Object) this.g4, (Object) networkChannelHBSetting.g4) && equals((Object) this.wifi, (Object) networkChannelHBSetting.wifi) && equals((Object) this.other, (Object) networkChannelHBSetting.other)) {
            return true;
        }
        return false;
    }

    /**
     * Every tag expects a HeartBeatSetting. Any other type throws ClassCastException, and an
     * unknown tag is ignored.
     */
    public final NetworkChannelHBSetting fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.g2wap = (HeartBeatSetting) obj;
                break;
            case 2:
                this.g2net = (HeartBeatSetting) obj;
                break;
            case 3:
                this.g3 = (HeartBeatSetting) obj;
                break;
            case 4:
                this.g4 = (HeartBeatSetting) obj;
                break;
            case 5:
                this.wifi = (HeartBeatSetting) obj;
                break;
            case 6:
                this.other = (HeartBeatSetting) obj;
                break;
        }
        return this;
    }

    /**
     * The nested hashes feed into this one. Once a nonzero value is cached, later changes to a
     * nested HeartBeatSetting leave the cached value in place.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode;
        if (this.g2wap != null) {
            hashCode = this.g2wap.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (37 * hashCode) + (this.g2net != null ? this.g2net.hashCode() : 0);
        hashCode = (37 * hashCode) + (this.g3 != null ? this.g3.hashCode() : 0);
        hashCode = (37 * hashCode) + (this.g4 != null ? this.g4.hashCode() : 0);
        hashCode = (37 * hashCode) + (this.wifi != null ? this.wifi.hashCode() : 0);
        if (this.other != null) {
            i = this.other.hashCode();
        }
        i2 = hashCode + i;
        this.hashCode = i2;
        return i2;
    }
}
