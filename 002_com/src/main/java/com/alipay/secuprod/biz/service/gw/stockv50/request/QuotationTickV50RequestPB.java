/*
 * Holds a stock id (tag 1) and a limit count kept as a String (tag 2) in a Wire message. Both
 * fields take part in equals, and hashCode combines them and caches the result in the inherited
 * hashCode field.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.request;

import com.squareup.wire.Message;

public final class QuotationTickV50RequestPB extends Message {
    public static final String DEFAULT_LIMITNUM = "";
    public static final String DEFAULT_STOCKID = "";
    public static final int TAG_LIMITNUM = 2;
    public static final int TAG_STOCKID = 1;
    public String limitNum;
    public String stockId;

    public QuotationTickV50RequestPB() {
    }

    /**
     * Copies both references from the source; a null source leaves both fields null.
     */
    public QuotationTickV50RequestPB(QuotationTickV50RequestPB other) {
        super();
        if (other != null) {
            this.stockId = other.stockId;
            this.limitNum = other.limitNum;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QuotationTickV50RequestPB)) {
            return false;
        }
        QuotationTickV50RequestPB other = (QuotationTickV50RequestPB) obj;
        return equals(this.stockId, other.stockId) && equals(this.limitNum, other.limitNum);
    }

    /**
     * Dispatches on the tag number to pick the field; unmatched tags change nothing, and a
     * non-String value throws ClassCastException.
     */
    public final QuotationTickV50RequestPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.stockId = (String) obj;
        } else if (i == 2) {
            this.limitNum = (String) obj;
        }
        return this;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The cache is trusted only when nonzero and is not cleared when a field is later changed.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        // Combines as stockIdHash * 37 + limitNumHash, counting a null field as 0; for example
        // hashes 2 and 3 give 2 * 37 + 3 = 77.
        int hashCode = (this.stockId != null ? this.stockId.hashCode() : 0) * 37;
        if (this.limitNum != null) {
            i2 = this.limitNum.hashCode();
        }
        int i3 = hashCode + i2;
        this.hashCode = i3;
        return i3;
    }
}
