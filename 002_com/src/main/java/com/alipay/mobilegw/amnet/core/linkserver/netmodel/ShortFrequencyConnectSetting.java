/*
 * Holds three channel interval settings as a Wire protobuf message, keyed by the tags normal=1,
 * fast=2 and slow=3. A decoder sets each field by its tag through fillTagValue, and equals and
 * hashCode cover all three fields in the order normal, fast, slow.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

public final class ShortFrequencyConnectSetting extends Message {
    public static final int TAG_FAST = 2;
    public static final int TAG_NORMAL = 1;
    public static final int TAG_SLOW = 3;
    public ShortFrequencyConnectChannelIntervalSetting fast;
    public ShortFrequencyConnectChannelIntervalSetting normal;
    public ShortFrequencyConnectChannelIntervalSetting slow;

    public ShortFrequencyConnectSetting() {
    }

    /**
     * Copies only the three references, so both messages share the same interval objects; a null
     * source leaves every field null.
     */
    public ShortFrequencyConnectSetting(ShortFrequencyConnectSetting source) {
        super();
        if (source != null) {
            this.normal = source.normal;
            this.fast = source.fast;
            this.slow = source.slow;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof ShortFrequencyConnectSetting)) {
            return false;
        }
        ShortFrequencyConnectSetting that = (ShortFrequencyConnectSetting) other;
        if (!(equals(this.normal, that.normal) && equals(this.fast, that.fast) && equals(this.slow, that.slow))) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int lastHash = 0;
        // The inherited hashCode field caches the result, and 0 means not yet computed, so when
        // all fields are null the hash is worked out again on each call.
        int result = this.hashCode;
        if (result == 0) {
            int i;
            if (this.normal != null) {
                i = this.normal.hashCode();
            } else {
                i = 0;
            }
            result = i * 37;
            if (this.fast != null) {
                i = this.fast.hashCode();
            } else {
                i = 0;
            }
            // Fields fold in as (normal*37+fast)*37+slow, with 0 for a null field; for example,
            // hashes 1, 2 and 3 give 37, then 1443, then 1446.
            i = (i + result) * 37;
            if (this.slow != null) {
                lastHash = this.slow.hashCode();
            }
            result = i + lastHash;
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Unknown tags are ignored, a value of another type throws ClassCastException, and returning
     * this lets calls chain.
     */
    public final ShortFrequencyConnectSetting fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.normal = (ShortFrequencyConnectChannelIntervalSetting) value;
                break;
            case 2:
                this.fast = (ShortFrequencyConnectChannelIntervalSetting) value;
                break;
            case 3:
                this.slow = (ShortFrequencyConnectChannelIntervalSetting) value;
                break;
        }
        return this;
    }
}
