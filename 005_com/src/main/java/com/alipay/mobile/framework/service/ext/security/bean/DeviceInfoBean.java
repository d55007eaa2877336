/*
 * Holds one device field; the field is package-private, so same-package code can skip the
 * accessors.
 */
package com.alipay.mobile.framework.service.ext.security.bean;

/**
 * 
 * 设备信息
 * 
 */
public class DeviceInfoBean {

    String walletTid;

    public String getWalletTid() {
        return walletTid;
    }

    public void setWalletTid(String tid) {
        walletTid = tid;
    }

}
