/*
 * Holds four request fields (user id, logon id, scene code and a Boolean cache flag) as a Wire
 * protobuf message. Fields are filled one at a time through fillTagValue, keyed by the TAG_
 * numbers, or all at once by copying another instance. equals and hashCode compare and hash the
 * same four fields in tag order. The hash is cached in the inherited hashCode field, so fields
 * should be set before it is first read.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.squareup.wire.Message;

public final class QueryMyCommunitiesReq extends Message {

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_LOGONID = "";
    public static final String DEFAULT_SCENECODE = "";
    /**
     * Neither constructor assigns the DEFAULT_ values, so a new instance holds null in every field
     * until one is set.
     */
    public static final Boolean DEFAULT_CACHE = false;
    public static final int TAG_USERID = 1;
    public static final int TAG_LOGONID = 2;
    public static final int TAG_SCENECODE = 3;
    public static final int TAG_CACHE = 4;
    public String logonId;
    public String sceneCode;
    public Boolean cache;
    public String userId;

    public QueryMyCommunitiesReq() {
    }

    /**
     * Copies the four field references from builder; a null builder leaves every field null.
     */
    public QueryMyCommunitiesReq(QueryMyCommunitiesReq builder) {
        super();
        if (builder != null) {
            this.userId = builder.userId;
            this.logonId = builder.logonId;
            this.sceneCode = builder.sceneCode;
            this.cache = builder.cache;
        }
    }

    /**
     * Tags 1 to 4 match TAG_USERID through TAG_CACHE, and any other tag is ignored. A value of the
     * wrong type throws ClassCastException. Returns this so calls can be chained.
     */
    public final QueryMyCommunitiesReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.userId = (String) value;
                break;
            case 2:
                this.logonId = (String) value;
                break;
            case 3:
                this.sceneCode = (String) value;
                break;
            case 4:
                this.cache = (Boolean) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if ((o instanceof QueryMyCommunitiesReq)) {
            QueryMyCommunitiesReq other = (QueryMyCommunitiesReq) o;
            return (equals(this.userId, other.userId)) && (equals(this.logonId, other.logonId)) && (equals(this.sceneCode, other.sceneCode)) && (equals(this.cache, other.cache));
        }
        return false;
    }

    /**
     * A stored 0 means the hash has not been computed yet. Example: with only cache set to true,
     * the result is ((0*37+0)*37+0)*37+1231 = 1231, and that value is cached. If every field is
     * null the result is 0, so it is recomputed on each call.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int result = this.userId != null ? this.userId.hashCode() : 0;
            result = result * 37 + (this.logonId != null ? this.logonId.hashCode() : 0);
            result = result * 37 + (this.sceneCode != null ? this.sceneCode.hashCode() : 0);
            result = result * 37 + (this.cache != null ? this.cache.hashCode() : 0);
            this.hashCode = (hashCode = result);
        }
        return hashCode;
    }
}
