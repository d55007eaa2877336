/*
 * Request that binds a user to a group, carried as a Wire protobuf message with a group id on tag
 * 1 and a user id on tag 2. Decoded values arrive through fillTagValue, while equals and hashCode
 * compare and mix exactly these two fields.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 将指定人绑定到群
 */
public final class AssignReq extends Message {

    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_GROUPID = 1;

    public static final int TAG_USERID = 2;

    /**
     * 群id
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String groupId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String userId;

    public AssignReq() {
    }

    /**
     * Copies field references only; a null source yields a request whose fields all stay null.
     */
    public AssignReq(AssignReq other) {
        super();
        if (other == null)
            return;
        this.groupId = other.groupId;
        this.userId = other.userId;
    }

    public final boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof AssignReq)) {
            return false;
        }
        AssignReq o = (AssignReq)another;
        return (equals(this.groupId, o.groupId) && equals(this.userId, o.userId));
    }

    public final int hashCode() {
        int ret = hashCode;
        if (ret == 0) {
            // groupId "g" (103) with userId null hashes to 103 * 37 = 3811. A zero result is
            // recomputed on every call because 0 marks the cache as empty.
            ret = (groupId != null ? groupId.hashCode() : 0) * 37 + (userId != null ? userId.hashCode() : 0);
            hashCode = ret;
        }
        return ret;
    }

    /**
     * Unknown tags are ignored without error, and this is returned either way.
     */
    public final AssignReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_GROUPID:
                groupId = (String)value;
                break;
            case TAG_USERID:
                userId = (String)value;
                break;

            default:
                return this;
        }
        return this;

    }

}
