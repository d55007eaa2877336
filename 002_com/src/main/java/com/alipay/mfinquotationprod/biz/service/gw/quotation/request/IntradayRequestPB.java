/*
 * Holds an intraday query as a mutable Wire Message: user, source, symbol, a time string, a
 * time-unit string, an integer offset and a format code. Values are set directly or through
 * fillTagValue by TAG number, and the copy constructor takes over another request's values. equals
 * and hashCode cover all seven fields in declared order, and the hash is cached in the inherited
 * hashCode field, so fields should be final before the object is hashed.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.request;

import com.squareup.wire.Message;

public final class IntradayRequestPB extends Message {

    /**
     * Nothing here assigns these DEFAULT values, so unset fields stay null.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_SYMBOL = "";
    public static final String DEFAULT_TIME = "";
    public static final String DEFAULT_TIMEUNIT = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_FORMAT = 0;
    public static final int TAG_USERID = 1;
    public static final int TAG_SOURCE = 2;
    public static final int TAG_SYMBOL = 3;
    public static final int TAG_TIME = 4;
    public static final int TAG_TIMEUNIT = 5;
    public static final int TAG_OFFSET = 6;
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
     * 日期
     */
    public String time;
    /**
     * 时间单位
     */
    public String timeUnit;
    /**
     * 偏移量
     */
    public Integer offset;
    public Integer format;

    public IntradayRequestPB() {
    }

    /**
     * A null message leaves all seven fields null instead of throwing.
     */
    public IntradayRequestPB(IntradayRequestPB message) {
        super();
        if (message != null) {
            this.userId = message.userId;
            this.source = message.source;
            this.symbol = message.symbol;
            this.time = message.time;
            this.timeUnit = message.timeUnit;
            this.offset = message.offset;
            this.format = message.format;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IntradayRequestPB)) {
            return false;
        }
        IntradayRequestPB other = (IntradayRequestPB) object;
        // Short-circuits on the first field that differs; the cached hash is not part of equality.
        return equals(this.userId, other.userId) && equals(this.source, other.source) && equals(this.symbol, other.symbol) && equals(this.time, other.time) && equals(this.timeUnit, other.timeUnit) && equals(this.offset, other.offset) && equals(this.format, other.format);
    }

    /**
     * Returns this for chaining. An unknown tag is a no-op, a wrongly typed value throws
     * ClassCastException, and a hash already cached is not cleared.
     */
    public final IntradayRequestPB fillTagValue(int tag, Object value) {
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
            case TAG_TIME:
                this.time = (String) value;
                break;
            case TAG_TIMEUNIT:
                this.timeUnit = (String) value;
                break;
            case TAG_OFFSET:
                this.offset = (Integer) value;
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
        // A cached 0 triggers recomputation, so an all-null request is hashed again on every call.
        int result = hashCode;
        if (result == 0) {
            // Each later field multiplies the running value by 37 and adds its own hash, with 0
            // for null. With only offset = 2 set, offset gives 2 and format gives 2 * 37 + 0 = 74.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (source != null ? source.hashCode() : 0);
            result = result * 37 + (symbol != null ? symbol.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (timeUnit != null ? timeUnit.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (format != null ? format.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
