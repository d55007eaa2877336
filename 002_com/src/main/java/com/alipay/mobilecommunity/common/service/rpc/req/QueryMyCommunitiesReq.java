/*
 * Holds a query of three strings and a boolean flag as a Wire message, filled by direct
 * assignment, by the copy constructor or tag by tag through fillTagValue. equals and hashCode
 * cover the same four fields in tag order. The hash is stored in the inherited hashCode field on
 * first use, so field values should be set before hashing.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class QueryMyCommunitiesReq extends Message {

    /**
     * The constructors do not assign these defaults, so a new instance holds nulls.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_LOGONID = "";
    public static final String DEFAULT_SCENECODE = "";
    public static final Boolean DEFAULT_CACHE = false;

    public String userId;

    public String logonId;

    public String sceneCode;

    public Boolean cache;

    public static final int TAG_USERID = 1;
    public static final int TAG_LOGONID = 2;
    public static final int TAG_SCENECODE = 3;
    public static final int TAG_CACHE = 4;

    public QueryMyCommunitiesReq() {
    }

    /**
     * A null argument yields all-null fields; otherwise each reference is assigned across.
     */
    public QueryMyCommunitiesReq(QueryMyCommunitiesReq queryCommunityRequest) {
        super();
        if (queryCommunityRequest != null) {
            this.userId = queryCommunityRequest.userId;
            this.logonId = queryCommunityRequest.logonId;
            this.sceneCode = queryCommunityRequest.sceneCode;
            this.cache = queryCommunityRequest.cache;
        }
    }

    /**
     * Unknown tags are ignored and this is returned. A value whose type does not match its tag
     * throws ClassCastException.
     */
    public final QueryMyCommunitiesReq fillTagValue(int tag, Object object) {
        switch (tag) {
            case TAG_USERID:
                this.userId = (String) object;
                break;
            case TAG_LOGONID:
                this.logonId = (String) object;
                break;
            case TAG_SCENECODE:
                this.sceneCode = (String) object;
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
        } else if (!(object instanceof QueryMyCommunitiesReq)) {
            result = false;
        } else {
            QueryMyCommunitiesReq queryMyCommunitiesReq = (QueryMyCommunitiesReq) object;
            // The fields are compared in order, and the first mismatch ends the check.
            if (equals(this.userId, queryMyCommunitiesReq.userId)
                    && equals(this.logonId, queryMyCommunitiesReq.logonId)
                    && equals(this.sceneCode, queryMyCommunitiesReq.sceneCode)
                    && equals(this.cache, queryMyCommunitiesReq.cache)) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int logonIdHash;
        int sceneCodeHash;
        int cacheHash;
        // A stored zero means the hash has not been computed yet. An all-null instance, which
        // hashes to 0, is therefore recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            int afterUserId = (this.userId != null ? this.userId.hashCode() : 0) * 37;
            if (this.logonId != null) {
                logonIdHash = this.logonId.hashCode();
            } else {
                logonIdHash = 0;
            }
            int afterLogonId = (logonIdHash + afterUserId) * 37;
            if (this.sceneCode != null) {
                sceneCodeHash = this.sceneCode.hashCode();
            } else {
                sceneCodeHash = 0;
            }
            int afterSceneCode = (sceneCodeHash + afterLogonId) * 37;
            if (this.cache != null) {
                cacheHash = this.cache.hashCode();
            } else {
                cacheHash = 0;
            }
            // Worked example: with only logonId set to a string whose hashCode is 2, afterLogonId
            // is (2 + 0) * 37 = 74 and afterSceneCode is 74 * 37 = 2738. A null cache adds 0,
            // giving 2738.
            result = afterSceneCode + cacheHash;
            this.hashCode = result;
        }
        return result;
    }
}
