/*
 * Holds a two-string protobuf request for the Wire runtime. Fields are filled either directly or
 * by tag number through fillTagValue, and equals and hashCode compare and hash those same two
 * fields. The hash is cached in the inherited hashCode field, so both fields should be set before
 * the first hashCode call.
 */
package com.alipay.mobilechat.biz.group.rpc.pb;

import com.squareup.wire.Message;

public final class QueryDisGroupStatusReq extends Message {

    public static final String DEFAULT_THIRDNO = "";
    public static final String DEFAULT_BIZTYPE = "";

    public static final int TAG_THIRDNO = 1;
    public static final int TAG_BIZTYPE = 2;

    /**
     * 三方标识
     */
    public String thirdNo;

    public String bizType;

    public QueryDisGroupStatusReq() {
    }

    public QueryDisGroupStatusReq(QueryDisGroupStatusReq other) {
        super();
        if (other == null) return;
        this.thirdNo = other.thirdNo;
        this.bizType = other.bizType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryDisGroupStatusReq)) return false;
        QueryDisGroupStatusReq p = (QueryDisGroupStatusReq) o;
        return equals(thirdNo, p.thirdNo) && equals(bizType, p.bizType);
    }

    /**
     * Routes a decoded value to the field whose tag matches. An unknown tag is ignored, and a
     * non-String value fails the cast. Returns this so calls can be chained.
     */
    public final QueryDisGroupStatusReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_THIRDNO:
                thirdNo = (String) value;
                break;
            case TAG_BIZTYPE:
                bizType = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int r = hashCode;
        if (r == 0) {
            r = thirdNo != null ? thirdNo.hashCode() : 0;
            r = r * 37 + (bizType != null ? bizType.hashCode() : 0);
            return hashCode = r;
        }
        return r;
    }
}
