/*
 * Detail-page data for one fund: identifiers, type and market, supported dividend types, sale and
 * redeem status, latest net value and yields, fee ratios, feature flags, and the dates of open and
 * closed cycles. Most values are Strings that nothing here parses or validates. The boolean flags
 * start false and purchaseStage starts 0, so an instance that was never filled reports no feature
 * support.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class FundDetailDO extends ToString implements Serializable {

    /** 创新平台类型 */
    public String             creativeProductType;

    /** 基金创新平台标识 */
    public String             creativeProductCode;

    /** 基金代码 */
    public String             fundCode;

    /** 基金产品编码 */
    public String             productId;

    /** 基金简称 */
    public String             fundName;

    /** 基金类型 */
    public String             fundType;

    /** 投资市场 */
    public String             market;

    /** 支持的收益类型列表  巨大的坑,移动端注意兼容, 并非所有的券商基金都只支持 SP_DISCOUNTED_PROFIT和SP_UNDISCOUNTED_PROFIT */
    public List<String>       supportDividendTypeList;

    /** 是否支持买基金赢红包 powerLevel*/
    public int               purchaseStage = 0;

    /** 风险等级 */
    public String             riskLevel;

    /** 是否支持智能投顾*/
    public boolean            supportIntelligentFixed;

    /** 是否支持智能定投*/
    public boolean            supportAIP;

    /** 基金购买状态 */
    public String             saleStatus;

    /** 基金赎回状态 */
    public String             redeemStatus;

    /** 最新净值(单位：元) */
    public String             netValue;

    /** 净值日期 */
    public String             netValueDate;

    /** 日涨幅(%) */
    public String             yield;

    /** 日万份收益(单位: 元) */
    public String             profitTenThousand;

    /** 七日年化收益率(单位：%) */
    public String             profitSevenDays;

    /** 净值波动率 */
    public String             netValueVolatility;

    /** 最小持仓份额(元) */
    public String             minHoldingShare;

    /** 佣金比例(单位：%) */
    public String             commissionRatio;

    /** 佣金折扣(单位：%) */
    public String             discountedCommissionRatio;

    /** 近一季度涨幅(单位: %) */
    public String             lastQuarter;

    /** 是否开放债基 true 开放国债基金购买 */
    public boolean            openBondFlag;

    /**
     * 运营区配置的最新业绩
     **/
    public String             intelligentYield;

    /** 七日年化收益率在保留两位小数的场景下,剔除后两位 兼容:合并上一个字段 */
    public String             aipYield;

    /**
     * Start and end of the next open redemption cycle, kept as separate strings with no check that
     * start precedes end.
     */
    public String             nextOpenRedeemCycleStart;

    public String             nextOpenRedeemCycleEnd;

    /**
     * Bounds of the most recent open cycle, also as unchecked strings.
     */
    public String             lastOpenCycleStart;

    public String             lastOpenCycleEnd;

    /**
     * closedCycle is an Integer rather than an int, so it can be null, and readers must handle
     * that case apart from any number.
     */
    public Integer            closedCycle;

    /**
     * Bounds of the next open cycle in general, separate from the redemption pair above and the
     * purchase pair below.
     */
    public String             nextOpenCycleStart;

    public String             nextOpenCycleEnd;

    /**
     * Start of the next open purchase cycle; nextOpenPurchaseCycleEnd holds its end.
     */
    public String             nextOpenPurchaseCycleStart;
    public String             nextOpenPurchaseCycleEnd;
}
