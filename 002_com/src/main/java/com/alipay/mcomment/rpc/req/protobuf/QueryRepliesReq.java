/*
 * Wire protobuf message carrying a feed id and a last reply id, used as a reply query request.
 * fillTagValue sets fields by tag number (1 for feed, 2 for last reply), and the copy constructor
 * duplicates another instance. equals and hashCode both work over these two fields in that order.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.squareup.wire.Message;

public final class QueryRepliesReq extends Message {

    public static final String DEFAULT_FEEDID = "";
    public static final String DEFAULT_LASTREPLYID = "";
    public static final int TAG_FEEDID = 1;
    public static final int TAG_LASTREPLYID = 2;
    public String lastReplyId;
    public String feedId;

    public QueryRepliesReq() {
    }

    /**
     * A null builder leaves both fields null; otherwise both references are copied, and the
     * DEFAULT_ empty strings are never applied.
     */
    public QueryRepliesReq(QueryRepliesReq builder) {
        super();
        if (builder != null) {
            this.feedId = builder.feedId;
            this.lastReplyId = builder.lastReplyId;
        }
    }

    /**
     * Tags other than 1 and 2 are ignored, and a non-String value throws ClassCastException.
     */
    public final QueryRepliesReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.feedId = (String) value;
                break;
            case 2:
                this.lastReplyId = (String) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if ((o instanceof QueryRepliesReq)) {
            QueryRepliesReq other = (QueryRepliesReq) o;
            return (equals(this.feedId, other.feedId)) && (equals(this.lastReplyId, other.lastReplyId));
        }
        return false;
    }

    /**
     * Example: feedId "a" with lastReplyId null gives 97*37+0 = 3589. That value is stored in the
     * inherited hashCode field, so later calls skip the work. An all-null instance hashes to 0 and
     * is recomputed every time.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int result = this.feedId != null ? this.feedId.hashCode() : 0;
            result = result * 37 + (this.lastReplyId != null ? this.lastReplyId.hashCode() : 0);
            this.hashCode = (hashCode = result);
        }
        return hashCode;
    }
}
