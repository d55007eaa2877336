/*
 * Wire result message for a decode call: Boolean success at tag 1, resultCode at 2 and resultDes
 * at 3, with the same tag-based fill, copy, equality and cached hash as the other messages here.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

public final class DecodeRes extends Message {
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDES = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDES = 3;
    public static final int TAG_SUCCESS = 1;
    public String resultCode;
    public String resultDes;
    /**
     * Boxed, so null is a state distinct from false, and equals treats null and FALSE as
     * different.
     */
    public Boolean success;

    public DecodeRes() {
    }

    public DecodeRes(DecodeRes other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultDes = other.resultDes;
        }
    }

    public final boolean equals(Object obj) {
        boolean bool = true;
        if (obj == this) {
            return bool;
        }
        if (!(obj instanceof DecodeRes)) {
            return false;
        }
        DecodeRes that = (DecodeRes) obj;
        if ((!equals(this.success, that.success))
                || (!equals(this.resultCode, that.resultCode))
                || (!equals(this.resultDes, that.resultDes))) {
            bool = false;
        }

        return bool;
    }

    /**
     * An unknown tag returns this unchanged; a mistyped value throws ClassCastException.
     */
    public final DecodeRes fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = ((Boolean) value);
                break;
            case 2:
                this.resultCode = ((String) value);
                break;
            case 3:
                this.resultDes = ((String) value);
        }

        return this;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: success FALSE (hash 1237) and both strings null gives 1237*37 = 45769, then
            // 1693453.
            result = this.success != null ? this.success.hashCode() : 0;
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.resultDes != null ? this.resultDes.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
