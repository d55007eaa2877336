/*
 * Describes one fee-rate tier for a fund: the rate type and charge type it applies to, the amount
 * band from minAmount to maxAmount, a fixed fee or a percentage ratio, and optional discounted
 * values with their discount type. Every value is a String, and the codes listed in the field
 * comments are not checked here.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class ChargeRateDO extends ToString implements Serializable {

    /** 费率适用类型：RATE_TYPE001--单笔适用费率 RATE_TYPE002--累计适用费率 */
    public String             rateType;

    /** 申赎类型：CHARGE_TYPE001--申购 CHARGE_TYPE003--赎回 */
    public String             chargeType;

    /** 起始费用(单位：元) */
    public String             minAmount;

    /** 结束费用（元） */
    public String             maxAmount;

    /** 固定费率(单位：元) */
    public String             fixedRate;

    /** 费率比例(单位：%) */
    public String             ratio;

    /** 业务方类型：BIZ_TYPE_WITHHOLD--蚂蚁充值(汇金) BIZ_TYPE_USER --直销 BIZ_TYPE_BALANCE --蚂蚁余额(货币基金) */
    public String             bizType;

    /** 固定费率(单位: 元) */
    public String             discountedFixedRate;

    /** 费率折扣 */
    public String             discountedRatio;

    /**
     * 固定费率(单位：元)折扣类型：
     * DISCOUNTED_RATE_TYPE0001--蚂蚁充值
     * DISCOUNTED_RATE_TYPE0002--蚂蚁余额
     */
    public String             discountedRateType;

}
