/*
 * Carries a target user id (tag 1) and a community id (tag 2) as a Wire message. The copy
 * constructor, equals and hashCode follow the tag numbers rather than the declaration order, and
 * fillTagValue sets a field by its tag.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class QuerySimpleProfileReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_TARGETUSERID = "";
    public static final int TAG_COMMUNITYID = 2;
    public static final int TAG_TARGETUSERID = 1;

    public String communityId;

    public String targetUserId;

    public QuerySimpleProfileReq() {
    }

    public QuerySimpleProfileReq(QuerySimpleProfileReq querySimpleProfileReq) {
        super();
        if (querySimpleProfileReq == null) {
            return;
        }
        // A null source leaves both fields null.
        this.targetUserId = querySimpleProfileReq.targetUserId;
        this.communityId = querySimpleProfileReq.communityId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QuerySimpleProfileReq)) {
            return false;
        }
        QuerySimpleProfileReq querySimpleProfileReq = (QuerySimpleProfileReq) obj;
        // Null-safe per field, but null and "" are unequal even though both hash to 0.
        return equals(this.targetUserId, querySimpleProfileReq.targetUserId) && equals(this.communityId, querySimpleProfileReq.communityId);
    }

    /**
     * Tag 1 goes to targetUserId and tag 2 to communityId; other tags leave the instance
     * unchanged.
     */
    public final QuerySimpleProfileReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.targetUserId = (String) obj;
                return this;
            case 2:
                this.communityId = (String) obj;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = this.targetUserId != null ? this.targetUserId.hashCode() : 0;
            int hashCode2 = this.communityId != null ? this.communityId.hashCode() : 0;
            // targetUserId is multiplied by 37 first, so swapping the two values changes the hash
            // unless they are equal.
            int i2 = ((hashCode + 0) * 37) + hashCode2;
            this.hashCode = i2;
            return i2;
        }
        return i;
    }
}
