/*
 * Holds three request fields, targetUserId, pageSize and lastFeedId, as a Wire protocol-buffer
 * message. Fields are set directly or by tag through fillTagValue. The copy constructor, equals
 * and hashCode each handle all three fields, and the hash is cached in the inherited hashCode
 * field.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetUserHomeFeedListPBReq extends Message {

    public static final String DEFAULT_TARGETUSERID = "";

    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);

    public static final String DEFAULT_LASTFEEDID = "";

    public static final int TAG_TARGETUSERID = 1;

    public static final int TAG_PAGESIZE = 2;

    public static final int TAG_LASTFEEDID = 3;

    public String targetUserId;

    public Integer pageSize;

    public String lastFeedId;

    public GetUserHomeFeedListPBReq() {
    }

    /**
     * All three fields hold immutable String or Integer values, so copying the references is
     * enough to keep the copy unaffected by later reassignment of the source's fields.
     */
    public GetUserHomeFeedListPBReq(GetUserHomeFeedListPBReq source) {
        super();
        if(source != null) {
            this.targetUserId = source.targetUserId;
            this.pageSize = source.pageSize;
            this.lastFeedId = source.lastFeedId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if(obj != this) {
            if(!(obj instanceof GetUserHomeFeedListPBReq)) {
                equal = false;
            }
            else {
                GetUserHomeFeedListPBReq other = (GetUserHomeFeedListPBReq)obj;
                if(!this.equals(this.targetUserId, other.targetUserId) || !this.equals(this.pageSize, other.pageSize)
                    || !this.equals(this.lastFeedId, other.lastFeedId)) {
                    equal = false;
                }
            }
        }
        return equal;
    }

    /**
     * Tags 1 to 3 match TAG_TARGETUSERID, TAG_PAGESIZE and TAG_LASTFEEDID, and any other tag is
     * ignored.
     */
    public final GetUserHomeFeedListPBReq fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
            this.targetUserId = (String)value;
            break;
            case 2:
            this.pageSize = (Integer)value;
            break;
            case 3:
            this.lastFeedId = (String)value;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if(hashCode == 0) {
            // For example, targetUserId and lastFeedId null with pageSize 10 gives (0*37 + 10)*37
            // + 0 = 370. An all-null request hashes to 0, which stays equal to the not-computed
            // marker, so it is recomputed on each call.
            int hash = this.targetUserId != null ? this.targetUserId.hashCode() : 0;
            int _hash = (hash) * 37;
            hash = this.pageSize != null ? this.pageSize.hashCode() : 0;
            _hash = (hash + _hash) * 37;
            hash = this.lastFeedId != null ? this.lastFeedId.hashCode() : 0;
            this.hashCode = (_hash + hash);
            hashCode = this.hashCode;
        }
        return hashCode;
    }
}
