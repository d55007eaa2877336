/*
 * Holds a result message with a success flag, a numeric result code, a description and one
 * SimpleProfileRecord, each addressed by a tag number from 1 to 4. fillTagValue sets fields one
 * tag at a time and returns the instance. equals compares all four fields, and hashCode caches its
 * result in the inherited hashCode field. Fields start null, because neither constructor applies
 * the DEFAULT_ constants.
 */
package com.alipay.mobilerelation.rpc.protobuf;

import com.squareup.wire.Message;

public final class SimpleProfileResult extends Message {
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(100);
    public static final String DEFAULT_RESULTDESC = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RECORD = 4;
    public Integer resultCode;
    public String resultDesc;
    public Boolean success;
    public SimpleProfileRecord record;

    public SimpleProfileResult() {
    }

    /**
     * Copies field by field. The record is shared by reference, not duplicated, and a null
     * argument yields an instance with every field null.
     */
    public SimpleProfileResult(SimpleProfileResult other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultDesc = other.resultDesc;
            this.record = other.record;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SimpleProfileResult)) {
            return false;
        }
        SimpleProfileResult o = (SimpleProfileResult) other;
        boolean z = false;
        // The two-argument equals is the inherited helper, not this override. Checks stop at the
        // first mismatch, so record is compared only when the three scalar fields match.
        if (equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc)) {
            z = equals(this.record, o.record);
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        // Zero means the hash has not been computed yet. A hash that works out to 0, as it does
        // with every field null, is therefore recomputed on each call.
        if (result != 0) {
            return result;
        }
        int result2;
        int i2 = ((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        if (this.resultDesc != null) {
            result2 = this.resultDesc.hashCode();
        } else {
            result2 = 0;
        }
        result2 = (i2 * 37) + result2;
        if (this.record != null) {
            i = this.record.hashCode();
        }
        result = result2 * 37 + i;
        this.hashCode = result;
        return result;
    }

    public final SimpleProfileResult fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.success = (Boolean) object;
                break;
            case 2:
                this.resultCode = (Integer) object;
                break;
            case 3:
                this.resultDesc = (String) object;
                break;
            case 4:
                this.record = (SimpleProfileRecord) object;
                break;
        }
        return this;
    }
}
