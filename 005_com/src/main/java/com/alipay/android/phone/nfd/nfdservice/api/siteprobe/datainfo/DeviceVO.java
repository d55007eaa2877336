/*
 * Serializable record for one access point inside a synced SSID: its BSSID, an auth type code, an
 * optional password and a status code.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo;

import java.io.Serializable;

/**
 * 设备信息。
 * 
 */
public class DeviceVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** BSSID */
    public String             mac;

    /** 普通公开AP设置为1(public)，普通加密AP设置为2(encrypted) */
    public int                authType;

    /** 密码 */
    public String             pwd;

    /** 2:user,3:device */
    public int                status;
}
