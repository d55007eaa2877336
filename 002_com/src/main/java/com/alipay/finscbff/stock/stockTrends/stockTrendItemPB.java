/*
 * Holds one point of a trend series as a Wire message: a numeric date plus price, average price
 * and volume kept as strings. It is filled by tag through fillTagValue or copied by the copy
 * constructor. equals and hashCode cover the same four fields.
 */
package com.alipay.finscbff.stock.stockTrends;

import com.squareup.wire.Message;

public final class stockTrendItemPB extends Message {
    public static final String DEFAULT_AVGPRICE = "";
    public static final Long DEFAULT_DATE = 0L;
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_VOLUME = "";
    public static final int TAG_AVGPRICE = 3;
    /**
     * Tags run date 1, price 2, avgPrice 3, volume 4, which is the order used by the copy
     * constructor, equals and hashCode.
     */
    public static final int TAG_DATE = 1;
    public static final int TAG_PRICE = 2;
    public static final int TAG_VOLUME = 4;
    public String avgPrice;
    public Long date;
    public String price;
    public String volume;

    public stockTrendItemPB() {
    }

    /**
     * A null source yields an item with all four fields null.
     */
    public stockTrendItemPB(stockTrendItemPB message) {
        super();
        if (message != null) {
            this.date = message.date;
            this.price = message.price;
            this.avgPrice = message.avgPrice;
            this.volume = message.volume;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof stockTrendItemPB)) {
            return false;
        }
        stockTrendItemPB other = (stockTrendItemPB) obj;
        return equals(this.date, other.date) && equals(this.price, other.price) && equals(this.avgPrice, other.avgPrice) && equals(this.volume, other.volume);
    }

    /** Sets the field identified by its protobuf tag; unknown tags are ignored. */
    public final stockTrendItemPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_DATE:
                // Tag 1 expects a Long; an Integer value throws ClassCastException rather than
                // widening.
                this.date = (Long) value;
                break;
            case TAG_PRICE:
                this.price = (String) value;
                break;
            case TAG_AVGPRICE:
                this.avgPrice = (String) value;
                break;
            case TAG_VOLUME:
                this.volume = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Worked case: date 5L with the other fields null gives 5, then 185, 6845 and 253265, and
        // that last value is stored in the cache.
        if (result == 0) {
            result = this.date != null ? this.date.hashCode() : 0;
            result = result * 37 + (this.price != null ? this.price.hashCode() : 0);
            result = result * 37 + (this.avgPrice != null ? this.avgPrice.hashCode() : 0);
            result = result * 37 + (this.volume != null ? this.volume.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
