/*
 * Carries one holding of a fund in an account, adding identifiers, share counts, profit figures,
 * net-value data and display flags to the fields inherited from AssetSummary. Every amount, share
 * count and ratio is a String, so no arithmetic or range check happens here, and whoever fills or
 * reads the object does any parsing. Fields are public and mutable with no constructor logic, and
 * confirmed is the one field given a non-default start value.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;
import java.util.List;

/**
 * confirmed starts true while todayProfitUpdateFlag and tradingDay start false, so a new instance
 * counts as confirmed until a caller clears it. messages is a raw List, so the compiler accepts
 * any element type and readers must cast each entry.
 */
public class AssetDO extends AssetSummary implements Serializable {

    /** 资产id */
    public String             assetId;

    /** 账户id */
    public String             accountNo;

    /** 基金代码 */
    public String             fundCode;

    /** 基金创新平台标识 */
    public String             creativeProductCode;

    /** 创新平台类型 */
    public String             creativeProductType;

    /** 机构ID */
    public String             instId;

    /** 产品编码 */
    public String             productId;

    /** 基金简称 */
    public String             fundNameAbbr;

    /** 基金名称 */
    public String             fundName;

    /** 确认时间 */
    public String             gmtTransDate;

    /** 份额 */
    public String             shareConfirmed;

    /** 在途 = 总份额 - 已确认 */
    public String             assetConfirming;

    /** 已确认 = 昨日净值 + 当日净值收益 */
    public String             assetConfirmed;

    /** 今日收益 */
    public String             todayProfit;

    /** 昨日收益 */
    public String             yesterdayProfit;

    /** 累计收益 */
    public String             accumulateProfit;

    /**
     * 是否有更新, true表示今日收益有更新
     */
    public boolean            todayProfitUpdateFlag;

    /** 昨日净值更新的日期 */
    public String             lastestNetValueTime;

    /** 昨日净值 */
    public String             netValue;

    /** 市值 alias totalProperty */
    public String             totalAsset;

    /** 最新收益 */
    public String             holdingProfit;

    /** 最近净值收益日期 */
    public String             profitDate;

    /** 是否交易日 */
    public boolean            tradingDay;

    /**
     * 红利/分红
     */
    public String             dividendDateTip;

    /** 可用份额 */
    public String             shareRedeemable;

    /** 净值波动率 */
    public String             netValueVolatility;

    /** 收益波动率(收益率) */
    public String             netValueProfit;

    /** 信息标识(是否是不再展示的网都客基金) */
    public boolean            confirmed       = true;

    /** 赎回受限标识 */
    public String             redeemStatus;

    /** 持有收益率(暂时只在网都客基金中使用创建目的是兼容券商收益) */
    public String             holdingProfitRate;

    /** 盈亏(目前只有网都客基金使用) */
    public String             cashDividendHoldingProfit;

    /** 盈亏率(目前只有网都客基金使用) */
    public String             cashDividendHoldingProfitRate;

    /** 单位成本(单位: 元) */
    public String             unitCost;

    /** 单位盈亏(单位: 元) */
    public String             unitProfit;

    /** 分红方式 */
    public String             bonusType;

    /** 现金分红 */
    public String             cashDividend;

    /** 组件消息 List<MessageDO> */
    @SuppressWarnings("rawtypes")
    public List              messages;

    /** 手续费(目前只用于券商) */
    public String             chargeAmount;

}
