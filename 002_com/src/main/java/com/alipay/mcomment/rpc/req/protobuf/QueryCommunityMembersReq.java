/*
 * Holds the four request fields for fetching a page of community members as a Wire protobuf
 * message, with tags 1 to 4 declared as TAG_ constants. fillTagValue sets one field per tag and
 * the copy constructor copies all four. equals and hashCode cover the same four fields in tag
 * order, and the hash is cached after the first call.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.squareup.wire.Message;

public final class QueryCommunityMembersReq extends Message {
    public static final Boolean DEFAULT_CACHE = Boolean.valueOf(false);
    public static final String DEFAULT_COMMUNITYID = "";
    public static final Integer DEFAULT_PAGENUM = 0;
    /**
     * version is a Long here, so the tag 3 case casts to Long. Passing an Integer for it throws
     * ClassCastException.
     */
    public static final Long DEFAULT_VERSION = 0L;
    public static final int TAG_CACHE = 4;
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_PAGENUM = 2;
    public static final int TAG_VERSION = 3;
    public Boolean cache;
    public String communityId;
    public Integer pageNum;
    public Long version;

    public QueryCommunityMembersReq() {
    }

    /**
     * A null builder leaves all four fields null, the same as the no-argument constructor.
     */
    public QueryCommunityMembersReq(QueryCommunityMembersReq builder) {
        super();
        if (builder != null) {
            this.communityId = builder.communityId;
            this.pageNum = builder.pageNum;
            this.version = builder.version;
            this.cache = builder.cache;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryCommunityMembersReq)) {
            return false;
        }
        QueryCommunityMembersReq tObj = (QueryCommunityMembersReq) obj;
        if (!equals(this.communityId, tObj.communityId) || !equals(this.pageNum, tObj.pageNum) || !equals(this.version, tObj.version) || !equals(this.cache, tObj.cache)) {
            return false;
        }
        return true;
    }

    /**
     * Unknown tags match no case and change nothing, and the method still returns this for
     * chaining.
     */
    public final QueryCommunityMembersReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.communityId = (String) value;
                break;
            case 2:
                this.pageNum = (Integer) value;
                break;
            case 3:
                this.version = (Long) value;
                break;
            case 4:
                this.cache = (Boolean) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // The inherited hashCode field caches the result, and 0 means it has not been computed
        // yet.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Fields are folded in tag order with multiplier 37, and a null field adds 0. For example,
        // with only cache set to TRUE the result is ((0*37+0)*37+0)*37 plus
        // Boolean.TRUE.hashCode(), which is 1231.
        int result2 = ((((((this.communityId != null ? this.communityId.hashCode() : 0) * 37) + (this.pageNum != null ? this.pageNum.hashCode() : 0)) * 37) + (this.version != null ? this.version.hashCode() : 0)) * 37) + (this.cache != null ? this.cache.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }
}
