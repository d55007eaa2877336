/*
 * Describes a candlestick query as a Wire message with stock id, type, end date, an Integer limit
 * and rehabType under tags 1 to 5. The copy constructor, equals, fillTagValue and hashCode each
 * cover all five fields. The hash is cached in the inherited hashCode field, so fields should be
 * settled before it is first read.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.request;

import com.squareup.wire.Message;

public final class StockCandlestickV50RequestPB extends Message {
    public static final String DEFAULT_ENDDATE = "";
    public static final Integer DEFAULT_LIMIT = 0;
    public static final String DEFAULT_REHABTYPE = "";
    public static final String DEFAULT_STOCKID = "";
    public static final String DEFAULT_TYPE = "";
    /**
     * Tag numbers are the keys fillTagValue switches on; they are not in field order, since limit
     * is 4 and rehabType is 5.
     */
    public static final int TAG_ENDDATE = 3;
    public static final int TAG_LIMIT = 4;
    public static final int TAG_REHABTYPE = 5;
    public static final int TAG_STOCKID = 1;
    public static final int TAG_TYPE = 2;
    public String endDate;
    public Integer limit;
    public String rehabType;
    public String stockId;
    public String type;

    public StockCandlestickV50RequestPB() {
    }

    /**
     * A null source leaves every field null; otherwise all five references are taken over
     * unchanged.
     */
    public StockCandlestickV50RequestPB(StockCandlestickV50RequestPB other) {
        super();
        if (other != null) {
            this.stockId = other.stockId;
            this.type = other.type;
            this.endDate = other.endDate;
            this.limit = other.limit;
            this.rehabType = other.rehabType;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StockCandlestickV50RequestPB)) {
            return false;
        }
        StockCandlestickV50RequestPB other = (StockCandlestickV50RequestPB) obj;
        // Compares stockId, type, endDate, limit and rehabType in turn, stopping at the first
        // mismatch.
        return equals(this.stockId, other.stockId) && equals(this.type, other.type) && equals(this.endDate, other.endDate) && equals(this.limit, other.limit) && equals(this.rehabType, other.rehabType);
    }

    /**
     * Tag 4 expects an Integer and the others expect a String; a mismatched value throws
     * ClassCastException and an unknown tag is ignored.
     */
    public final StockCandlestickV50RequestPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.stockId = (String) obj;
        } else if (i == 2) {
            this.type = (String) obj;
        } else if (i == 3) {
            this.endDate = (String) obj;
        } else if (i == 4) {
            this.limit = (Integer) obj;
        } else if (i == 5) {
            this.rehabType = (String) obj;
        }
        return this;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.hashCode;
        // Only a nonzero cache is reused; it is never reset when a field changes.
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        // Folds fields in tag-1-2-3 order, multiplying by 37 before each addition, with null
        // counted as 0 and int overflow wrapping.
        int hashCode = ((((this.stockId != null ? this.stockId.hashCode() : 0) * 37 + (this.type != null ? this.type.hashCode() : 0)) * 37) + (this.endDate != null ? this.endDate.hashCode() : 0)) * 37;
        // Continues the fold with limit, then rehabType is added last; for field hashes 1,0,0,0,0
        // the result is 1 * 37^4 = 1874161.
        int hashCode2 = ((this.limit != null ? this.limit.hashCode() : 0) + hashCode) * 37;
        if (this.rehabType != null) {
            i2 = this.rehabType.hashCode();
        }
        int i3 = hashCode2 + i2;
        this.hashCode = i3;
        return i3;
    }
}
