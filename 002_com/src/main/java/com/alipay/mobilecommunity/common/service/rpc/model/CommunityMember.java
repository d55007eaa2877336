/*
 * Wire protocol-buffer message describing one community member through five string fields tagged 1
 * to 5. A decoder sets the fields one at a time with fillTagValue. equals and hashCode walk the
 * same five fields in tag order, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

public final class CommunityMember extends Message {
    /**
     * The constructors never apply these defaults, so unset fields stay null.
     */
    public static final String DEFAULT_HAEDIMGURL = "";
    public static final String DEFAULT_LOGINID = "";
    public static final String DEFAULT_ROLE = "";
    public static final String DEFAULT_SHOWNAME = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_HAEDIMGURL = 3;
    public static final int TAG_LOGINID = 5;
    public static final int TAG_ROLE = 4;
    public static final int TAG_SHOWNAME = 2;
    public static final int TAG_USERID = 1;
    public String haedImgUrl;
    public String loginId;
    public String role;
    public String showName;
    public String userId;

    public CommunityMember() {
    }

    /**
     * A null argument leaves every field null; otherwise each string reference is copied as is.
     */
    public CommunityMember(CommunityMember communityMember) {
        super();
        if (communityMember != null) {
            this.userId = communityMember.userId;
            this.showName = communityMember.showName;
            this.haedImgUrl = communityMember.haedImgUrl;
            this.role = communityMember.role;
            this.loginId = communityMember.loginId;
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
        // Fields are compared in tag order with the inherited two-argument equals, stopping at the
        // first difference.
        return equals(this.userId, communityMember.userId) && equals(this.showName, communityMember.showName) && equals(this.haedImgUrl, communityMember.haedImgUrl) && equals(this.role, communityMember.role) && equals(this.loginId, communityMember.loginId);
    }

    /**
     * Tag i picks the field. Tags outside 1..5 change nothing, a non-String obj throws
     * ClassCastException, and this is returned for chaining.
     */
    public final CommunityMember fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.userId = (String) obj;
                break;
            case 2:
                this.showName = (String) obj;
                break;
            case 3:
                this.haedImgUrl = (String) obj;
                break;
            case 4:
                this.role = (String) obj;
                break;
            case 5:
                this.loginId = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each running total is multiplied by 37 before the next field is added, with null
        // counting as 0. Example: userId "a" with the rest null gives 97 * 37^4 = 181793617, which
        // fits in an int and is cached.
        int hashCode = ((((((((this.userId != null ? this.userId.hashCode() : 0) * 37) + (this.showName != null ? this.showName.hashCode() : 0)) * 37) + (this.haedImgUrl != null ? this.haedImgUrl.hashCode() : 0)) * 37) + (this.role != null ? this.role.hashCode() : 0)) * 37) + (this.loginId != null ? this.loginId.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
