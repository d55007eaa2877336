/*
 * Carries a protobuf request for a single symbol, with a user id, source and format, built on the
 * Wire Message base. Fields are public and nullable. They are set directly, copied by the
 * constructor, or set one at a time by fillTagValue keyed on the TAG_ numbers. equals and hashCode
 * cover all four fields.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.request;

import com.squareup.wire.Message;

public final class SymbolRequestPB extends Message {

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_SYMBOL = "";
    public static final Integer DEFAULT_FORMAT = 0;
    public static final int TAG_USERID = 1;
    public static final int TAG_SOURCE = 2;
    public static final int TAG_SYMBOL = 3;
    public static final int TAG_FORMAT = 4;
    public String userId;
    public String source;
    public String symbol;
    public Integer format;

    public SymbolRequestPB() {
    }

    /**
     * A null argument leaves every field null; otherwise all four fields take the source's
     * references.
     */
    public SymbolRequestPB(SymbolRequestPB symbolRequestPB) {
        super();
        if (symbolRequestPB != null) {
            this.userId = symbolRequestPB.userId;
            this.source = symbolRequestPB.source;
            this.symbol = symbolRequestPB.symbol;
            this.format = symbolRequestPB.format;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SymbolRequestPB)) {
            return false;
        }
        SymbolRequestPB symbolRequestPB = (SymbolRequestPB) obj;
        return equals(this.userId, symbolRequestPB.userId) && equals(this.source, symbolRequestPB.source) && equals(this.symbol, symbolRequestPB.symbol) && equals(this.format, symbolRequestPB.format);
    }

    /**
     * Unknown tags are ignored and this is returned for chaining. TAG_FORMAT needs an Integer and
     * the other tags a String, or the cast throws.
     */
    public final SymbolRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_USERID:
                this.userId = (String) value;
                break;
            case TAG_SOURCE:
                this.source = (String) value;
                break;
            case TAG_SYMBOL:
                this.symbol = (String) value;
                break;
            case TAG_FORMAT:
                this.format = (Integer) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // The inherited hashCode field caches the result, with 0 meaning not computed yet.
        if (hashCode == 0) {
            int i;
            int i2 = 0;
            if (this.userId != null) {
                i = this.userId.hashCode();
            } else {
                i = 0;
            }
            i = i * 37;
            if (this.source != null) {
                i2 = this.source.hashCode();
            } else {
                i2 = 0;
            }
            i = (i + i2) * 37;
            if (this.symbol != null) {
                i2 = this.symbol.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (i + i2) * 37;
            // Fields fold in order with multiplier 37. With only format set to 5, the result is
            // ((0*37+0)*37+0)*37+5, which is 5.
            int i3 = this.format != null ? this.format.hashCode() : 0;
            hashCode = i2 + i3;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
