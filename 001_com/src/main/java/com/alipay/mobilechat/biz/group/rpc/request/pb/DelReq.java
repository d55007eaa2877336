/*
 * Request that removes one member from a group, naming the group on tag 1 and the removed user's
 * id on tag 2. The copy constructor, equals, hashCode and fillTagValue all handle groupId and
 * deleteId together, so both must be kept in step when fields are added.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 删除某个群成员
 */
public final class DelReq extends Message {

    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_DELETEID = "";
    public static final int TAG_GROUPID = 1;

    public static final int TAG_DELETEID = 2;

    /**
     * 群id
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String groupId;

    /**
     * 删除群成员userId
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String deleteId;

    public DelReq() {
    }

    /**
     * Copies both references; a null source gives a request with both fields null.
     */
    public DelReq(DelReq other) {
        super();
        if (other == null)
            return;
        this.groupId = other.groupId;
        this.deleteId = other.deleteId;
    }

    public final boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof DelReq)) {
            return false;
        }
        DelReq o = (DelReq)another;
        return (equals(this.groupId, o.groupId) && equals(this.deleteId, o.deleteId));
    }

    public final int hashCode() {
        int ret = hashCode;
        if (ret == 0) {
            // groupId "g" (103) with deleteId "u" (117) gives 103 * 37 + 117 = 3928.
            ret = (groupId != null ? groupId.hashCode() : 0) * 37 + (deleteId != null ? deleteId.hashCode() : 0);
            hashCode = ret;
        }
        return ret;
    }

    /**
     * value must be a String or null for either tag; other tags change nothing.
     */
    public final DelReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_GROUPID:
                groupId = (String)value;
                break;
            case TAG_DELETEID:
                deleteId = (String)value;
                break;

            default:
                return this;
        }
        return this;

    }

}
