package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 基金操作(转换)规则介绍
 */
public class FundOperatingRuleIntroVO extends ToString implements Serializable {

    /** 基金操作规则名称 */
    public String                       title;

    /** 基金费率部分详情节点中文名 */
    public String                       chargeRateTitle;

    /** 基金费率部分信息 @see FundOperatingChargeRate*/
    public List<FundOperatingChargeRate> chargeRates;

    /** 基金费率部分信息说明 */
    public String                       chargeRateComment;

}
