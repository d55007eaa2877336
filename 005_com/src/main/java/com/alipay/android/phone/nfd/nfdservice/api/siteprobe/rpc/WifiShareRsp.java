/*
 * Serializable result that adds a list of WifiShareModel entries to RpcBaseResult.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import java.io.Serializable;
import java.util.List;

public class WifiShareRsp extends RpcBaseResult implements Serializable {
    public List<WifiShareModel> shareWifis;
}
