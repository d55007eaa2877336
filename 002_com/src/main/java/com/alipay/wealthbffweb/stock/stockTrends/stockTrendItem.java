/*
 * Represents one point on a trend line: a Long date plus price, average price and volume strings.
 * Tags 1 to 4 are routed into these fields by fillTagValue, the copy constructor copies them one
 * by one, and equals and hashCode cover all four.
 */
package com.alipay.wealthbffweb.stock.stockTrends;

import com.squareup.wire.Message;

public final class stockTrendItem extends Message {
    public static final String DEFAULT_AVGPRICE = "";
    public static final Long DEFAULT_DATE = Long.valueOf(0);
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_VOLUME = "";
    public static final int TAG_AVGPRICE = 3;
    public static final int TAG_DATE = 1;
    public static final int TAG_PRICE = 2;
    public static final int TAG_VOLUME = 4;
    public String avgPrice;
    public Long date;
    public String price;
    public String volume;

    public stockTrendItem() {
    }

    public stockTrendItem(stockTrendItem stocktrenditem) {
        super();
        if (stocktrenditem != null) {
            this.date = stocktrenditem.date;
            this.price = stocktrenditem.price;
            this.avgPrice = stocktrenditem.avgPrice;
            this.volume = stocktrenditem.volume;
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof stockTrendItem)) {
            return false;
        }
        stockTrendItem stocktrenditem = (stockTrendItem) obj;
        if (equals(this.date, stocktrenditem.date) && equals(this.price, stocktrenditem.price) && equals(this.avgPrice, stocktrenditem.avgPrice) && equals(this.volume, stocktrenditem.volume)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Zero means not computed; an item whose fields are all null hashes to 0 and so is
        // recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        Long l = this.date;
        int i2 = 0;
        // Folds date, price and avgPrice with a factor of 37 each, then adds volume; with only
        // date = 5 set, the hash is 5 * 37 * 37 * 37 = 253265.
        int hashCode = (l != null ? l.hashCode() : 0) * 37;
        String str = this.price;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.avgPrice;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 37;
        String str3 = this.volume;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        this.hashCode = hashCode3 + i2;
        return this.hashCode;
    }

    /**
     * Tags outside 1 to 4 are ignored; a value whose type does not match its tag's field throws
     * ClassCastException.
     */
    public stockTrendItem fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.date = (Long) obj;
        } else if (i == 2) {
            this.price = (String) obj;
        } else if (i == 3) {
            this.avgPrice = (String) obj;
        } else if (i == 4) {
            this.volume = (String) obj;
        }
        return this;
    }
}
