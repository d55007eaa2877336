package com.alipay.mobile.cdp.core.model.sync.domain;

import com.alipay.mobile.cdp.core.model.util.tostring.ToString;

import java.io.Serializable;

/**
 * The rpc part of a CdpSyncOrder pushed through sync. The splash receivers read only the order's
 * cmd and spaceInfo, so no member of it is read here.
 */
public class CdpRpcInfo extends ToString implements Serializable {
}
