package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 基金赎回规则
 */
public class FundSellingRuleIntroVO  extends ToString implements Serializable {

    /** 基金赎回规则名称 */
    public String                title;

    /** 基金赎回规则交易流程部分技术流程节点 name:节点名称, period:节点执行时间 @see FundTradeFlowStage*/
    public List<FundTradeFlowStage> tradeFlowStages;

    /** 基金赎回规则交易流程部分技术流程节点说明文案 */
    public List<String>          tradeFlowComments;

    /** 基金赎回规则费率部分详情节点 @see FundChargeRate */
    public List<FundChargeRate>  chargeRates;

    /** 基金赎回规则费率部分详情节点说明文案 */
    public String                chargeRateComment;

    /** 基金赎回规则费率部分详情龙节点标题 */
    public String                chargeRateTitle;

}
