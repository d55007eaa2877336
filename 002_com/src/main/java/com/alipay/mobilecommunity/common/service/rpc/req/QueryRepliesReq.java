/*
 * Carries a feed id and a last reply id as a Wire message with tags 1 and 2. Instances are filled
 * directly, copied, or set by tag through fillTagValue, and equals and hashCode use both fields in
 * tag order.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class QueryRepliesReq extends Message {
    public static final String DEFAULT_FEEDID = "";
    public static final String DEFAULT_LASTREPLYID = "";
    public static final int TAG_FEEDID = 1;
    public static final int TAG_LASTREPLYID = 2;

    public String feedId;

    public String lastReplyId;

    public QueryRepliesReq() {
    }

    /**
     * Copies both fields; a null source leaves them null rather than throwing.
     */
    public QueryRepliesReq(QueryRepliesReq queryRepliesReq) {
        super();
        if (queryRepliesReq == null) {
            return;
        }
        this.feedId = queryRepliesReq.feedId;
        this.lastReplyId = queryRepliesReq.lastReplyId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryRepliesReq)) {
            return false;
        }
        QueryRepliesReq queryRepliesReq = (QueryRepliesReq) obj;
        return equals(this.feedId, queryRepliesReq.feedId) && equals(this.lastReplyId, queryRepliesReq.lastReplyId);
    }

    /**
     * Unknown tags are ignored, and a non-String value for tag 1 or 2 throws ClassCastException.
     * Returns this either way for chaining.
     */
    public final QueryRepliesReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.feedId = (String) obj;
                return this;
            case 2:
                this.lastReplyId = (String) obj;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        // Zero marks the inherited cache as empty, so the sum is computed once; e.g. feedId "a"
        // (hash 97) and a null lastReplyId give 97*37 = 3589.
        if (i == 0) {
            int hashCode = this.feedId != null ? this.feedId.hashCode() : 0;
            int hashCode2 = this.lastReplyId != null ? this.lastReplyId.hashCode() : 0;
            int i2 = ((hashCode + 0) * 37) + hashCode2;
            this.hashCode = i2;
            return i2;
        }
        return i;
    }
}
