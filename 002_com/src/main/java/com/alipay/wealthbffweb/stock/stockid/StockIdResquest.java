/*
 * Holds the symbol sent to look up a stock id; tag 1 is its only field, used by fillTagValue, the
 * copy constructor, equals and the cached hash.
 */
package com.alipay.wealthbffweb.stock.stockid;

import com.squareup.wire.Message;

public final class StockIdResquest extends Message {
    public static final String DEFAULT_SYMBOL = "";
    public static final int TAG_SYMBOL = 1;
    public String symbol;

    public StockIdResquest() {
    }

    public StockIdResquest(StockIdResquest stockIdResquest) {
        super();
        if (stockIdResquest != null) {
            this.symbol = stockIdResquest.symbol;
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof StockIdResquest)) {
            return equals(this.symbol, ((StockIdResquest) obj).symbol);
        }
        return false;
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        String str = this.symbol;
        // The hash is just the symbol's own hash, or 0 when the symbol is null, in which case the
        // cache check never sees a stored value.
        int hashCode = str != null ? str.hashCode() : 0;
        this.hashCode = hashCode;
        return hashCode;
    }

    public StockIdResquest fillTagValue(int i, Object obj) {
        // Any tag other than 1 is ignored and the request is returned as is.
        if (i != 1) {
            return this;
        }
        this.symbol = (String) obj;
        return this;
    }
}
