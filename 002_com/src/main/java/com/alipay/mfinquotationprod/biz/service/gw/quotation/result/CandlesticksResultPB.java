/*
 * Returns a list of candlesticks for a symbol in a result envelope: success flag, result code,
 * description and timestamp on tags 1 to 4, with symbol and the list on tags 11 and 12. Instances
 * are built by direct field writes, the copy constructor, or tag-by-tag fillTagValue. equals
 * compares the six fields in order, and hashCode folds them with multiplier 37 into a value cached
 * in the hashCode field inherited from Message.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CandlesticksResultPB extends Message {

    public static final Boolean DEFAULT_SUCCESS = true;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final String DEFAULT_SYMBOL = "";
    /**
     * DEFAULT_VALUE is an empty list, but no constructor assigns it, so value starts null.
     */
    public static final List DEFAULT_VALUE = Collections.emptyList();
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_TIMESTAMP = 4;
    public static final int TAG_SYMBOL = 11;
    public static final int TAG_VALUE = 12;
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public Long timeStamp;
    public String symbol;
    public List value;

    public CandlesticksResultPB() {
    }

    /**
     * A null argument leaves every field null. value is passed through copyOf, while the five
     * scalar fields take the source's references.
     */
    public CandlesticksResultPB(CandlesticksResultPB candlesticksResultPB) {
        super();
        if (candlesticksResultPB != null) {
            this.success = candlesticksResultPB.success;
            this.resultCode = candlesticksResultPB.resultCode;
            this.resultDesc = candlesticksResultPB.resultDesc;
            this.timeStamp = candlesticksResultPB.timeStamp;
            this.symbol = candlesticksResultPB.symbol;
            this.value = copyOf(candlesticksResultPB.value);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CandlesticksResultPB)) {
            return false;
        }
        CandlesticksResultPB candlesticksResultPB = (CandlesticksResultPB) obj;
        return equals(this.success, candlesticksResultPB.success) && equals(this.resultCode, candlesticksResultPB.resultCode) && equals(this.resultDesc, candlesticksResultPB.resultDesc) && equals(this.timeStamp, candlesticksResultPB.timeStamp) && equals(this.symbol, candlesticksResultPB.symbol) && equals(this.value, candlesticksResultPB.value);
    }

    /**
     * Assigns the field for tag and returns this. Unknown tags are ignored, and TAG_VALUE stores
     * the list through immutableCopyOf.
     */
    public final CandlesticksResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                break;
            case TAG_RESULTDESC:
                this.resultDesc = (String) value;
                break;
            case TAG_TIMESTAMP:
                this.timeStamp = (Long) value;
                break;
            case TAG_SYMBOL:
                this.symbol = (String) value;
                break;
            case TAG_VALUE:
                this.value = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero in the cached field means compute now, so a message whose hash comes out 0 is
        // recomputed on every call.
        if (hashCode == 0) {
            int i;
            int i2 = 0;
            if (this.success != null) {
                i = this.success.hashCode();
            } else {
                i = 0;
            }
            i = i * 37;
            if (this.resultCode != null) {
                i2 = this.resultCode.hashCode();
            } else {
                i2 = 0;
            }
            i = (i + i2) * 37;
            if (this.resultDesc != null) {
                i2 = this.resultDesc.hashCode();
            } else {
                i2 = 0;
            }
            i = (i + i2) * 37;
            if (this.timeStamp != null) {
                i2 = this.timeStamp.hashCode();
            } else {
                i2 = 0;
            }
            i = (i + i2) * 37;
            i2 = this.symbol != null ? this.symbol.hashCode() : 0;
            i = (i + i2) * 37;
            // A null value adds 1, so an all-null message hashes to 1. Because an empty List also
            // hashes to 1, a null value and an empty value give the same hash.
            i2 = this.value != null ? this.value.hashCode() : 1;
            hashCode = i + i2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
