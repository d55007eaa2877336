/*
 * Carries a result message with four optional fields: a biz type string, a success flag, a numeric
 * result code and a message text, each bound to a protobuf tag by @ProtoField. Unset fields stay
 * null, and the DEFAULT_ constants are not assigned to them here. equals and hashCode cover all
 * four fields in tag order, and fillTagValue lets a caller set them one tag at a time.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BizTypeResult extends Message {

    public static final String DEFAULT_PUBLICBIZTYPE = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    /**
     * Default result code given as 200; the resultCode field itself starts null and is not set
     * from this constant here.
     */
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(200);
    public static final String DEFAULT_RESULTMSG = "";
    public static final int TAG_PUBLICBIZTYPE = 1;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_RESULTMSG = 4;
    @ProtoField(tag = TAG_PUBLICBIZTYPE, type = Message.Datatype.STRING)
    public String publicBizType;
    @ProtoField(tag = TAG_SUCCESS, type = Message.Datatype.BOOL)
    public Boolean success;
    @ProtoField(tag = TAG_RESULTCODE, type = Message.Datatype.INT32)
    public Integer resultCode;
    @ProtoField(tag = TAG_RESULTMSG, type = Message.Datatype.STRING)
    public String resultMsg;

    public BizTypeResult() {
    }

    public BizTypeResult(BizTypeResult orig) {
        super();
        // A null source yields an all-null message instead of throwing.
        if (orig == null) {
            return;
        }
        this.publicBizType = orig.publicBizType;
        this.success = orig.success;
        this.resultCode = orig.resultCode;
        this.resultMsg = orig.resultMsg;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BizTypeResult)) {
            return false;
        }
        BizTypeResult other = (BizTypeResult) o;
        return equals(this.publicBizType, other.publicBizType)
                && equals(this.success, other.success)
                && equals(this.resultCode, other.resultCode)
                && equals(this.resultMsg, other.resultMsg);
    }

    public final int hashCode() {
        // i starts at 0, so a null resultCode adds nothing to the hash.
        int i = 0;
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        // Each field's hash is added to the running value, and the sum is multiplied by 37 before
        // the next field; for example, a null biz type, success TRUE (1231), resultCode 200 and a
        // null resultMsg give ((0*37+1231)*37+200)*37+0 = 1,692,639.
        int hashCode = (this.publicBizType != null ? this.publicBizType.hashCode() : 0) * 37;
        int i2 = this.success != null ? this.success.hashCode() : 0;
        hashCode = (hashCode + i2) * 37;
        if (this.resultCode != null) {
            i = this.resultCode.hashCode();
        }
        i = (hashCode + i) * 37;
        if (this.resultMsg != null) {
            i2 = this.resultMsg.hashCode();
        } else {
            i2 = 0;
        }
        hash = i + i2;
        this.hashCode = hash;
        return hash;
    }

    public final BizTypeResult fillTagValue(int tag, Object value) {
        // Unknown tags fall through the switch and are ignored; the value must already be of the
        // field's boxed type, or the cast throws ClassCastException.
        switch (tag) {
            case TAG_PUBLICBIZTYPE /*1*/:
                this.publicBizType = (String) value;
                break;
            case TAG_SUCCESS /*2*/:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE /*3*/:
                this.resultCode = (Integer) value;
                break;
            case TAG_RESULTMSG /*4*/:
                this.resultMsg = (String) value;
                break;
        }
        return this;
    }
}
