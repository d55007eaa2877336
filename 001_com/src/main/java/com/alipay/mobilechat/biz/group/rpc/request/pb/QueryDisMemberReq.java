/*
 * Wraps a single group id string on tag 1 as a Wire protobuf request, with copying, equality and a
 * cached hash over that field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QueryDisMemberReq extends Message {

    public static final String DEFAULT_GROUPID = "";

    public static final int TAG_GROUPID = 1;

    @ProtoField(tag = TAG_GROUPID, type = Message.Datatype.STRING)
    public String groupId;

    public QueryDisMemberReq() {
    }

    /**
     * A null source leaves groupId null.
     */
    public QueryDisMemberReq(QueryDisMemberReq oth) {
        super();
        if (oth == null) {
            return;
        }
        this.groupId = oth.groupId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryDisMemberReq)) {
            return false;
        }
        return equals(this.groupId, ((QueryDisMemberReq) obj).groupId);
    }

    /**
     * Only tag 1 sets groupId; a non-String value throws ClassCastException, and other tags are
     * ignored.
     */
    public final QueryDisMemberReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.groupId = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = this.hashCode;
        int i2 = i;
        if (i == 0) {
            // A null groupId gives 0, the same value that marks the hash as not yet computed, so
            // it is recomputed on each call.
            i2 = this.groupId != null ? this.groupId.hashCode() : 0;
            this.hashCode = i2;
        }
        return i2;
    }
}
