package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 基金定投结果
 */
public class FundAutoTransferInResult extends CommonResult implements Serializable {

    /** 剩余额度 */
    public String            leftAmount;

    /** 执行状态 */
    public String            status;

}
