/*
 * Returns the outcome of an auto-invest application: a forward target, a password type, nested
 * rule-list and rule-set results, an add-rule flag and a raw extension map.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

/**          
 * 定投申请返回对象
  */
public class FundAutoTransferInApplyResult extends CommonResult implements
                                                                Serializable {

    public String        forwardTo;

    public String        passwordType;

    public RuleListResult ruleListResult;

    public FundAutoTransferInRuleSetResult fundAutoTransferRuleSetResult;
    
    /**
     * Being a primitive, this reads false unless it is explicitly set, while every other field
     * here defaults to null.
     */
    public boolean canAddRule;

	public Map extInfo;

}
