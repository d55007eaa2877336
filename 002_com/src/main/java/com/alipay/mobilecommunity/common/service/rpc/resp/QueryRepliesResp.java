/*
 * Holds one page of replies as a Wire message of five nullable fields. Tag 1 is the reply list,
 * and resultStatus and memo come last as tags 4 and 5, so fillTagValue, equals and hashCode all
 * follow that order. hasMore and lastReplyId sit beside the list, and hashCode caches its result
 * in the inherited hashCode slot.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryRepliesResp extends Message {
    public static final String DEFAULT_LASTREPLYID = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final List DEFAULT_REPLY = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);
    /**
     * These tags equal the case labels in fillTagValue, so renumbering one means editing both
     * places.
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

    public QueryRepliesResp() {
    }

    /**
     * A null source leaves every field null; reply goes through copyOf while the scalars are
     * assigned by reference.
     */
    public QueryRepliesResp(QueryRepliesResp queryRepliesResp) {
        super();
        if(queryRepliesResp != null) {
            this.reply = copyOf(queryRepliesResp.reply);
            this.hasMore = queryRepliesResp.hasMore;
            this.lastReplyId = queryRepliesResp.lastReplyId;
            this.resultStatus = queryRepliesResp.resultStatus;
            this.memo = queryRepliesResp.memo;
        }
    }

    /**
     * The same reference is equal, and null or another type is not; otherwise all five fields are
     * compared starting with reply, stopping at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            if (!(obj instanceof QueryRepliesResp)) {
                return false;
            }
            QueryRepliesResp queryRepliesResp = (QueryRepliesResp) obj;
            if (!(equals(this.reply, queryRepliesResp.reply) && equals(this.hasMore, queryRepliesResp.hasMore) && equals(this.lastReplyId, queryRepliesResp.lastReplyId) && equals(this.resultStatus, queryRepliesResp.resultStatus) && equals(this.memo, queryRepliesResp.memo))) {
                z = false;
            }
        }
        return z;
    }

    /**
     * A tag outside 1 to 5 is ignored and this is returned; a value of the wrong type fails its
     * cast.
     */
    public final QueryRepliesResp fillTagValue(int i, Object obj) {
        switch(i) {
            case 1:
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

    /**
     * Cached after the first nonzero result. With every field null the list contributes 1, then
     * each multiply by 37 gives 37, 1369, 50653 and finally 1874161.
     */
    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // An absent list hashes as 1, other absent fields as 0
            i = this.reply != null ? this.reply.hashCode() : 1;
            i = (i * 37) + (this.hasMore != null ? this.hasMore.hashCode() : 0);
            i = (i * 37) + (this.lastReplyId != null ? this.lastReplyId.hashCode() : 0);
            i = (i * 37) + (this.resultStatus != null ? this.resultStatus.hashCode() : 0);
            i = (i * 37) + (this.memo != null ? this.memo.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
