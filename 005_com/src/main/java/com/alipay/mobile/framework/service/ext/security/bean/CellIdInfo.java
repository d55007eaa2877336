package com.alipay.mobile.framework.service.ext.security.bean;

/**
 * 基站信息: the serving cell of the phone network, as read from the telephony manager.
 */
public class CellIdInfo {

    /**
     * Package-private, so classes in this package can read them without getters.
     */
    int cid;
    int mcc;
    int mnc;
    int lac;
    /** "gsm" or "cdma". */
    String type;

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public void setMnc(int mnc) {
        this.mnc = mnc;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }

    public void setType(String type) {
        this.type = type;
    }
}
