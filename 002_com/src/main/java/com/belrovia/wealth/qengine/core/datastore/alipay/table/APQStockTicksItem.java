/*
 * Describes one ORMLite-mapped row of a single trade tick for a symbol at a date: price, change,
 * volume, amount, direction, current volume and amount, and the ask and bid prices. Each is paired
 * with a format-prefixed twin, and all are stored as strings apart from the id and the two dates.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay.table;

import com.j256.ormlite.field.DatabaseField;

public class APQStockTicksItem {
    /**
     * index公用pk
     */
    public static final String PUBLIC_SYMBOL = "symbol";
    /**
     * Both constants equal field names, symbol and date, and so equal the default column names.
     * Tick queries by symbol and date can use them.
     */
    public static final String PUBLIC_DATE = "date";

    /**
     * Generated by ORMLite on insert, so ticks with identical symbol and date are kept as separate
     * rows rather than merged.
     */
    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField
    public String symbol;

    @DatabaseField
    public String formatSymbol;

    @DatabaseField
    public long date;

    @DatabaseField
    public long formatDate;

    /**
     * 成交价格
     */
    @DatabaseField
    public String price;

    /**
     * 格式化
     */
    @DatabaseField
    public String formatPrice;

    /**
     * 涨跌
     */
    @DatabaseField
    public String priceAmplitude;

    /**
     * 格式化
     */
    @DatabaseField
    public String formatPriceAmplitude;

    /**
     * 成交量
     */
    @DatabaseField
    public String volume;

    /**
     * 格式化
     */
    @DatabaseField
    public String formatVolume;

    /**
     * 成交额
     */
    @DatabaseField
    public String amount;

    /**
     * 格式化
     */
    @DatabaseField
    public String formatAmount;

    /**
     * 方向
     */
    @DatabaseField
    public String direction;

    /**
     * 格式化
     */
    @DatabaseField
    public String formatDirection;

    @DatabaseField
    public String currentVolume;

    /**
     * 格式化
     */
    @DatabaseField
    public String formatCurrentVolume;

    /**
     * 卖出成交价格
     */
    @DatabaseField
    public String ask;

    /**
     * 格式化
     */
    @DatabaseField
    public String formatAsk;

    @DatabaseField
    public String currentAmount;

    /**
     * 格式化
     */
    @DatabaseField
    public String formatCurrentAmount;

    /**
     * 买入成交价格
     */
    @DatabaseField
    public String bid;

    /**
     * 格式化
     */
    @DatabaseField
    public String formatBid;
}
