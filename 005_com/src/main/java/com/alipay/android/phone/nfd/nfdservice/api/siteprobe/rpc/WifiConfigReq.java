/*
 * Serializable request holding one probe flag, which defaults to true when not set.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

public class WifiConfigReq extends ToString implements Serializable {
    public boolean probeEnable = true;
}
