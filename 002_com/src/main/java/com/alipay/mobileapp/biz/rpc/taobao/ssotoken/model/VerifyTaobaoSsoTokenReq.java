/*
 * Request for verifyTaobaoSsoToken. It carries the token and nickname, device and product ids, a
 * long timestamp with a sign string, the SDK version, imei, imsi and a raw extension map.
 */
package com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model;

import java.io.Serializable;
import java.util.Map;

public class VerifyTaobaoSsoTokenReq implements Serializable {

    public String  taobaoSSoToken; //淘宝的ssotoken

    public String  taobaoNick; //淘宝的昵称

    public String  deviceId;

    public String  productId;
    public String  productVersion;

    public long    timeStamp; //时间戳

    public String  tokenSign; //加签

    public Map     externParam; //扩展字段

    public String  sdkVersion; //sdk版本

    public String  imei;
    public String  imsi;

}
