/*
 * Request to leave a group, as a Wire message whose only content is the group ID. equals and
 * hashCode compare and hash just that field, and fillTagValue acts on tag 1 only.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class GroupCommonExitReq extends Message {

    public static final String DEFAULT_GROUPID = "";
    public static final int TAG_GROUPID = 1;

    /**
     * 群组ID
     */
    public String groupId;

    public GroupCommonExitReq() {}

    /**
     * A null source leaves groupId null.
     */
    public GroupCommonExitReq(GroupCommonExitReq groupCommonExitReq) {
        super();
        if (groupCommonExitReq != null) {
            this.groupId = groupCommonExitReq.groupId;
        }
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GroupCommonExitReq)) {
            return false;
        }
        return equals(groupId, ((GroupCommonExitReq) o).groupId);
    }

    public final GroupCommonExitReq fillTagValue(int tag, Object obj) {
        switch (tag) {
        case TAG_GROUPID /*1*/:
            groupId = (String) obj;
            break;
        }
        return this;
    }

    /**
     * The hash is groupId's own String hash, with no 37 factor. A null groupId gives zero, which
     * is never cached, so it is recomputed on each call.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            if (groupId != null) {
                result = groupId.hashCode();
            } else {
                result = 0;
            }
            this.hashCode = result;
        }
        return result;
    }
}
