/*
 * Holds a request for candlesticks together with an indicator as a mutable Wire Message. The
 * fields are a request type, symbol, String end date, count, adjust type, indicator name, period,
 * a list of indicator parameters, user and source. fillTagValue sets one field per TAG number, the
 * copy constructor takes over another instance's values, and equals and hashCode cover all ten
 * fields in declared order. The list field param takes its own path: it goes through the base
 * class list helpers in both the copy constructor and fillTagValue. hashCode is cached in the
 * inherited hashCode field, so set the fields before hashing.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CandlestickWithIndicatorRequestPB extends Message {

    /**
     * Nothing here assigns the DEFAULT values to the fields, so a new instance starts with every
     * field, param included, null.
     */
    public static final Integer DEFAULT_REQUESTTYPE = 0;
    public static final String DEFAULT_SYMBOL = "";
    public static final String DEFAULT_ENDDATE = "";
    public static final Integer DEFAULT_LIMIT = 0;
    public static final String DEFAULT_ADJUSTTYPE = "";
    public static final String DEFAULT_INDICATORNAME = "";
    public static final String DEFAULT_PERIOD = "";
    public static final List<String> DEFAULT_PARAM = Collections.emptyList();
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_SOURCE = "";
    /**
     * The tags run 1 to 10 in field declaration order. userId and source come last here, unlike
     * the other request classes, so tag numbers cannot be reused across these classes.
     */
    public static final int TAG_REQUESTTYPE = 1;
    public static final int TAG_SYMBOL = 2;
    public static final int TAG_ENDDATE = 3;
    public static final int TAG_LIMIT = 4;
    public static final int TAG_ADJUSTTYPE = 5;
    public static final int TAG_INDICATORNAME = 6;
    public static final int TAG_PERIOD = 7;
    public static final int TAG_PARAM = 8;
    public static final int TAG_USERID = 9;
    public static final int TAG_SOURCE = 10;

    public Integer requestType;
    /**
     * 股票代码
     */
    public String symbol;
    /**
     * 结束日期
     */
    public String endDate;
    /**
     * 单次返回的k线数量
     */
    public Integer limit;
    /**
     * 复权类型
     */
    public String adjustType;
    /**
     * 指标名称
     */
    public String indicatorName;
    /**
     * K线周期值
     */
    public String period;
    /**
     * 指标参数
     */
    public List<String> param;
    /**
     * 用户ID
     */
    public String userId;
    /**
     * 数据源
     */
    public String source;

    public CandlestickWithIndicatorRequestPB() {
    }

    /**
     * A null message leaves every field null. param goes through the base helper copyOf, while
     * every other field is assigned directly.
     */
    public CandlestickWithIndicatorRequestPB(CandlestickWithIndicatorRequestPB message) {
        super();
        if (message != null) {
            this.requestType = message.requestType;
            this.symbol = message.symbol;
            this.endDate = message.endDate;
            this.limit = message.limit;
            this.adjustType = message.adjustType;
            this.indicatorName = message.indicatorName;
            this.period = message.period;
            this.param = copyOf(message.param);
            this.userId = message.userId;
            this.source = message.source;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CandlestickWithIndicatorRequestPB)) {
            return false;
        }
        CandlestickWithIndicatorRequestPB other = (CandlestickWithIndicatorRequestPB) object;
        // param is compared as a whole list, so the same parameters in a different order make the
        // requests unequal.
        return equals(this.requestType, other.requestType) && equals(this.symbol, other.symbol) && equals(this.endDate, other.endDate) && equals(this.limit, other.limit) && equals(this.adjustType, other.adjustType) && equals(this.indicatorName, other.indicatorName) && equals(this.period, other.period) && equals(this.param, other.param) && equals(this.userId, other.userId) && equals(this.source, other.source);
    }

    /**
     * Returns this for chaining. An unknown tag is ignored, a value of the wrong type throws
     * ClassCastException, and the cached hash is not reset.
     */
    public final CandlestickWithIndicatorRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_REQUESTTYPE:
                this.requestType = (Integer) value;
                break;
            case TAG_SYMBOL:
                this.symbol = (String) value;
                break;
            case TAG_ENDDATE:
                this.endDate = (String) value;
                break;
            case TAG_LIMIT:
                this.limit = (Integer) value;
                break;
            case TAG_ADJUSTTYPE:
                this.adjustType = (String) value;
                break;
            case TAG_INDICATORNAME:
                this.indicatorName = (String) value;
                break;
            case TAG_PERIOD:
                this.period = (String) value;
                break;
            case TAG_PARAM:
                // The cast is to a raw List, so the element type is not checked here. A list
                // holding non-String elements only fails later, when an element is read as a
                // String.
                this.param = immutableCopyOf((List) value);
                break;
            case TAG_USERID:
                this.userId = (String) value;
                break;
            case TAG_SOURCE:
                this.source = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached 0 means not yet computed, so an all-null instance is hashed again on every
        // call.
        int result = hashCode;
        if (result == 0) {
            result = requestType != null ? requestType.hashCode() : 0;
            result = result * 37 + (symbol != null ? symbol.hashCode() : 0);
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (adjustType != null ? adjustType.hashCode() : 0);
            result = result * 37 + (indicatorName != null ? indicatorName.hashCode() : 0);
            result = result * 37 + (period != null ? period.hashCode() : 0);
            // A null param adds 1 rather than 0. An empty list's List.hashCode is also 1, so a
            // null param and an empty param give the same contribution.
            result = result * 37 + (param != null ? param.hashCode() : 1);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (source != null ? source.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
