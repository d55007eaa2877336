/*
 * Upload for syncDevices, carrying the following: device identifiers, OS code and version, SSID
 * and BSSID counts, all local SSIDs and the connectable ones, position, terminal ID and sign.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.SsidInfo;

import java.io.Serializable;
import java.util.List;

public class DeviceSyncReq extends ToString implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Identifier fields are plain strings and stay null unless the caller fills them.
     */
    public String             utdid;

    public String             imei;

    public String             imsi;

    public String             apdid;

    /** 2:iOS, 3:Android, 6:Windows Phone */
    public String             os;

    public String             v;

    /** SSID数量 */
    public int                wcount;

    /** BSSID数量 */
    public int                mcount;

    /** 上次清除本地SSID数据后的更新内容，用SSID个数代表 */
    public int                network;

    /**
     * Each entry carries its own BSSID list; wcount and mcount are separate fields and are not
     * computed from this list here.
     */
    public List<SsidInfo>     ssids;

    /** 上次清除本地SSID后由服务器通知的可connect连接的SSID数量，设备上如果超过该数量就要丢弃前面不能connect的部分 */
    public List<SsidInfo>     cssids;

    /** 位置纬度 */
    public String             lat;

    /** 位置经度 */
    public String             lon;

    /** 终端ID */
    public String             tid;

    /** 签名 */
    public String             sign;
}
