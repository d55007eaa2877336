package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 发送短信验证码接口result
 */
public class FundSendSMSResult extends CommonResult implements Serializable {

    /**
     * 用户关联的手机号码
     */
    public String mobile;

    /**
     * 验证码存储在tair中的key
     */
    public String tairKey;
}
