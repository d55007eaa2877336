/*
 * Holds a query of four strings, an integer, a location object and a boolean flag as a Wire
 * message. It is filled by direct assignment, by copying another instance or by fillTagValue,
 * which maps each tag number onto one field. equals compares all seven fields in declaration
 * order, and hashCode folds the same seven into one value, multiplying by 37 between fields. The
 * hash is stored in the inherited hashCode field the first time it is requested, so field values
 * should be final by then.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.alipay.mobilecommunity.common.service.rpc.model.COMLocationInfo;
import com.squareup.wire.Message;

public final class QueryCommunityReq extends Message {

    /**
     * The constructors assign none of these defaults, so unset fields remain null.
     */
    public static final String DEFAULT_COMMUNITYID = "";
    public static final Integer DEFAULT_VERSION = 0;
    public static final String DEFAULT_SOURCEID = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final Boolean DEFAULT_CACHE = false;
    public static final String DEFAULT_ENCODEDJSONEXTDATA = "";

    public String communityId;

    public Integer version;

    public String sourceId;

    public String bizType;

    public COMLocationInfo realLocation;

    public Boolean cache;

    public String encodedJsonExtData;
    /**
     * Tags run from 1 to 7 in field order. They serve as case labels in fillTagValue and must stay
     * distinct.
     */
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_VERSION = 2;
    public static final int TAG_SOURCEID = 3;
    public static final int TAG_BIZTYPE = 4;
    public static final int TAG_REALLOCATION = 5;
    public static final int TAG_CACHE = 6;
    public static final int TAG_ENCODEDJSONEXTDATA = 7;

    public QueryCommunityReq() {
    }

    /**
     * A null argument gives an all-null instance. realLocation is assigned by reference, so the
     * copy and the source share one COMLocationInfo, and a change made through either one is seen
     * by both.
     */
    public QueryCommunityReq(QueryCommunityReq communityReq) {
        super();
        if (communityReq != null) {
            this.communityId = communityReq.communityId;
            this.version = communityReq.version;
            this.sourceId = communityReq.sourceId;
            this.bizType = communityReq.bizType;
            this.realLocation = communityReq.realLocation;
            this.cache = communityReq.cache;
            this.encodedJsonExtData = communityReq.encodedJsonExtData;
        }
    }

    /**
     * Tags outside 1 to 7 are ignored. Each case casts its value, so passing a String with
     * TAG_VERSION, for example, throws ClassCastException.
     */
    public final QueryCommunityReq fillTagValue(int tag, Object object) {
        switch (tag) {
            case TAG_COMMUNITYID:
                this.communityId = (String) object;
                break;
            case TAG_VERSION:
                this.version = (Integer) object;
                break;
            case TAG_SOURCEID:
                this.sourceId = (String) object;
                break;
            case TAG_BIZTYPE:
                this.bizType = (String) object;
                break;
            case TAG_REALLOCATION:
                this.realLocation = (COMLocationInfo) object;
                break;
            case TAG_CACHE:
                this.cache = (Boolean) object;
                break;
            case TAG_ENCODEDJSONEXTDATA:
                this.encodedJsonExtData = (String) object;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (object == this) {
            result = true;
        } else if (!(object instanceof QueryCommunityReq)) {
            result = false;
        } else {
            QueryCommunityReq queryCommunityReq = (QueryCommunityReq) object;
            // Because of the short-circuit &&, comparison stops at the first field that differs.
            // realLocation is compared through its own equals.
            if (equals(this.communityId, queryCommunityReq.communityId)
                    && equals(this.version, queryCommunityReq.version)
                    && equals(this.sourceId, queryCommunityReq.sourceId)
                    && equals(this.bizType, queryCommunityReq.bizType)
                    && equals(this.realLocation, queryCommunityReq.realLocation)
                    && equals(this.cache, queryCommunityReq.cache)
                    && equals(this.encodedJsonExtData, queryCommunityReq.encodedJsonExtData)) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int versionHash;
        int sourceIdHash;
        int bizTypeHash;
        int realLocationHash;
        int cacheHash;
        int extDataHash;
        // Zero also means that no hash has been computed yet, so a hash that comes out as 0 is
        // rebuilt on each call.
        int result = this.hashCode;
        if (result == 0) {
            int afterCommunityId = (this.communityId != null ? this.communityId.hashCode() : 0) * 37;
            if (this.version != null) {
                versionHash = this.version.hashCode();
            } else {
                versionHash = 0;
            }
            int afterVersion = (versionHash + afterCommunityId) * 37;
            if (this.sourceId != null) {
                sourceIdHash = this.sourceId.hashCode();
            } else {
                sourceIdHash = 0;
            }
            int afterSourceId = (sourceIdHash + afterVersion) * 37;
            if (this.bizType != null) {
                bizTypeHash = this.bizType.hashCode();
            } else {
                bizTypeHash = 0;
            }
            int afterBizType = (bizTypeHash + afterSourceId) * 37;
            // realLocation contributes its own hashCode. That hashCode must agree with
            // COMLocationInfo's equals for this class's equals and hashCode to stay consistent.
            if (this.realLocation != null) {
                realLocationHash = this.realLocation.hashCode();
            } else {
                realLocationHash = 0;
            }
            int afterRealLocation = (realLocationHash + afterBizType) * 37;
            if (this.cache != null) {
                cacheHash = this.cache.hashCode();
            } else {
                cacheHash = 0;
            }
            int afterCache = (cacheHash + afterRealLocation) * 37;
            if (this.encodedJsonExtData != null) {
                extDataHash = this.encodedJsonExtData.hashCode();
            } else {
                extDataHash = 0;
            }
            // Worked example: with only cache = true set, the chain is 0 through bizType and
            // afterRealLocation is 0. afterCache is (1231 + 0) * 37 = 45547, and a null
            // encodedJsonExtData adds 0, giving 45547.
            result = afterCache + extDataHash;
            this.hashCode = result;
        }
        return result;
    }
}
