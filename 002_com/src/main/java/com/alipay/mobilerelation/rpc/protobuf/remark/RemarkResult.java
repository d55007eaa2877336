/*
 * Wire message for a three-field outcome: a success flag (tag 1), an integer code (tag 2) and a
 * description (tag 3). fillTagValue sets fields by tag, and the copy constructor duplicates the
 * references. equals and hashCode give value semantics over the same three fields in tag order.
 */
package com.alipay.mobilerelation.rpc.protobuf.remark;

import com.squareup.wire.Message;

public final class RemarkResult extends Message {
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    public Integer resultCode;
    public String resultDesc;
    public Boolean success;

    public RemarkResult() {
    }

    /**
     * A null argument yields an all-null result. Boolean, Integer and String are immutable, so
     * sharing the references is enough for a copy.
     */
    public RemarkResult(RemarkResult remarkResult) {
        super();
        if (remarkResult != null) {
            this.success = remarkResult.success;
            this.resultCode = remarkResult.resultCode;
            this.resultDesc = remarkResult.resultDesc;
        }
    }

    /**
     * Tag numbers match the TAG_ constants. Other tags are ignored, and the instance is returned
     * for chaining.
     */
    public final RemarkResult fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (Integer) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RemarkResult)) {
            return false;
        }
        RemarkResult remarkResult = (RemarkResult) obj;
        return equals(this.success, remarkResult.success) && equals(this.resultCode, remarkResult.resultCode) && equals(this.resultDesc, remarkResult.resultDesc);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result. When every field is null the computed
        // value is 0, which the check reads as uncomputed, so that case is recalculated on each
        // call with the same answer.
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = ((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            int hashCode2 = (hashCode * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            this.hashCode = hashCode2;
            return hashCode2;
        }
        return i;
    }
}
