/*
 * Extends CommonRequest, so besides the base uuid, token, formToken and apiService it names a card
 * by bank id, index number and type, adds an encrypted password with its type and records the
 * removal entry point.
 */
package com.alipay.mobilewealth.biz.service.gw.request.bank;

import com.alipay.mobilewealth.biz.service.gw.request.common.CommonRequest;

import java.io.Serializable;

public class RemoveBankCardReq extends CommonRequest implements Serializable {
    //银行标识
    public String instId;
    //卡号
    public String cardIndexNo;
    //卡类型
    public String cardType;
    //密码密文
    public String password;
    //密码类型
    public String passwordType;
    //删卡入口
    public String reqFrom;
}
