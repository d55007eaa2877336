/*
 * Base response data with a result code (tag 1) and a result message (tag 2). It is filled by the
 * copy constructor or fillTagValue. equals compares both fields in tag order, and hashCode
 * combines them with a factor of 37, caching the result in the inherited hashCode field.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBBaseRes extends Message {
    public static final Integer DEFAULT_RESULTCODE = 100;
    public static final String DEFAULT_RESULTMSG = "";
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_RESULTMSG = 2;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public Integer resultCode;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String resultMsg;

    public PBBaseRes() {
    }

    /**
     * An Integer and a String are both immutable, so the reference copy is independent of the
     * source. A null source leaves both null.
     */
    public PBBaseRes(PBBaseRes source) {
        super();
        if (source == null) {
            return;
        }
        this.resultCode = source.resultCode;
        this.resultMsg = source.resultMsg;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (!(other instanceof PBBaseRes)) {
                return false;
            }
            PBBaseRes that = (PBBaseRes) other;
            if (!equals(this.resultCode, that.resultCode) || !equals(this.resultMsg, that.resultMsg)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unknown tags leave the object unchanged, and a value of the wrong type throws
     * ClassCastException. Nothing here clears the cached hash.
     */
    public final PBBaseRes fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultCode = (Integer) value;
                break;
            case 2:
                this.resultMsg = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            Integer resultCodeValue = this.resultCode;
            int resultMsgHash = 0;
            int hashCode = (resultCodeValue != null ? resultCodeValue.hashCode() : 0) * 37;
            String resultMsgValue = this.resultMsg;
            if (resultMsgValue != null) {
                resultMsgHash = resultMsgValue.hashCode();
            }
            // For example, a resultCode of 100 with resultMsg null gives 100 * 37 + 0 = 3700. If
            // both fields are null the sum is 0, which is never cached.
            result = hashCode + resultMsgHash;
            this.hashCode = result;
        }
        return result;
    }
}
