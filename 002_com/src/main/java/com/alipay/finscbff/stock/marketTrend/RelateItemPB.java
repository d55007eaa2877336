/*
 * Describes one related sector or stock inside a MarketTrendItemPB list as a Wire protobuf
 * message. It holds name, symbol and priceChangePercent strings, an Integer priceChangeState and
 * an actionUrl, under tags 1 to 5. It follows the same pattern as the other messages: a copying
 * constructor, tag-driven fillTagValue, and field-by-field equals and hashCode in tag order. The
 * hash is cached in the inherited hashCode field.
 */
package com.alipay.finscbff.stock.marketTrend;

import com.squareup.wire.Message;

public final class RelateItemPB extends Message {
    public static final String DEFAULT_ACTIONURL = "";
    public static final String DEFAULT_NAME = "";
    /**
     * priceChangePercent is carried as a String, not a number, so any formatting is whatever the
     * sender put in it.
     */
    public static final String DEFAULT_PRICECHANGEPERCENT = "";
    /**
     * Defaults per field. The fields start null and are never set to these here.
     */
    public static final Integer DEFAULT_PRICECHANGESTATE = Integer.valueOf(0);
    public static final String DEFAULT_SYMBOL = "";
    public static final int TAG_ACTIONURL = 5;
    public static final int TAG_NAME = 1;
    public static final int TAG_PRICECHANGEPERCENT = 3;
    public static final int TAG_PRICECHANGESTATE = 4;
    public static final int TAG_SYMBOL = 2;
    public String actionUrl;
    public String name;
    public String priceChangePercent;
    public Integer priceChangeState;
    public String symbol;

    /**
     * All five fields are copied by direct assignment. A null source gives an all-null item.
     */
    public RelateItemPB(RelateItemPB relateItemPB) {
        super();
        if (relateItemPB != null) {
            this.name = relateItemPB.name;
            this.symbol = relateItemPB.symbol;
            this.priceChangePercent = relateItemPB.priceChangePercent;
            this.priceChangeState = relateItemPB.priceChangeState;
            this.actionUrl = relateItemPB.actionUrl;
        }
    }

    public RelateItemPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RelateItemPB)) {
            return false;
        }
        RelateItemPB relateItemPB = (RelateItemPB) obj;
        // All five fields must match. This equality is what list comparisons in MarketTrendItemPB
        // rely on for their elements.
        if (equals(this.name, relateItemPB.name) && equals(this.symbol, relateItemPB.symbol) && equals(this.priceChangePercent, relateItemPB.priceChangePercent) && equals(this.priceChangeState, relateItemPB.priceChangeState) && equals(this.actionUrl, relateItemPB.actionUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 4 must carry an Integer, and the others a String. Unmatched tags are ignored and this is
     * returned.
     */
    public final RelateItemPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.name = (String) obj;
                break;
            case 2:
                this.symbol = (String) obj;
                break;
            case 3:
                this.priceChangePercent = (String) obj;
                break;
            case 4:
                this.priceChangeState = (Integer) obj;
                break;
            case 5:
                this.actionUrl = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero marks an uncomputed hash. An item with every field null, or with only
        // priceChangeState = 0, hashes to 0 and is recomputed each time.
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash;
            String str = this.name;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            result = fieldHash * 37;
            str = this.symbol;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            str = this.priceChangePercent;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            // Integer.hashCode is the value itself. With only priceChangeState = 2, the result is
            // (2+0)*37 = 74, and actionUrl then adds 0.
            Integer num = this.priceChangeState;
            if (num != null) {
                fieldHash = num.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            str = this.actionUrl;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            // actionUrl ends the chain without a multiply.
            result += fieldHash;
            this.hashCode = result;
        }
        return result;
    }
}
