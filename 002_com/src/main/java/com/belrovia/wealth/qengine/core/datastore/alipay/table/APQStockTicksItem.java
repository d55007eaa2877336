package com.belrovia.wealth.qengine.core.datastore.alipay.table;

/**
 * One trade tick per symbol and date. Each value has a raw String and a format* String.
 */
public class APQStockTicksItem {
    /**
     * index公用pk
     */
    public static final String PUBLIC_SYMBOL = "symbol";
    /**
     * The key constants must stay equal to the field names symbol and date.
     */
    public static final String PUBLIC_DATE = "date";

    public int id;

    public String symbol;

    public String formatSymbol;

    public long date;

    public long formatDate;

    /**
     * 成交价格
     */
    public String price;

    /**
     * 格式化
     */
    public String formatPrice;

    /**
     * 涨跌
     */
    public String priceAmplitude;

    /**
     * 格式化
     */
    public String formatPriceAmplitude;

    /**
     * 成交量
     */
    public String volume;

    /**
     * 格式化
     */
    public String formatVolume;

    /**
     * 成交额
     */
    public String amount;

    /**
     * 格式化
     */
    public String formatAmount;

    /**
     * 方向
     */
    public String direction;

    /**
     * 格式化
     */
    public String formatDirection;

    public String currentVolume;

    /**
     * 格式化
     */
    public String formatCurrentVolume;

    /**
     * 卖出成交价格
     */
    public String ask;

    /**
     * 格式化
     */
    public String formatAsk;

    public String currentAmount;

    /**
     * 格式化
     */
    public String formatCurrentAmount;

    /**
     * 买入成交价格
     */
    public String bid;

    /**
     * 格式化
     */
    public String formatBid;
}
