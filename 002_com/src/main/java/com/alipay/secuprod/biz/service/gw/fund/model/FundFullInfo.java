/*
 * Full profile of a fund built on FundBaseInfo: institution and company, establishment date, asset
 * and share size, management, custody and service fees, purchase minimum, risk level, market,
 * status fields, investment approach, period returns and settlement periods. lastQuarter is
 * declared both here and in FundBaseInfo, so Java keeps two separate fields: code holding the
 * object as FundBaseInfo reads and writes the inherited one, code holding it as FundFullInfo
 * reaches this one, and a value set through one type is not seen through the other.
 * redeemToAccountPeriod and purchaseConfirmPeriod are Integers and may be null.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

/**
 * 基金全集模型
 */
public class FundFullInfo extends FundBaseInfo implements Serializable {

    /**
     * 基金机构ID
     */
    public String             instId;

    /**
     * 成立日
     */
    public String             establishmentDate;

    /**
     * 基金公司名称
     */
    public String             fundCompanyName;

    /**
     * 最新规模
     */
    public String             assetSize;

    /**
     * 最新份额规模
     */
    public String             shareSize;

    /**
     * 契约管理费(单位: %)
     */
    public String             manageRate;

    /**
     * 契约托管费(单位: %)
     */
    public String             trusteeRate;

    /** 托管机构名称 */
    public String             trusteeName;

    /** 服务费(年化，单位：%) */
    public String             serviceRate;

    /**
     * 最小购买额(单位：元)
     */
    public String             minPurchaseAmount;

    /**
     * 是否可购买
     */
    public String             saleEnable;

    /**
     * 五档风险（代码：R1/R2/R3/R4/R5 中文：低风险/中低风险/中风险/中高风险/高风险）
     */
    public String             riskLevel;

    /**
     * 投资市场
     */
    public String             market;

    /**
     * 基金类型简介
     */
    public String             typeDesc;

    /** 基金赎回状态 */
    public String             redeemStatus;

    /** 基金交易状态 */
    public String             tradeStatus;

    /** 基金购买状态 */
    public String             saleStatus;

    /**
     * 投资理念
     */
    public String             investPhilosophy;

    /**
     * 投资策略
     */
    public String             investStrategy;

    /**
     * 近一周涨幅
     */
    public String             lastWeek;

    /**
     * 近一个月涨幅
     */
    public String             lastMonth;

    /**
     * 近一季度涨幅(%)
     */
    public String             lastQuarter;

    /**
     * 近一年涨幅
     */
    public String             lastYear;

    /**
     * 近六月涨幅
     */
    public String             lastHalfYear;

    /**
     * 成立以来涨幅
     */
    public String             thisYear;


    /**
     * 费率类型
     */

    public String             operatingExpensesRateDesc;

    /**
     * 赎回到账时间（T+N日）
     */
    public Integer            redeemToAccountPeriod;

    /**
     * 确认份额时间（T+N日）
     */
    public Integer            purchaseConfirmPeriod;

    /**
     * 是否支持智能定投
     */
    public boolean            fixedDisplayStatus;

    /**
     * Kept apart from fixedDisplayStatus; both start false until set.
     */
    public boolean            intelligentFixedDisplayStatus;

}
