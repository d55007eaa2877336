package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 基金场外交易规则
 */
public class FundRaisingTradeRuleIntroVO  extends ToString implements Serializable {

    /** 基金购买规则名称 */
    public String                     title;

    /** 基金购买规则 */
    public FundBuyingRuleIntroVO      buyingRuleIntro;

    /** 基金场外交易规则说明 @see FundRuleExplanationVO */
    public FundRuleExplanationVO      explanation;

}
