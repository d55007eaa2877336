package com.alipay.mobileapp.biz.rpc.taobao.bind.vo;

import java.io.Serializable;

/**
 * Request to bind the user's account to a Taobao account, with the device and product it comes from.
 */
public class BindTaobaoReq implements Serializable {

    public String userid;
    public String umidToken;
    public String imei;
    public String imsi;
    public String productId;
    public String productVersion;
    public String sdkVersion;
}
