/*
 * Serializable request of wifiParams and sign; it does not extend ToString.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import java.io.Serializable;

public class WifiRelationReq implements Serializable {
    public String wifiParams;
    public String sign;

}
