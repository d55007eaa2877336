/*
 * CommonResult subclass adding one public String certifyResult field, marked Serializable.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class QueryFundUserCertifyResult extends CommonResult implements Serializable {
    public String certifyResult;
}
