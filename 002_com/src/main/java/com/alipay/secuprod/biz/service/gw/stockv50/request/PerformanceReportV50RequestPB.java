/*
 * Wraps one stock code as a Wire message, with copying, tag-driven field filling and value
 * equality. Equality and hashing depend only on stockCode, and the hash is cached in the inherited
 * hashCode field.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.request;

import com.squareup.wire.Message;

public final class PerformanceReportV50RequestPB extends Message {
    public static final String DEFAULT_STOCKCODE = "";
    public static final int TAG_STOCKCODE = 1;
    public String stockCode;

    public PerformanceReportV50RequestPB() {
    }

    /**
     * A null source gives an empty message; otherwise the same String reference is shared.
     */
    public PerformanceReportV50RequestPB(PerformanceReportV50RequestPB other) {
        super();
        if (other != null) {
            this.stockCode = other.stockCode;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PerformanceReportV50RequestPB)) {
            return false;
        }
        return equals(this.stockCode, ((PerformanceReportV50RequestPB) obj).stockCode);
    }

    /**
     * Only tag 1 is handled and any other tag is ignored; a non-String value throws
     * ClassCastException. Returns this so calls can chain.
     */
    public final PerformanceReportV50RequestPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.stockCode = (String) obj;
        }
        return this;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.hashCode;
        // Zero means not yet computed, so a null stockCode rehashes on every call; the cache is
        // not cleared if stockCode changes later.
        if (i != 0) {
            return i;
        }
        String str = this.stockCode;
        int hashCode = str != null ? str.hashCode() : 0;
        this.hashCode = hashCode;
        return hashCode;
    }
}
