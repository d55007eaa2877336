/*
 * Serializable request that bundles shopId, wifiToPPchatScene, sign and wifiParams as plain
 * strings, with serialVersionUID pinned at 1.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

public class WifiPageRouteReq extends ToString implements Serializable {
    private static final long serialVersionUID = 1L;
    public String shopId;
    public String wifiToPPchatScene;
    public String sign;
    public String wifiParams;
}
