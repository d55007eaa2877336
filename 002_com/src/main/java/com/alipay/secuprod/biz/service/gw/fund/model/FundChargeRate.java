package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

/**
 * 费用标（申购费，赎回费等）
 */
public class FundChargeRate implements Serializable {

    /**
     * 费率适用类型：RATE_TYPE001--单笔适用费率 RATE_TYPE002--累计适用费率
     */
    public String               rateType;

    /**
     * 申赎类型：CHARGE_TYPE001--申购 CHARGE_TYPE003--赎回
     */
    public String               chargeType;

    /**
     * 起始费用(单位：元)
     */
    public String               minAmount;

    /**
     * 结束费用（元）
     */
    public String               maxAmount;

    /**
     * 固定费率(单位：元)
     */
    public String               fixedRate;

    /**
     * 费率比例(单位：%)
     */
    public String               ratio;

    /**
     * 业务方类型：BIZ_TYPE_WITHHOLD--蚂蚁充值(汇金) BIZ_TYPE_USER --直销 BIZ_TYPE_BALANCE --蚂蚁余额(货币基金)
     */
    public String               bizType;

    /**
     * 费率折扣
     */
    public String               ratioDiscount;

    /**
     * 持有期（起始）
     */
    public Integer            minHoldDays;

    /**
     * 持有期（截至）
     */
    public Integer            maxHoldDays;

    /**
     * 展示的费率文案
     */
    public String            finalRatioText;

    /**
     * 费率描述（给前端展示使用）
     */
    public String               chargeRateDescription;

}
