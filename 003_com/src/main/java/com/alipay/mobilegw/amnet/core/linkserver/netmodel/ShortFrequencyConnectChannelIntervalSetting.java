/*
 * Holds one protobuf message of six optional int32 values, one per field g2wap, g2net, g3, g4,
 * wifi and other, under tags 1 to 6. ShortFrequencyConnectSetting uses it as the type of its
 * normal, fast and slow fields. Fields are public and null when absent, and fillTagValue sets one
 * field by tag. equals and hashCode walk the fields in tag order, and the hash is cached once it
 * is nonzero.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ShortFrequencyConnectChannelIntervalSetting extends Message {
    /**
     * Defaults of 0 for absent values. Nothing in this class assigns them, so unset fields stay
     * null.
     */
    public static final Integer DEFAULT_G2NET = Integer.valueOf(0);
    public static final Integer DEFAULT_G2WAP = Integer.valueOf(0);
    public static final Integer DEFAULT_G3 = Integer.valueOf(0);
    public static final Integer DEFAULT_G4 = Integer.valueOf(0);
    public static final Integer DEFAULT_OTHER = Integer.valueOf(0);
    public static final Integer DEFAULT_WIFI = Integer.valueOf(0);
    /**
     * Tag order differs from field declaration order: g2wap is 1 and g2net is 2, and wifi is 5
     * while other is 6.
     */
    public static final int TAG_G2NET = 2;
    public static final int TAG_G2WAP = 1;
    public static final int TAG_G3 = 3;
    public static final int TAG_G4 = 4;
    public static final int TAG_OTHER = 6;
    public static final int TAG_WIFI = 5;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer g2net;
    @ProtoField(tag = 1, type = Datatype.INT32)
    public Integer g2wap;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public Integer g3;
    @ProtoField(tag = 4, type = Datatype.INT32)
    public Integer g4;
    @ProtoField(tag = 6, type = Datatype.INT32)
    public Integer other;
    @ProtoField(tag = 5, type = Datatype.INT32)
    public Integer wifi;

    /**
     * Copies the six Integer references. A null source leaves all fields null.
     */
    public ShortFrequencyConnectChannelIntervalSetting(ShortFrequencyConnectChannelIntervalSetting shortFrequencyConnectChannelIntervalSetting) {
        super();
        if (shortFrequencyConnectChannelIntervalSetting != null) {
            this.g2wap = shortFrequencyConnectChannelIntervalSetting.g2wap;
            this.g2net = shortFrequencyConnectChannelIntervalSetting.g2net;
            this.g3 = shortFrequencyConnectChannelIntervalSetting.g3;
            this.g4 = shortFrequencyConnectChannelIntervalSetting.g4;
            this.wifi = shortFrequencyConnectChannelIntervalSetting.wifi;
            this.other = shortFrequencyConnectChannelIntervalSetting.other;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public ShortFrequencyConnectChannelIntervalSetting() {
    }

    /**
     * Integer fields compare by value, so two distinct instances holding the same numbers are
     * equal.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShortFrequencyConnectChannelIntervalSetting)) {
            return false;
        }
        ShortFrequencyConnectChannelIntervalSetting shortFrequencyConnectChannelIntervalSetting = (ShortFrequencyConnectChannelIntervalSetting) obj;
        if (equals(this.g2wap, shortFrequencyConnectChannelIntervalSetting.g2wap) && equals(this.g2net, shortFrequencyConnectChannelIntervalSetting.g2net) && equals(this.g3, shortFrequencyConnectChannelIntervalSetting.g3) && equals(this.g4, shortFrequencyConnectChannelIntervalSetting.g4) && equals(this.wifi, shortFrequencyConnectChannelIntervalSetting.wifi) && equals(this.other, shortFrequencyConnectChannelIntervalSetting.other)) {
            return true;
        }
        return false;
    }

    /**
     * Unknown tags leave the object unchanged. A null value clears the field, and a non-Integer
     * value throws ClassCastException.
     */
    public final ShortFrequencyConnectChannelIntervalSetting fillTagValue(int tag, Object obj) {
        switch (tag) {
            case TAG_G2WAP:
                this.g2wap = (Integer) obj;
                break;
            case TAG_G2NET:
                this.g2net = (Integer) obj;
                break;
            case TAG_G3:
                this.g3 = (Integer) obj;
                break;
            case TAG_G4:
                this.g4 = (Integer) obj;
                break;
            case TAG_WIFI:
                this.wifi = (Integer) obj;
                break;
            case TAG_OTHER:
                this.other = (Integer) obj;
                break;
        }
        return this;
    }

    /**
     * Integer hashes equal their values, so the result is a base-37 polynomial of the six values
     * in tag order. For example, g2wap=1 and wifi=2 with the others null gives 1*37^5 + 2*37 =
     * 69343957 + 74 = 69344031.
     */
    public final int hashCode() {
        boolean cached;
        int hashCode;
        int total = 0;
        int cachedHash = this.hashCode;
        // Only a nonzero hash counts as cached, so an instance whose values all hash to 0
        // recomputes on every call.
        if (cachedHash != 0) {
            cached = true;
        } else {
            cached = false;
        }
        if (!cached) {
            if (this.g2wap != null) {
                hashCode = this.g2wap.hashCode();
            } else {
                hashCode = 0;
            }
            int partial = hashCode * 37;
            if (this.g2net != null) {
                hashCode = this.g2net.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + partial) * 37;
            if (this.g3 != null) {
                partial = this.g3.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + hashCode) * 37;
            if (this.g4 != null) {
                hashCode = this.g4.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + partial) * 37;
            if (this.wifi != null) {
                partial = this.wifi.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + hashCode) * 37;
            // Large values overflow int and wrap as Java defines, so the hash stays deterministic
            // for the same values.
            if (this.other != null) {
                total = this.other.hashCode();
            }
            total += partial;
            this.hashCode = total;
            return total;
        } else {
            return cachedHash;
        }
    }
}
