/*
 * Returns a list of SecuIndicatorPB entries with a success flag, result code and description, and
 * timestamp as a Wire protobuf message. A decoder sets each field through fillTagValue, or the
 * copy constructor clones another instance. equals and hashCode cover the same five fields in tag
 * order. hashCode caches its first nonzero result and is not reset when a public field changes, so
 * finish filling the message before hashing it.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.result;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.SecuIndicatorPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SecuIndicatorInfoResultPB extends Message {
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.TRUE;
    public static final Long DEFAULT_TIMESTAMP = 0L;
    /**
     * Default value for the list, set at its declaration. The constructors here leave value null,
     * not empty.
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
     * The element type is declared as SecuIndicatorPB, but fillTagValue stores the list through a
     * raw List cast, so elements are not checked on entry.
     */
    public List<SecuIndicatorPB> value;

    public SecuIndicatorInfoResultPB() {
    }

    /**
     * A null argument leaves every field null. Scalars and strings are shared references, and the
     * list goes through copyOf.
     */
    public SecuIndicatorInfoResultPB(SecuIndicatorInfoResultPB secuIndicatorInfoResultPB) {
        super();
        if (secuIndicatorInfoResultPB != null) {
            this.success = secuIndicatorInfoResultPB.success;
            this.resultCode = secuIndicatorInfoResultPB.resultCode;
            this.resultDesc = secuIndicatorInfoResultPB.resultDesc;
            this.timeStamp = secuIndicatorInfoResultPB.timeStamp;
            this.value = copyOf(secuIndicatorInfoResultPB.value);
        }
    }

    /**
     * Returns true for the same instance, false for null or a non-matching type, and otherwise
     * compares the fields in tag order, stopping at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SecuIndicatorInfoResultPB) {
            SecuIndicatorInfoResultPB secuIndicatorInfoResultPB = (SecuIndicatorInfoResultPB) obj;
            return equals(this.success, secuIndicatorInfoResultPB.success) && equals(this.resultCode, secuIndicatorInfoResultPB.resultCode) && equals(this.resultDesc, secuIndicatorInfoResultPB.resultDesc) && equals(this.timeStamp, secuIndicatorInfoResultPB.timeStamp) && equals(this.value, secuIndicatorInfoResultPB.value);
        } else {
            return false;
        }
    }

    /**
     * Stores one field by tag number and returns this so a decoder can chain calls. The list goes
     * through immutableCopyOf, an unmatched tag is ignored, and a wrongly typed value throws
     * ClassCastException.
     */
    public final SecuIndicatorInfoResultPB fillTagValue(int tag, Object obj) {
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
     * Caches in the inherited hashCode field, where 0 means not yet computed. Each step is
     * (previous + field hash) * 37, with null scalars adding 0 and a null list adding 1. Example
     * with success = FALSE and the rest null: 1237*37 = 45769, then 1693453, 62657761, and
     * 2318337157, which wraps to -1976630139. The null list adds 1, giving -1976630138.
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
