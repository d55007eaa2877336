/*
 * Serializable request that pairs lon and lat, held as strings rather than numbers, with os, sign
 * and v fields and a list of SsidInfo entries.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.SsidInfo;

import java.io.Serializable;
import java.util.List;

public class WifiQueryReq extends ToString implements Serializable {
    private static final long serialVersionUID = 1L;
    public String lon;
    public String lat;
    public String os;
    public String sign;
    public String v;
    public List<SsidInfo> ssids;
}
