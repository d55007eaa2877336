/*
 * Holds the single stock code sent to ask for trend data, as a Wire message whose field number 1
 * maps to stockCode through fillTagValue; equality and the cached hash both depend only on that
 * code.
 */
package com.alipay.wealthbffweb.stock.stockTrends;

import com.squareup.wire.Message;

public final class StockTrendRequest extends Message {
    public static final String DEFAULT_STOCKCODE = "";
    public static final int TAG_STOCKCODE = 1;

    public String stockCode;

    public StockTrendRequest() {
    }

    public StockTrendRequest(StockTrendRequest stockTrendRequest) {
        super();
        if (stockTrendRequest != null) {
            this.stockCode = stockTrendRequest.stockCode;
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof StockTrendRequest)) {
            return equals(this.stockCode, ((StockTrendRequest) obj).stockCode);
        }
        return false;
    }

    public int hashCode() {
        // A stored hash of zero counts as not yet computed, so a null stockCode (hash 0) is
        // recomputed on every call; the cache is not cleared if stockCode is reassigned later.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        String str = this.stockCode;
        int hashCode = str != null ? str.hashCode() : 0;
        this.hashCode = hashCode;
        return hashCode;
    }

    public StockTrendRequest fillTagValue(int i, Object obj) {
        if (i != 1) {
            return this;
        }
        this.stockCode = (String) obj;
        return this;
    }
}
