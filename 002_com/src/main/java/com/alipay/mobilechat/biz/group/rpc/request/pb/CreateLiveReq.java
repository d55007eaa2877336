/*
 * Wire protobuf request with three Strings (bizId, type, liveMemo) and an Integer beautification,
 * numbered by tags 1 to 4. The copy constructor, equals, fillTagValue and hashCode each walk those
 * four fields in the same tag order, so adding a field means extending all four. Fields stay null
 * when unset; DEFAULT_BEAUTIFICATION is only a constant and is not applied.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class CreateLiveReq extends Message {

    public static final String DEFAULT_BIZID = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_LIVEMEMO = "";
    public static final Integer DEFAULT_BEAUTIFICATION = 0;

    public static final int TAG_BIZID = 1;
    public static final int TAG_TYPE = 2;
    public static final int TAG_LIVEMEMO = 3;
    public static final int TAG_BEAUTIFICATION = 4;

    public String bizId;

    public String type;

    public String liveMemo;

    public Integer beautification;

    public CreateLiveReq() {
    }

    public CreateLiveReq(CreateLiveReq other) {
        super();
        if (other == null) return;
        this.bizId = other.bizId;
        this.type = other.type;
        this.liveMemo = other.liveMemo;
        this.beautification = other.beautification;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateLiveReq)) return false;
        CreateLiveReq p = (CreateLiveReq) o;
        return equals(bizId, p.bizId) && equals(type, p.type) && equals(liveMemo, p.liveMemo) && equals(beautification, p.beautification);
    }

    /**
     * Casts the value to the field's declared type, so an Integer for tags 1 to 3 or a String for
     * tag 4 throws ClassCastException. Other tags are ignored.
     */
    public final CreateLiveReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BIZID:
                bizId = (String) value;
                break;
            case TAG_TYPE:
                type = (String) value;
                break;
            case TAG_LIVEMEMO:
                liveMemo = (String) value;
                break;
            case TAG_BEAUTIFICATION:
                beautification = (Integer) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int r = hashCode;
        // Once nonzero, the result is cached and returned as is, so set fields before the first
        // call.
        if (r == 0) {
            r = bizId != null ? bizId.hashCode() : 0;
            r = r * 37 + (type != null ? type.hashCode() : 0);
            r = r * 37 + (liveMemo != null ? liveMemo.hashCode() : 0);
            r = r * 37 + (beautification != null ? beautification.hashCode() : 0);
            return hashCode = r;
        }
        return r;
    }
}
