/*
 * Serializable request whose only field is a data string, sent as it stands.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

public class WifiReportReq extends ToString implements Serializable {
    public String data;
}
