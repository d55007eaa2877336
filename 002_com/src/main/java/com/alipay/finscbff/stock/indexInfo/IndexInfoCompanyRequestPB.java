/*
 * Request message carrying a single symbol string, taken by StockIndexInfo.queryCompany. Copying,
 * tag filling, equality and the cached hash all work on that one field.
 */
package com.alipay.finscbff.stock.indexInfo;

import com.squareup.wire.Message;

public final class IndexInfoCompanyRequestPB extends Message {
    public static final String DEFAULT_SYMBOL = "";
    public static final int TAG_SYMBOL = 1;
    public String symbol;

    public IndexInfoCompanyRequestPB() {
    }

    public IndexInfoCompanyRequestPB(IndexInfoCompanyRequestPB indexInfoCompanyRequestPB) {
        super();
        if (indexInfoCompanyRequestPB != null) {
            this.symbol = indexInfoCompanyRequestPB.symbol;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IndexInfoCompanyRequestPB)) {
            return false;
        }
        return equals(this.symbol, ((IndexInfoCompanyRequestPB) object).symbol);
    }

    /**
     * Only tag 1 is recognised; any other tag leaves symbol untouched.
     */
    public final IndexInfoCompanyRequestPB fillTagValue(int i, Object obj) {
        if (i != 1) {
            return this;
        }
        this.symbol = (String) obj;
        return this;
    }

    @Override
    public final int hashCode() {
        // A null symbol hashes to 0, which the cache treats as unset, so it is recomputed each
        // call.
        int i = this.hashCode;
        if (i == 0) {
            i = this.symbol != null ? this.symbol.hashCode() : 0;
            this.hashCode = i;
        }
        return i;
    }
}
