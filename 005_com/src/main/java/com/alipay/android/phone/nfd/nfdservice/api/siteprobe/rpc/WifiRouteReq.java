/*
 * Serializable request with the same wifiParams and sign as WifiRelationReq, plus a
 * wifiToPPchatScene string.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

public class WifiRouteReq extends ToString implements Serializable {
    public String wifiParams;
    public String wifiToPPchatScene;
    public String sign;

}
