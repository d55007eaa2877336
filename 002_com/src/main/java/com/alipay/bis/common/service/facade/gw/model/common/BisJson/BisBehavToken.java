package com.alipay.bis.common.service.facade.gw.model.common.BisJson;

/**
 * Who and what a behaviour log is about: the device, user and verification tokens, the biometric
 * type and the sample mode.
 */
public class BisBehavToken {

    public String apdid;
    public String apdidToken;
    public String appid;
    public String behid;
    public String bizid;
    public int sampleMode;
    public String token;
    public int type;
    public String uid;
    public String verifyid;
    public String vtoken;

    public void setApdid(String apdid) {
        this.apdid = apdid;
    }

    public void setApdidToken(String apdidToken) {
        this.apdidToken = apdidToken;
    }

    public void setBehid(String behid) {
        this.behid = behid;
    }

    public String getBizid() {
        return bizid;
    }

    public void setBizid(String bizid) {
        this.bizid = bizid;
    }

    public void setSampleMode(int sampleMode) {
        this.sampleMode = sampleMode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVerifyid(String verifyid) {
        this.verifyid = verifyid;
    }

    public void setVtoken(String vtoken) {
        this.vtoken = vtoken;
    }
}
