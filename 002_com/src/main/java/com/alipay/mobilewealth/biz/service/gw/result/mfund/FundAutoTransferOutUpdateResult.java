/*
 * Serializable update result that mirrors the transfer-in one, adding hiddenedMobile, tairKey,
 * ruleId and nextExecuteDayView to CommonResult as public strings.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 基金定时转出更新结果
 */
public class FundAutoTransferOutUpdateResult extends CommonResult implements Serializable {

    public String             hiddenedMobile;

    public String             tairKey;

    public String             ruleId;

    /** 下次执行时间描述 */
    public String             nextExecuteDayView;

}
