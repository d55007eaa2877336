/*
 * Wire protobuf message with a single communityId string under tag 1. fillTagValue sets it by tag
 * and the copy constructor takes it from another instance. equals and hashCode depend on that
 * string alone, and the hash is cached in the inherited field.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class ExitCommunityReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final int TAG_COMMUNITYID = 1;
    public String communityId;

    public ExitCommunityReq() {
    }

    public ExitCommunityReq(ExitCommunityReq builder) {
        super();
        if (builder != null) {
            this.communityId = builder.communityId;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExitCommunityReq)) {
            return false;
        }
        return equals(this.communityId, ((ExitCommunityReq) obj).communityId);
    }

    public final ExitCommunityReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.communityId = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = this.hashCode;
        // A null communityId hashes to 0, which leaves the cache looking empty, so the hash is
        // recomputed on every call.
        if (i == 0) {
            i = this.communityId != null ? this.communityId.hashCode() : 0;
            this.hashCode = i;
        }
        return i;
    }
}
