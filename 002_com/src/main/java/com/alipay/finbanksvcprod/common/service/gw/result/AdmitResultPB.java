/*
 * Holds an admission result as a Wire protobuf message: a success flag, three result strings and
 * three display flags, each bound to a fixed tag. Values arrive through the copy constructor, or
 * one tag at a time through fillTagValue. equals and hashCode read all seven fields in the same
 * order, so two results match only when every field matches. The hash is cached in the inherited
 * hashCode field once computed. Set all fields before it is first read, because nothing here
 * resets the cache.
 */
package com.alipay.finbanksvcprod.common.service.gw.result;

import com.squareup.wire.Message;

public final class AdmitResultPB extends Message {
    public static final Boolean DEFAULT_ALLOWSHOW = Boolean.valueOf(false);
    public static final Boolean DEFAULT_PRIORSHOW = Boolean.valueOf(false);
    public static final Boolean DEFAULT_REDPOINT = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    /**
     * The tags run 6 to 9 and 11 to 13, with no 10. fillTagValue therefore treats a value for tag
     * 10 as unknown and drops it.
     */
    public static final int TAG_ALLOWSHOW = 11;
    public static final int TAG_PRIORSHOW = 12;
    public static final int TAG_REDPOINT = 13;
    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_SUCCESS = 6;
    public Boolean allowShow;
    public Boolean priorShow;
    public Boolean redPoint;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    /**
     * Assigns each field from the source as is. Passing null yields a message with every field
     * null.
     */
    public AdmitResultPB(AdmitResultPB message) {
        super();
        if (message != null) {
            this.success = message.success;
            this.resultCode = message.resultCode;
            this.resultDesc = message.resultDesc;
            this.resultView = message.resultView;
            this.allowShow = message.allowShow;
            this.priorShow = message.priorShow;
            this.redPoint = message.redPoint;
        }
    }

    public AdmitResultPB() {
    }

    /**
     * Returns this for chaining. An unknown tag is skipped, and a value of the wrong boxed type
     * throws ClassCastException.
     */
    public final AdmitResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.success = (Boolean) value;
                break;
            case 7:
                this.resultCode = (String) value;
                break;
            case 8:
                this.resultDesc = (String) value;
                break;
            case 9:
                this.resultView = (String) value;
                break;
            case 11:
                this.allowShow = (Boolean) value;
                break;
            case 12:
                this.priorShow = (Boolean) value;
                break;
            case 13:
                this.redPoint = (Boolean) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdmitResultPB)) {
            return false;
        }
        AdmitResultPB that = (AdmitResultPB) obj;
        // Each field is checked with the inherited two-argument equals, and the check stops at the
        // first difference.
        if (!equals(this.success, that.success) || !equals(this.resultCode, that.resultCode) || !equals(this.resultDesc, that.resultDesc) || !equals(this.resultView, that.resultView) || !equals(this.allowShow, that.allowShow) || !equals(this.priorShow, that.priorShow) || !equals(this.redPoint, that.redPoint)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the fields with multiplier 37, a null field counting as 0. For example, with only
        // success set to Boolean.TRUE (hash 1231), the result is 1231 times 37 to the sixth power,
        // which wraps in int arithmetic. When every field is null the result is 0, the same as the
        // uncached marker, so it is recomputed each time.
        int result2 = ((((((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37) + (this.allowShow != null ? this.allowShow.hashCode() : 0)) * 37) + (this.priorShow != null ? this.priorShow.hashCode() : 0)) * 37) + (this.redPoint != null ? this.redPoint.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }
}
