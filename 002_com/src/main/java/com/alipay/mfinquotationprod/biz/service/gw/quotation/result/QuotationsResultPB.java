/*
 * Returns a list of quotations with a success flag, result code and description, and timestamp as
 * a Wire protobuf message. The list is raw, so its element type is not fixed here. Fields are
 * filled tag by tag through fillTagValue or cloned with the copy constructor. equals and hashCode
 * cover all five fields, and hashCode caches its first nonzero result, so set the public fields
 * before the object is hashed.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QuotationsResultPB extends Message {
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.TRUE;
    public static final Long DEFAULT_TIMESTAMP = 0L;
    /**
     * Unlike the other results, this list default is initialized at its declaration rather than in
     * a static block. The constructors still leave value null.
     */
    public static final List DEFAULT_VALUE = Collections.emptyList();
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TIMESTAMP = 4;
    public static final int TAG_VALUE = 11;
    public String resultCode;
    public String resultDesc;
    public Boolean success;
    public Long timeStamp;
    /**
     * Because this list is raw, fillTagValue accepts a list of any element type, and equals relies
     * on each element's own equals.
     */
    public List value;

    public QuotationsResultPB() {
    }

    /**
     * A null argument leaves every field null. Scalars are shared references, and the list passes
     * through copyOf.
     */
    public QuotationsResultPB(QuotationsResultPB quotationsResultPB) {
        super();
        if (quotationsResultPB != null) {
            this.success = quotationsResultPB.success;
            this.resultCode = quotationsResultPB.resultCode;
            this.resultDesc = quotationsResultPB.resultDesc;
            this.timeStamp = quotationsResultPB.timeStamp;
            this.value = copyOf(quotationsResultPB.value);
        }
    }

    /**
     * Returns true for the same instance, false for null or a different type, and otherwise
     * compares the fields in tag order, ending at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof QuotationsResultPB) {
            QuotationsResultPB quotationsResultPB = (QuotationsResultPB) obj;
            return equals(this.success, quotationsResultPB.success) && equals(this.resultCode, quotationsResultPB.resultCode) && equals(this.resultDesc, quotationsResultPB.resultDesc) && equals(this.timeStamp, quotationsResultPB.timeStamp) && equals(this.value, quotationsResultPB.value);
        } else {
            return false;
        }
    }

    /**
     * Assigns one field by tag number and returns this for chaining. The list is stored via
     * immutableCopyOf, an unmatched tag changes nothing, and a value of the wrong type fails at
     * its cast.
     */
    public final QuotationsResultPB fillTagValue(int tag, Object obj) {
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
                this.value = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    /**
     * Uses the inherited hashCode field as a cache, where 0 means not computed. The running value
     * is (previous + field hash) * 37, and null scalars add 0. Example with every field null: the
     * scalars leave 0, and the null list adds the initial 1, giving 1. An empty list also hashes
     * to 1, so null and empty give the same hash.
     */
    public final int hashCode() {
        int hashCode;
        int i = 1;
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
