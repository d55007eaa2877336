/*
 * Request for syncSSids, sending OS, version, SSID and BSSID counts, a gts marker, position,
 * network, timestamp and sign. Unlike the other sync requests, it carries no SSID list.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

public class SsidSyncReq extends ToString implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 2:iOS, 3:Android, 6:Windows Phone */
    public String             os;

    /** 终端版本号 */
    public String             v;

    /** Wifi数量 */
    public int                wcount;

    /** BSSID数量 */
    public int                mcount;

    /** 最大版本号 */
    public long               gts;

    /** 位置纬度 */
    public String             lat;

    /** 位置经度 */
    public String             lon;

    public int                network;

    public long               timestamp;

    /** 签名 */
    public String             sign;
}
