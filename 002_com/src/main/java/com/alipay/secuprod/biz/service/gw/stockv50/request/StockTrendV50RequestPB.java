/*
 * Requests a stock trend over a time window as a Wire message with stockId, startTime and endTime
 * under tags 1, 2 and 3. The copy constructor, equals, fillTagValue and hashCode each cover all
 * three fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.request;

import com.squareup.wire.Message;

public final class StockTrendV50RequestPB extends Message {
    /**
     * The times are plain Strings, so their format is not checked here.
     */
    public static final String DEFAULT_ENDTIME = "";
    public static final String DEFAULT_STARTTIME = "";
    public static final String DEFAULT_STOCKID = "";
    public static final int TAG_ENDTIME = 3;
    public static final int TAG_STARTTIME = 2;
    public static final int TAG_STOCKID = 1;
    public String endTime;
    public String startTime;
    public String stockId;

    public StockTrendV50RequestPB() {
    }

    /**
     * With a null source the new message stays empty; otherwise the three String references are
     * reused.
     */
    public StockTrendV50RequestPB(StockTrendV50RequestPB other) {
        super();
        if (other != null) {
            this.stockId = other.stockId;
            this.startTime = other.startTime;
            this.endTime = other.endTime;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StockTrendV50RequestPB)) {
            return false;
        }
        StockTrendV50RequestPB other = (StockTrendV50RequestPB) obj;
        return equals(this.stockId, other.stockId) && equals(this.startTime, other.startTime) && equals(this.endTime, other.endTime);
    }

    /**
     * Each matching tag casts the value to String, throwing ClassCastException on another type;
     * unmatched tags leave the message as is.
     */
    public final StockTrendV50RequestPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.stockId = (String) obj;
        } else if (i == 2) {
            this.startTime = (String) obj;
        } else if (i == 3) {
            this.endTime = (String) obj;
        }
        return this;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A nonzero cache is returned as is, even if a field was reassigned after it was stored.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        // Yields (idHash * 37 + startHash) * 37 + endHash, counting null as 0; for example 1, 0, 5
        // gives 37 * 37 + 5 = 1374.
        int hashCode = (this.stockId != null ? this.stockId.hashCode() : 0) * 37;
        if (this.startTime != null) {
            i2 = this.startTime.hashCode();
        }
        int i3 = (hashCode + i2) * 37;
        int hashCode2 = this.endTime != null ? this.endTime.hashCode() : 0;
        this.hashCode = i3 + hashCode2;
        return this.hashCode;
    }
}
