/*
 * Carries a channel id and an opaque byte payload as a Wire protobuf message with tags 1 and 2.
 * fillTagValue sets either field by its tag, and equals and hashCode cover both fields; the
 * declared defaults are 0 and an empty byte string.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

import okio.ByteString;

public final class StExtBytes extends Message {
    public static final Integer DEFAULT_CHANNEL_ID = Integer.valueOf(0);
    public static final ByteString DEFAULT_EXT_PARAMS = ByteString.EMPTY;
    public static final int TAG_CHANNEL_ID = 1;
    public static final int TAG_EXT_PARAMS = 2;
    public Integer channel_id;
    public ByteString ext_params;

    public StExtBytes() {
    }

    /**
     * Makes a shallow copy: the new message points at the same Integer and ByteString as source,
     * and a null source leaves both fields null.
     */
    public StExtBytes(StExtBytes source) {
        super();
        if (source != null) {
            this.channel_id = source.channel_id;
            this.ext_params = source.ext_params;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof StExtBytes)) {
            return false;
        }
        StExtBytes that = (StExtBytes) other;
        if (!(equals(this.channel_id, that.channel_id) && equals(this.ext_params, that.ext_params))) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int lastHash = 0;
        int result = this.hashCode;
        if (result == 0) {
            int i;
            if (this.channel_id != null) {
                i = this.channel_id.hashCode();
            } else {
                i = 0;
            }
            // The hash is channel_id*37 plus the payload hash, with 0 for null; for example,
            // channel 5 with payload hash 10 gives 195. The result is cached and is recomputed
            // whenever it is 0.
            i *= 37;
            if (this.ext_params != null) {
                lastHash = this.ext_params.hashCode();
            }
            result = i + lastHash;
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Unknown tags are ignored, and returning this lets calls chain.
     */
    public final StExtBytes fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.channel_id = (Integer) value;
                break;
            case 2:
                this.ext_params = (ByteString) value;
                break;
        }
        return this;
    }
}
