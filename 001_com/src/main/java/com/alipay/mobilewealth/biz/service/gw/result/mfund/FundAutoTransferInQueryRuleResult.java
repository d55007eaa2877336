/*
 * Serializable result holder extending CommonResult with one rule's id, last status, memo,
 * next-run text and a list of AutoTransferResultInfo entries, all public and null until assigned.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.biz.service.gw.model.mfund.AutoTransferResultInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class FundAutoTransferInQueryRuleResult extends CommonResult implements Serializable {
    /**
     * 明细列表
     */
    public List<AutoTransferResultInfo> autoTransferResultInfos;
    /**
     * 最后一次执行的结果
     */
    public String lastStatus;
    /**
     * 下次执行时间
     */
    public String memo;
    /**
     * 下次执行时间描述
     */
    public String nextExecuteDayView;
    /**
     * 规则id
     */
    public String ruleId;
}
