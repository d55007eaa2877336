/*
 * Upload for syncMacs: local SSID entries with their BSSID lists, BSSID and SSID counts, a network
 * value, position and a sign.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.SsidInfo;

import java.io.Serializable;
import java.util.List;

public class MacSyncReq extends ToString implements Serializable {

    private static final long serialVersionUID = 1L;

    /** BSSID数量 */
    public int                mcount;

    /** Wifi数量 */
    public int                wcount;

    public List<SsidInfo>     ssids;

    public int                network;

    /**
     * Latitude and longitude travel as strings, not numbers.
     */
    public String             lat;

    public String             lon;

    /** 签名 */
    public String             sign;

}
