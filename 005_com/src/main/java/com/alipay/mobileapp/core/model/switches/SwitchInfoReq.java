/*
 * Serializable request of client, user, device and version strings plus lastResponseTime, all
 * public and null by default.
 */
package com.alipay.mobileapp.core.model.switches;

import java.io.Serializable;

public class SwitchInfoReq implements Serializable {
    public String channelId;
    public String userId;
    public String clientVersion;
    public String imei;
    public String utdid;
    public String systemType;
    public String lastResponseTime;
}
