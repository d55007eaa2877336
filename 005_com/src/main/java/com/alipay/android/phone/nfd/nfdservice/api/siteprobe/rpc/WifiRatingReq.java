/*
 * Serializable request carrying one pingValue, kept as a string rather than a number.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

public class WifiRatingReq extends ToString implements Serializable {
    public String pingValue;
}
