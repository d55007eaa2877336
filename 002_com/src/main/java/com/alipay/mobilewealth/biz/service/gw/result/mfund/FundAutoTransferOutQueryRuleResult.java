/*
 * Serializable rule query result extending CommonResult with the rule id, a status memo,
 * next-execution and last-status descriptions, and a raw autoTransferResultInfos list whose
 * element type the code leaves open.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 基金定时转出查询结果
 */
public class FundAutoTransferOutQueryRuleResult extends CommonResult implements Serializable {

    /**
     * 规则编号
     */
    public String ruleId;

    /**
     * 状态描述语
     */
    public String memo;

    /**
     * 下次执行时间描述
     */
    public String nextExecuteDayView;

    /**
     * 最近一次执行状态描述
     */
    public String lastStatus;

    public List autoTransferResultInfos;

}
