/*
 * Pairs a community id with a nickname as a Wire protobuf message, under tags 1 and 2. The fields
 * are set by fillTagValue or the copy constructor and read by equals and hashCode. hashCode caches
 * its result in the field it inherits from Message.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.squareup.wire.Message;

public final class EditNickNameReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_NICKNAME = 2;

    public String communityId;

    public String nickName;

    public EditNickNameReq(EditNickNameReq editNickNameReq) {
        super();
        if (editNickNameReq == null) {
            return;
        }
        this.communityId = editNickNameReq.communityId;
        this.nickName = editNickNameReq.nickName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EditNickNameReq)) {
            return false;
        }
        EditNickNameReq editNickNameReq = (EditNickNameReq) obj;
        return equals(this.communityId, editNickNameReq.communityId) && equals(this.nickName, editNickNameReq.nickName);
    }

    /**
     * Both tags take a String cast; any other tag is ignored and the same instance is returned.
     */
    public final EditNickNameReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.communityId = (String) value;
                return this;
            case 2:
                this.nickName = (String) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int nickNameHash;
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            String communityIdValue = this.communityId;
            int communityIdHash = communityIdValue != null ? communityIdValue.hashCode() : 0;
            int result = communityIdHash * 37;
            String nickNameValue = this.nickName;
            if (nickNameValue != null) {
                nickNameHash = nickNameValue.hashCode();
            } else {
                nickNameHash = 0;
            }
            // communityId is scaled by 37 before nickName is added, so swapping the two values
            // usually changes the hash: "a" and "b" give 97*37+98 = 3687, and the reverse gives
            // 98*37+97 = 3723.
            hashCode = result + nickNameHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public EditNickNameReq() {
    }
}
