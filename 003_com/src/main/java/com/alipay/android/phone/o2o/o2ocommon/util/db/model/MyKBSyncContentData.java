/*
 * Holds eight String fields as a plain data bean, with no validation, defaults or conversion.
 * Every field is public and also has a getter and a setter that just read or write it.
 * MyKBSyncData carries one of these in its ext field. A field that was never set stays null.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.db.model;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * @ClassName: MyKBSyncContentData
 * @Description: (同步消息状态)
 */
public class MyKBSyncContentData {
    public String prul;
    public String prun;
    public String rtp;
    public String sid;
    public String sl;
    public String sn;
    public String ul;
    public String un;

    /**
     * Boolean.FALSE unboxes to false, so this block never runs.
     */
    public MyKBSyncContentData() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Getters and setters touch only the public fields, so direct field access and accessor calls
     * always see the same value.
     */
    public String getPrul() {
        return prul;
    }

    public String getPrun() {
        return prun;
    }

    public String getRtp() {
        return rtp;
    }

    public String getSid() {
        return sid;
    }

    public String getSl() {
        return sl;
    }

    public String getSn() {
        return sn;
    }

    public String getUl() {
        return ul;
    }

    public String getUn() {
        return un;
    }

    public void setPrul(String prul) {
        this.prul = prul;
    }

    public void setPrun(String prun) {
        this.prun = prun;
    }

    public void setRtp(String rtp) {
        this.rtp = rtp;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setUl(String ul) {
        this.ul = ul;
    }

    public void setUn(String un) {
        this.un = un;
    }


}
