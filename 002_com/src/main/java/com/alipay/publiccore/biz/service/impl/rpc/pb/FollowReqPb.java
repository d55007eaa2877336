/*
 * Wire request message holding a single publicId string under tag 1. It is copied by the copy
 * constructor or set through fillTagValue, and equality and hashing use only that string.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.squareup.wire.Message;

public final class FollowReqPb extends Message {

    public static final String DEFAULT_PUBLICID = "";

    public static final int TAG_PUBLICID = 1;

    public String publicId;

    public FollowReqPb() {
    }

    public FollowReqPb(FollowReqPb builder) {
        super();
        if (builder == null)
            return;
        this.publicId = builder.publicId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof FollowReqPb))
            return false;
        FollowReqPb o = (FollowReqPb) obj;
        return equals(this.publicId, o.publicId);
    }

    @Override
    public final int hashCode() {
        // Caches the hash of publicId in the inherited hashCode field. A null publicId yields 0,
        // which counts as not cached, so it is recomputed on each call.
        return hashCode != 0 ? hashCode : (hashCode = publicId != null ? publicId.hashCode() : 0);
    }

    public final FollowReqPb fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.publicId = (String) value;
                break;
        }
        return this;
    }
}
