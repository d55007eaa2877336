/*
 * Wire protocol-buffer message pairing a userId (tag 1) with a headImgUrl (tag 2). fillTagValue
 * fills it one field at a time, and equals and hashCode cover both fields.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

public final class CommunityHomeMember extends Message {
    public static final String DEFAULT_HEADIMGURL = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_HEADIMGURL = 2;
    public static final int TAG_USERID = 1;
    public String headImgUrl;
    public String userId;

    public CommunityHomeMember() {
    }

    /**
     * A null argument leaves both fields null; otherwise both strings are shared by reference.
     */
    public CommunityHomeMember(CommunityHomeMember communityHomeMember) {
        super();
        if (communityHomeMember != null) {
            this.userId = communityHomeMember.userId;
            this.headImgUrl = communityHomeMember.headImgUrl;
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
        return equals(this.userId, communityHomeMember.userId) && equals(this.headImgUrl, communityHomeMember.headImgUrl);
    }

    /**
     * Unknown tags are ignored, a non-String obj throws ClassCastException, and this is returned
     * for chaining.
     */
    public final CommunityHomeMember fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.userId = (String) obj;
                break;
            case 2:
                this.headImgUrl = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // 0 marks the cache as empty, so when both fields are null the hash, 0*37 + 0 = 0, is
        // recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = ((this.userId != null ? this.userId.hashCode() : 0) * 37) + (this.headImgUrl != null ? this.headImgUrl.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
