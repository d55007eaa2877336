/*
 * Wire protobuf request with four Strings: bizType, thirdNO, DisName and groupId at tags 1 to 4.
 * Its numbering puts bizType at 1 and thirdNO at 2, the reverse of QueryDisGroupStatusReq, so tag
 * values cannot be reused across the two messages. All four fields start null, and equals, the
 * copy constructor, fillTagValue and hashCode each walk them in tag order.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class DisGroupReq extends Message {

    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_THIRDNO = "";
    public static final String DEFAULT_DISNAME = "";
    public static final String DEFAULT_GROUPID = "";

    public static final int TAG_BIZTYPE = 1;
    public static final int TAG_THIRDNO = 2;
    public static final int TAG_DISNAME = 3;
    public static final int TAG_GROUPID = 4;

    public String bizType;

    public String thirdNO;

    public String DisName;

    public String groupId;

    public DisGroupReq() {
    }

    public DisGroupReq(DisGroupReq other) {
        super();
        if (other == null) return;
        this.bizType = other.bizType;
        this.thirdNO = other.thirdNO;
        this.DisName = other.DisName;
        this.groupId = other.groupId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DisGroupReq)) return false;
        DisGroupReq p = (DisGroupReq) o;
        return equals(bizType, p.bizType) && equals(thirdNO, p.thirdNO) && equals(DisName, p.DisName) && equals(groupId, p.groupId);
    }

    /**
     * Each case casts to String, so a non-String value throws. Unmatched tags fall through the
     * switch untouched, and this is returned.
     */
    public final DisGroupReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BIZTYPE:
                bizType = (String) value;
                break;
            case TAG_THIRDNO:
                thirdNO = (String) value;
                break;
            case TAG_DISNAME:
                DisName = (String) value;
                break;
            case TAG_GROUPID:
                groupId = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int r = hashCode;
        // The hash is built as ((bizType * 37 + thirdNO) * 37 + DisName) * 37 + groupId, with null
        // fields counting as 0.
        if (r == 0) {
            r = bizType != null ? bizType.hashCode() : 0;
            r = r * 37 + (thirdNO != null ? thirdNO.hashCode() : 0);
            r = r * 37 + (DisName != null ? DisName.hashCode() : 0);
            r = r * 37 + (groupId != null ? groupId.hashCode() : 0);
            return hashCode = r;
        }
        return r;
    }
}
