/*
 * Serializable update result that adds four public strings to the inherited CommonResult status:
 * hiddenedMobile, tairKey, ruleId and a next-execution description.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 基金定投更新结果
 */
public class FundAutoTransferInUpdateResult extends CommonResult implements Serializable {
    public String             hiddenedMobile;
    public String             tairKey;
    public String             ruleId;
    /** 下次执行时间描述 */
    public String             nextExecuteView;
}
