/*
 * Wraps one FundErrorCodePlatDO, adding it to whatever CommonResult already carries.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.FundErrorCodePlatDO;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class ErrorCodePlatResult extends CommonResult implements Serializable {


    /**
     * 错误码平台化对象
     */
    public FundErrorCodePlatDO errorCodePlatDO;
}
