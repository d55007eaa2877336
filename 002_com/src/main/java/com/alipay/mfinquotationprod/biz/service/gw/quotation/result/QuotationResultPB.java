/*
 * Wraps a single QuotationPB quote with a success flag, result code and description, and timestamp
 * as a Wire protobuf message. A decoder sets the fields one tag at a time through fillTagValue, or
 * a caller clones an instance with the copy constructor. equals and hashCode cover the same five
 * fields, and hashCode caches its first nonzero result, so assign the public fields before
 * hashing.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.result;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.QuotationPB;
import com.squareup.wire.Message;

public final class QuotationResultPB extends Message {
    /**
     * The constructors do not apply these default values, so unset fields stay null.
     */
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.TRUE;
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TIMESTAMP = 4;
    /**
     * The nested quote sits at field number 11, after the four shared result fields at 1 to 4.
     */
    public static final int TAG_VALUE = 11;
    public String resultCode;
    public String resultDesc;
    public Boolean success;
    public Long timeStamp;
    public QuotationPB value;

    public QuotationResultPB() {
    }

    /**
     * A null argument leaves all fields null. The nested value is assigned by reference, so the
     * copy and the source share the same QuotationPB object.
     */
    public QuotationResultPB(QuotationResultPB quotationResultPB) {
        super();
        if (quotationResultPB != null) {
            this.success = quotationResultPB.success;
            this.resultCode = quotationResultPB.resultCode;
            this.resultDesc = quotationResultPB.resultDesc;
            this.timeStamp = quotationResultPB.timeStamp;
            this.value = quotationResultPB.value;
        }
    }

    /**
     * Returns true for the same instance, false for null or a different type, and otherwise
     * compares the five fields in tag order, including the nested value through its own equality.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof QuotationResultPB) {
            QuotationResultPB quotationResultPB = (QuotationResultPB) obj;
            return equals(this.success, quotationResultPB.success) && equals(this.resultCode, quotationResultPB.resultCode) && equals(this.resultDesc, quotationResultPB.resultDesc) && equals(this.timeStamp, quotationResultPB.timeStamp) && equals(this.value, quotationResultPB.value);
        } else {
            return false;
        }
    }

    /**
     * Stores one field by tag number and returns this for chaining, and an unknown tag is ignored.
     * The nested QuotationPB is stored as given, without a copy step.
     */
    public final QuotationResultPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case TAG_SUCCESS /*1*/:
                this.success = (Boolean) obj;
                break;
            case TAG_RESULTCODE /*2*/:
                this.resultCode = (String) obj;
                break;
            case TAG_RESULTDESC /*3*/:
                this.resultDesc = (String) obj;
                break;
            case TAG_TIMESTAMP /*4*/:
                this.timeStamp = (Long) obj;
                break;
            case TAG_VALUE /*11*/:
                this.value = (QuotationPB) obj;
                break;
        }
        return this;
    }

    /**
     * Caches in the inherited hashCode field, where 0 means not yet computed. Each field's hash is
     * added and then multiplied by 37, and nulls add 0. Example with success = TRUE and the rest
     * null: 1231*37 = 45547, then 1685239, 62353843, and 2307092191, which wraps to -1987875105. A
     * null value adds 0, so that is the result.
     */
    public final int hashCode() {
        int hashCode;
        int i = 0;
        int hashCode2 = this.hashCode;
        if (hashCode2 == 0) {
            int i2;
            if (this.success != null) {
                hashCode = this.success.hashCode();
            } else {
                hashCode = 0;
            }
            int i3 = hashCode * Integer.valueOf(37).intValue();
            if (this.resultCode != null) {
                i2 = this.resultCode.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (i2 + i3) * Integer.valueOf(37).intValue();
            if (this.resultDesc != null) {
                i3 = this.resultDesc.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i3 + i2) * Integer.valueOf(37).intValue();
            if (this.timeStamp != null) {
                i2 = this.timeStamp.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (i3 + i2) * Integer.valueOf(37).intValue();
            if (this.value != null) {
                i = this.value.hashCode();
            }
            i += i2;
            this.hashCode = i;
            return i;
        }
        return hashCode2;
    }
}
