/*
 * Serializable result holder extending CommonResult with a rule-adding flag, a redirect target, a
 * password type, the transfer-out rule-set data and the existing rule list.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

/**
 * extInfo here hides any same-named field of CommonResult, since Java fields are not overridden;
 * canAddRule is false until set.
 */
public class FundAutoTransferOutApplyResult extends CommonResult implements Serializable {
    /**
     * 是否能添加定投计划（没有绑定基金账户没法添加定投规则）
     */
    public boolean canAddRule;
    /**
     * 覆盖基类中的字段
     */
    public Map<String, String> extInfo;
    /**
     * 如果canAddRule是false，可以点击forwardTo跳转到基金账户绑定
     */
    public String forwardTo;
    /**
     * 创建定投的RuleSet
     */
    public FundAutoTransferOutRuleSetResult fundAutoTransferRuleSetResult;
    /**
     * 密码类型
     */
    public String passwordType;
    /**
     * 用户已经定投的规则
     */
    public RuleListResult ruleListResult;
}
