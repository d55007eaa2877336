/*
 * Groups three ShortFrequencyConnectChannelIntervalSetting messages into one protobuf message
 * under tags normal=1, fast=2 and slow=3. Each field holds a nested set of per-network values.
 * equals and hashCode delegate to those nested objects, and the hash is cached in the inherited
 * field once it is nonzero.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ShortFrequencyConnectSetting extends Message {
    public static final int TAG_FAST = 2;
    public static final int TAG_NORMAL = 1;
    public static final int TAG_SLOW = 3;
    @ProtoField(tag = 2)
    public ShortFrequencyConnectChannelIntervalSetting fast;
    @ProtoField(tag = 1)
    public ShortFrequencyConnectChannelIntervalSetting normal;
    @ProtoField(tag = 3)
    public ShortFrequencyConnectChannelIntervalSetting slow;

    /**
     * Shallow copy: the three nested interval sets are shared with the source, so the result is
     * not an independent copy.
     */
    public ShortFrequencyConnectSetting(ShortFrequencyConnectSetting shortFrequencyConnectSetting) {
        super();
        if (shortFrequencyConnectSetting != null) {
            this.normal = shortFrequencyConnectSetting.normal;
            this.fast = shortFrequencyConnectSetting.fast;
            this.slow = shortFrequencyConnectSetting.slow;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public ShortFrequencyConnectSetting() {
    }

    /**
     * Each nested set compares through its own field-by-field equals, so equal contents match even
     * across different objects.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShortFrequencyConnectSetting)) {
            return false;
        }
        ShortFrequencyConnectSetting shortFrequencyConnectSetting = (ShortFrequencyConnectSetting) obj;
        if (equals(this.normal, shortFrequencyConnectSetting.normal) && equals(this.fast, shortFrequencyConnectSetting.fast) && equals(this.slow, shortFrequencyConnectSetting.slow)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 1 fills normal, 2 fills fast and 3 fills slow. Other tags are ignored, and a value of
     * another class throws ClassCastException.
     */
    public final ShortFrequencyConnectSetting fillTagValue(int tag, Object obj) {
        switch (tag) {
            case TAG_NORMAL:
                this.normal = (ShortFrequencyConnectChannelIntervalSetting) obj;
                break;
            case TAG_FAST:
                this.fast = (ShortFrequencyConnectChannelIntervalSetting) obj;
                break;
            case TAG_SLOW:
                this.slow = (ShortFrequencyConnectChannelIntervalSetting) obj;
                break;
        }
        return this;
    }

    /**
     * The result is (normal*37 + fast)*37 + slow with null as 0. For example, only slow set with
     * hash 5 gives 5, and only normal set with hash 1 gives 1369. Nested hashes are computed and
     * cached in the nested objects on first use.
     */
    public final int hashCode() {
        int hashCode;
        boolean cached;
        int total = 0;
        int cachedHash = this.hashCode;
        if (cachedHash != 0) {
            cached = true;
        } else {
            cached = false;
        }
        if (!cached) {
            if (this.normal != null) {
                hashCode = this.normal.hashCode();
            } else {
                hashCode = 0;
            }
            int partial = hashCode * 37;
            if (this.fast != null) {
                hashCode = this.fast.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + partial) * 37;
            if (this.slow != null) {
                total = this.slow.hashCode();
            }
            total += hashCode;
            this.hashCode = total;
            return total;
        } else {
            return cachedHash;
        }
    }
}
