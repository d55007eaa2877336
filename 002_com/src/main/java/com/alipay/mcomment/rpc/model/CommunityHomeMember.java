/*
 * Holds one member entry for a 圈子 home page, a userId and a headImgUrl, as a Wire Message. It can
 * be filled by tag, copied from another instance, compared on both fields, and hashed with a
 * cached result.
 */
package com.alipay.mcomment.rpc.model;

import com.squareup.wire.Message;

/**
 * 圈子首页成员
 */
public final class CommunityHomeMember extends Message {
    /**
     * type:STRING
     */
    public String userId;
    /**
     * type:STRING
     */
    public String headImgUrl;

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_HEADIMGURL = "";

    public static final int TAG_USERID = 1;
    public static final int TAG_HEADIMGURL = 2;

    public CommunityHomeMember() {
    }

    public CommunityHomeMember(CommunityHomeMember member) {
        super();
        if (member != null) {
            this.userId = member.userId;
            this.headImgUrl = member.headImgUrl;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommunityHomeMember)) {
            return false;
        }
        CommunityHomeMember communityHomeMember = (CommunityHomeMember) obj;
        if (equals(this.userId, communityHomeMember.userId) && equals(this.headImgUrl, communityHomeMember.headImgUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // The hash is userId's hash times 37 plus headImgUrl's hash. For example, userId "a"
            // (hash 97) with headImgUrl null gives 97 * 37 + 0 = 3589. With both fields null it
            // gives 0, which the cache cannot hold, so that case recomputes on every call.
            int userIdHash = (this.userId != null ? this.userId.hashCode() : 0) * 37;
            hashCode = userIdHash + (this.headImgUrl != null ? this.headImgUrl.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Unknown tags are ignored, and a non-String obj throws ClassCastException.
     */
    public final CommunityHomeMember fillTagValue(int tag, Object obj) {
        switch (tag) {
            case TAG_USERID /*1*/:
                this.userId = (String) obj;
                break;
            case TAG_HEADIMGURL /*2*/:
                this.headImgUrl = (String) obj;
                break;
        }
        return this;
    }
}
