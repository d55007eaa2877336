/*
 * Serializable request for fetching authentication parameters, carrying the auth type, terminal
 * ID, WiFi parameters, a body, device MAC, client type, sign and a portal flag. fromPortal stays
 * false unless set.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

/**
 * 获取认证类请求参数。
 * 
 */
public class AuthParamReq extends ToString implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 认证类型。 */
    public String             authType;

    /** 终端ID */
    public String             tid;

    /** WiFi参数。 */
    public String             wifiParams;

    public String             body;

    /**
     * deviceMac, menubar 传null
     */
    public String             deviceMac;

    /** 客户端类型: iphone/android/ipad/binding */
    public String             clientType;

    /** 签名 */
    public String             sign;

    /** 判断是否走wifi认证就进入某页面流程 */
    public boolean            fromPortal;
}
