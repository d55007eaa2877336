/*
 * Wire protobuf message that holds one communityId string under tag 1. It is set by fillTagValue
 * or the copy constructor, and equals and hashCode use only that string, with the hash cached in
 * the inherited field.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class LeaveWallReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final int TAG_COMMUNITYID = 1;
    public String communityId;

    public LeaveWallReq() {
    }

    public LeaveWallReq(LeaveWallReq builder) {
        super();
        if (builder != null) {
            this.communityId = builder.communityId;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LeaveWallReq)) {
            return false;
        }
        return equals(this.communityId, ((LeaveWallReq) obj).communityId);
    }

    public final LeaveWallReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.communityId = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // A null communityId gives 0, the same value that marks an empty cache, so the hash is
            // recomputed on every call in that case.
            i = this.communityId != null ? this.communityId.hashCode() : 0;
            this.hashCode = i;
        }
        return i;
    }
}
