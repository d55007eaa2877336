/*
 * Serializable card-signing request that carries an encrypted password and its type, a check code,
 * the cached signing-request key, the source app id and a callback return URL, all as strings.
 */
package com.alipay.mobilewealth.biz.service.gw.request.bank;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class SignReq extends ToString implements Serializable {
    //密码密文
    public String password;
    //密码类型
    public String passwordType;
    //校验码
    public String checkCode;
    //签约请求的缓存凭证
    public String expressCacheKey;
    //来源
    public String openAppId;
    //调用方链接,用于回调
    public String returnUrl;
}
