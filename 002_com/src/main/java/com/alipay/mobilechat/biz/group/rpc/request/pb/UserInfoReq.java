/*
 * Carries a user request with userId, loginId and an inContacts flag as a Wire message. Fields are
 * filled by copying another instance or by numeric tag through fillTagValue, and equals and
 * hashCode cover all three fields.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class UserInfoReq extends Message {
    public static final Boolean DEFAULT_INCONTACTS = Boolean.valueOf(false);
    public static final String DEFAULT_LOGINID = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_INCONTACTS = 3;
    public static final int TAG_LOGINID = 2;
    public static final int TAG_USERID = 1;

    public Boolean inContacts;
    public String loginId;
    public String userId;

    public UserInfoReq() {
    }

    /**
     * Copies all three field references; a null source leaves them null.
     */
    public UserInfoReq(UserInfoReq message) {
        super();
        if (message != null) {
            this.userId = message.userId;
            this.loginId = message.loginId;
            this.inContacts = message.inContacts;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserInfoReq)) {
            return false;
        }
        UserInfoReq userInfoReq = (UserInfoReq) obj;
        if (equals(this.userId, userInfoReq.userId) && equals(this.loginId, userInfoReq.loginId)
                && equals(this.inContacts, userInfoReq.inContacts)) {
            return true;
        }
        return false;
    }

    /**
     * Tags 1, 2 and 3 set userId, loginId and inContacts. Unknown tags change nothing, and the
     * same instance is returned for chaining.
     */
    public final UserInfoReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.userId = (String) obj;
                break;
            case 2:
                this.loginId = (String) obj;
                break;
            case 3:
                this.inContacts = (Boolean) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Example: userId "a" (97), loginId null and inContacts TRUE (1231) give (0 + 97*37)*37 +
        // 1231 = 134024. The result is cached and is not cleared when fillTagValue later changes a
        // field.
        hashCode = ((this.loginId != null ? this.loginId.hashCode() : 0)
                + ((this.userId != null ? this.userId.hashCode() : 0) * 37)) * 37;
        if (this.inContacts != null) {
            hashCode += this.inContacts.hashCode();
        }
        this.hashCode = hashCode;
        return hashCode;
    }
}
