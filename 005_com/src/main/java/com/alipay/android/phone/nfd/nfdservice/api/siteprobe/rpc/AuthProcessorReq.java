package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape and any field change
 * alters it.
 */
public class AuthProcessorReq extends ToString implements Serializable {

    public String  clientType;

    /**
     * deviceMac, menubar 传null
     */
    public String  deviceMac;

    /** wifi参数的反序列化 */
    public String  wifiParams;

    /**
     * wifi认证 platform属性
     */
    public String  sign;

    /**
     * wifi frompro 属性
     */
    public boolean fromPortal;

    /** wifi认证 startPage 属性：string为传给后台（circle）的WIFI名称 */
    public String  wifiToPPchatScene;
}
