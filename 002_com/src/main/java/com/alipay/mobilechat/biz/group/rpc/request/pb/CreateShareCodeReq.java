/*
 * Wire protobuf request carrying only a groupId under tag 1. The copy constructor, equals,
 * fillTagValue and hashCode all deal with that one field. The hash equals groupId's String hash
 * and is cached once nonzero.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class CreateShareCodeReq extends Message {

    public static final String DEFAULT_GROUPID = "";

    public static final int TAG_GROUPID = 1;

    /**
     * 群组Id
     */
    public String groupId;

    public CreateShareCodeReq() {
    }

    public CreateShareCodeReq(CreateShareCodeReq other) {
        super();
        if (other == null) return;
        this.groupId = other.groupId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateShareCodeReq)) return false;
        CreateShareCodeReq p = (CreateShareCodeReq) o;
        return equals(groupId, p.groupId);
    }

    /**
     * Any tag other than 1 leaves the message unchanged; the method returns this either way.
     */
    public final CreateShareCodeReq fillTagValue(int tag, Object value) {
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
        if (r == 0) {
            r = groupId != null ? groupId.hashCode() : 0;
            return hashCode = r;
        }
        return r;
    }
}
