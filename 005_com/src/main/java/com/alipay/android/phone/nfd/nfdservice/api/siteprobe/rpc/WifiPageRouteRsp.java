/*
 * Serializable result that adds a list of PageRouteConfig entries to the RpcBaseResult fields; the
 * list stays null unless it is set.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import java.io.Serializable;
import java.util.List;

public class WifiPageRouteRsp extends RpcBaseResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<PageRouteConfig> pageRouteConfigs;
}
