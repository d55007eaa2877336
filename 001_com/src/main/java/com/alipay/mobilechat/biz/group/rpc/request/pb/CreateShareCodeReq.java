/*
 * Request to create a share code for a group, holding only the group id on protobuf tag 1.
 * Equality and hashing depend on that single field, and fillTagValue sets it when tag 1 arrives.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 通过groupId创建群分享码
 */
public final class CreateShareCodeReq extends Message {

    public static final String DEFAULT_GROUPID = "";
    public static final int TAG_GROUPID = 1;

    /**
     * 群id
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String groupId;

    public CreateShareCodeReq() {
    }

    /**
     * A null source leaves groupId null instead of throwing.
     */
    public CreateShareCodeReq(CreateShareCodeReq other) {
        super();
        if (other == null)
            return;
        this.groupId = other.groupId;
    }

    public final boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof CreateShareCodeReq)) {
            return false;
        }
        CreateShareCodeReq o = (CreateShareCodeReq)another;
        return (equals(this.groupId, o.groupId));
    }

    public final int hashCode() {
        int ret = hashCode;
        if (ret == 0) {
            // With one field the hash is just groupId's String hash, or 0 when null. A 0 is never
            // treated as cached and so is recomputed on each call.
            ret = (groupId != null ? groupId.hashCode() : 0);
            hashCode = ret;
        }
        return ret;
    }

    public final CreateShareCodeReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_GROUPID:
                groupId = (String)value;
                break;

            default:
                return this;
        }
        return this;

    }

}
