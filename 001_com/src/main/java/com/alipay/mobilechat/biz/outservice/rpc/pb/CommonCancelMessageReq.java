/*
 * Holds a six-field protobuf request built on the Wire Message base class: a target uid and type
 * (tags 1 and 2), a 64-bit id (tag 3), a client id string, a client version and a product type
 * (tags 4 to 6). The ProtoField annotations bind each public field to its wire tag and type.
 * fillTagValue writes a field chosen by tag number, equals compares all six, and hashCode folds
 * them into a value cached in the inherited hashCode field. The fields are public and nothing here
 * checks that any of them is set.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommonCancelMessageReq extends Message {
    /**
     * Declared defaults, one per field. The fields below are not initialised to them, so a field
     * that was never filled reads null rather than 0 or a string.
     */
    public static final Long DEFAULT_MSGID = 0L;
    public static final String DEFAULT_CLIENTMSGID = "";
    public static final String DEFAULT_CLIENTVERSION = "";
    public static final String DEFAULT_PRODUCTTYPE = "";
    public static final String DEFAULT_TOTYPE = "";
    public static final String DEFAULT_TOUID = "";
    /**
     * Tag numbers that match the ProtoField annotations and the cases in fillTagValue; changing
     * one means changing all three places.
     */
    public static final int TAG_CLIENTMSGID = 4;
    public static final int TAG_CLIENTVERSION = 5;
    public static final int TAG_MSGID = 3;
    public static final int TAG_PRODUCTTYPE = 6;
    public static final int TAG_TOTYPE = 2;
    public static final int TAG_TOUID = 1;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String clientMsgId;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String clientVersion;
    /**
     * The only numeric field here, sent as a signed 64-bit integer. clientMsgId is a string in
     * this message, whereas CommonChatMessageReq declares it as INT64.
     */
    @ProtoField(tag = 3, type = Datatype.INT64)
    public Long msgId;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String productType;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String toType;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String toUid;

    public CommonCancelMessageReq() {
    }

    /**
     * Copies each field reference from the given message. A null argument gives a message with
     * every field null, the same as the no-argument constructor.
     */
    public CommonCancelMessageReq(CommonCancelMessageReq commonCancelMessageReq) {
        super();
        if (commonCancelMessageReq != null) {
            this.toUid = commonCancelMessageReq.toUid;
            this.toType = commonCancelMessageReq.toType;
            this.msgId = commonCancelMessageReq.msgId;
            this.clientMsgId = commonCancelMessageReq.clientMsgId;
            this.clientVersion = commonCancelMessageReq.clientVersion;
            this.productType = commonCancelMessageReq.productType;
        }
    }

    /**
     * Equal when it is the same object, or when the other object is a CommonCancelMessageReq and
     * all six fields match pairwise through the inherited two-argument equals helper. The fields
     * are checked in tag order, and the check stops at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommonCancelMessageReq)) {
            return false;
        }
        CommonCancelMessageReq commonCancelMessageReq = (CommonCancelMessageReq) obj;
        if (equals(this.toUid, commonCancelMessageReq.toUid) && equals(this.toType, commonCancelMessageReq.toType) && equals(this.msgId, commonCancelMessageReq.msgId) && equals(this.clientMsgId, commonCancelMessageReq.clientMsgId) && equals(this.clientVersion, commonCancelMessageReq.clientVersion) && equals(this.productType, commonCancelMessageReq.productType)) {
            return true;
        }
        return false;
    }

    /**
     * Casts obj to the type of the field with tag i, stores it there and returns this for
     * chaining. An unknown tag such as 7 changes nothing, a null obj clears the field, and an obj
     * of the wrong type, such as an Integer for tag 3, throws ClassCastException.
     */
    public final CommonCancelMessageReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.toUid = (String) obj;
                break;
            case 2:
                this.toType = (String) obj;
                break;
            case 3:
                this.msgId = (Long) obj;
                break;
            case 4:
                this.clientMsgId = (String) obj;
                break;
            case 5:
                this.clientVersion = (String) obj;
                break;
            case 6:
                this.productType = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Returns the cached value when it is nonzero. Otherwise it folds each field's hash (0 when
     * null) in tag order as h = h * 37 + next and stores the result. A message whose hash works
     * out to 0 is recomputed on every call. Field writes do not reset the cache, so the value
     * reflects the fields as they were at the first nonzero computation.
     */
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode;
        int hashCode2;
        int hashCode3;
        if (this.toUid != null) {
            hashCode = this.toUid.hashCode();
        } else {
            hashCode = 0;
        }
        // Example: with only msgId set to 5 (Long hash 5), the trace gives 0, 0, then (5 + 0) * 37
        // = 185, 185 * 37 = 6845, and 6845 * 37 = 253265. Adding a null productType leaves 253265.
        hashCode *= 37;
        if (this.toType != null) {
            hashCode2 = this.toType.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.msgId != null) {
            hashCode3 = this.msgId.hashCode();
        } else {
            hashCode3 = 0;
        }
        hashCode3 = (hashCode3 + hashCode) * 37;
        if (this.clientMsgId != null) {
            hashCode = this.clientMsgId.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode3) * 37;
        if (this.clientVersion != null) {
            hashCode3 = this.clientVersion.hashCode();
        } else {
            hashCode3 = 0;
        }
        hashCode3 = (hashCode3 + hashCode) * 37;
        if (this.productType != null) {
            i = this.productType.hashCode();
        }
        // productType is added last with no further multiply, so it has weight 1 while toUid has
        // weight 37 to the fifth. int overflow simply wraps.
        i2 = i + hashCode3;
        this.hashCode = i2;
        return i2;
    }
}
