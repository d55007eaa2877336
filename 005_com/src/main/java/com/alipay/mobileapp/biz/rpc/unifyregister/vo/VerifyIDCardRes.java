/*
 * Gateway response with the same directLogin, existUserInfo, loginToken and option fields as
 * RegStatusRes, plus a single buttonMemo string.
 */
package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.aliusergw.biz.shared.processer.GwCommonRes;

import java.io.Serializable;

public class VerifyIDCardRes extends GwCommonRes implements Serializable {
    public boolean directLogin;

    public ExistUserInfo existUserInfo;

    public String loginToken;

    public boolean optionStatus;

    public String showOptionalInfo;

    public String agreementURL;

    public String buttonMemo;
}
