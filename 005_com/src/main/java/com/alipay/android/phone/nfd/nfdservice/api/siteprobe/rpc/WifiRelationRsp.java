/*
 * Serializable result adding name, logoUrl and desc strings to RpcBaseResult.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import java.io.Serializable;

public class WifiRelationRsp extends RpcBaseResult implements Serializable {
    public String name;
    public String logoUrl;
    public String desc;
}
