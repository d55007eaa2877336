/*
 * Holds a query of an id string, a page number, a version and a boolean flag as a Wire message. It
 * is filled by direct assignment, by the copy constructor or by fillTagValue with a tag number.
 * equals and hashCode cover the same four fields. The hash is stored in the inherited hashCode
 * field on first use, so field changes made after that point leave it stale.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class QueryCommunityMembersReq extends Message {

    /**
     * The constructors assign none of these defaults, and fields of a new instance start as null.
     */
    public static final Integer DEFAULT_PAGENUM = Integer.valueOf(0);
    public static final Long DEFAULT_VERSION = Long.valueOf(0L);
    public static final String DEFAULT_COMMUNITYID = "";
    public static final Boolean DEFAULT_CACHE = false;

    public Integer pageNum;

    public String communityId;

    public Long version;

    public Boolean cache;

    public static final int TAG_PAGENUM = 2;
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_VERSION = 3;
    public static final int TAG_CACHE = 4;

    public QueryCommunityMembersReq() {
    }

    /**
     * A null source leaves all four fields null; otherwise each reference is assigned as it is.
     */
    public QueryCommunityMembersReq(QueryCommunityMembersReq queryMembersRequest) {
        super();
        if (queryMembersRequest != null) {
            this.communityId = queryMembersRequest.communityId;
            this.pageNum = queryMembersRequest.pageNum;
            this.version = queryMembersRequest.version;
            this.cache = queryMembersRequest.cache;
        }
    }

    /**
     * Unknown tags fall through the switch without changing anything. The cast throws
     * ClassCastException if the value's type does not match the tag's field.
     */
    public final QueryCommunityMembersReq fillTagValue(int tag, Object object) {
        switch (tag) {
            case TAG_PAGENUM:
                this.pageNum = (Integer) object;
                break;
            case TAG_COMMUNITYID:
                this.communityId = (String) object;
                break;
            case TAG_VERSION:
                this.version = (Long) object;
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
        } else if (!(object instanceof QueryCommunityMembersReq)) {
            result = false;
        } else {
            QueryCommunityMembersReq queryCommunityMembersReq = (QueryCommunityMembersReq) object;
            if (equals(this.communityId, queryCommunityMembersReq.communityId)
                    && equals(this.pageNum, queryCommunityMembersReq.pageNum)
                    && equals(this.version, queryCommunityMembersReq.version)
                    && equals(this.cache, queryCommunityMembersReq.cache)) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int pageNumHash;
        int versionHash;
        int cacheHash;
        // A stored value of zero is treated as absent. With every field null, each step yields 0,
        // so that hash is stored as 0 and rebuilt on every call.
        int result = this.hashCode;
        if (result == 0) {
            int afterCommunityId = (this.communityId != null ? this.communityId.hashCode() : 0) * 37;
            if (this.pageNum != null) {
                pageNumHash = this.pageNum.hashCode();
            } else {
                pageNumHash = 0;
            }
            int afterPageNum = (pageNumHash + afterCommunityId) * 37;
            if (this.version != null) {
                versionHash = this.version.hashCode();
            } else {
                versionHash = 0;
            }
            int afterVersion = (versionHash + afterPageNum) * 37;
            if (this.cache != null) {
                cacheHash = this.cache.hashCode();
            } else {
                cacheHash = 0;
            }
            // Worked example: with only pageNum = 2 set, afterCommunityId is 0 and afterPageNum is
            // (2 + 0) * 37 = 74. afterVersion is (0 + 74) * 37 = 2738, and a null cache adds 0,
            // giving 2738.
            result = afterVersion + cacheHash;
            this.hashCode = result;
        }
        return result;
    }
}
