/*
 * Gateway response with a directLogin flag, an ExistUserInfo, a login token and the securityId,
 * checkCode and checkUrl strings.
 */
package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.aliusergw.biz.shared.processer.GwCommonRes;

import java.io.Serializable;

public class RegPreVerifyRes extends GwCommonRes implements Serializable {

    public boolean directLogin;

    public ExistUserInfo existUserInfo;

    public String loginToken;

    public String securityId;

    public String checkCode;

    public String checkUrl;
}
