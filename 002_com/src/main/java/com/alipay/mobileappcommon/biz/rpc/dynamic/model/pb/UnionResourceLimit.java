/*
 * Holds two integer fields, waittime and randomtime, as a Wire protobuf message. It is filled by
 * tag through fillTagValue or copied from another instance, and it is compared and hashed by
 * value, with the hash cached in the inherited hashCode field.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

import com.squareup.wire.Message;

public final class UnionResourceLimit extends Message {
    public static final Integer DEFAULT_RANDOMTIME;
    public static final Integer DEFAULT_WAITTIME = Integer.valueOf(0);
    public static final int TAG_RANDOMTIME = 2;
    public static final int TAG_WAITTIME = 1;
    public Integer randomtime;
    public Integer waittime;

    public UnionResourceLimit() {
    }

    /**
     * Takes both fields from builder; a null builder leaves both null.
     */
    public UnionResourceLimit(UnionResourceLimit builder) {
        super();
        if (builder != null) {
            this.waittime = builder.waittime;
            this.randomtime = builder.randomtime;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean ret = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof UnionResourceLimit)) {
            return false;
        }
        UnionResourceLimit o = (UnionResourceLimit) other;
        if (!(equals(this.waittime, o.waittime) && equals(this.randomtime, o.randomtime))) {
            ret = false;
        }
        return ret;
    }

    /**
     * Tag 1 sets waittime and tag 2 sets randomtime. Any other tag is ignored, and a non-Integer
     * value throws ClassCastException.
     */
    public final UnionResourceLimit fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.waittime = (Integer) value;
                break;
            case 2:
                this.randomtime = (Integer) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2;
        // Example: waittime 2 and randomtime 5 give 2 * 37 + 5 = 79. With both fields null the
        // result is 0, which the cache check treats as not yet computed, so it is recomputed on
        // every call.
        int result = (this.waittime != null ? this.waittime.hashCode() : 0) * 37;
        if (this.randomtime != null) {
            hashCode2 = this.randomtime.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = result + hashCode2;
        this.hashCode = hashCode;
        return hashCode;
    }

    static {
        Integer valueOf = Integer.valueOf(0);
        DEFAULT_RANDOMTIME = valueOf;
    }
}
