/*
 * Plain serializable holder for one BLE beacon found by a scan, as handed to DeviceScanListener in
 * a list. All fields are public and mutable, and they are filled in by whoever builds the object,
 * since the only constructor takes no arguments. The class holds no logic of its own beyond a
 * log-friendly text form.
 */
package com.alipay.mobile.nfd.abeacon;

import java.io.Serializable;

/**
 * ble搜索扫描结果封装bean
 */
public class BeaconServiceInfo implements Serializable {

    /** 设备类型 */
    public String deviceType;
    /** 服务logo */
    public String serviceLogo;
    /** 服务名 */
    public String serviceName;
    /** 服务类型 */
    public String serviceType;
    /** 服务链接 */
    public String serviceUrl;
    /** 开发者账号 */
    public String account;
    /** 生活号ID */
    public String publicId;
    /** 用户ID */
    public String userId;
    /** 非通用识别ID */
    public String beaconID;
    /** 通用识别ID */
    public String serialNumber;
    /** BLE设备MAC地址 */
    public String macAddress;
    /** ble广播包 */
    public String name;
    /** 距离 */
    public double distance;
    /** 信号强度 */
    public int rssi;
    /**
     * Starts as false, the Java default for a boolean field, because nothing in this class ever
     * sets it.
     */
    public boolean isAvailable;
    /**最近识别时间*/
    public long latestUpdateTime;
    /**
     * 默认空构造函数
     */
    public BeaconServiceInfo(){
    }


    /**
     * Prints the descriptive fields in declaration order; isAvailable and latestUpdateTime are not
     * included, so they never show up in this text.
     */
    @Override
    public String toString() {
        return  "BeaconServiceInfo [" +
                "deviceType= " + deviceType +
                ", serviceLogo=" + serviceLogo +
                ", serviceName=" + serviceName +
                ", serviceType=" + serviceType +
                ", serviceUrl=" + serviceUrl +
                ", account=" + account +
                ", publicId=" + publicId +
                ", userId=" + userId +
                ", beaconID=" + beaconID +
                ", serialNumber=" + serialNumber +
                ", macAddress=" + macAddress +
                ", name=" + name +
                ", distance=" + distance +
                ", rssi=" + rssi +
                "]";
    }
}
