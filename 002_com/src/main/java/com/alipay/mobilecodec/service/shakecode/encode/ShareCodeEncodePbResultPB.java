/*
 * Carries the result of a share code encode call as a Wire protobuf message. It has a success
 * flag, an Integer resultCode, and four strings: memo, token, guideStr1 and guideStr2, on tags 1
 * to 6. fillTagValue sets one field per call by tag and returns this. equals compares all six
 * fields. hashCode folds them with multiplier 37 and caches the result in the inherited field.
 */
package com.alipay.mobilecodec.service.shakecode.encode;

import com.squareup.wire.Message;

public final class ShareCodeEncodePbResultPB extends Message {

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MEMO = 3;
    public static final int TAG_TOKEN = 4;
    public static final int TAG_GUIDESTR1 = 5;
    public static final int TAG_GUIDESTR2 = 6;
    public static final Boolean DEFAULT_SUCCESS = false;
    /**
     * Declared only; the constructors leave resultCode null.
     */
    public static final Integer DEFAULT_RESULTCODE = 101;
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_GUIDESTR1 = "";
    public static final String DEFAULT_GUIDESTR2 = "";
    public Boolean success;
    public Integer resultCode;
    public String memo;
    public String token;
    public String guideStr1;
    public String guideStr2;

    public ShareCodeEncodePbResultPB() {
    }

    public ShareCodeEncodePbResultPB(ShareCodeEncodePbResultPB message) {
        super();
        if (message == null) {
            return;
        }
        this.success = message.success;
        this.resultCode = message.resultCode;
        this.memo = message.memo;
        this.token = message.token;
        this.guideStr1 = message.guideStr1;
        this.guideStr2 = message.guideStr2;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ShareCodeEncodePbResultPB)) {
            return false;
        }
        ShareCodeEncodePbResultPB that = (ShareCodeEncodePbResultPB) other;
        return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.memo, that.memo)) && (equals(this.token, that.token)) && (equals(this.guideStr1, that.guideStr1)) && (equals(this.guideStr2, that.guideStr2));
    }

    /**
     * Tag 6 leaves the switch and hits the shared return this. Tags outside 1 to 6 are ignored,
     * and a mismatched value type throws ClassCastException.
     */
    public final ShareCodeEncodePbResultPB fillTagValue(int tag, Object value) {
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
            case 4:
                this.token = ((String) value);
                return this;
            case 5:
                this.guideStr1 = ((String) value);
                return this;
            case 6:
                this.guideStr2 = ((String) value);
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field; 0 means not yet computed.
        int result = this.hashCode;
        // With six fields the running value overflows quickly and wraps as int. Example: success
        // true (1231), resultCode 101, rest null gives 45547, then 45648*37 = 1688976, then
        // 62492112, then 2312208144. That last value wraps to -1982759152, and the final 37
        // multiplication wraps to -347644592.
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
            int afterResultCode = (resultCodeHash + afterSuccess) * 37;
            int memoHash;
            if (this.memo != null)
                memoHash = this.memo.hashCode();
            else
                memoHash = 0;
            int afterMemo = 37 * (memoHash + afterResultCode);
            int tokenHash;
            if (this.token != null)
                tokenHash = this.token.hashCode();
            else
                tokenHash = 0;
            int afterToken = (tokenHash + afterMemo) * 37;
            int guideStr1Hash;
            if (this.guideStr1 != null)
                guideStr1Hash = this.guideStr1.hashCode();
            else
                guideStr1Hash = 0;
            int afterGuideStr1 = 37 * (guideStr1Hash + afterToken);
            int guideStr2Hash = 0;
            if (this.guideStr2 != null)
                guideStr2Hash = this.guideStr2.hashCode();
            this.hashCode = (guideStr2Hash + afterGuideStr1);
            result = this.hashCode;
        }
        return result;
    }
}
