/*
 * Request data object that carries string parameters for an H5 URL call; it implements
 * Serializable so instances can be passed as serialized objects. Every field is public, so callers
 * can either assign fields directly or go through the getters and setters, which read and write
 * the same fields without checks or conversion. Any field left unset stays null.
 */
package com.ali.user.mobile.rpc.vo.mobilegw;

import java.io.Serializable;

public class H5UrlReq implements Serializable {

    public String apdId;
    public String appId;
    public String appKey;
    /**
     * Four fields have no getter or setter: callbackUrl, devKeySet, umidToken and walletTid. Code
     * that sets or reads them must use direct field access, and any tool that only looks at
     * accessor pairs will skip them.
     */
    public String callbackUrl;
    public String devKeySet;
    public String loginIdHiddened;
    public String logonId;
    public String rdsInfo;
    public String scene;
    public String sdkVersions;
    public String serviceId;
    public String umidToken;
    public String wa;
    public String walletTid;

    public String getApdId() {
        return apdId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getLoginIdHiddened() {
        return loginIdHiddened;
    }

    public String getLogonId() {
        return logonId;
    }

    public String getRdsInfo() {
        return rdsInfo;
    }

    public String getScene() {
        return scene;
    }

    public String getSdkVersions() {
        return sdkVersions;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getWa() {
        return wa;
    }

    public void setApdId(String str) {
        this.apdId = str;
    }

    public void setAppId(String str) {
        this.appId = str;
    }

    public void setAppKey(String str) {
        this.appKey = str;
    }

    public void setLoginIdHiddened(String str) {
        this.loginIdHiddened = str;
    }

    public void setLogonId(String str) {
        this.logonId = str;
    }

    public void setRdsInfo(String str) {
        this.rdsInfo = str;
    }

    public void setScene(String str) {
        this.scene = str;
    }

    public void setSdkVersions(String str) {
        this.sdkVersions = str;
    }

    public void setServiceId(String str) {
        this.serviceId = str;
    }

    public void setWa(String str) {
        this.wa = str;
    }
}
