/*
 * Wire protobuf request holding groupId at tag 1 and deleteId at tag 2, both Strings left null
 * until set. fillTagValue routes decoded values by tag. equals compares the two fields and
 * hashCode combines them in tag order, with the hash cached in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class DelReq extends Message {

    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_DELETEID = "";

    public static final int TAG_GROUPID = 1;
    public static final int TAG_DELETEID = 2;

    public String groupId;

    public String deleteId;

    public DelReq() {
    }

    public DelReq(DelReq other) {
        super();
        if (other == null) return;
        this.groupId = other.groupId;
        this.deleteId = other.deleteId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DelReq)) return false;
        DelReq p = (DelReq) o;
        return equals(groupId, p.groupId) && equals(deleteId, p.deleteId);
    }

    public final DelReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_GROUPID:
                groupId = (String) value;
                break;
            case TAG_DELETEID:
                deleteId = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int r = hashCode;
        if (r == 0) {
            // Order matters: swapping the two values changes the result, since only groupId is
            // multiplied by 37.
            r = groupId != null ? groupId.hashCode() : 0;
            r = r * 37 + (deleteId != null ? deleteId.hashCode() : 0);
            return hashCode = r;
        }
        return r;
    }
}
