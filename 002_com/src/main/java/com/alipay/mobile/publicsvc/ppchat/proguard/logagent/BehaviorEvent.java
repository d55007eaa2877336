package com.alipay.mobile.publicsvc.ppchat.proguard.logagent;

/**
 * One behaviour log record of the public-account pages, written by LogAgentWriter.writeLog with
 * extParam1 to 5 as its extra parameters.
 */
public class BehaviorEvent {
    public String userCaseId;
    public String behaviourId;
    public String appId;
    public String viewId;
    public String refViewId;
    public String seedId;
    public String url;
    public String extParam1;
    public String extParam2;
    public String extParam3;
    public String extParam4;
    public String extParam5;
    public String publicId;
    public String sourceId;
    public String sourceView;
    public String tagId;

    public BehaviorEvent(String userCaseId, String behaviourId, String appId, String viewId, String refViewId,
                         String seedId, String url) {
        this.userCaseId = userCaseId;
        this.behaviourId = behaviourId;
        this.appId = appId;
        this.viewId = viewId;
        this.refViewId = refViewId;
        this.seedId = seedId;
        this.url = url;
    }

    @Override
    public String toString() {
        return "BehaviorEvent{userCaseId=" + userCaseId + ", behaviourId=" + behaviourId + ", appId=" + appId
                + ", viewId=" + viewId + ", refViewId=" + refViewId + ", seedId=" + seedId + ", url=" + url
                + ", publicId=" + publicId + ", sourceId=" + sourceId + "}";
    }
}
