/*
 * Holds one indicator query as a mutable Wire Message: user, source, symbol, String end date,
 * count, indicator name, adjust type, period and a list of parameters. Fields are set directly or
 * through fillTagValue by TAG number, and the copy constructor takes over another request's
 * values. equals and hashCode cover all nine fields in declared order. The param list goes through
 * the base class list helpers, and the hash is cached in the inherited hashCode field, so set the
 * fields before hashing.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class IndicatorRequestPB extends Message {

    /**
     * These DEFAULT values are never assigned by the code here, so a new instance has every field
     * null.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_SYMBOL = "";
    public static final String DEFAULT_ENDDATE = "";
    public static final Integer DEFAULT_LIMIT = 0;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_ADJUSTTYPE = "";
    public static final String DEFAULT_PERIOD = "";
    public static final List<String> DEFAULT_PARAM = Collections.emptyList();
    /**
     * The tags run 1 to 9 in declaration order. The same field names carry other numbers in
     * CandlestickWithIndicatorRequestPB, for example userId is 9 there, so tags are only
     * meaningful per class.
     */
    public static final int TAG_USERID = 1;
    public static final int TAG_SOURCE = 2;
    public static final int TAG_SYMBOL = 3;
    public static final int TAG_ENDDATE = 4;
    public static final int TAG_LIMIT = 5;
    public static final int TAG_NAME = 6;
    public static final int TAG_ADJUSTTYPE = 7;
    public static final int TAG_PERIOD = 8;
    public static final int TAG_PARAM = 9;
    /**
     * 用户ID
     */
    public String userId;

    /**
     * 数据源
     */
    public String source;

    /**
     * 代码
     */
    public String symbol;

    /**
     * 结束日期
     */
    public String endDate;

    /**
     * 返回的K线数量
     */
    public Integer limit;

    /**
     * 指标的名称
     */
    public String name;

    /**
     * 复权类型
     */
    public String adjustType;

    /**
     * K线周期值
     */
    public String period;

    /**
     * 指标的参数
     */
    public List<String> param;

    public IndicatorRequestPB() {
    }

    /**
     * A null message yields an all-null instance. Only param is passed through copyOf; the other
     * fields are assigned directly.
     */
    public IndicatorRequestPB(IndicatorRequestPB message) {
        super();
        if (message != null) {
            this.userId = message.userId;
            this.source = message.source;
            this.symbol = message.symbol;
            this.endDate = message.endDate;
            this.limit = message.limit;
            this.name = message.name;
            this.adjustType = message.adjustType;
            this.period = message.period;
            this.param = copyOf(message.param);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IndicatorRequestPB)) {
            return false;
        }
        IndicatorRequestPB other = (IndicatorRequestPB) object;
        // Equality needs every field to match, and param is compared as an ordered list.
        return equals(this.userId, other.userId) && equals(this.source, other.source) && equals(this.symbol, other.symbol) && equals(this.endDate, other.endDate) && equals(this.limit, other.limit) && equals(this.name, other.name) && equals(this.adjustType, other.adjustType) && equals(this.period, other.period) && equals(this.param, other.param);
    }

    /**
     * Returns this so calls chain. Unknown tags are ignored, wrong-typed values throw
     * ClassCastException, and a hash computed earlier stays cached.
     */
    public final IndicatorRequestPB fillTagValue(int tag, Object value) {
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
            case TAG_ENDDATE:
                this.endDate = (String) value;
                break;
            case TAG_LIMIT:
                this.limit = (Integer) value;
                break;
            case TAG_NAME:
                this.name = (String) value;
                break;
            case TAG_ADJUSTTYPE:
                this.adjustType = (String) value;
                break;
            case TAG_PERIOD:
                this.period = (String) value;
                break;
            case TAG_PARAM:
                // A raw List cast does not check the elements, so non-String entries would fail
                // only when read as String.
                this.param = immutableCopyOf((List) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // 0 doubles as "not computed", so an instance that hashes to 0 recomputes on each call.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (source != null ? source.hashCode() : 0);
            result = result * 37 + (symbol != null ? symbol.hashCode() : 0);
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (adjustType != null ? adjustType.hashCode() : 0);
            result = result * 37 + (period != null ? period.hashCode() : 0);
            // A null param adds 1, the same as an empty list's List.hashCode, so null and empty
            // param hash alike.
            result = result * 37 + (param != null ? param.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

}
