/*
 * Models one message record as a Wire protobuf message with ten optional fields: mFrom, mType,
 * mSendType, mSum, mData, a 64-bit bTime, bMsgId, publicBizType, lifeTemplateId and contentId.
 * Nine fields are strings and bTime is a Long, all null until set. Values arrive either through
 * fillTagValue, one tag at a time, or by copying another instance. equals and hashCode then read
 * the same ten fields in tag order 1 to 10, and the hash is cached in the inherited hashCode field
 * after the first call.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class MessagePayload extends Message {
    /**
     * A default is declared for each field, yet no constructor or setter in this class applies
     * them.
     */
    public static final String DEFAULT_BMSGID = "";
    public static final Long DEFAULT_BTIME = Long.valueOf(0);
    public static final String DEFAULT_CONTENTID = "";
    public static final String DEFAULT_LIFETEMPLATEID = "";
    public static final String DEFAULT_MDATA = "";
    public static final String DEFAULT_MFROM = "";
    public static final String DEFAULT_MSENDTYPE = "";
    public static final String DEFAULT_MSUM = "";
    public static final String DEFAULT_MTYPE = "";
    public static final String DEFAULT_PUBLICBIZTYPE = "";
    public static final int TAG_BMSGID = 7;
    public static final int TAG_BTIME = 6;
    public static final int TAG_CONTENTID = 10;
    public static final int TAG_LIFETEMPLATEID = 9;
    public static final int TAG_MDATA = 5;
    public static final int TAG_MFROM = 1;
    public static final int TAG_MSENDTYPE = 3;
    public static final int TAG_MSUM = 4;
    public static final int TAG_MTYPE = 2;
    public static final int TAG_PUBLICBIZTYPE = 8;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String bMsgId;
    /**
     * bTime is the only non-string field and is encoded as INT64, so fillTagValue casts its value
     * to Long, and an Integer passed for tag 6 fails that cast.
     */
    @ProtoField(tag = 6, type = Datatype.INT64)
    public Long bTime;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public String contentId;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String lifeTemplateId;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String mData;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String mFrom;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String mSendType;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String mSum;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String mType;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String publicBizType;

    public MessagePayload() {
    }

    /**
     * With a null source all ten fields stay null; otherwise each reference is taken as is, and
     * because String and Long are immutable the two messages do not affect each other afterwards.
     */
    public MessagePayload(MessagePayload obj) {
        super();
        if (obj != null) {
            this.mFrom = obj.mFrom;
            this.mType = obj.mType;
            this.mSendType = obj.mSendType;
            this.mSum = obj.mSum;
            this.mData = obj.mData;
            this.bTime = obj.bTime;
            this.bMsgId = obj.bMsgId;
            this.publicBizType = obj.publicBizType;
            this.lifeTemplateId = obj.lifeTemplateId;
            this.contentId = obj.contentId;
        }
    }

    /**
     * Tags outside 1 to 10 match no case and return the message unchanged; returning this allows
     * chained calls such as fillTagValue(1, a).fillTagValue(2, b).
     */
    public final MessagePayload fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_MFROM:
                this.mFrom = (String) value;
                break;
            case TAG_MTYPE:
                this.mType = (String) value;
                break;
            case TAG_MSENDTYPE:
                this.mSendType = (String) value;
                break;
            case TAG_MSUM:
                this.mSum = (String) value;
                break;
            case TAG_MDATA:
                this.mData = (String) value;
                break;
            case TAG_BTIME:
                this.bTime = (Long) value;
                break;
            case TAG_BMSGID:
                this.bMsgId = (String) value;
                break;
            case TAG_PUBLICBIZTYPE:
                this.publicBizType = (String) value;
                break;
            case TAG_LIFETEMPLATEID:
                this.lifeTemplateId = (String) value;
                break;
            case TAG_CONTENTID:
                this.contentId = (String) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessagePayload)) {
            return false;
        }
        MessagePayload o2 = (MessagePayload) other;
        boolean z = true;
        // The && chain compares in tag order and stops at the first differing field.
        if (!(equals(this.mFrom, o2.mFrom) && equals(this.mType, o2.mType) && equals(this.mSendType, o2.mSendType) && equals(this.mSum, o2.mSum) && equals(this.mData, o2.mData) && equals(this.bTime, o2.bTime) && equals(this.bMsgId, o2.bMsgId) && equals(this.publicBizType, o2.publicBizType) && equals(this.lifeTemplateId, o2.lifeTemplateId) && equals(this.contentId, o2.contentId))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        // The locals hashCode and result take turns as the running sum and as the current field's
        // hash; each step multiplies the running sum by 37 before the next field is added.
        int hashCode;
        // A cached 0 cannot be told apart from no cache, so an all-null payload is rehashed on
        // every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = this.mFrom != null ? this.mFrom.hashCode() : 0;
        int hashCode2 = result * 37;
        if (this.mType != null) {
            hashCode = this.mType.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.mSendType != null) {
            result = this.mSendType.hashCode();
        } else {
            result = 0;
        }
        result = (hashCode2 + result) * 37;
        if (this.mSum != null) {
            hashCode = this.mSum.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (result + hashCode) * 37;
        if (this.mData != null) {
            result = this.mData.hashCode();
        } else {
            result = 0;
        }
        result = (hashCode + result) * 37;
        // Example: with only bTime = 1 set, the sum is 0 until here and becomes 1. It is then
        // multiplied by 37 four times, once here and once per later step, giving 1874161.
        if (this.bTime != null) {
            hashCode = this.bTime.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (result + hashCode) * 37;
        if (this.bMsgId != null) {
            result = this.bMsgId.hashCode();
        } else {
            result = 0;
        }
        result = (hashCode + result) * 37;
        if (this.publicBizType != null) {
            hashCode = this.publicBizType.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (result + hashCode) * 37;
        if (this.lifeTemplateId != null) {
            result = this.lifeTemplateId.hashCode();
        } else {
            result = 0;
        }
        result = (hashCode + result) * 37;
        if (this.contentId != null) {
            hashCode = this.contentId.hashCode();
        } else {
            hashCode = 0;
        }
        // contentId, the last field, is added without a further multiplication.
        result += hashCode;
        this.hashCode = result;
        return result;
    }
}
