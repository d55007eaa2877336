/*
 * Holds six optional integers, one per network kind (g2wap, g2net, g3, g4, wifi and other), under
 * tags 1 to 6. Values arrive through fillTagValue or the copy constructor. equals compares them in
 * tag order, and hashCode combines them with multiplier 37 and caches the result in the inherited
 * field.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

public final class ShortFrequencyConnectChannelIntervalSetting extends Message {
    /**
     * All six defaults are zero, but the fields themselves start null, and nothing in this class
     * substitutes a default for a missing value.
     */
    public static final Integer DEFAULT_G2NET = Integer.valueOf(0);
    public static final Integer DEFAULT_G2WAP = Integer.valueOf(0);
    public static final Integer DEFAULT_G3 = Integer.valueOf(0);
    public static final Integer DEFAULT_G4 = Integer.valueOf(0);
    public static final Integer DEFAULT_OTHER = Integer.valueOf(0);
    public static final Integer DEFAULT_WIFI = Integer.valueOf(0);
    public static final int TAG_G2NET = 2;
    /**
     * g2wap takes tag 1 and g2net tag 2; fillTagValue, the copy constructor, equals and hashCode
     * all follow tag order rather than the order of these constants.
     */
    public static final int TAG_G2WAP = 1;
    public static final int TAG_G3 = 3;
    public static final int TAG_G4 = 4;
    public static final int TAG_OTHER = 6;
    public static final int TAG_WIFI = 5;
    public Integer g2net;
    public Integer g2wap;
    public Integer g3;
    public Integer g4;
    public Integer other;
    public Integer wifi;

    /**
     * Integer values are immutable, so sharing them with original leaves the copy independent at
     * field level; a null original yields all nulls.
     */
    public ShortFrequencyConnectChannelIntervalSetting(ShortFrequencyConnectChannelIntervalSetting original) {
        super();
        if (original != null) {
            this.g2wap = original.g2wap;
            this.g2net = original.g2net;
            this.g3 = original.g3;
            this.g4 = original.g4;
            this.wifi = original.wifi;
            this.other = original.other;
        }
    }

    public ShortFrequencyConnectChannelIntervalSetting() {
    }

    /**
     * Unknown tags are ignored, a non-Integer value throws ClassCastException, and null clears the
     * slot.
     */
    public final ShortFrequencyConnectChannelIntervalSetting fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                this.g2wap = (Integer) tagValue;
                break;
            case 2:
                this.g2net = (Integer) tagValue;
                break;
            case 3:
                this.g3 = (Integer) tagValue;
                break;
            case 4:
                this.g4 = (Integer) tagValue;
                break;
            case 5:
                this.wifi = (Integer) tagValue;
                break;
            case 6:
                this.other = (Integer) tagValue;
                break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ShortFrequencyConnectChannelIntervalSetting)) {
            return false;
        }
        ShortFrequencyConnectChannelIntervalSetting other = (ShortFrequencyConnectChannelIntervalSetting) o;
        return equals(this.g2wap, other.g2wap) && equals(this.g2net, other.g2net) && equals(this.g3, other.g3) && equals(this.g4, other.g4) && equals(this.wifi, other.wifi) && equals(this.other, other.other);
    }

    /**
     * Integer.hashCode is the value itself, so the result is g2wap*37^5 + g2net*37^4 + g3*37^3 +
     * g4*37^2 + wifi*37 + other in int arithmetic, with null counted as 0. Example: wifi = 2,
     * other = 3 and the rest null give 2 * 37 + 3 = 77.
     */
    public final int hashCode() {
        int lastHash = 0;
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int fieldHash;
            int nextFieldHash;
            if (this.g2wap != null) {
                fieldHash = this.g2wap.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = fieldHash * 37;
            if (this.g2net != null) {
                nextFieldHash = this.g2net.hashCode();
            } else {
                nextFieldHash = 0;
            }
            hashCode = (hashCode + nextFieldHash) * 37;
            if (this.g3 != null) {
                nextFieldHash = this.g3.hashCode();
            } else {
                nextFieldHash = 0;
            }
            hashCode = (hashCode + nextFieldHash) * 37;
            if (this.g4 != null) {
                nextFieldHash = this.g4.hashCode();
            } else {
                nextFieldHash = 0;
            }
            hashCode = (hashCode + nextFieldHash) * 37;
            if (this.wifi != null) {
                nextFieldHash = this.wifi.hashCode();
            } else {
                nextFieldHash = 0;
            }
            hashCode = (hashCode + nextFieldHash) * 37;
            if (this.other != null) {
                lastHash = this.other.hashCode();
            }
            // If every field is null or the sum wraps to 0, the cache stays at 0 and the next call
            // recomputes.
            hashCode += lastHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
