/*
 * Serializable result with a probe flag that defaults to false.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import java.io.Serializable;

public class WifiConfigRsp extends RpcBaseResult implements Serializable {
    public boolean probeEnable;
}
