/*
 * Holds two String configuration values, a token and two int settings behind private fields with
 * getters and setters; nothing is validated, so any int, including a negative one, is accepted as
 * given.
 */
package com.alipay.bis.common.service.facade.gw.model.common.BisJson;

public class BisClientConfigContent {

    private String  ioscfg;
    private String  androidcfg;
    /**
     * Unset int fields read as 0, while unset String fields read as null.
     */
    private int     sampleMode;
    private String  token;
    private int     type;

    public String getIoscfg() {
        return ioscfg;
    }

    public void setIoscfg(String ioscfg) {
        this.ioscfg = ioscfg;
    }

    public String getAndroidcfg() {
        return androidcfg;
    }

    public void setAndroidcfg(String androidcfg) {
        this.androidcfg = androidcfg;
    }

    public int getSampleMode() {
        return sampleMode;
    }

    public void setSampleMode(int sampleMode) {
        this.sampleMode = sampleMode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
