/*
 * Serializable entry describing one shared network by ssid, name, publicId, merchantId and
 * activityMsg; WifiShareRsp returns a list of these.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

public class WifiShareModel extends ToString implements Serializable {
    public String ssid;
    public String name;
    public String publicId;
    public String merchantId;
    public String activityMsg;
}
