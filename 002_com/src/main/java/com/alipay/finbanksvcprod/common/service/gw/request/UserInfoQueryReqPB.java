/*
 * Carries one optional user id as a Wire protobuf message under tag 9. The id is set by copying
 * another request or through fillTagValue, and equals and hashCode both depend on that single
 * field.
 */
package com.alipay.finbanksvcprod.common.service.gw.request;

import com.squareup.wire.Message;

public final class UserInfoQueryReqPB extends Message {
    public static final String DEFAULT_USERID = "";
    public static final int TAG_USERID = 9;

    public String userId;

    /**
     * A null source leaves userId null instead of failing.
     */
    public UserInfoQueryReqPB(UserInfoQueryReqPB message) {
        super();
        if (message != null) {
            this.userId = message.userId;
        }
    }

    public UserInfoQueryReqPB() {
    }

    /**
     * Returns this so calls can be chained. Any tag other than 9 is ignored, and a non-String
     * value for tag 9 throws ClassCastException at the cast.
     */
    public final UserInfoQueryReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 9:
                this.userId = (String) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserInfoQueryReqPB)) {
            return false;
        }
        return equals(this.userId, ((UserInfoQueryReqPB) obj).userId);
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // A null userId hashes to 0, which matches the uncached marker checked above, so that hash
        // is recomputed on every call.
        int hashCode2 = this.userId != null ? this.userId.hashCode() : 0;
        this.hashCode = hashCode2;
        return hashCode2;
    }
}
