/*
 * Wire protobuf request carrying only groupId at tag 1. Its copy constructor, equals, fillTagValue
 * and hashCode all read or write that one field. The hash is the String hash of groupId, stored in
 * the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class ExitReq extends Message {

    public static final String DEFAULT_GROUPID = "";

    public static final int TAG_GROUPID = 1;

    public String groupId;

    public ExitReq() {
    }

    public ExitReq(ExitReq other) {
        super();
        if (other == null) return;
        this.groupId = other.groupId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ExitReq)) return false;
        ExitReq p = (ExitReq) o;
        return equals(groupId, p.groupId);
    }

    public final ExitReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_GROUPID:
                groupId = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int r = hashCode;
        // A null groupId hashes to 0 and is therefore recomputed on each call.
        if (r == 0) {
            r = groupId != null ? groupId.hashCode() : 0;
            return hashCode = r;
        }
        return r;
    }
}
