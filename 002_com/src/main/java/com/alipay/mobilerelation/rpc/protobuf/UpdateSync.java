/*
 * Carries a single Long version number under tag 1. It has a copy constructor that accepts null,
 * equality on version alone, a cached hash, and tag-based filling through fillTagValue.
 */
package com.alipay.mobilerelation.rpc.protobuf;

import com.squareup.wire.Message;

public final class UpdateSync extends Message {
    public static final Long DEFAULT_VERSION = Long.valueOf(0);
    public static final int TAG_VERSION = 1;
    public Long version;

    public UpdateSync() {
    }

    public UpdateSync(UpdateSync other) {
        super();
        if (other != null) {
            this.version = other.version;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof UpdateSync) {
            return equals(this.version, ((UpdateSync) other).version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The Long hash XORs the high and low 32 bits, so version 5 gives 5. A version of 0 or
        // null both give 0, and that result is never cached.
        int result2 = this.version != null ? this.version.hashCode() : 0;
        this.hashCode = result2;
        return result2;
    }

    public final UpdateSync fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.version = (Long) object;
                break;
        }
        return this;
    }
}
