/*
 * Holds a paged query as a mutable Wire Message: user, source, symbol, a Long start and end, a
 * count and a format code. These are the same fields with the same tags 1 to 7 as in
 * CandlestickRequestPB, minus type. Fields are set directly or through fillTagValue, and the copy
 * constructor takes over another request's values. equals and hashCode cover all seven fields in
 * order, with the hash cached in the inherited hashCode field.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.request;

import com.squareup.wire.Message;

public final class PageableRequestPB extends Message {

    /**
     * These DEFAULT values are not assigned by the code here, so a new instance has all fields
     * null.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_SYMBOL = "";
    public static final Long DEFAULT_STARTDATE = 0L;
    public static final Long DEFAULT_ENDDATE = 0L;
    public static final Integer DEFAULT_LIMIT = 0;
    public static final Integer DEFAULT_FORMAT = 0;
    public static final int TAG_USERID = 1;
    public static final int TAG_SOURCE = 2;
    public static final int TAG_SYMBOL = 3;
    public static final int TAG_STARTDATE = 4;
    public static final int TAG_ENDDATE = 5;
    public static final int TAG_LIMIT = 6;
    public static final int TAG_FORMAT = 7;
    /**
     * 用户ID
     */
    public String userId;
    /**
     * 数据源
     */
    public String source;
    /**
     * 股票代码
     */
    public String symbol;
    /**
     * 开始日期
     */
    public Long startDate;
    /**
     * 结束日期
     */
    public Long endDate;
    /**
     * 返回的条数
     */
    public Integer limit;
    public Integer format;

    public PageableRequestPB() {
    }

    /**
     * A null message gives an all-null instance.
     */
    public PageableRequestPB(PageableRequestPB message) {
        super();
        if (message != null) {
            this.userId = message.userId;
            this.source = message.source;
            this.symbol = message.symbol;
            this.startDate = message.startDate;
            this.endDate = message.endDate;
            this.limit = message.limit;
            this.format = message.format;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PageableRequestPB)) {
            return false;
        }
        PageableRequestPB other = (PageableRequestPB) object;
        // Equality requires all seven fields to match and stops at the first mismatch.
        return equals(this.userId, other.userId) && equals(this.source, other.source) && equals(this.symbol, other.symbol) && equals(this.startDate, other.startDate) && equals(this.endDate, other.endDate) && equals(this.limit, other.limit) && equals(this.format, other.format);
    }

    /**
     * Returns this for chaining. An unknown tag is ignored, a wrong value type throws
     * ClassCastException, and the cached hash stays as it was, so finish setting fields before
     * hashing.
     */
    public final PageableRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_USERID:
                this.userId = (String) value;
                break;
            case TAG_SOURCE:
                this.source = (String) value;
                break;
            case TAG_SYMBOL:
                this.symbol = (String) value;
                break;
            case TAG_STARTDATE:
                this.startDate = (Long) value;
                break;
            case TAG_ENDDATE:
                this.endDate = (Long) value;
                break;
            case TAG_LIMIT:
                this.limit = (Integer) value;
                break;
            case TAG_FORMAT:
                this.format = (Integer) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so a request whose fields hash to 0 is rehashed on each call.
        int result = hashCode;
        if (result == 0) {
            // Each step is result * 37 plus the next field's hash, or 0 for null, wrapping on
            // overflow. With only limit = 10 set, limit gives 10 and format gives 10 * 37 + 0 =
            // 370.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (source != null ? source.hashCode() : 0);
            result = result * 37 + (symbol != null ? symbol.hashCode() : 0);
            result = result * 37 + (startDate != null ? startDate.hashCode() : 0);
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (format != null ? format.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
