/*
 * Request asking whether a live broadcast may be started, with an integer type on tag 1 and a
 * business id on tag 2. Its equals, hashCode, copy constructor and fillTagValue all handle this
 * same pair of fields in tag order.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 校验能否开启直播
 */
public final class CreateLiveValidateReq extends Message {

    /**
     * Here type is numeric with default 0, while CreateLiveReq carries type as a String; the
     * constructors shown leave it null.
     */
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_BIZID = "";
    public static final int TAG_TYPE = 1;

    public static final int TAG_BIZID = 2;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public Integer type;

    /**
     * 业务id
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String bizId;

    public CreateLiveValidateReq() {
    }

    public CreateLiveValidateReq(CreateLiveValidateReq other) {
        super();
        if (other == null)
            return;
        this.type = other.type;
        this.bizId = other.bizId;
    }

    public final boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof CreateLiveValidateReq)) {
            return false;
        }
        CreateLiveValidateReq o = (CreateLiveValidateReq)another;
        return (equals(this.type, o.type) && equals(this.bizId, o.bizId));
    }

    public final int hashCode() {
        int ret = hashCode;
        if (ret == 0) {
            // type 2 with bizId null gives 2 * 37 + 0 = 74, the value cached from then on.
            ret = (type != null ? type.hashCode() : 0) * 37 + (bizId != null ? bizId.hashCode() : 0);
            hashCode = ret;
        }
        return ret;
    }

    /**
     * Tags other than 1 and 2 are ignored, and this is still returned.
     */
    public final CreateLiveValidateReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_TYPE:
                type = (Integer)value;
                break;
            case TAG_BIZID:
                bizId = (String)value;
                break;

            default:
                return this;
        }
        return this;

    }

}
