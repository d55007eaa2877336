package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

import java.io.Serializable;

/**
 * 登出请求
 */
public class UserLogoutGWReq implements Serializable {
    public String logonId;
    public String productId;
    public String productVersion;
    // walletTid, walletClientKey, clientId: 安全设备hid信息
    public String walletTid;
    public String walletClientKey;
    public String clientId;
    // mspTid, mspClientKey, mspImei, mspImsi: 快捷设备信息
    public String mspTid;
    public String mspClientKey;
    public String mspImei;
    public String mspImsi;
}
