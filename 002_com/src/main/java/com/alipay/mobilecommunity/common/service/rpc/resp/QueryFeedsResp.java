/*
 * Holds one page of a feed-list query as a Wire message of five nullable fields tagged 1 to 5. A
 * decoder fills it through fillTagValue, and hasMore and lastFeedId sit beside the feeds list.
 * equals and hashCode cover all five fields, and hashCode caches its result in the inherited
 * hashCode slot.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryFeedsResp extends Message {
    public static final String DEFAULT_LASTFEEDID = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final List DEFAULT_FEEDS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);
    /**
     * These tags equal the case labels in fillTagValue and must change together with them.
     */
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

    public QueryFeedsResp() {
    }

    /**
     * A null source leaves every field null; feeds goes through copyOf while the other four fields
     * are assigned by reference.
     */
    public QueryFeedsResp(QueryFeedsResp queryFeedsResp) {
        super();
        if(queryFeedsResp != null) {
            this.resultStatus = queryFeedsResp.resultStatus;
            this.memo = queryFeedsResp.memo;
            this.feeds = copyOf(queryFeedsResp.feeds);
            this.hasMore = queryFeedsResp.hasMore;
            this.lastFeedId = queryFeedsResp.lastFeedId;
        }
    }

    /**
     * The same reference is equal, and null or any other type is not; otherwise all five fields
     * are compared in tag order, stopping at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            if (!(obj instanceof QueryFeedsResp)) {
                return false;
            }
            QueryFeedsResp queryFeedsResp = (QueryFeedsResp) obj;
            if (!(equals(this.resultStatus, queryFeedsResp.resultStatus) && equals(this.memo, queryFeedsResp.memo) && equals(this.feeds, queryFeedsResp.feeds) && equals(this.hasMore, queryFeedsResp.hasMore) && equals(this.lastFeedId, queryFeedsResp.lastFeedId))) {
                z = false;
            }
        }
        return z;
    }

    /**
     * A tag outside 1 to 5 is ignored and this is still returned; a value of the wrong type fails
     * its cast.
     */
    public final QueryFeedsResp fillTagValue(int i, Object obj) {
        switch(i) {
            case 1:
            this.resultStatus = (String) obj;
            break;
            case 2:
            this.memo = (String) obj;
            break;
            case 3:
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

    /**
     * Computed once and reused while the cached value is nonzero. With all fields null the running
     * value goes 0, 0, then 1 at feeds, 37 at hasMore and 1369 at lastFeedId.
     */
    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // An absent list hashes as 1, other absent fields as 0
            i = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
            i = (i * 37) + (this.memo != null ? this.memo.hashCode() : 0);
            i = (i * 37) + (this.feeds != null ? this.feeds.hashCode() : 1);
            i = (i * 37) + (this.hasMore != null ? this.hasMore.hashCode() : 0);
            i = (i * 37) + (this.lastFeedId != null ? this.lastFeedId.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
