/*
 * Holds a query of four strings, a boolean flag and a page counter as a Wire message. It is filled
 * by assignment, by copying another instance or by fillTagValue, which matches a tag number to a
 * field. The fields are declared in a different order from their tags, but equals and hashCode
 * both walk them in tag order, from 1 to 6. The hash is kept in the inherited hashCode field after
 * the first call, so fields should not change afterwards.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class QueryFeedsReq extends Message {

    /**
     * These defaults are not copied into new instances; both constructors leave unset fields null.
     */
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_LASTFEEDID = "";
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_GROUPTYPE = "";
    public static final Boolean DEFAULT_CACHE = false;
    public static final Integer DEFAULT_VIEWEDPAGENUM = 0;

    public String groupType;

    public String lastFeedId;

    public String groupId;

    public String communityId;

    public Boolean cache;

    public Integer viewedPageNum;

    /**
     * The tags are listed out of numeric order. Only their distinctness matters to the switch in
     * fillTagValue.
     */
    public static final int TAG_GROUPTYPE = 4;
    public static final int TAG_LASTFEEDID = 2;
    public static final int TAG_GROUPID = 3;
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_CACHE = 5;
    public static final int TAG_VIEWEDPAGENUM = 6;

    public QueryFeedsReq() {
    }

    /**
     * A null argument gives an all-null instance; otherwise the six references are assigned one to
     * one.
     */
    public QueryFeedsReq(QueryFeedsReq queryFeedRequest) {
        super();
        if (queryFeedRequest != null) {
            this.communityId = queryFeedRequest.communityId;
            this.lastFeedId = queryFeedRequest.lastFeedId;
            this.groupId = queryFeedRequest.groupId;
            this.groupType = queryFeedRequest.groupType;
            this.cache = queryFeedRequest.cache;
            this.viewedPageNum = queryFeedRequest.viewedPageNum;
        }
    }

    /**
     * Tags other than 1 to 6 are ignored, and a value of the wrong type for its tag throws
     * ClassCastException.
     */
    public final QueryFeedsReq fillTagValue(int tag, Object object) {
        switch (tag) {
            case TAG_GROUPTYPE:
                this.groupType = (String) object;
                break;
            case TAG_LASTFEEDID:
                this.lastFeedId = (String) object;
                break;
            case TAG_GROUPID:
                this.groupId = (String) object;
                break;
            case TAG_COMMUNITYID:
                this.communityId = (String) object;
                break;
            case TAG_CACHE:
                this.cache = (Boolean) object;
                break;
            case TAG_VIEWEDPAGENUM:
                this.viewedPageNum = (Integer) object;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (object == this) {
            result = true;
        } else if (!(object instanceof QueryFeedsReq)) {
            result = false;
        } else {
            QueryFeedsReq queryFeedsReq = (QueryFeedsReq) object;
            // The short-circuit && ends the comparison at the first unequal field.
            if (equals(this.communityId, queryFeedsReq.communityId)
                    && equals(this.lastFeedId, queryFeedsReq.lastFeedId)
                    && equals(this.groupId, queryFeedsReq.groupId)
                    && equals(this.groupType, queryFeedsReq.groupType)
                    && equals(this.cache, queryFeedsReq.cache)
                    && equals(this.viewedPageNum, queryFeedsReq.viewedPageNum)) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int lastFeedIdHash;
        int groupIdHash;
        int groupTypeHash;
        int cacheHash;
        int viewedPageNumHash;
        // Zero is read as meaning no hash has been computed yet. A hash of exactly 0, such as that
        // of an all-null instance, is therefore recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            int afterCommunityId = (this.communityId != null ? this.communityId.hashCode() : 0) * 37;
            if (this.lastFeedId != null) {
                lastFeedIdHash = this.lastFeedId.hashCode();
            } else {
                lastFeedIdHash = 0;
            }
            int afterLastFeedId = (lastFeedIdHash + afterCommunityId) * 37;
            if (this.groupId != null) {
                groupIdHash = this.groupId.hashCode();
            } else {
                groupIdHash = 0;
            }
            int afterGroupId = (groupIdHash + afterLastFeedId) * 37;
            if (this.groupType != null) {
                groupTypeHash = this.groupType.hashCode();
            } else {
                groupTypeHash = 0;
            }
            int afterGroupType = (groupTypeHash + afterGroupId) * 37;
            if (this.cache != null) {
                cacheHash = this.cache.hashCode();
            } else {
                cacheHash = 0;
            }
            int afterCache = (cacheHash + afterGroupType) * 37;
            if (this.viewedPageNum != null) {
                viewedPageNumHash = this.viewedPageNum.hashCode();
            } else {
                viewedPageNumHash = 0;
            }
            // Worked example: with only viewedPageNum = 3 set, every earlier step is 0, so the
            // result is 0 + 3 = 3. With only cache = true set, afterCache is 1231 * 37 = 45547 and
            // the result is 45547.
            result = afterCache + viewedPageNumHash;
            this.hashCode = result;
        }
        return result;
    }
}
