package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 基金开放式交易规则介绍
 */
public class FundOpeningTradeRuleIntroVO  extends ToString implements Serializable {

    /** 基金交易规则介绍名称 */
    public String                        title;

    /** 基金购买规则 */
    public FundBuyingRuleIntroVO         buyingRuleIntro;

    /** 操作(转换)自定义组件 */
    public FundOperatingRuleIntroVO      operatingRuleIntro;

    /** 基金赎回规则 */
    public FundSellingRuleIntroVO        sellingRuleIntro;

}
