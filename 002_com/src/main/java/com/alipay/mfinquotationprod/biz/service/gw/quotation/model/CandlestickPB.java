/*
 * Holds one candlestick point of a quote series as a Wire protobuf message: a Long timestamp plus
 * twelve String values for prices, amount, volume, moving averages and change percent. Fields are
 * filled one at a time through fillTagValue, keyed by the TAG_ field numbers, or all at once by
 * the copy constructor. hashCode and equals walk the same thirteen fields in the same order. The
 * hash is cached in the inherited hashCode field, so every field should be set before the first
 * hashCode call.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.model;

import com.squareup.wire.Message;

/**
 * K线点(ProtoBuf)
 *
 */
public final class CandlestickPB extends Message {

    /**
     * 时间戳
     */
    public final static int TAG_DATE = 1;

    /**
     * 昨收
     */
    public final static int TAG_LASTCLOSE = 2;

    /**
     * 开盘
     */
    public final static int TAG_OPEN = 3;

    /**
     * 最高
     */
    public final static int TAG_HIGH = 4;

    /**
     * 最低
     */
    public final static int TAG_LOW = 5;

    /**
     * 当前或收盘
     */
    public final static int TAG_PRICE = 6;

    /**
     * 成交额
     */
    public final static int TAG_AMOUNT = 7;

    /**
     * 成交量
     */
    public final static int TAG_VOLUME = 8;

    /**
     * 5日线
     */
    public final static int TAG_MA5 = 9;

    /**
     * 10日线
     */
    public final static int TAG_MA10 = 10;

    /**
     * 20日线
     */
    public final static int TAG_MA20 = 11;

    /**
     * 30日线
     */
    public final static int TAG_MA30 = 12;

    /**
     * 涨跌幅
     */
    public final static int TAG_PRICECHANGEPERCENT = 13;

    /**
     * 默认值
     */
    public static final Long DEFAULT_DATE = 0L;
    public static final String DEFAULT_LASTCLOSE = "";
    public static final String DEFAULT_OPEN = "";
    public static final String DEFAULT_HIGH = "";
    public static final String DEFAULT_LOW = "";
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_AMOUNT = "";
    public static final String DEFAULT_VOLUME = "";
    public static final String DEFAULT_MA5 = "";
    public static final String DEFAULT_MA10 = "";
    public static final String DEFAULT_MA20 = "";
    public static final String DEFAULT_MA30 = "";
    public static final String DEFAULT_PRICECHANGEPERCENT = "";

    /**
     * 时间戳
     */
    public Long date;

    /**
     * 昨收
     */
    public String lastClose;

    /**
     * 开盘
     */
    public String open;

    /**
     * 最高
     */
    public String high;

    /**
     * 最低
     */
    public String low;

    /**
     * 当前或收盘
     */
    public String price;

    /**
     * 成交额
     */
    public String amount;

    /**
     * 成交量
     */
    public String volume;

    /**
     * 5日线
     */
    public String ma5;

    /**
     * 10日线
     */
    public String ma10;

    /**
     * 20日线
     */
    public String ma20;

    /**
     * 30日线
     */
    public String ma30;

    /**
     * 涨跌幅
     */
    public String priceChangePercent;

    /**
     * Leaves every field null. The DEFAULT_ constants are not applied here or anywhere else in
     * this class, so callers must treat null as unset.
     */
    public CandlestickPB() {
        super();
    }

    /**
     * Copies each field reference from pb, and a null pb yields an instance with all fields null.
     * Sharing the references is harmless because Long and String are immutable. A new field must
     * be added here and in hashCode, equals and fillTagValue together.
     */
    public CandlestickPB(CandlestickPB pb) {
        super();
        if (pb == null) {
            return;
        }
        this.date = pb.date;
        this.lastClose = pb.lastClose;
        this.open = pb.open;
        this.high = pb.high;
        this.low = pb.low;
        this.price = pb.price;
        this.amount = pb.amount;
        this.volume = pb.volume;
        this.ma5 = pb.ma5;
        this.ma10 = pb.ma10;
        this.ma20 = pb.ma20;
        this.ma30 = pb.ma30;
        this.priceChangePercent = pb.priceChangePercent;
    }

    @Override
    public final int hashCode() {
        // A stored value of 0 means the hash is not yet computed. If every field is null the
        // result is also 0, so the hash is recomputed on each call instead of being cached.
        int result = hashCode;
        if (result == 0) {
            // Folds the fields in declaration order with multiplier 37, counting null as 0, and
            // int overflow simply wraps. For example, date 1L with lastClose "" gives 1 after the
            // first step and 1*37+0 = 37 after the second.
            result = (date != null ? date.hashCode() : 0);
            result = result * 37 + (lastClose != null ? lastClose.hashCode() : 0);
            result = result * 37 + (open != null ? open.hashCode() : 0);
            result = result * 37 + (high != null ? high.hashCode() : 0);
            result = result * 37 + (low != null ? low.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (volume != null ? volume.hashCode() : 0);
            result = result * 37 + (ma5 != null ? ma5.hashCode() : 0);
            result = result * 37 + (ma10 != null ? ma10.hashCode() : 0);
            result = result * 37 + (ma20 != null ? ma20.hashCode() : 0);
            result = result * 37 + (ma30 != null ? ma30.hashCode() : 0);
            result = result * 37 + (priceChangePercent != null ? priceChangePercent.hashCode() : 0);
            // Kept for later calls. Neither fillTagValue nor a direct field write resets it, so a
            // field changed after this point leaves the old hash in place.
            hashCode = result;
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CandlestickPB)) {
            return false;
        }
        CandlestickPB other = (CandlestickPB) obj;
        // Compares field by field with the inherited equals helper, over the same fields hashCode
        // uses, so equal messages hash alike. Prices are compared as text, so "1.0" and "1.00" are
        // not equal.
        return equals(date, other.date)
                && equals(lastClose, other.lastClose)
                && equals(open, other.open)
                && equals(high, other.high)
                && equals(low, other.low)
                && equals(price, other.price)
                && equals(amount, other.amount)
                && equals(volume, other.volume)
                && equals(ma5, other.ma5)
                && equals(ma10, other.ma10)
                && equals(ma20, other.ma20)
                && equals(ma30, other.ma30)
                && equals(priceChangePercent, other.priceChangePercent);
    }

    /**
     * 设置字段值
     */
    public final CandlestickPB fillTagValue(int fieldNumber, Object value) {
        // The case labels are the literal values 1 to 13 of the TAG_ constants and must stay in
        // step with them. A value of the wrong type throws ClassCastException, and a null value
        // clears the field.
        switch (fieldNumber) {
            case 1:
                date = (Long) value;
                break;
            case 2:
                lastClose = (String) value;
                break;
            case 3:
                open = (String) value;
                break;
            case 4:
                high = (String) value;
                break;
            case 5:
                low = (String) value;
                break;
            case 6:
                price = (String) value;
                break;
            case 7:
                amount = (String) value;
                break;
            case 8:
                volume = (String) value;
                break;
            case 9:
                ma5 = (String) value;
                break;
            case 10:
                ma10 = (String) value;
                break;
            case 11:
                ma20 = (String) value;
                break;
            case 12:
                ma30 = (String) value;
                break;
            case 13:
                priceChangePercent = (String) value;
                break;
            // Any other field number is ignored, and this is returned unchanged so that calls can
            // be chained.
            default:
        }
        return this;
    }
}
