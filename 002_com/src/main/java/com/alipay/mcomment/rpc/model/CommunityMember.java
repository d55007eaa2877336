/*
 * Represents a 圈子 member as a Wire Message of five nullable strings: user id, display name, head
 * image URL, role and login id. Values arrive one at a time through fillTagValue, keyed by the
 * TAG_ numbers, or all at once from the copy constructor. equals and the cached hashCode both
 * cover all five fields in declaration order.
 */
package com.alipay.mcomment.rpc.model;

import com.squareup.wire.Message;

/**
 * 圈子成员
 */
public final class CommunityMember extends Message {
    /**
     * type:STRING
     */
    public String userId;
    /**
     * type:STRING
     */
    public String showName;
    /**
     * type:STRING
     */
    public String haedImgUrl;
    /**
     * Role
     * type:STRING
     */
    public String role;
    /**
     * loginId
     * type:STRING
     */
    public String loginId;

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_SHOWNAME = "";
    public static final String DEFAULT_HAEDIMGURL = "";
    public static final String DEFAULT_ROLE = "";
    public static final String DEFAULT_LOGINID = "";

    /**
     * Tags 1 to 5 follow field declaration order and are the only keys fillTagValue acts on.
     */
    public static final int TAG_USERID = 1;
    public static final int TAG_SHOWNAME = 2;
    public static final int TAG_HAEDIMGURL = 3;
    public static final int TAG_ROLE = 4;
    public static final int TAG_LOGINID = 5;

    public CommunityMember() {
    }

    /**
     * A null argument leaves all five fields null; otherwise each field is assigned directly,
     * which is enough because String is immutable.
     */
    public CommunityMember(CommunityMember member) {
        super();
        if (member != null) {
            this.userId = member.userId;
            this.showName = member.showName;
            this.haedImgUrl = member.haedImgUrl;
            this.role = member.role;
            this.loginId = member.loginId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommunityMember)) {
            return false;
        }
        CommunityMember communityMember = (CommunityMember) obj;
        // Fields are compared in declaration order, and the check stops at the first mismatch.
        if (equals(this.userId, communityMember.userId) && equals(this.showName, communityMember.showName) && equals(this.haedImgUrl, communityMember.haedImgUrl) && equals(this.role, communityMember.role) && equals(this.loginId, communityMember.loginId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 0 in the inherited cache means not yet computed, so an instance whose fields are all
        // null hashes to 0 and is recomputed on each call; changing a field after hashing keeps
        // the stale cached value.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int result = this.userId != null ? this.userId.hashCode() : 0;
            result = result * 37 + (this.showName != null ? this.showName.hashCode() : 0);
            result = result * 37 + (this.haedImgUrl != null ? this.haedImgUrl.hashCode() : 0);
            result = result * 37 + (this.role != null ? this.role.hashCode() : 0);
            result = result * 37 + (this.loginId != null ? this.loginId.hashCode() : 0);
            hashCode = result;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Tags outside 1 to 5 fall through the switch untouched; a non-String obj throws
     * ClassCastException; the method returns this for chaining.
     */
    public final CommunityMember fillTagValue(int tag, Object obj) {
        switch (tag) {
            case TAG_USERID /*1*/:
                this.userId = (String) obj;
                break;
            case TAG_SHOWNAME /*2*/:
                this.showName = (String) obj;
                break;
            case TAG_HAEDIMGURL /*3*/:
                this.haedImgUrl = (String) obj;
                break;
            case TAG_ROLE /*4*/:
                this.role = (String) obj;
                break;
            case TAG_LOGINID /*5*/:
                this.loginId = (String) obj;
                break;
        }
        return this;
    }
}
