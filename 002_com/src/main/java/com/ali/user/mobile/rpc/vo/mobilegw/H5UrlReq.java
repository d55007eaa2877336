package com.ali.user.mobile.rpc.vo.mobilegw;

import java.io.Serializable;

/**
 * Request for an H5 URL. All fields are public, so direct assignment and the setters have the same
 * effect. callbackUrl, productId, productVersion, walletTid, devKeySet and umidToken have no
 * getter or setter and are reached only through the fields. Nothing here checks a value, and null
 * is stored and returned as given.
 */
public class H5UrlReq implements Serializable {

    public String appId;

    public String appKey;

    public String sdkVersions;

    public String loginIdHiddened;

    public String logonId;

    public String wa;

    public String scene;

    public String callbackUrl;

    public String apdId;

    public String rdsInfo;

    public String serviceId;

    public String productId;
    
    public String productVersion;
    
    public String walletTid;
    
    public String devKeySet;
    
    public String umidToken;
    /**
     * @return the appId
     */
    public String getAppId() {
        // Returns the field unchanged, which is null when it was never set.
        return appId;
    }

    /**
     * @return the appKey
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * @return the sdkVersions
     */
    public String getSdkVersions() {
        return sdkVersions;
    }

    /**
     * @return the loginIdHiddened
     */
    public String getLoginIdHiddened() {
        return loginIdHiddened;
    }

    /**
     * @return the logonId
     */
    public String getLogonId() {
        return logonId;
    }

    /**
     * @return the wa
     */
    public String getWa() {
        return wa;
    }

    /**
     * @return the scene
     */
    public String getScene() {
        return scene;
    }

    /**
     * @return the apdId
     */
    public String getApdId() {
        return apdId;
    }

    /**
     * @return the rdsInfo
     */
    public String getRdsInfo() {
        return rdsInfo;
    }

    /**
     * @return the serviceId
     */
    public String getServiceId() {
        return serviceId;
    }

    /**
     * @param appId the appId to set
     */
    public void setAppId(String appId) {
        // Stores the argument as given, without trimming or a null check.
        this.appId = appId;
    }

    /**
     * @param appKey the appKey to set
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * @param sdkVersions the sdkVersions to set
     */
    public void setSdkVersions(String sdkVersions) {
        this.sdkVersions = sdkVersions;
    }

    /**
     * @param loginIdHiddened the loginIdHiddened to set
     */
    public void setLoginIdHiddened(String loginIdHiddened) {
        this.loginIdHiddened = loginIdHiddened;
    }

    /**
     * @param logonId the logonId to set
     */
    public void setLogonId(String logonId) {
        this.logonId = logonId;
    }

    /**
     * @param wa the wa to set
     */
    public void setWa(String wa) {
        this.wa = wa;
    }

    /**
     * @param scene the scene to set
     */
    public void setScene(String scene) {
        this.scene = scene;
    }

    /**
     * @param apdId the apdId to set
     */
    public void setApdId(String apdId) {
        this.apdId = apdId;
    }

    /**
     * @param rdsInfo the rdsInfo to set
     */
    public void setRdsInfo(String rdsInfo) {
        this.rdsInfo = rdsInfo;
    }

    /**
     * @param serviceId the serviceId to set
     */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

}
