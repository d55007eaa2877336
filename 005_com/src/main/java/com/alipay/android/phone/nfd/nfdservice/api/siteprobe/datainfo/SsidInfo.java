/*
 * Serializable SSID entry sent in sync requests, grouping the BSSIDs seen under one network name
 * with an ID and a timestamp.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo;

import java.io.Serializable;
import java.util.List;

/**
 * SSID结构。
 * 
 */
public class SsidInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so it reads as 0 when never set.
     */
    public long               id;

    /** SSID */
    public String             ssid;

    /** BSSID列表 */
    public List<String>       macs;

    public long               timestamp;

}
