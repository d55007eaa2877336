/*
 * Carries a single optional string, seedId under tag 1, with the same mechanics as SeedLogItem:
 * fillTagValue sets it by tag, the copy constructor copies it, and equals and hashCode depend on
 * it alone.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class SeedLogQueryReq extends Message {

    public static final String DEFAULT_SEEDID = "";

    public static final int TAG_SEEDID = 1;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String seedId;

    public SeedLogQueryReq() {
    }

    public SeedLogQueryReq(SeedLogQueryReq builder) {
        super();
        if (builder == null) {
            return;
        }
        seedId = builder.seedId;
    }

    /**
     * A tag other than 1 is ignored, and a non-String value for tag 1 throws ClassCastException.
     */
    public final SeedLogQueryReq fillTagValue(int tag, Object value) {
        switch (tag) {
        case TAG_SEEDID:
            seedId = (String) value;
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SeedLogQueryReq)) return false;
        SeedLogQueryReq o = (SeedLogQueryReq) other;
        return equals(seedId, o.seedId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // A null seedId, or one that hashes to zero, keeps the cache at zero, so the hash is
        // recomputed on every call.
        if (result == 0) {
            result = seedId != null ? seedId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
