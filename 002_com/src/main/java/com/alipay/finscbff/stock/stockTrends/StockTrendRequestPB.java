/*
 * Holds a single stock code as a Wire message, with tag-based filling, copying, field equality and
 * a lazily cached hash.
 */
package com.alipay.finscbff.stock.stockTrends;

import com.squareup.wire.Message;

public final class StockTrendRequestPB extends Message {
    public static final String DEFAULT_STOCKCODE = "";
    public static final int TAG_STOCKCODE = 1;
    public String stockCode;

    public StockTrendRequestPB() {
    }

    /**
     * A null source leaves stockCode null; the inherited hash cache is not copied, so the copy
     * computes its own.
     */
    public StockTrendRequestPB(StockTrendRequestPB message) {
        super();
        if (message != null) {
            this.stockCode = message.stockCode;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StockTrendRequestPB)) {
            return false;
        }
        return equals(this.stockCode, ((StockTrendRequestPB) obj).stockCode);
    }

    /** Sets the field identified by its protobuf tag; unknown tags are ignored. */
    public final StockTrendRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            // Tag 1 is the only tag handled; a value that is not a String throws
            // ClassCastException.
            case TAG_STOCKCODE:
                this.stockCode = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet computed; a null code hashes to 0 and so is recomputed on each call.
        if (hashCode == 0) {
            hashCode = this.stockCode != null ? this.stockCode.hashCode() : 0;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
