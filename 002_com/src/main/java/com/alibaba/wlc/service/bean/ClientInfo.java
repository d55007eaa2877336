/*
 * Describes the calling device and host app as plain strings: host package and version, OS, brand
 * and model, network and carrier, user, Wi-Fi, device identifiers, SDK version, area code and IP.
 */
package com.alibaba.wlc.service.bean;

public class ClientInfo {
    public String appKey;
    public String idfa;
    public String umid;
    public String utdid;
    public String hostPackage;
    public String hostVersion;
    public String hostAppName;
    public String os;
    public String osVersion;
    public String brand;
    public String model;
    public String network;
    public String carrier;
    public String userId;
    public String userNick;
    public String bssid;
    public String ssid;
    public String imei;
    public String imsi;
    public String sdkVersion;
    public String areaCode;
    public String ip;

    public ClientInfo() {
    }
}
