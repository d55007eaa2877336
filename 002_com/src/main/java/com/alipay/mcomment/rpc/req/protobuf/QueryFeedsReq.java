/*
 * Holds the six request fields for querying a list of feeds as a Wire protobuf message, with each
 * field number given by a TAG_ constant. fillTagValue sets one field per tag and returns this, so
 * a decoder can chain the calls. The copy constructor copies all six fields. equals and hashCode
 * use the same six fields in tag order, and the hash is cached in the inherited hashCode field
 * after the first call.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.squareup.wire.Message;

public final class QueryFeedsReq extends Message {
    public static final Boolean DEFAULT_CACHE = Boolean.valueOf(false);
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_GROUPTYPE = "";
    public static final String DEFAULT_LASTFEEDID = "";
    public static final Integer DEFAULT_VIEWEDPAGENUM = 0;
    public static final int TAG_CACHE = 5;
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_GROUPID = 3;
    public static final int TAG_GROUPTYPE = 4;
    public static final int TAG_LASTFEEDID = 2;
    /**
     * Fields are declared in alphabetical order, but equals, hashCode and the copy constructor go
     * by tag order, in which viewedPageNum (tag 6) comes after cache (tag 5).
     */
    public static final int TAG_VIEWEDPAGENUM = 6;
    public Boolean cache;
    public String communityId;
    public String groupId;
    public String groupType;
    public String lastFeedId;
    public Integer viewedPageNum;

    public QueryFeedsReq() {
    }

    /**
     * A null builder leaves all six fields null, the same as the no-argument constructor.
     */
    public QueryFeedsReq(QueryFeedsReq builder) {
        super();
        if (builder != null) {
            this.communityId = builder.communityId;
            this.lastFeedId = builder.lastFeedId;
            this.groupId = builder.groupId;
            this.groupType = builder.groupType;
            this.cache = builder.cache;
            this.viewedPageNum = builder.viewedPageNum;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryFeedsReq)) {
            return false;
        }
        QueryFeedsReq tObj = (QueryFeedsReq) obj;
        // The || chain returns false at the first field that differs.
        if (!equals(this.communityId, tObj.communityId) || !equals(this.lastFeedId, tObj.lastFeedId) || !equals(this.groupId, tObj.groupId) || !equals(this.groupType, tObj.groupType) || !equals(this.cache, tObj.cache) || !equals(this.viewedPageNum, tObj.viewedPageNum)) {
            return false;
        }
        return true;
    }

    /**
     * Tags outside 1 to 6 match no case and leave the instance unchanged. A value of the wrong
     * type throws ClassCastException from the cast.
     */
    public final QueryFeedsReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.communityId = (String) value;
                break;
            case 2:
                this.lastFeedId = (String) value;
                break;
            case 3:
                this.groupId = (String) value;
                break;
            case 4:
                this.groupType = (String) value;
                break;
            case 5:
                this.cache = (Boolean) value;
                break;
            case 6:
                this.viewedPageNum = (Integer) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // A cached 0 counts as not computed, so a request that hashes to 0 recomputes its hash on
        // every call. Fields changed after caching keep the old hash.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step multiplies by 37 and adds the next field's hash, with null adding 0. For
        // example, with only viewedPageNum set to 2, every earlier term stays 0, so the result is
        // Integer.valueOf(2).hashCode(), which is 2.
        int result2 = this.communityId != null ? this.communityId.hashCode() : 0;
        result2 = (result2 * 37) + (this.lastFeedId != null ? this.lastFeedId.hashCode() : 0);
        result2 = (result2 * 37) + (this.groupId != null ? this.groupId.hashCode() : 0);
        result2 = (result2 * 37) + (this.groupType != null ? this.groupType.hashCode() : 0);
        result2 = (result2 * 37) + (this.cache != null ? this.cache.hashCode() : 0);
        int hashCode = (result2 * 37) + (this.viewedPageNum != null ? this.viewedPageNum.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
