/*
 * Plain field holder for the parameters, key and signature of a carrier number-fetch request.
 */
package com.ali.user.mobile.register.carrier;

public class CarrierRequestInfo {
    public String format;
    /** 接口版本号*/
    public String version;

    /** 取号凭证的签名*/
    public String sign;
    public String clientType;
    public String clientId;
    /** 取号凭证的请求参数,拼接的字符串*/
    public String paramStr;
    public String paramKey;

}
