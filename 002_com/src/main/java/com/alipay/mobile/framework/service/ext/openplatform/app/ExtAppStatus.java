package com.alipay.mobile.framework.service.ext.openplatform.app;

/**
 * Where an app stands on a stage, as the web pages ask it: whether the client has it, its status,
 * its type ("microApp" for the client's own apps) and the status of its package.
 */
public class ExtAppStatus {
    public boolean exist;
    public String status;
    public String type;
    public String extStatus;
    public String version;

    @Override
    public String toString() {
        return "ExtAppStatus{exist=" + exist + ", status=" + status + ", type=" + type + ", extStatus=" + extStatus + "}";
    }
}
