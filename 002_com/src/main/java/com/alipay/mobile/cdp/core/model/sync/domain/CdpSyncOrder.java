/*
 * Serializable sync command that holds a command string, a SpaceInfo and a CdpRpcInfo in public
 * fields, extending ToString.
 */
package com.alipay.mobile.cdp.core.model.sync.domain;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.cdp.core.model.util.tostring.ToString;

import java.io.Serializable;

public class CdpSyncOrder extends ToString implements Serializable {
    public String cmd;

    public SpaceInfo spaceInfo;

    public CdpRpcInfo cdpRpcInfo;


}
