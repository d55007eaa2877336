/*
 * Groups a fund's purchase rules for display: a title, ordered trade-flow stages with their notes,
 * and FundChargeRate tiers with a title and note. The same class is nested in
 * FundOpeningTradeRuleIntroVO and FundRaisingTradeRuleIntroVO.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class FundBuyingRuleIntroVO extends ToString implements Serializable {

    /** 基金购买规则名称 */
    public String                title;

    /** 基金购买规则交易流程部分技术流程节点 list:  name:节点名称, period:节点执行时间   @see FundTradeFlowStage */
    public List<FundTradeFlowStage> tradeFlowStages;

    /** 基金购买规则交易流程部分技术流程节点说明文案 */
    public List<String>          tradeFlowComments;

    /** 基金购买规则费率部分详情节点 list @see FundChargeRate */
    public List<FundChargeRate>  chargeRates;

    /** 基金购买规则费率部分详情节点说明文案 */
    public String                chargeRateComment;

    /** 基金购买规则费率部分详情龙节点标题 */
    public String                chargeRateTitle;

}
