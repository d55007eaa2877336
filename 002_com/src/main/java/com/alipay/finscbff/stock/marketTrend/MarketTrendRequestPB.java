/*
 * Asks for market-trend data as a Wire protobuf message: a Boolean customTimeInterval,
 * startTimeStamp and endTimeStamp as Long values, and a stockCode string, under tags 1 to 4. It is
 * the argument type of StockMarketTrend.query. Fields are set through the copy constructor or
 * fillTagValue. equals and hashCode compare and combine them in tag order, with the hash cached in
 * the inherited hashCode field.
 */
package com.alipay.finscbff.stock.marketTrend;

import com.squareup.wire.Message;

public final class MarketTrendRequestPB extends Message {
    /**
     * Defaults for each field. The fields themselves stay null until set, and nothing in this
     * class substitutes these values.
     */
    public static final Boolean DEFAULT_CUSTOMTIMEINTERVAL = Boolean.valueOf(false);
    public static final Long DEFAULT_ENDTIMESTAMP = Long.valueOf(0);
    public static final Long DEFAULT_STARTTIMESTAMP = Long.valueOf(0);
    public static final String DEFAULT_STOCKCODE = "";
    public static final int TAG_CUSTOMTIMEINTERVAL = 1;
    public static final int TAG_ENDTIMESTAMP = 3;
    public static final int TAG_STARTTIMESTAMP = 2;
    public static final int TAG_STOCKCODE = 4;
    public Boolean customTimeInterval;
    public Long endTimeStamp;
    public Long startTimeStamp;
    public String stockCode;

    /**
     * All four fields are assigned directly from the source. A null source leaves them null.
     */
    public MarketTrendRequestPB(MarketTrendRequestPB marketTrendRequestPB) {
        super();
        if (marketTrendRequestPB != null) {
            this.customTimeInterval = marketTrendRequestPB.customTimeInterval;
            this.startTimeStamp = marketTrendRequestPB.startTimeStamp;
            this.endTimeStamp = marketTrendRequestPB.endTimeStamp;
            this.stockCode = marketTrendRequestPB.stockCode;
        }
    }

    public MarketTrendRequestPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MarketTrendRequestPB)) {
            return false;
        }
        MarketTrendRequestPB marketTrendRequestPB = (MarketTrendRequestPB) obj;
        // All four fields must match, checked in tag order.
        if (equals(this.customTimeInterval, marketTrendRequestPB.customTimeInterval) && equals(this.startTimeStamp, marketTrendRequestPB.startTimeStamp) && equals(this.endTimeStamp, marketTrendRequestPB.endTimeStamp) && equals(this.stockCode, marketTrendRequestPB.stockCode)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 1 takes a Boolean, tags 2 and 3 a Long, and tag 4 a String. Any other tag is ignored,
     * and the method returns this for chaining.
     */
    public final MarketTrendRequestPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.customTimeInterval = (Boolean) obj;
                break;
            case 2:
                this.startTimeStamp = (Long) obj;
                break;
            case 3:
                this.endTimeStamp = (Long) obj;
                break;
            case 4:
                this.stockCode = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means "not computed". An all-null request hashes to 0, so it is recomputed on each
        // call.
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash;
            Boolean bool = this.customTimeInterval;
            if (bool != null) {
                fieldHash = bool.hashCode();
            } else {
                fieldHash = 0;
            }
            // Worked case: with only endTimeStamp = 5, Long.hashCode gives 5. The chain yields 0,
            // then 0, then (5+0)*37 = 185, and stockCode adds 0, for a final 185.
            result = fieldHash * 37;
            Long l = this.startTimeStamp;
            if (l != null) {
                fieldHash = l.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            l = this.endTimeStamp;
            if (l != null) {
                fieldHash = l.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            String str = this.stockCode;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            // stockCode is added last with no further multiply.
            result += fieldHash;
            this.hashCode = result;
        }
        return result;
    }
}
