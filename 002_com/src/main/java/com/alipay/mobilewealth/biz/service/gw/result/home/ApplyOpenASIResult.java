/*
 * Open-application result that adds only a trade number to CommonResult.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class ApplyOpenASIResult extends CommonResult implements Serializable {

    /**
     * 单号
     */
    public String tradeNo;

}
