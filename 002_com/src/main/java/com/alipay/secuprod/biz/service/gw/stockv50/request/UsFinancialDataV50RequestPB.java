/*
 * Carries one stock code as a Wire message, using only stockCode for copying, tag filling,
 * equality and the cached hash.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.request;

import com.squareup.wire.Message;

public final class UsFinancialDataV50RequestPB extends Message {
    public static final String DEFAULT_STOCKCODE = "";
    public static final int TAG_STOCKCODE = 1;
    public String stockCode;

    public UsFinancialDataV50RequestPB() {
    }

    /**
     * With a null source the copy leaves stockCode unset, and otherwise shares the source's
     * String.
     */
    public UsFinancialDataV50RequestPB(UsFinancialDataV50RequestPB other) {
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
        if (!(obj instanceof UsFinancialDataV50RequestPB)) {
            return false;
        }
        return equals(this.stockCode, ((UsFinancialDataV50RequestPB) obj).stockCode);
    }

    /**
     * Recognizes only tag 1; other tags are dropped silently, and a value of the wrong type throws
     * ClassCastException.
     */
    public final UsFinancialDataV50RequestPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.stockCode = (String) obj;
        }
        return this;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The cached hash is kept only when nonzero and is never recomputed after stockCode
        // changes.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        String str = this.stockCode;
        int hashCode = str != null ? str.hashCode() : 0;
        this.hashCode = hashCode;
        return hashCode;
    }
}
