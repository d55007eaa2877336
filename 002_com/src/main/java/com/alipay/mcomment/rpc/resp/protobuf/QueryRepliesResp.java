/*
 * Holds one page of replies as a Wire protobuf message. Here the reply list has tag 1, and
 * resultStatus and memo come last at tags 4 and 5. Values arrive per tag through fillTagValue or
 * from another instance through the copy constructor. equals compares all five fields, and
 * hashCode folds them in tag order and caches the result in the inherited hashCode field.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryRepliesResp extends Message {
    /**
     * The methods here never apply these DEFAULT_ values; an unset field remains null.
     */
    public static final Boolean DEFAULT_HASMORE = false;
    public static final String DEFAULT_LASTREPLYID = "";
    public static final String DEFAULT_MEMO = "";
    public static final List DEFAULT_REPLY = Collections.emptyList();
    public static final String DEFAULT_RESULTSTATUS = "";
    /**
     * Tag order differs from the other responses here: reply is 1 and resultStatus is 4.
     * fillTagValue and hashCode both follow these numbers.
     */
    public static final int TAG_HASMORE = 2;
    public static final int TAG_LASTREPLYID = 3;
    public static final int TAG_MEMO = 5;
    public static final int TAG_REPLY = 1;
    public static final int TAG_RESULTSTATUS = 4;
    public Boolean hasMore;
    public String lastReplyId;
    public String memo;
    public List reply;
    public String resultStatus;

    /**
     * A null source leaves all fields null. The reply list goes through copyOf, and the rest are
     * shared by reference.
     */
    public QueryRepliesResp(QueryRepliesResp queryRepliesResp) {
        super();
        if (queryRepliesResp != null) {
            this.reply = copyOf(queryRepliesResp.reply);
            this.hasMore = queryRepliesResp.hasMore;
            this.lastReplyId = queryRepliesResp.lastReplyId;
            this.resultStatus = queryRepliesResp.resultStatus;
            this.memo = queryRepliesResp.memo;
        }
    }

    public QueryRepliesResp() {
    }

    /**
     * Equal only when all five fields match pairwise; null or another type gives false.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QueryRepliesResp)) {
            return false;
        }
        QueryRepliesResp o = (QueryRepliesResp) other;
        if (equals(this.reply, o.reply) && equals(this.hasMore, o.hasMore) && equals(this.lastReplyId, o.lastReplyId) && equals(this.resultStatus, o.resultStatus) && equals(this.memo, o.memo)) {
            return true;
        }
        return false;
    }

    /**
     * Folds fields in tag order as h = (h + fieldHash) * 37, with the last field added without a
     * multiply. Because a null reply list counts 1, an all-null message gives 37, 1369, 50653,
     * 1874161 and finally 1874161.
     */
    public final int hashCode() {
        int i = this.hashCode;
        // A cached nonzero hash is returned unchanged, even if a field was assigned since.
        if (i != 0) {
            return i;
        }
        int i2;
        int i3 = 0;
        if (this.reply != null) {
            i = this.reply.hashCode();
        } else {
            i = 1;
        }
        int i4 = i * 37;
        if (this.hasMore != null) {
            i2 = this.hasMore.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i2 + i4) * 37;
        if (this.lastReplyId != null) {
            i = this.lastReplyId.hashCode();
        } else {
            i = 0;
        }
        i = (i + i2) * 37;
        if (this.resultStatus != null) {
            i2 = this.resultStatus.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i2 + i) * 37;
        if (this.memo != null) {
            i3 = this.memo.hashCode();
        }
        i = i2 + i3;
        this.hashCode = i;
        return i;
    }

    /**
     * Writes the decoded value for tag i and returns this. Unknown tags are skipped, and a value
     * of the wrong type throws ClassCastException.
     */
    public final QueryRepliesResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                // The list tag goes through immutableCopyOf; the scalar tags are plain casts.
                this.reply = immutableCopyOf((List) obj);
                break;
            case 2:
                this.hasMore = (Boolean) obj;
                break;
            case 3:
                this.lastReplyId = (String) obj;
                break;
            case 4:
                this.resultStatus = (String) obj;
                break;
            case 5:
                this.memo = (String) obj;
                break;
        }
        return this;
    }
}
