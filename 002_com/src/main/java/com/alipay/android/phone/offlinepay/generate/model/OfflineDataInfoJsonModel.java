/*
 * Plain data holder whose field names match the keys of the "offlineDataInfo" JSON object.
 * UnifyCardData reads authMode, certType, config and expireTime from that same object. There is no
 * logic or validation here, only getters and setters.
 */
package com.alipay.android.phone.offlinepay.generate.model;

import java.util.Map;

public class OfflineDataInfoJsonModel {

    private String authMode;
    private String certType;
    /**
     * Raw Map of config entries; UnifyCardData.getCardConfig reads the same block as integers by
     * key.
     */
    private Map config;
    /**
     * Primitive long, so an unset value reads 0. UnifyCardData.getExpireTime reports -1 for an
     * absent key.
     */
    private long expireTime;
    private String offlineData;
    private String privateKey;
    private String qrcode;

    public String getAuthMode() {
        return authMode;
    }

    public String getCertType() {
        return certType;
    }

    public Map getConfig() {
        return config;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getOfflineData() {
        return offlineData;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setConfig(Map config) {
        this.config = config;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setOfflineData(String offlineData) {
        this.offlineData = offlineData;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
