/*
 * Holds one sampling reply as a Wire protobuf message: a Boolean success flag, an Integer
 * resultCode and a String memo on tags 1 to 3. fillTagValue sets one field per call by tag number
 * and returns this. equals and hashCode both cover all three fields, and the hash is cached in the
 * inherited field once it is nonzero.
 */
package com.alipay.mobilecodec.service.security.res;

import com.squareup.wire.Message;

public final class PaipaiSamplingResponsePB extends Message {

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MEMO = 3;
    /**
     * These defaults are declared only; the constructors leave fields null, so code reading a
     * field must handle null itself.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 10004;
    public static final String DEFAULT_MEMO = "人气太旺啦，稍后再试试";
    public Boolean success;
    public Integer resultCode;
    public String memo;

    public PaipaiSamplingResponsePB() {
    }

    public PaipaiSamplingResponsePB(PaipaiSamplingResponsePB message) {
        super();
        if (message == null) {
            return;
        }
        this.success = message.success;
        this.resultCode = message.resultCode;
        this.memo = message.memo;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PaipaiSamplingResponsePB)) {
            return false;
        }
        PaipaiSamplingResponsePB that = (PaipaiSamplingResponsePB) other;
        return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.memo, that.memo));
    }

    /**
     * Unknown tags are ignored. A value whose type does not match the tag throws
     * ClassCastException at the cast.
     */
    public final PaipaiSamplingResponsePB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = ((Boolean) value);
                return this;
            case 2:
                this.resultCode = ((Integer) value);
                return this;
            case 3:
                this.memo = ((String) value);
                return this;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field; 0 means not yet computed.
        int result = this.hashCode;
        // Example: success true (hash 1231), resultCode 10004 and memo null give 37*(10004 +
        // 1231*37) + 0 = 37*55551 = 2055387.
        if (result == 0) {
            int successHash;
            if (this.success != null)
                successHash = this.success.hashCode();
            else
                successHash = 0;
            int afterSuccess = successHash * 37;
            int resultCodeHash;
            if (this.resultCode != null)
                resultCodeHash = this.resultCode.hashCode();
            else
                resultCodeHash = 0;
            int afterResultCode = 37 * (resultCodeHash + afterSuccess);
            int memoHash = 0;
            if (this.memo != null)
                memoHash = this.memo.hashCode();
            this.hashCode = (afterResultCode + memoHash);
            result = this.hashCode;
        }
        return result;
    }
}
