/*
 * Describes a request to present a pass to another user, carrying the pass id, an int32 channel,
 * the receiving user id and a message. The fields can be filled directly, copied from another
 * request, or set one tag at a time with fillTagValue. equals and the cached hashCode both go
 * through them in the order passId, presentChannel, receiveUserId, message.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PresentPassInfoReq extends Message {
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_PASSID = "";
    /**
     * The channel default of 0 is only exposed as a constant; a new request keeps presentChannel
     * null until it is set.
     */
    public static final Integer DEFAULT_PRESENTCHANNEL = Integer.valueOf(0);
    public static final String DEFAULT_RECEIVEUSERID = "";
    public static final int TAG_MESSAGE = 4;
    public static final int TAG_PASSID = 1;
    public static final int TAG_PRESENTCHANNEL = 2;
    public static final int TAG_RECEIVEUSERID = 3;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String message;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String passId;
    /**
     * A boxed Integer, so null (not set) and 0 are distinct values here and compare unequal in
     * equals.
     */
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer presentChannel;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String receiveUserId;

    public PresentPassInfoReq() {
    }

    public PresentPassInfoReq(PresentPassInfoReq source) {
        super();
        if (source != null) {
            this.passId = source.passId;
            this.presentChannel = source.presentChannel;
            this.receiveUserId = source.receiveUserId;
            this.message = source.message;
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PresentPassInfoReq)) {
            return false;
        }
        PresentPassInfoReq other = (PresentPassInfoReq) object;
        if (equals(this.passId, other.passId)
                && equals(this.presentChannel, other.presentChannel)
                && equals(this.receiveUserId, other.receiveUserId)
                && equals(this.message, other.message)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 2 needs an Integer value; passing another Number type such as Long fails the cast with
     * ClassCastException. Unknown tags are ignored.
     */
    public final PresentPassInfoReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.passId = (String) value;
                break;
            case 2:
                this.presentChannel = (Integer) value;
                break;
            case 3:
                this.receiveUserId = (String) value;
                break;
            case 4:
                this.message = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }

        // Integer.hashCode is the int value itself, so presentChannel 3 with the other fields null
        // gives ((0 * 37 + 3) * 37 + 0) * 37 + 0 = 4107.
        int hashCode = ((((this.passId != null ? this.passId.hashCode() : 0)
                * 37 + (this.presentChannel != null ? this.presentChannel
                .hashCode() : 0)) * 37 + (this.receiveUserId != null ? this.receiveUserId
                .hashCode() : 0)) * 37 + (this.message != null ? this.message
                .hashCode() : 0));
        this.hashCode = hashCode;
        return hashCode;
    }
}
