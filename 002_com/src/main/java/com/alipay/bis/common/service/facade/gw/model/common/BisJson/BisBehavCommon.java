/*
 * Carries three String values with plain getters and setters; the fields are also public, so
 * callers can bypass the accessors, and all three start as null.
 */
package com.alipay.bis.common.service.facade.gw.model.common.BisJson;

public class BisBehavCommon {

    public String invtp;
    public String retry;
    public String tm;

    public String getInvtp() {
        return invtp;
    }

    public void setInvtp(String invtp) {
        this.invtp = invtp;
    }

    public String getRetry() {
        return retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }
}
