/*
 * Request to exit a group, carrying just the group id on protobuf tag 1. equals, hashCode and
 * fillTagValue each read or write only that field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 退出一个群
 */
public final class ExitReq extends Message {

    public static final String DEFAULT_GROUPID = "";
    public static final int TAG_GROUPID = 1;

    /**
     * 群id
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String groupId;

    public ExitReq() {
    }

    /**
     * A null source means every field stays null.
     */
    public ExitReq(ExitReq other) {
        super();
        if (other == null)
            return;
        this.groupId = other.groupId;
    }

    public final boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof ExitReq)) {
            return false;
        }
        ExitReq o = (ExitReq)another;
        return (equals(this.groupId, o.groupId));
    }

    public final int hashCode() {
        int ret = hashCode;
        if (ret == 0) {
            // groupId "g" hashes to 103; null gives 0, which is not cached and is recomputed on
            // each call.
            ret = (groupId != null ? groupId.hashCode() : 0);
            hashCode = ret;
        }
        return ret;
    }

    /**
     * Any tag but 1 is ignored, and this is returned regardless.
     */
    public final ExitReq fillTagValue(int tag, Object value) {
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
