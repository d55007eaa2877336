package com.alipay.mobilecodec.biz.beacon.model;

import java.util.List;

/**
 * beacon通知服务
 * 设备同步
 */
public class BeaconDeviceSyncRequest{
    /**
     * 设备标识
     */
    public String utdid;
    /**
     * 系统平台 （ios、android）
     */
    public String platform;
    /**
     * 产品版本号
     */
    public String productVersion;
    /**
     * beacon设备列表
     */
    public List beacons;
}
