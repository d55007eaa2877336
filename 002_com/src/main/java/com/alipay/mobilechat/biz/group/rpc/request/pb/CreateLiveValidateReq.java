/*
 * Wire protobuf request holding type as an Integer at tag 1 and bizId as a String at tag 2. Unlike
 * in CreateLiveReq, type here is numeric and sits at tag 1. Fields are set directly or via
 * fillTagValue, and equals and hashCode compare and hash both fields, caching the hash in the
 * inherited field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class CreateLiveValidateReq extends Message {

    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_BIZID = "";

    public static final int TAG_TYPE = 1;
    public static final int TAG_BIZID = 2;

    public Integer type;

    public String bizId;

    public CreateLiveValidateReq() {
    }

    public CreateLiveValidateReq(CreateLiveValidateReq other) {
        super();
        if (other == null) return;
        this.type = other.type;
        this.bizId = other.bizId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateLiveValidateReq)) return false;
        CreateLiveValidateReq p = (CreateLiveValidateReq) o;
        return equals(type, p.type) && equals(bizId, p.bizId);
    }

    public final CreateLiveValidateReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_TYPE:
                type = (Integer) value;
                break;
            case TAG_BIZID:
                bizId = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int r = hashCode;
        if (r == 0) {
            // An Integer hashes to its own value, so a type of 5 with a null bizId gives 5 * 37 =
            // 185.
            r = type != null ? type.hashCode() : 0;
            r = r * 37 + (bizId != null ? bizId.hashCode() : 0);
            return hashCode = r;
        }
        return r;
    }
}
