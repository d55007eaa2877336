/*
 * Requests paged dividend data for a stock code as a Wire message with stockCode, pageSize and
 * pageNum under tags 1, 2 and 3. All three fields feed equals and hashCode, and the hash is cached
 * in the inherited hashCode field.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.request;

import com.squareup.wire.Message;

public final class StockDividendGWV50RequestPB extends Message {
    /**
     * Both paging fields are boxed Integers, so an unset field is null rather than 0.
     */
    public static final Integer DEFAULT_PAGENUM = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    public static final String DEFAULT_STOCKCODE = "";
    public static final int TAG_PAGENUM = 3;
    public static final int TAG_PAGESIZE = 2;
    public static final int TAG_STOCKCODE = 1;
    public Integer pageNum;
    public Integer pageSize;
    public String stockCode;

    public StockDividendGWV50RequestPB() {
    }

    /**
     * A null source leaves all fields null; otherwise the three references are shared with it.
     */
    public StockDividendGWV50RequestPB(StockDividendGWV50RequestPB other) {
        super();
        if (other != null) {
            this.stockCode = other.stockCode;
            this.pageSize = other.pageSize;
            this.pageNum = other.pageNum;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StockDividendGWV50RequestPB)) {
            return false;
        }
        StockDividendGWV50RequestPB other = (StockDividendGWV50RequestPB) obj;
        return equals(this.stockCode, other.stockCode) && equals(this.pageSize, other.pageSize) && equals(this.pageNum, other.pageNum);
    }

    /**
     * Note that tag 2 fills pageSize and tag 3 fills pageNum; unknown tags are ignored and a value
     * of the wrong type throws ClassCastException.
     */
    public final StockDividendGWV50RequestPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.stockCode = (String) obj;
        } else if (i == 2) {
            this.pageSize = (Integer) obj;
        } else if (i == 3) {
            this.pageNum = (Integer) obj;
        }
        return this;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.hashCode;
        // A cached zero is treated as absent, and later field changes do not reset the cache.
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        // Computes (codeHash * 37 + sizeHash) * 37 + numHash with null as 0; for hashes 1, 2 and 3
        // that is (37 + 2) * 37 + 3 = 1446.
        int hashCode = (this.stockCode != null ? this.stockCode.hashCode() : 0) * 37;
        if (this.pageSize != null) {
            i2 = this.pageSize.hashCode();
        }
        int i3 = (hashCode + i2) * 37;
        int hashCode2 = this.pageNum != null ? this.pageNum.hashCode() : 0;
        this.hashCode = i3 + hashCode2;
        return this.hashCode;
    }
}
