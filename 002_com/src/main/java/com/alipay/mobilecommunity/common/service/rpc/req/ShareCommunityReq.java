/*
 * Carries a community id, a client message id, a receiver id and a receiver user type as a Wire
 * message with tags 1 to 4. Values arrive by direct assignment, through the copy constructor, or
 * by tag through fillTagValue. equals and hashCode read the same four fields in tag order, and the
 * hash is memoized in the Message superclass's hashCode field.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class ShareCommunityReq extends Message {
    public static final String DEFAULT_CLIENTMSGID = "";
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_RECEIVERID = "";
    public static final String DEFAULT_RECEIVERUSERTYPE = "";
    public static final int TAG_CLIENTMSGID = 2;
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_RECEIVERID = 3;
    public static final int TAG_RECEIVERUSERTYPE = 4;

    public String clientMsgId;

    public String communityId;

    public String receiverId;

    public String receiverUserType;

    public ShareCommunityReq() {
    }

    /**
     * A null argument is tolerated and leaves all four fields null.
     */
    public ShareCommunityReq(ShareCommunityReq shareCommunityReq) {
        super();
        if (shareCommunityReq == null) {
            return;
        }
        this.communityId = shareCommunityReq.communityId;
        this.clientMsgId = shareCommunityReq.clientMsgId;
        this.receiverId = shareCommunityReq.receiverId;
        this.receiverUserType = shareCommunityReq.receiverUserType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShareCommunityReq)) {
            return false;
        }
        ShareCommunityReq shareCommunityReq = (ShareCommunityReq) obj;
        // Compares in tag order and stops at the first mismatch; null equals only null.
        return equals(this.communityId, shareCommunityReq.communityId) && equals(this.clientMsgId, shareCommunityReq.clientMsgId) && equals(this.receiverId, shareCommunityReq.receiverId) && equals(this.receiverUserType, shareCommunityReq.receiverUserType);
    }

    /**
     * Every tag maps to a String field. A non-String value throws ClassCastException, and unknown
     * tags return this unchanged.
     */
    public final ShareCommunityReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.communityId = (String) obj;
                return this;
            case 2:
                this.clientMsgId = (String) obj;
                return this;
            case 3:
                this.receiverId = (String) obj;
                return this;
            case 4:
                this.receiverUserType = (String) obj;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        // Because 0 doubles as the empty-cache marker, a hash that works out to 0, such as when
        // every field is null, is recomputed on each call.
        if (i == 0) {
            int hashCode = this.communityId != null ? this.communityId.hashCode() : 0;
            int hashCode2 = this.clientMsgId != null ? this.clientMsgId.hashCode() : 0;
            int i2 = ((hashCode + 0) * 37) + hashCode2;
            int hashCode3 = this.receiverId != null ? this.receiverId.hashCode() : 0;
            // Adds the receiverId hash and pre-multiplies by 37 for the last field; e.g. with only
            // receiverId "a" set, the result is (0+97)*37 = 3589.
            int i3 = ((i2 * 37) + hashCode3) * 37;
            int hashCode4 = this.receiverUserType != null ? this.receiverUserType.hashCode() : 0;
            this.hashCode = i3 + hashCode4;
            return this.hashCode;
        }
        return i;
    }
}
