/*
 * Serializable request carrying the WifiShareModel fields plus a password and a list of
 * deviceMacs; its enforceAdd flag stays false unless the caller sets it.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;
import java.util.List;

public class WifiShareReq extends ToString implements Serializable {
    public String ssid;
    public String password;
    public String name;
    public String publicId;
    public String merchantId;
    public String activityMsg;
    public List<String> deviceMacs;
    public boolean enforceAdd = false;
}
