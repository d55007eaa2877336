/*
 * Wire protobuf message that carries a community id under tag 1 and a nickname under tag 2, both
 * strings. Values arrive by direct assignment, by tag number through fillTagValue, or from another
 * instance through the copy constructor. equals compares both strings, and hashCode combines them
 * and caches the result in the inherited hashCode field.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class EditNickNameReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_NICKNAME = 2;
    public String communityId;
    public String nickName;

    public EditNickNameReq() {
    }

    public EditNickNameReq(EditNickNameReq builder) {
        super();
        if (builder != null) {
            this.communityId = builder.communityId;
            this.nickName = builder.nickName;
        }
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EditNickNameReq)) {
            return false;
        }
        EditNickNameReq editNickNameReq = (EditNickNameReq) obj;
        if (!equals(this.communityId, editNickNameReq.communityId) || !equals(this.nickName, editNickNameReq.nickName)) {
            z = false;
        }
        return z;
    }

    /**
     * Tag 1 sets communityId and tag 2 sets nickName; any other tag is ignored, and a value of the
     * wrong type throws ClassCastException. Returns this so calls can be chained.
     */
    public final EditNickNameReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.communityId = (String) obj;
                break;
            case 2:
                this.nickName = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            // The hash is communityId hash * 37 + nickName hash, with null counted as 0. For
            // example, communityId "a" (hash 97) with no nickname gives 3589. When both are null
            // the result is 0, which looks uncached, so it is recomputed on each call.
            int hashCode = (this.communityId != null ? this.communityId.hashCode() : 0) * 37;
            if (this.nickName != null) {
                i = this.nickName.hashCode();
            }
            i2 = hashCode + i;
            this.hashCode = i2;
        }
        return i2;
    }
}
