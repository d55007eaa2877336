/*
 * Wire protobuf message for sharing a community with a receiver: it carries the community id, a
 * client message id, a receiver id and the receiver's user type. fillTagValue sets the four fields
 * by tag numbers 1 to 4, and the copy constructor takes another instance's field references.
 * equals and hashCode both walk the fields in tag order. The computed hash is stored in the
 * inherited hashCode field and reused, so fields should not change after the instance is hashed.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.squareup.wire.Message;

public final class ShareCommunityReq extends Message {

    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_CLIENTMSGID = "";
    public static final String DEFAULT_RECEIVERID = "";
    public static final String DEFAULT_RECEIVERUSERTYPE = "";
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_CLIENTMSGID = 2;
    public static final int TAG_RECEIVERID = 3;
    public static final int TAG_RECEIVERUSERTYPE = 4;
    public String clientMsgId;
    public String receiverUserType;
    public String communityId;
    public String receiverId;

    public ShareCommunityReq() {
    }

    /**
     * Copies all four references when builder is non-null; otherwise every field stays null rather
     * than taking the empty DEFAULT_ strings.
     */
    public ShareCommunityReq(ShareCommunityReq builder) {
        super();
        if (builder != null) {
            this.communityId = builder.communityId;
            this.clientMsgId = builder.clientMsgId;
            this.receiverId = builder.receiverId;
            this.receiverUserType = builder.receiverUserType;
        }
    }

    /**
     * Every case casts to String, so a value of another type throws ClassCastException. A tag
     * outside 1 to 4 leaves the object unchanged, and this is returned for chaining.
     */
    public final ShareCommunityReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.communityId = (String) value;
                break;
            case 2:
                this.clientMsgId = (String) value;
                break;
            case 3:
                this.receiverId = (String) value;
                break;
            case 4:
                this.receiverUserType = (String) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if ((o instanceof ShareCommunityReq)) {
            ShareCommunityReq other = (ShareCommunityReq) o;
            // Fields are compared in tag order, and the first mismatch ends the check.
            return (equals(this.communityId, other.communityId)) && (equals(this.clientMsgId, other.clientMsgId)) && (equals(this.receiverId, other.receiverId)) && (equals(this.receiverUserType, other.receiverUserType));
        }
        return false;
    }

    /**
     * Example: with only receiverId "r" set, the result is ((0*37+0)*37+114)*37+0 = 4218, which is
     * then cached. A 0 result is not cached and is recomputed each call.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int result = this.communityId != null ? this.communityId.hashCode() : 0;
            result = result * 37 + (this.clientMsgId != null ? this.clientMsgId.hashCode() : 0);
            result = result * 37 + (this.receiverId != null ? this.receiverId.hashCode() : 0);
            result = result * 37 + (this.receiverUserType != null ? this.receiverUserType.hashCode() : 0);
            this.hashCode = (hashCode = result);
        }
        return hashCode;
    }
}
