/*
 * Carries one stock id as a Wire message with copy, tag-based filling, equals and a cached
 * hashCode, all driven by stockId alone. Fields may be set directly or through fillTagValue.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.request;

import com.squareup.wire.Message;

public final class QuotationStockCapitalFlowV50RequestPB extends Message {
    public static final String DEFAULT_STOCKID = "";
    public static final int TAG_STOCKID = 1;
    public String stockId;

    public QuotationStockCapitalFlowV50RequestPB() {
    }

    /**
     * Passing null yields a message with stockId unset instead of throwing.
     */
    public QuotationStockCapitalFlowV50RequestPB(QuotationStockCapitalFlowV50RequestPB other) {
        super();
        if (other != null) {
            this.stockId = other.stockId;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QuotationStockCapitalFlowV50RequestPB)) {
            return false;
        }
        return equals(this.stockId, ((QuotationStockCapitalFlowV50RequestPB) obj).stockId);
    }

    /**
     * Tag 1 sets stockId and other tags are silently skipped; a value that is not a String fails
     * the cast with ClassCastException. The same instance is returned.
     */
    public final QuotationStockCapitalFlowV50RequestPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.stockId = (String) obj;
        }
        return this;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.hashCode;
        // The cached value is used only when nonzero, so a hash that comes out as zero is
        // recomputed each time; a later write to stockId does not reset it.
        if (i != 0) {
            return i;
        }
        String str = this.stockId;
        int hashCode = str != null ? str.hashCode() : 0;
        this.hashCode = hashCode;
        return hashCode;
    }
}
