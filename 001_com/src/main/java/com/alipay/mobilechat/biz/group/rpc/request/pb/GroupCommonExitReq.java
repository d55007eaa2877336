/*
 * Wraps a single optional group id string as a Wire protobuf message with tag 1. It has a copy
 * constructor, fillTagValue, equals on that field and a cached hashCode.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 
 * 退出群
 * 
 */
public final class GroupCommonExitReq extends Message {

    public static final String DEFAULT_GROUPID = "";

    public static final int    TAG_GROUPID     = 1;

    /**
     * 
     * 群ID
     * 
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String              groupId;

    public GroupCommonExitReq() {
    }

    public GroupCommonExitReq(GroupCommonExitReq groupCommonExitReq) {
        super();
        if (groupCommonExitReq == null) {
            // A null source leaves groupId null.
            return;
        }
        this.groupId = groupCommonExitReq.groupId;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupCommonExitReq)) {
            return false;
        }
        return equals(this.groupId, ((GroupCommonExitReq) obj).groupId);
    }

    /**
     * Tags other than 1 are ignored; a value that is not a String makes the cast throw.
     */
    public final GroupCommonExitReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.groupId = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int hashCode2 = 0;
            if (this.groupId != null) {
                hashCode2 = this.groupId.hashCode();
            }
            // The hash is just the hash of groupId, for example "a" gives 97, or 0 when groupId is
            // null.
            hashCode = hashCode2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
