/*
 * Serializable result adding a list of ServiceConfig entries to RpcBaseResult.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import java.io.Serializable;
import java.util.List;

public class WifiRouteRsp extends RpcBaseResult implements Serializable {
    public List<ServiceConfig> services;
}
