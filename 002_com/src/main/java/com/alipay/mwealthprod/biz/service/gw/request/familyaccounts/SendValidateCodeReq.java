package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 发送验证码只用于发送短信
 *
 */
public class SendValidateCodeReq extends ToString implements Serializable {

    /**
     * 发送的手机号码
     */
    public String receivePhoneNumber;
}
