/*
 * Request carrying the user's latitude and longitude, used to fetch the switch settings for that
 * area.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

/**
 * @用户经纬度获取唯独区间内的开关信息请求
 */
public class ConfigControlReq extends ToString implements Serializable {
    /**
     * Plain doubles default to 0.0, so an unset position reads as 0,0.
     */
    public double latitude;
    public double longitude;
}
