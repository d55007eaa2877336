/*
 * Serializable CommonResult subclass with public fields, including a nested
 * FundAutoTransferInApplyResult and a raw Map whose values callers must cast.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

public class FundTransferInSuccessResult extends CommonResult implements Serializable {
    public String profitDateMsg;
    public FundAutoTransferInApplyResult fundAutoTransferInApplyResult;
    public String recommendUrl;
    public Map transferInStateMap;
}
