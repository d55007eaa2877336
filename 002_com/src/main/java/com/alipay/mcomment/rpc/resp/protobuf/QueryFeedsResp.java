/*
 * Holds one page of a feed list as a Wire protobuf message: status, memo, the feeds list, a
 * hasMore flag and the id of the last feed. It is filled per tag through fillTagValue or copied by
 * the copy constructor. equals checks all five fields, and hashCode folds them in tag order and
 * caches the result in the inherited hashCode field.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryFeedsResp extends Message {
    /**
     * None of these DEFAULT_ values is applied here; an unset field remains null.
     */
    public static final List DEFAULT_FEEDS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;
    public static final String DEFAULT_LASTFEEDID = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_FEEDS = 3;
    public static final int TAG_HASMORE = 4;
    public static final int TAG_LASTFEEDID = 5;
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public List feeds;
    public Boolean hasMore;
    public String lastFeedId;
    public String memo;
    public String resultStatus;

    /**
     * A null source leaves all fields null. The feeds list goes through copyOf, and the other
     * fields are shared by reference.
     */
    public QueryFeedsResp(QueryFeedsResp queryFeedsResp) {
        super();
        if (queryFeedsResp != null) {
            this.resultStatus = queryFeedsResp.resultStatus;
            this.memo = queryFeedsResp.memo;
            this.feeds = copyOf(queryFeedsResp.feeds);
            this.hasMore = queryFeedsResp.hasMore;
            this.lastFeedId = queryFeedsResp.lastFeedId;
        }
    }

    public QueryFeedsResp() {
    }

    /**
     * Equal only when all five fields match pairwise; a null or foreign-typed argument gives
     * false.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QueryFeedsResp)) {
            return false;
        }
        QueryFeedsResp o = (QueryFeedsResp) other;
        if (equals(this.resultStatus, o.resultStatus) && equals(this.memo, o.memo) && equals(this.feeds, o.feeds) && equals(this.hasMore, o.hasMore) && equals(this.lastFeedId, o.lastFeedId)) {
            return true;
        }
        return false;
    }

    /**
     * Computes h = (h + fieldHash) * 37 per field in tag order, with null feeds counting 1 and
     * other nulls 0. With every field null it gives 0, 0, 37, 1369 and finally 1369, since
     * lastFeedId adds 0 without a multiply.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero doubles as "not computed", so any message whose hash comes out 0 is recomputed on
        // every call.
        if (hashCode != 0) {
            return hashCode;
        }
        int i;
        int i2 = 0;
        if (this.resultStatus != null) {
            hashCode = this.resultStatus.hashCode();
        } else {
            hashCode = 0;
        }
        int i3 = hashCode * 37;
        if (this.memo != null) {
            hashCode = this.memo.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + i3) * 37;
        if (this.feeds != null) {
            i = this.feeds.hashCode();
        } else {
            i = 1;
        }
        i3 = (i + hashCode) * 37;
        if (this.hasMore != null) {
            hashCode = this.hasMore.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + i3) * 37;
        if (this.lastFeedId != null) {
            i2 = this.lastFeedId.hashCode();
        }
        hashCode += i2;
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Stores a decoded value under protobuf tag i and returns this. Unknown tags are skipped, and
     * a value of the wrong type throws ClassCastException.
     */
    public final QueryFeedsResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.resultStatus = (String) obj;
                break;
            case 2:
                this.memo = (String) obj;
                break;
            case 3:
                // Only the list tag passes through immutableCopyOf; the other tags assign the cast
                // value directly.
                this.feeds = immutableCopyOf((List) obj);
                break;
            case 4:
                this.hasMore = (Boolean) obj;
                break;
            case 5:
                this.lastFeedId = (String) obj;
                break;
        }
        return this;
    }
}
