/*
 * Holds a numeric result code and a result message as a Wire message. fillTagValue sets them by
 * tag, equals compares both, and hashCode caches a hash of both in the field inherited from
 * Message.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;

public final class PBBaseRes extends Message {
    /**
     * The result code default of 100 is never applied by the constructors, so a new instance has a
     * null resultCode.
     */
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(100);
    public static final String DEFAULT_RESULTMSG = "";
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_RESULTMSG = 2;
    public Integer resultCode;
    public String resultMsg;

    public PBBaseRes() {
    }

    public PBBaseRes(PBBaseRes baseRes) {
        super();
        if (baseRes != null) {
            this.resultCode = baseRes.resultCode;
            this.resultMsg = baseRes.resultMsg;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBBaseRes)) {
            return false;
        }
        PBBaseRes other = (PBBaseRes) obj;
        if (!equals(this.resultCode, other.resultCode) || !equals(this.resultMsg, other.resultMsg)) {
            return false;
        }
        return true;
    }

    /**
     * Tag 1 expects an Integer and tag 2 a String. Other tags are ignored, and a value of the
     * wrong type throws ClassCastException.
     */
    public final PBBaseRes fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.resultCode = (Integer) obj;
                break;
            case 2:
                this.resultMsg = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Computes resultCodeHash * 37 + resultMsgHash, with nulls counting as 0. For example,
     * resultCode 100 with a null message gives 100 * 37 = 3700, which is then cached.
     */
    @Override
    public final int hashCode() {
        int resultMsgHash = 0;
        // computed once and cached in the inherited hashCode field
        int result = this.hashCode;
        if (result == 0) {
            int resultCodeHash;
            if (this.resultCode != null) {
                resultCodeHash = this.resultCode.hashCode();
            } else {
                resultCodeHash = 0;
            }
            resultCodeHash *= 37;
            if (this.resultMsg != null) {
                resultMsgHash = this.resultMsg.hashCode();
            }
            result = resultCodeHash + resultMsgHash;
            this.hashCode = result;
        }
        return result;
    }
}
