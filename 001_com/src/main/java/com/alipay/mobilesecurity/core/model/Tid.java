package com.alipay.mobilesecurity.core.model;

import java.io.Serializable;

/**
 * The terminal id of this device with the keys and device ids it was issued for.
 */
public class Tid implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tid;
    private String clientKey;
    private String imei;
    private String imsi;
    private String vimei;
    private String vimsi;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getVimei() {
        return vimei;
    }

    public void setVimei(String vimei) {
        this.vimei = vimei;
    }

    public String getVimsi() {
        return vimsi;
    }

    public void setVimsi(String vimsi) {
        this.vimsi = vimsi;
    }
}
