/*
 * Describes one user as a Wire protobuf message with four String fields: userId, logonId, userName
 * and userAvatar, filled by tag through fillTagValue. LFCPBRewardInfo uses this type for its
 * fromUser and toUser fields, so this class's equals and hashCode feed into that class's equality
 * and cached hash.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class LFCPBUserInfo extends Message {
    public static final String DEFAULT_LOGONID = "";
    public static final String DEFAULT_USERAVATAR = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_USERNAME = "";
    public static final int TAG_LOGONID = 2;
    public static final int TAG_USERAVATAR = 4;
    public static final int TAG_USERID = 1;
    public static final int TAG_USERNAME = 3;
    public String logonId;
    public String userAvatar;
    public String userId;
    public String userName;

    @Override
    public final boolean equals(final Object obj) {
        return ((obj == this) || (((obj instanceof LFCPBUserInfo) && equals(this.userId, ((LFCPBUserInfo) obj).userId) && equals(this.logonId, ((LFCPBUserInfo) obj).logonId) && equals(this.userName, ((LFCPBUserInfo) obj).userName) && equals(this.userAvatar, ((LFCPBUserInfo) obj).userAvatar))) ? true : false);
    }

    /**
     * Tags 1 to 4 set userId, logonId, userName and userAvatar. Any other tag is ignored, and the
     * method returns this either way.
     */
    public final LFCPBUserInfo fillTagValue(final int i, final Object obj) {
        switch (i) {
            case 1:
                this.userId = (String) obj;
                break;
            case 2:
                this.logonId = (String) obj;
                break;
            case 3:
                this.userName = (String) obj;
                break;
            case 4:
                this.userAvatar = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i2 = 0;
        int i3 = this.hashCode;
        // The hash is computed once and cached as ((userId*37 + logonId)*37 + userName)*37 +
        // userAvatar, with null fields counting as 0. For example, a user with only userId "a"
        // (hash 97) gets 97*37*37*37 = 4913341.
        if (i3 == 0) {
            i2 = (this.userId == null ? 0 : this.userId.hashCode()) * 37;
            if (this.logonId == null) {
                i3 = 0;
            } else {
                i3 = this.logonId.hashCode();
            }
            i2 = (i2 + i3) * 37;
            if (this.userName == null) {
                i3 = 0;
            } else {
                i3 = this.userName.hashCode();
            }
            i3 = ((i3 + i2) * 37) + (this.userAvatar == null ? 0 : this.userAvatar.hashCode());
            this.hashCode = i3;
            i3 = this.hashCode;
        }
        return i3;
    }

    public LFCPBUserInfo() {
    }

    /**
     * Copies the four string references from the source. A null source leaves every field null.
     */
    public LFCPBUserInfo(final LFCPBUserInfo lFCPBUserInfo) {
        super();
        if (lFCPBUserInfo != null) {
            this.userId = lFCPBUserInfo.userId;
            this.logonId = lFCPBUserInfo.logonId;
            this.userName = lFCPBUserInfo.userName;
            this.userAvatar = lFCPBUserInfo.userAvatar;
        }
    }
}
