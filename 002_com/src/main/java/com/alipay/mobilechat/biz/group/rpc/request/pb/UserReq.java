/*
 * Holds a userId and loginId request message on the Wire base; it is set by copy or by numeric tag
 * and compared on both fields.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class UserReq extends Message {
    public static final String DEFAULT_LOGINID = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_LOGINID = 2;
    public static final int TAG_USERID = 1;

    public String loginId;
    public String userId;

    public UserReq() {
    }

    /**
     * A null source yields a message with both fields null.
     */
    public UserReq(UserReq message) {
        super();
        if (message != null) {
            this.userId = message.userId;
            this.loginId = message.loginId;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserReq)) {
            return false;
        }
        UserReq userReq = (UserReq) obj;
        if (equals(this.userId, userReq.userId) && equals(this.loginId, userReq.loginId)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 1 sets userId and 2 sets loginId. Other tags are ignored, and a value that is not a
     * String throws ClassCastException.
     */
    public final UserReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.userId = (String) obj;
                break;
            case 2:
                this.loginId = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // userId is weighted by 37 before loginId is added, so swapping the two values usually
        // changes the hash. Null fields count as 0.
        hashCode = ((this.userId != null ? this.userId.hashCode() : 0) * 37)
                + (this.loginId != null ? this.loginId.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
