/*
 * Request carrying a session id, a business type, and a latitude/longitude pair, both coordinates
 * as strings.
 */
package com.alipay.mobileprod.biz.group.location;

import java.io.Serializable;

public class ShareLBSReq implements Serializable {
    public String           sessionId;
    public String           bizType;
    public String           lat;      // 纬度
    public String           lng;      // 经度
}
