/*
 * Holds a query of three strings, a location object and a boolean flag as a Wire message that is
 * filled by assignment, by copying or tag by tag through fillTagValue. equals and hashCode cover
 * the same five fields in the same order, with 37 as the multiplier between steps. The hash is
 * stored in the inherited hashCode field on the first call. Because the stored value is never
 * cleared here, fields should not change after hashing.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.alipay.mobilecommunity.common.service.rpc.model.COMLocationInfo;
import com.squareup.wire.Message;

public final class QueryFeedDetailInfoReq extends Message {

    /**
     * No constructor applies these defaults, so fields start out null.
     */
    public static final String DEFAULT_FEEDID = "";
    public static final String DEFAULT_SOURCEID = "";
    public static final String DEFAULT_LASTREPLYID = "";
    public static final Boolean DEFAULT_CACHE = false;

    public String feedId;

    public String sourceId;

    public String lastReplyId;

    public COMLocationInfo realLocation;

    public Boolean cache;

    /**
     * Each tag selects one field in fillTagValue's switch, and duplicate values would not compile.
     */
    public static final int TAG_FEEDID = 1;
    public static final int TAG_SOURCEID = 2;
    public static final int TAG_LASTREPLYID = 3;
    public static final int TAG_REALLOCATION = 4;
    public static final int TAG_CACHE = 5;

    public QueryFeedDetailInfoReq() {
    }

    /**
     * With a null argument every field stays null. Otherwise realLocation is shared by reference
     * between the two instances.
     */
    public QueryFeedDetailInfoReq(QueryFeedDetailInfoReq queryFeedDetailInfoReq) {
        super();
        if (queryFeedDetailInfoReq != null) {
            this.feedId = queryFeedDetailInfoReq.feedId;
            this.sourceId = queryFeedDetailInfoReq.sourceId;
            this.lastReplyId = queryFeedDetailInfoReq.lastReplyId;
            this.realLocation = queryFeedDetailInfoReq.realLocation;
            this.cache = queryFeedDetailInfoReq.cache;
        }
    }

    /**
     * Unrecognized tags change nothing and still return this; a value of the wrong type throws
     * ClassCastException.
     */
    public final QueryFeedDetailInfoReq fillTagValue(int tag, Object object) {
        switch (tag) {
            case TAG_FEEDID:
                this.feedId = (String) object;
                break;
            case TAG_SOURCEID:
                this.sourceId = (String) object;
                break;
            case TAG_LASTREPLYID:
                this.lastReplyId = (String) object;
                break;
            case TAG_REALLOCATION:
                this.realLocation = (COMLocationInfo) object;
                break;
            case TAG_CACHE:
                this.cache = (Boolean) object;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (object == this) {
            result = true;
        } else if (!(object instanceof QueryFeedDetailInfoReq)) {
            result = false;
        } else {
            QueryFeedDetailInfoReq queryFeedDetailInfoReq = (QueryFeedDetailInfoReq) object;
            // Each field is compared in order, and the first mismatch ends the check.
            if (equals(this.feedId, queryFeedDetailInfoReq.feedId)
                    && equals(this.sourceId, queryFeedDetailInfoReq.sourceId)
                    && equals(this.lastReplyId, queryFeedDetailInfoReq.lastReplyId)
                    && equals(this.realLocation, queryFeedDetailInfoReq.realLocation)
                    && equals(this.cache, queryFeedDetailInfoReq.cache)) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int sourceIdHash;
        int lastReplyIdHash;
        int realLocationHash;
        int cacheHash;
        // A stored zero means the hash has not been computed yet, so an all-null instance, whose
        // hash is 0, is recomputed each time.
        int result = this.hashCode;
        if (result == 0) {
            int afterFeedId = (this.feedId != null ? this.feedId.hashCode() : 0) * 37;
            if (this.sourceId != null) {
                sourceIdHash = this.sourceId.hashCode();
            } else {
                sourceIdHash = 0;
            }
            int afterSourceId = (sourceIdHash + afterFeedId) * 37;
            if (this.lastReplyId != null) {
                lastReplyIdHash = this.lastReplyId.hashCode();
            } else {
                lastReplyIdHash = 0;
            }
            int afterLastReplyId = (lastReplyIdHash + afterSourceId) * 37;
            // realLocation uses COMLocationInfo's own hashCode, which must agree with its equals
            // for this class to hash consistently.
            if (this.realLocation != null) {
                realLocationHash = this.realLocation.hashCode();
            } else {
                realLocationHash = 0;
            }
            int afterRealLocation = (realLocationHash + afterLastReplyId) * 37;
            if (this.cache != null) {
                cacheHash = this.cache.hashCode();
            } else {
                cacheHash = 0;
            }
            // Worked example: with only cache = false set, every step through afterRealLocation is
            // 0 and the false flag adds 1237, giving 1237.
            result = afterRealLocation + cacheHash;
            this.hashCode = result;
        }
        return result;
    }
}
