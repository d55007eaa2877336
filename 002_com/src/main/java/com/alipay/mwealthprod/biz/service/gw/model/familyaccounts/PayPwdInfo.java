package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 支付密码信息
 *
 */
public class PayPwdInfo extends ToString implements Serializable {

    /**
     * 支付密码token
     */
    public String payPwdToken;

    /**
     * 设置密码uuid
     */
    public String payPwdUUId;
}
