/*
 * Wraps a single community id (tag 1) as a Wire message, with copying, tag-based filling, equality
 * and hashing all keyed on that one field.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class QueryWallInfoReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final int TAG_COMMUNITYID = 1;

    public String communityId;

    public QueryWallInfoReq() {
    }

    public QueryWallInfoReq(QueryWallInfoReq queryWallInfoReq) {
        super();
        if (queryWallInfoReq != null) {
            this.communityId = queryWallInfoReq.communityId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryWallInfoReq)) {
            return false;
        }
        return equals(this.communityId, ((QueryWallInfoReq) obj).communityId);
    }

    /**
     * Tag 1 falls through to the default branch after assigning, so every path returns this; other
     * tags change nothing.
     */
    public final QueryWallInfoReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.communityId = (String) obj;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is just the community id's String hash. A null or "" id yields 0, which cannot
        // be told apart from the empty cache, so it is recomputed on each call.
        int i = this.hashCode;
        if (i == 0) {
            String str = this.communityId;
            int hashCode = str != null ? str.hashCode() : 0;
            this.hashCode = hashCode;
            return hashCode;
        }
        return i;
    }
}
