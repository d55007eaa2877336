/*
 * Holds the five request fields for querying one feed's details as a Wire protobuf message, with
 * tags 1 to 5 given by TAG_ constants. fillTagValue fills one field per tag, and the copy
 * constructor copies all five. equals and hashCode both use the five fields in tag order, and
 * hashCode caches its result after the first call.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.alipay.mcomment.rpc.model.COMLocationInfo;
import com.squareup.wire.Message;

public final class QueryFeedDetailInfoReq extends Message {
    public static final Boolean DEFAULT_CACHE = Boolean.valueOf(false);
    public static final String DEFAULT_FEEDID = "";
    public static final String DEFAULT_LASTREPLYID = "";
    public static final String DEFAULT_SOURCEID = "";
    public static final int TAG_CACHE = 5;
    public static final int TAG_FEEDID = 1;
    public static final int TAG_LASTREPLYID = 3;
    public static final int TAG_REALLOCATION = 4;
    public static final int TAG_SOURCEID = 2;
    public Boolean cache;
    public String feedId;
    public String lastReplyId;
    /**
     * This is the only non-scalar field. The copy constructor assigns it by reference, and equals
     * and hashCode delegate to COMLocationInfo.
     */
    public COMLocationInfo realLocation;
    public String sourceId;

    public QueryFeedDetailInfoReq() {
    }

    /**
     * A null builder leaves all five fields null, the same as the no-argument constructor.
     */
    public QueryFeedDetailInfoReq(QueryFeedDetailInfoReq builder) {
        super();
        if (builder != null) {
            this.feedId = builder.feedId;
            this.sourceId = builder.sourceId;
            this.lastReplyId = builder.lastReplyId;
            this.realLocation = builder.realLocation;
            this.cache = builder.cache;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryFeedDetailInfoReq)) {
            return false;
        }
        QueryFeedDetailInfoReq tObj = (QueryFeedDetailInfoReq) obj;
        if (!equals(this.feedId, tObj.feedId) || !equals(this.sourceId, tObj.sourceId) || !equals(this.lastReplyId, tObj.lastReplyId) || !equals(this.realLocation, tObj.realLocation) || !equals(this.cache, tObj.cache)) {
            return false;
        }
        return true;
    }

    /**
     * An unknown tag changes nothing, and a value of the wrong type throws ClassCastException from
     * the cast.
     */
    public final QueryFeedDetailInfoReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.feedId = (String) value;
                break;
            case 2:
                this.sourceId = (String) value;
                break;
            case 3:
                this.lastReplyId = (String) value;
                break;
            case 4:
                this.realLocation = (COMLocationInfo) value;
                break;
            case 5:
                this.cache = (Boolean) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // The inherited hashCode field holds the cached result, and 0 means not yet computed.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Fields are folded with multiplier 37 in tag order, and a null field adds 0. For example,
        // with only cache set to FALSE the result is Boolean.FALSE.hashCode(), which is 1237.
        int result2 = ((((((((this.feedId != null ? this.feedId.hashCode() : 0) * 37) + (this.sourceId != null ? this.sourceId.hashCode() : 0)) * 37) + (this.lastReplyId != null ? this.lastReplyId.hashCode() : 0)) * 37) + (this.realLocation != null ? this.realLocation.hashCode() : 0)) * 37) + (this.cache != null ? this.cache.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }
}
