/*
 * Wire protobuf request pairing a groupId with a userId. Both are Strings left null until set
 * directly or through fillTagValue by tag 1 or 2. equals and hashCode use the same two fields, and
 * the hash is cached in the inherited hashCode field after its first nonzero result.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class AssignReq extends Message {

    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_USERID = "";

    public static final int TAG_GROUPID = 1;
    public static final int TAG_USERID = 2;

    public String groupId;

    public String userId;

    public AssignReq() {
    }

    /**
     * Copies both references; a null source leaves an empty message.
     */
    public AssignReq(AssignReq other) {
        super();
        if (other == null) return;
        this.groupId = other.groupId;
        this.userId = other.userId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AssignReq)) return false;
        AssignReq p = (AssignReq) o;
        return equals(groupId, p.groupId) && equals(userId, p.userId);
    }

    public final AssignReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_GROUPID:
                groupId = (String) value;
                break;
            case TAG_USERID:
                userId = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int r = hashCode;
        // Example: a null groupId and a userId of "a" give 0 * 37 + 97 = 97.
        if (r == 0) {
            r = groupId != null ? groupId.hashCode() : 0;
            r = r * 37 + (userId != null ? userId.hashCode() : 0);
            return hashCode = r;
        }
        return r;
    }
}
