/*
 * Carries only a community id, under tag 1, as a Wire protobuf message; equality and hashing
 * depend on that single field.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.squareup.wire.Message;

public final class ExitCommunityReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final int TAG_COMMUNITYID = 1;

    public String communityId;

    /**
     * A null source gives a message whose communityId stays null.
     */
    public ExitCommunityReq(ExitCommunityReq exitCommunityReq) {
        super();
        if (exitCommunityReq == null) {
            return;
        }
        this.communityId = exitCommunityReq.communityId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExitCommunityReq)) {
            return false;
        }
        return equals(this.communityId, ((ExitCommunityReq) obj).communityId);
    }

    /**
     * Tag 1 is cast to String and stored; every other tag is a no-op that still returns this.
     */
    public final ExitCommunityReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.communityId = (String) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // The cached hash equals communityId's String hash, or 0 for null, in which case it is
        // computed again on the next call.
        if (hashCode == 0) {
            if (this.communityId != null) {
                hashCode = this.communityId.hashCode();
            } else {
                hashCode = 0;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public ExitCommunityReq() {
    }
}
