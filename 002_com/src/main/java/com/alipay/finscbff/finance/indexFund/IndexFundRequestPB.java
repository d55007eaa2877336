/*
 * Carries a Wire protobuf query for index funds: a stock code, a type string, a start offset and a
 * page size. Callers build it with the copy constructor or field by field through fillTagValue.
 * equals and hashCode compare the same four fields in the same order, and the hash is cached after
 * the first nonzero result.
 */
package com.alipay.finscbff.finance.indexFund;

import com.squareup.wire.Message;

public final class IndexFundRequestPB extends Message {
    public static final Integer DEFAULT_PAGESIZE;
    public static final Integer DEFAULT_START = 0;
    public static final String DEFAULT_STOCKCODE = "";
    public static final String DEFAULT_TYPE = "";
    public static final int TAG_PAGESIZE = 4;
    public static final int TAG_START = 3;
    public static final int TAG_STOCKCODE = 1;
    public static final int TAG_TYPE = 2;
    public Integer pageSize;
    public Integer start;
    public String stockCode;
    public String type;

    static {
        Integer num = Integer.valueOf(0);
        DEFAULT_PAGESIZE = num;
    }

    public IndexFundRequestPB() {
    }

    /**
     * Copies the four field references; a null argument leaves all fields null.
     */
    public IndexFundRequestPB(IndexFundRequestPB parbundle) {
        super();
        if (parbundle != null) {
            this.stockCode = parbundle.stockCode;
            this.type = parbundle.type;
            this.start = parbundle.start;
            this.pageSize = parbundle.pageSize;
        }
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IndexFundRequestPB)) {
            return false;
        }
        IndexFundRequestPB parbundle = (IndexFundRequestPB) other;
        // Fields are compared pairwise through the inherited helper, so a message matches only
        // when stock code, type, start and page size all match.
        return equals(this.stockCode, parbundle.stockCode) && equals(this.type, parbundle.type) && equals(this.start, parbundle.start) && equals(this.pageSize, parbundle.pageSize);
    }

    /**
     * Tags 3 and 4 expect Integer values and tags 1 and 2 expect String, so a mismatched value
     * throws ClassCastException. Any other tag changes nothing, and this is still returned for
     * chaining.
     */
    public final IndexFundRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.stockCode = (String) value;
                break;
            case 2:
                this.type = (String) value;
                break;
            case 3:
                this.start = (Integer) value;
                break;
            case 4:
                this.pageSize = (Integer) value;
                break;
        }
        return this;
    }

    /**
     * Example: with only start 0 and pageSize 10 set, each earlier step yields (0+0)*37, then 0+10
     * is added, so the hash is 10. A result of 0 is not cached and is recomputed next time.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Because the cache is not cleared when the public fields change, every field should be
        // set before the first call.
        if (hashCode == 0) {
            int i;
            int result;
            if (this.stockCode != null) {
                i = this.stockCode.hashCode();
            } else {
                i = 0;
            }
            result = i * 37;
            if (this.type != null) {
                i = this.type.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.start != null) {
                i = this.start.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.pageSize != null) {
                i = this.pageSize.hashCode();
            } else {
                i = 0;
            }
            hashCode = result + i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
