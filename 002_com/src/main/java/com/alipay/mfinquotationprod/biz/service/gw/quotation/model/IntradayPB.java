/*
 * Holds one intraday point as a Wire protobuf message: a symbol, a Long timestamp, and a price,
 * average price, current amount and current volume as strings. Values arrive through fillTagValue,
 * keyed by the TAG_ field numbers, or from the copy constructor. equals and hashCode cover the
 * same six fields in the same order. The hash is cached in the inherited hashCode field, so every
 * field should be set before the message is first used as a hash key.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.model;

import com.squareup.wire.Message;

/**
 * 分时点(ProtoBuf)
 *
 */
public final class IntradayPB extends Message {

    /**
     * 代码
     */
    public final static int TAG_SYMBOL = 1;

    /**
     * 时间戳
     */
    public final static int TAG_DATE = 2;

    /**
     * 当前价格
     */
    public final static int TAG_PRICE = 3;

    /**
     * 均价
     */
    public final static int TAG_AVGPRICE = 4;

    /**
     * 成交额
     */
    public final static int TAG_CURRENTAMOUNT = 5;

    /**
     * 成交量
     */
    public final static int TAG_CURRENTVOLUME = 6;

    /**
     * 默认值
     */
    public static final String DEFAULT_SYMBOL = "";
    public static final Long DEFAULT_DATE = 0L;
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_AVGPRICE = "";
    public static final String DEFAULT_CURRENTAMOUNT = "";
    public static final String DEFAULT_CURRENTVOLUME = "";

    /**
     * 代码
     */
    public String symbol;

    /**
     * 时间戳
     */
    public Long date;

    /**
     * 当前价格
     */
    public String price;

    /**
     * 均价
     */
    public String avgPrice;

    /**
     * 成交额
     */
    public String currentAmount;

    /**
     * 成交量
     */
    public String currentVolume;

    public IntradayPB() {
        super();
    }

    /**
     * A null pb yields all-null fields. Otherwise the six references are shared, which is harmless
     * since String and Long are immutable.
     */
    public IntradayPB(IntradayPB pb) {
        super();
        if (pb == null) {
            return;
        }
        this.symbol = pb.symbol;
        this.date = pb.date;
        this.price = pb.price;
        this.avgPrice = pb.avgPrice;
        this.currentAmount = pb.currentAmount;
        this.currentVolume = pb.currentVolume;
    }

    @Override
    public final int hashCode() {
        // Zero means the hash is not computed yet. A message whose fields are all null also hashes
        // to 0, so its hash is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = (symbol != null ? symbol.hashCode() : 0);
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, symbol null with date 2L gives 0*37+2 = 2 before the price step.
            result = result * 37 + (date != null ? date.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (avgPrice != null ? avgPrice.hashCode() : 0);
            result = result * 37 + (currentAmount != null ? currentAmount.hashCode() : 0);
            result = result * 37 + (currentVolume != null ? currentVolume.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntradayPB)) {
            return false;
        }
        IntradayPB other = (IntradayPB) obj;
        // Compares the same fields hashCode uses, so equal messages hash alike. Price, amount and
        // volume are compared as text, not as numbers.
        return equals(symbol, other.symbol)
                && equals(date, other.date)
                && equals(price, other.price)
                && equals(avgPrice, other.avgPrice)
                && equals(currentAmount, other.currentAmount)
                && equals(currentVolume, other.currentVolume);
    }

    /**
     * 设置字段值
     */
    public final IntradayPB fillTagValue(int fieldNumber, Object value) {
        // Labels 1 to 6 mirror the TAG_ constants. A value of the wrong type throws
        // ClassCastException and a null value clears the field. Any other number falls through and
        // this is returned unchanged.
        switch (fieldNumber) {
            case 1:
                symbol = (String) value;
                break;
            case 2:
                date = (Long) value;
                break;
            case 3:
                price = (String) value;
                break;
            case 4:
                avgPrice = (String) value;
                break;
            case 5:
                currentAmount = (String) value;
                break;
            case 6:
                currentVolume = (String) value;
                break;
            default:
        }
        return this;
    }
}
