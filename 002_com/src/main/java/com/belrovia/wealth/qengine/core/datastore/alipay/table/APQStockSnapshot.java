package com.belrovia.wealth.qengine.core.datastore.alipay.table;

/**
 * Quote snapshot for one symbol. Most values come as a raw String plus a format* String. Counts
 * and statuses are ints and dates are longs.
 */
public class APQStockSnapshot {
    /**
     * index公用pk
     */
    public static final String PUBLIC_SYMBOL = "symbol";
    /**
     * PUBLIC_SYMBOL and PUBLIC_DATE form the shared key. Each constant must equal its field name.
     */
    public static final String PUBLIC_DATE = "date";

    /**
     * index公用普通key
     */
    public static final String PUBLIC_OPENMARKETDATE = "openMarketDate";
    /**
     * These name ordinary key columns and must stay equal to the fields timeZone and name.
     * PUBLIC_OPENMARKETDATE likewise must equal openMarketDate.
     */
    public static final String PUBLIC_TIMEZONE = "timeZone";
    public static final String PUBLIC_NAME = "name";

    public int id;

    public String symbol;

    public String formatSymbol;

    public long date;

    /**
     * 证券名称
     */
    public String name;

    public String formatName;

    public String stockId;

    public String formatStockId;

    public long formatDate;

    public long prePostTradeDate;

    /**
     * 盘前盘后交易日期
     */
    public long formatPrePostTradeDate;

    public String timeZone;

    /**
     * 格式化时区
     */
    public String formatTimeZone;

    public String open;

    public String formatOpen;

    public String close;

    public String formatClose;

    public String high;

    public String formatHigh;

    public String low;

    public String formatLow;

    public String volume;

    public String formatVolume;

    public String amount;

    public String formatAmount;

    public String positionAmount;

    public String formatPositionAmount;

    public String upPrice;

    public String formatUpPrice;

    public String downPrice;

    public String formatDownPrice;

    /**
     * 当前价格
     */
    public String price;

    public String formatPrice;

    public String priceChangeAmount;

    public String formatPriceChangeAmount;

    /**
     * 涨跌%
     */
    public String priceChangePercent;

    public String formatPriceChangePercent;

    /**
     * Change status is an int, unlike the String price fields. formatPriceChangeStatus keeps the
     * same type.
     */
    public int priceChangeStatus;

    public int formatPriceChangeStatus;

    public String tradingStatus;

    public String formatTradingStatus;

    public String tradingStatusNotice;

    public String formatTradingStatusNotice;

    /**
     * 盘前盘后状态
     */
    public String prePostMarketStatus;
    /**
     * 格式化盘前盘后状态
     */
    public String formatPrePostMarketStatus;

    /**
     * 盘前盘后价格
     */
    public String prePostMarketPrice;
    /**
     * 格式化盘前盘后价格
     */
    public String formatPrePostMarketPrice;

    /**
     * 盘前盘后涨跌
     */
    public String prePostMarketPriceChange;
    /**
     * 格式化盘前盘后涨跌
     */
    public String formatPrePostMarketPriceChange;

    /**
     * 盘前盘后涨跌幅
     */
    public String prePostMarketChangeRatio;
    /**
     * 格式化盘前盘后涨跌幅
     */
    public String formatPrePostMarketChangeRatio;

    /**
     * 盘前盘后是否涨跌
     */
    public int prePostMarketChangeStatus;
    /**
     * 格式化盘前盘后是否涨跌
     */
    public int formatPrePostMarketChangeStatus;

    public String lastClose;

    public String formatLastClose;

    public String avgVolume;

    public String formatAvgVolume;

    /**
     * openMarketDate is a key column and has no format* counterpart, unlike the neighbouring
     * fields.
     */
    public long openMarketDate;

    public String lastAvrgPrice;

    public String formatLastAvrgPrice;

    public String weightAvrgPrice;

    public String formatWeightAvrgPrice;

    public String currentTradingStatus;

    public String formatCurrentTradingStatus;

    public String currentTradingStatusNotice;

    public String formatCurrentTradingStatusNotice;

    public String suspensionStatus;

    public String formatSuspensionStatus;

    public String iopv;

    public String formatIopv;

    public String iopvTm1;

    public String formatIopvTm1;
}
