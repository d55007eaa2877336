/*
 * Holds the seven request fields for querying a community as a Wire protobuf message, with each
 * field number given by a TAG_ constant. fillTagValue assigns one field per tag, casting value to
 * that field's type, and the copy constructor copies all seven. equals compares the same seven
 * fields that hashCode folds, so equal requests hash alike. The hash is cached in the inherited
 * hashCode field after the first call, so fields should not change after that point.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.alipay.mcomment.rpc.model.COMLocationInfo;
import com.squareup.wire.Message;

public final class QueryCommunityReq extends Message {
    public static final String DEFAULT_BIZTYPE = "";
    public static final Boolean DEFAULT_CACHE = Boolean.valueOf(false);
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_ENCODEDJSONEXTDATA = "";
    public static final String DEFAULT_SOURCEID = "";
    /**
     * version is an Integer here, unlike the Long version in QueryCommunityMembersReq, so tag 2
     * must be filled with an Integer or the cast throws ClassCastException.
     */
    public static final Integer DEFAULT_VERSION = 0;
    public static final int TAG_BIZTYPE = 4;
    public static final int TAG_CACHE = 6;
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_ENCODEDJSONEXTDATA = 7;
    /**
     * Tag 5 is the only tag without a DEFAULT_ constant, and its field holds the nested
     * COMLocationInfo message.
     */
    public static final int TAG_REALLOCATION = 5;
    public static final int TAG_SOURCEID = 3;
    public static final int TAG_VERSION = 2;
    public String bizType;
    public Boolean cache;
    public String communityId;
    public String encodedJsonExtData;
    public COMLocationInfo realLocation;
    public String sourceId;
    public Integer version;

    public QueryCommunityReq() {
    }

    /**
     * A null builder leaves all seven fields null. realLocation is assigned by reference, so the
     * copy shares the same location object with builder.
     */
    public QueryCommunityReq(QueryCommunityReq builder) {
        super();
        if (builder != null) {
            this.communityId = builder.communityId;
            this.version = builder.version;
            this.sourceId = builder.sourceId;
            this.bizType = builder.bizType;
            this.realLocation = builder.realLocation;
            this.cache = builder.cache;
            this.encodedJsonExtData = builder.encodedJsonExtData;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryCommunityReq)) {
            return false;
        }
        QueryCommunityReq tObj = (QueryCommunityReq) obj;
        // The || chain stops at the first field that differs, and the fields are checked in tag
        // order.
        if (!equals(this.communityId, tObj.communityId) || !equals(this.version, tObj.version) || !equals(this.sourceId, tObj.sourceId) || !equals(this.bizType, tObj.bizType) || !equals(this.realLocation, tObj.realLocation) || !equals(this.cache, tObj.cache) || !equals(this.encodedJsonExtData, tObj.encodedJsonExtData)) {
            return false;
        }
        return true;
    }

    /**
     * Tags outside 1 to 7 match no case and leave the instance unchanged, and the method still
     * returns this.
     */
    public final QueryCommunityReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.communityId = (String) value;
                break;
            case 2:
                this.version = (Integer) value;
                break;
            case 3:
                this.sourceId = (String) value;
                break;
            case 4:
                this.bizType = (String) value;
                break;
            case 5:
                this.realLocation = (COMLocationInfo) value;
                break;
            case 6:
                this.cache = (Boolean) value;
                break;
            case 7:
                this.encodedJsonExtData = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // A cached 0 is treated as not computed, so a request whose hash is 0 recomputes it on
        // every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step multiplies by 37 and adds the next field's hash in tag order, with null adding
        // 0 and int overflow wrapping. For example, with only encodedJsonExtData set to "a", every
        // earlier term is 0, so the result is "a".hashCode(), which is 97.
        int result2 = this.communityId != null ? this.communityId.hashCode() : 0;
        result2 = (result2 * 37) + (this.version != null ? this.version.hashCode() : 0);
        result2 = (result2 * 37) + (this.sourceId != null ? this.sourceId.hashCode() : 0);
        result2 = (result2 * 37) + (this.bizType != null ? this.bizType.hashCode() : 0);
        result2 = (result2 * 37) + (this.realLocation != null ? this.realLocation.hashCode() : 0);
        result2 = (result2 * 37) + (this.cache != null ? this.cache.hashCode() : 0);
        int hashCode = (result2 * 37) + (this.encodedJsonExtData != null ? this.encodedJsonExtData.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
