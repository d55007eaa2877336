/*
 * Carries a single stockCode string under tag 1 as a Wire request; the copy constructor,
 * fillTagValue, equals and hashCode each read or write only that field.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.request;

import com.squareup.wire.Message;

public final class HkBaseIntroductionGWV50RequestPB extends Message {
    public static final String DEFAULT_STOCKCODE = "";
    public static final int TAG_STOCKCODE = 1;
    public String stockCode;

    public HkBaseIntroductionGWV50RequestPB() {
    }

    public HkBaseIntroductionGWV50RequestPB(HkBaseIntroductionGWV50RequestPB builder) {
        super();
        if (builder != null) {
            this.stockCode = builder.stockCode;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof HkBaseIntroductionGWV50RequestPB) {
            return equals(this.stockCode, ((HkBaseIntroductionGWV50RequestPB) obj).stockCode);
        }
        return false;
    }

    /**
     * Only tag 1 is recognised and sets stockCode; other tags return this unchanged, and a
     * non-String value throws ClassCastException.
     */
    public final HkBaseIntroductionGWV50RequestPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.stockCode = (String) obj;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        // Caches the hash of stockCode, 0 when null, in the inherited field; a zero cache is
        // treated as unset and recomputed, and later changes to stockCode do not clear it.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        hashCode = this.stockCode != null ? this.stockCode.hashCode() : 0;
        this.hashCode = hashCode;
        return hashCode;
    }
}
