/*
 * Describes one ORMLite-mapped row of a quote snapshot for a symbol: open, close, high, low,
 * volume, turnover, limit prices, current price and change, trading and suspension status, pre-
 * and post-market figures, averages and IOPV values. As in the other tables here, nearly every raw
 * field has a format-prefixed twin. Most quantities are strings, while dates and change statuses
 * are primitives. openMarketDate is the one data field without a twin.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay.table;

import com.j256.ormlite.field.DatabaseField;

public class APQStockSnapshot {
    /**
     * index公用pk
     */
    public static final String PUBLIC_SYMBOL = "symbol";
    public static final String PUBLIC_DATE = "date";

    /**
     * index公用普通key
     */
    public static final String PUBLIC_OPENMARKETDATE = "openMarketDate";
    /**
     * Each of these equals the name of a field below (openMarketDate, timeZone and name), which
     * ORMLite uses as the column name by default. Keeping them in step with the field names keeps
     * queries that use them working.
     */
    public static final String PUBLIC_TIMEZONE = "timeZone";
    public static final String PUBLIC_NAME = "name";

    /**
     * Filled in by ORMLite on insert, so a second snapshot for the same symbol and date is added
     * as another row rather than overwriting the first.
     */
    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField
    public String symbol;

    @DatabaseField
    public String formatSymbol;

    @DatabaseField
    public long date;

    /**
     * 证券名称
     */
    @DatabaseField
    public String name;

    @DatabaseField
    public String formatName;

    @DatabaseField
    public String stockId;

    @DatabaseField
    public String formatStockId;

    /**
     * formatDate is declared here, after the stock id, rather than beside date. This affects
     * column order only, not lookup by name.
     */
    @DatabaseField
    public long formatDate;

    @DatabaseField
    public long prePostTradeDate;

    /**
     * 盘前盘后交易日期
     */
    @DatabaseField
    public long formatPrePostTradeDate;

    @DatabaseField
    public String timeZone;

    /**
     * 格式化时区
     */
    @DatabaseField
    public String formatTimeZone;

    @DatabaseField
    public String open;

    @DatabaseField
    public String formatOpen;

    @DatabaseField
    public String close;

    @DatabaseField
    public String formatClose;

    @DatabaseField
    public String high;

    @DatabaseField
    public String formatHigh;

    @DatabaseField
    public String low;

    @DatabaseField
    public String formatLow;

    @DatabaseField
    public String volume;

    @DatabaseField
    public String formatVolume;

    @DatabaseField
    public String amount;

    @DatabaseField
    public String formatAmount;

    @DatabaseField
    public String positionAmount;

    @DatabaseField
    public String formatPositionAmount;

    @DatabaseField
    public String upPrice;

    @DatabaseField
    public String formatUpPrice;

    @DatabaseField
    public String downPrice;

    @DatabaseField
    public String formatDownPrice;

    /**
     * 当前价格
     */
    @DatabaseField
    public String price;

    @DatabaseField
    public String formatPrice;

    @DatabaseField
    public String priceChangeAmount;

    @DatabaseField
    public String formatPriceChangeAmount;

    /**
     * 涨跌%
     */
    @DatabaseField
    public String priceChangePercent;

    @DatabaseField
    public String formatPriceChangePercent;

    /**
     * Unlike the change amount and percent, the change status is a primitive int. A row saved
     * without it stores 0, and the same holds for its twin.
     */
    @DatabaseField
    public int priceChangeStatus;

    @DatabaseField
    public int formatPriceChangeStatus;

    @DatabaseField
    public String tradingStatus;

    @DatabaseField
    public String formatTradingStatus;

    @DatabaseField
    public String tradingStatusNotice;

    @DatabaseField
    public String formatTradingStatusNotice;

    /**
     * 盘前盘后状态
     */
    @DatabaseField
    public String prePostMarketStatus;
    /**
     * 格式化盘前盘后状态
     */
    @DatabaseField
    public String formatPrePostMarketStatus;

    /**
     * 盘前盘后价格
     */
    @DatabaseField
    public String prePostMarketPrice;
    /**
     * 格式化盘前盘后价格
     */
    @DatabaseField
    public String formatPrePostMarketPrice;

    /**
     * 盘前盘后涨跌
     */
    @DatabaseField
    public String prePostMarketPriceChange;
    /**
     * 格式化盘前盘后涨跌
     */
    @DatabaseField
    public String formatPrePostMarketPriceChange;

    /**
     * 盘前盘后涨跌幅
     */
    @DatabaseField
    public String prePostMarketChangeRatio;
    /**
     * 格式化盘前盘后涨跌幅
     */
    @DatabaseField
    public String formatPrePostMarketChangeRatio;

    /**
     * 盘前盘后是否涨跌
     */
    @DatabaseField
    public int prePostMarketChangeStatus;
    /**
     * 格式化盘前盘后是否涨跌
     */
    @DatabaseField
    public int formatPrePostMarketChangeStatus;

    @DatabaseField
    public String lastClose;

    @DatabaseField
    public String formatLastClose;

    @DatabaseField
    public String avgVolume;

    @DatabaseField
    public String formatAvgVolume;

    /**
     * The only data column without a format twin. As a primitive long it stores 0 when not set,
     * and it is one of the columns named by the constants above.
     */
    @DatabaseField
    public long openMarketDate;

    @DatabaseField
    public String lastAvrgPrice;

    @DatabaseField
    public String formatLastAvrgPrice;

    @DatabaseField
    public String weightAvrgPrice;

    @DatabaseField
    public String formatWeightAvrgPrice;

    @DatabaseField
    public String currentTradingStatus;

    @DatabaseField
    public String formatCurrentTradingStatus;

    @DatabaseField
    public String currentTradingStatusNotice;

    @DatabaseField
    public String formatCurrentTradingStatusNotice;

    @DatabaseField
    public String suspensionStatus;

    @DatabaseField
    public String formatSuspensionStatus;

    @DatabaseField
    public String iopv;

    @DatabaseField
    public String formatIopv;

    @DatabaseField
    public String iopvTm1;

    @DatabaseField
    public String formatIopvTm1;
}
