/*
 * Serializable apply result extending CommonResult with a flag telling whether more rules may be
 * added, an extension map, a FundAutoTransferOutRuleSetResult, a RuleListResult, a forwardTo
 * target and a passwordType.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

/**
 * 基金定时转出申请结果
 */
public class FundAutoTransferOutApplyResult extends CommonResult implements Serializable {

    /** 是否还可添加定时转出规则 */
    public boolean            canAddRule;

    /** 扩展信息 */
    public Map                extInfo;

    /** 转出设置信息 */
    public FundAutoTransferOutRuleSetResult               fundAutoTransferRuleSetResult;

    public RuleListResult     ruleListResult;

    public String             forwardTo;
    
    public String             passwordType;
}
