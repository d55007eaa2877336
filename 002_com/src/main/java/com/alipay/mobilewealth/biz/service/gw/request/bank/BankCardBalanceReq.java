/*
 * Extends CommonRequest, so it carries the base uuid, token, formToken and apiService fields plus
 * a signing id and an encrypted password with its type.
 */
package com.alipay.mobilewealth.biz.service.gw.request.bank;

import com.alipay.mobilewealth.biz.service.gw.request.common.CommonRequest;

import java.io.Serializable;

public class BankCardBalanceReq extends CommonRequest implements Serializable {
    //签约标识
    public String signId;
    //密码密文
    public String password;
    //密码类型
    public String passwordType;
}
