package com.alipay.mobile.publicsvc.common.proguard.logagent;

/**
 * One behaviour log record of the public service pages, written by LogAgent2.writeLog2.
 * The six extParam fields are optional and stay null unless set.
 */
public class LogEntry {
    public String userCaseId;
    public String behaviourId;
    public String appId;
    public String viewId;
    public String refViewId;
    public String seed;
    public String url;
    public String extParam1;
    public String extParam2;
    public String extParam3;
    public String extParam4;
    public String extParam5;
    public String extParam6;

    public LogEntry(String userCaseId, String behaviourId, String appId, String viewId, String refViewId, String seed, String url) {
        this.userCaseId = userCaseId;
        this.behaviourId = behaviourId;
        this.appId = appId;
        this.viewId = viewId;
        this.refViewId = refViewId;
        this.seed = seed;
        this.url = url;
    }

    @Override
    public String toString() {
        return "LogEntry{userCaseId=" + userCaseId + ", behaviourId=" + behaviourId + ", appId=" + appId + ", viewId=" + viewId
                + ", refViewId=" + refViewId + ", seed=" + seed + ", url=" + url + ", extParam1=" + extParam1
                + ", extParam2=" + extParam2 + ", extParam3=" + extParam3 + ", extParam4=" + extParam4
                + ", extParam5=" + extParam5 + ", extParam6=" + extParam6 + "}";
    }
}
