/*
 * Holds a generic call outcome of a success flag, an integer result code and a description under
 * Wire tags 1 to 3. fillTagValue sets them by tag, equals and hashCode work over them in tag
 * order, and the hash is cached in the field inherited from Message.
 */
package com.alipay.mobilerelation.rpc.protobuf.result;

import com.squareup.wire.Message;

public final class BaseResult extends Message {
    public static final Boolean DEFAULT_SUCCESS = false;
    /**
     * Result code defaults to 0 here, whereas AddressUploadResult and GetZhiCodeResult use 100.
     */
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
    public static final String DEFAULT_RESULTDESC = "";

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;

    public Boolean success;
    public Integer resultCode;
    public String resultDesc;

    public BaseResult() {
    }

    /**
     * A null source leaves all three fields null; the immutable values are shared with the source,
     * not rebuilt.
     */
    public BaseResult(BaseResult other) {
        super();
        if (other == null) {
            return;
        }
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.resultDesc = other.resultDesc;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BaseResult)) {
            return false;
        }
        BaseResult o = (BaseResult) other;
        return equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc);
    }

    /**
     * Returns this after setting the field for tag; unknown tags are ignored and a value of the
     * wrong type throws ClassCastException.
     */
    public final BaseResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                resultCode = (Integer) value;
                break;
            case TAG_RESULTDESC:
                resultDesc = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero marks an uncomputed hash, so an all-null result, whose hash is 0, is recomputed on
        // each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i = 0;
        int hashCode1;
        if (this.success != null) {
            hashCode1 = this.success.hashCode();
        } else {
            hashCode1 = 0;
        }
        // With success = true and the rest null: 1231*37 = 45547, then 45547*37 = 1685239, plus 0
        // for resultDesc.
        int result2 = hashCode1 * 37;
        int hashCode2;
        if (this.resultCode != null) {
            hashCode2 = this.resultCode.hashCode();
        } else {
            hashCode2 = 0;
        }
        int result3 = (result2 + hashCode2) * 37;
        if (this.resultDesc != null) {
            i = this.resultDesc.hashCode();
        }
        int result4 = result3 + i;
        this.hashCode = result4;
        return result4;
    }
}
