/*
 * Describes one ORMLite-mapped row of basic security reference data for a symbol at a date: type,
 * market, currency, names, listing date, face value, board lot size and status flags. As in the
 * other tables here, each raw field has a format-prefixed twin column. The hand, exRights and
 * exDividend fields and their twins are primitives, so a row saved without setting them stores 0
 * or false, which cannot be told apart from a real zero or false.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay.table;

import com.j256.ormlite.field.DatabaseField;

/**
 * 证券对应面值、入市日期等基本信息对象
 */
public class APQStockSecuInfo {
    /**
     * index 公用pk
     */
    public static final String PUBLIC_SYMBOL = "symbol";
    /**
     * These constants equal the names of the symbol, date and name fields, which are the default
     * column names, so queries can refer to those columns through them instead of literal strings.
     */
    public static final String PUBLIC_DATE = "date";
    /**
     * index 公用普通key
     */
    public static final String PUBLIC_NAME = "name";

    /**
     * Id
     */
    @DatabaseField(generatedId = true)
    public int id;

    /**
     * 股票代码
     */
    @DatabaseField
    public String symbol;

    /**
     * 格式化后symbol
     */
    @DatabaseField
    public String formatSymbol;

    /**
     * 数据日期
     */
    @DatabaseField
    public long date;

    /**
     * 格式化后数据日期
     */
    @DatabaseField
    public long formatDate;

    /**
     * 股票类型
     */
    @DatabaseField
    public String type;

    /**
     * 格式化股票类型
     */
    @DatabaseField
    public String formatType;

    /**
     * 子股票类型
     */
    @DatabaseField
    public String subType;

    /**
     * 格式化后子股票类型
     */
    @DatabaseField
    public String formatSubType;

    /**
     * 股票市场
     */
    @DatabaseField
    public String market;

    /**
     * 格式化股票市场
     */
    @DatabaseField
    public String formatMarket;
    
    /**
     * 货币单位
     */
    @DatabaseField
    public String currency;

    /**
     * 格式化后货币单位
     */
    @DatabaseField
    public String formatCurrency;

    /**
     * 证券英文名称
     */
    @DatabaseField
    public String enName;

    /**
     * 格式化后证券英文名称
     */
    @DatabaseField
    public String formatEnName;

    /**
     * 股票中文全称
     */
    @DatabaseField
    public String fullName;

    /**
     * 格式化后股票中文全称
     */
    @DatabaseField
    public String formatFullName;

    /**
     * 上市日期
     */
    @DatabaseField
    public long listedFirstDate;

    /**
     * Formatted twin of listedFirstDate. As a primitive long it stores 0 when not set, the same as
     * an unset listedFirstDate.
     */
    @DatabaseField
    public long formatListedFirstDate;

    /**
     * 面值
     */
    @DatabaseField
    public String fixedName;

    /**
     * 格式化后面值
     */
    @DatabaseField
    public String formatFixedName;

    /**
     * 股票名称
     */
    @DatabaseField
    public String name;

    /**
     * 格式化股票名称
     */
    @DatabaseField
    public String formatName;

    /**
     * Stock symbol ID
     */
    @DatabaseField
    public String stockSymbolId;

    /**
     * 格式化stockSymbolId
     */
    @DatabaseField
    public String formatStockSymbolId;
    
    /**
     * 每手股份数
     */
    @DatabaseField
    public int hand;
    /**
     * 格式化每手股份数
     */
    @DatabaseField
    public int formatHand;
    /**
     * 股票已配权
     */
    @DatabaseField
    public boolean exRights;
    /**
     * 格式化已配权
     */
    @DatabaseField
    public boolean formatExRights;

    /**
     * 是否退市
     */
    @DatabaseField
    public String listedStatus;
    /**
     * 格式化  是否退市
     */
    @DatabaseField
    public String formatListedStatus;
    /**
     * 股票已除息
     */
    @DatabaseField
    public boolean exDividend;
    /**
     * 格式化已除息
     */
    @DatabaseField
    public boolean formatExDividend;
}
