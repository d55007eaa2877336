/*
 * Request to start a live broadcast, made of a business id, a type string, a memo and an integer
 * beautification level on protobuf tags 1 to 4. Callers fill the public fields or use fillTagValue
 * per tag. equals compares all four null-safely, and hashCode combines them once and keeps the
 * result in the inherited cache field, so fields should be settled before the message is hashed.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 开启直播
 */
public final class CreateLiveReq extends Message {

    public static final String DEFAULT_BIZID = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_LIVEMEMO = "";
    /**
     * The default beautification is 0, but the constructors shown do not apply it, so a fresh
     * request has beautification null.
     */
    public static final Integer DEFAULT_BEAUTIFICATION = 0;
    public static final int TAG_BIZID = 1;

    public static final int TAG_TYPE = 2;

    public static final int TAG_LIVEMEMO = 3;

    public static final int TAG_BEAUTIFICATION = 4;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String bizId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String type;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String liveMemo;

    /**
     * 美颜度
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer beautification;

    public CreateLiveReq() {
    }

    public CreateLiveReq(CreateLiveReq other) {
        super();
        if (other == null)
            return;
        this.bizId = other.bizId;
        this.type = other.type;
        this.liveMemo = other.liveMemo;
        this.beautification = other.beautification;
    }

    public final boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof CreateLiveReq)) {
            return false;
        }
        CreateLiveReq o = (CreateLiveReq)another;
        return (equals(this.bizId, o.bizId) && equals(this.type, o.type) && equals(this.liveMemo, o.liveMemo) && equals(
            this.beautification, o.beautification));
    }

    public final int hashCode() {
        int ret = hashCode;
        if (ret == 0) {
            // Combines as ((bizId*37 + type)*37 + liveMemo)*37 + beautification, counting null as
            // 0; with every field null except beautification 5, the result is 5.
            ret =
                (((bizId != null ? bizId.hashCode() : 0) * 37 + (type != null ? type.hashCode() : 0)) * 37 + (liveMemo != null
                    ? liveMemo.hashCode()
                    : 0))
                    * 37 + (beautification != null ? beautification.hashCode() : 0);
            hashCode = ret;
        }
        return ret;
    }

    /**
     * Here type is a String, so passing an Integer for TAG_TYPE throws ClassCastException, unlike
     * CreateLiveValidateReq where type is an Integer. Other tags are ignored.
     */
    public final CreateLiveReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BIZID:
                bizId = (String)value;
                break;
            case TAG_TYPE:
                type = (String)value;
                break;
            case TAG_LIVEMEMO:
                liveMemo = (String)value;
                break;
            case TAG_BEAUTIFICATION:
                beautification = (Integer)value;
                break;

            default:
                return this;
        }
        return this;

    }

}
