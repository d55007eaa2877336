package com.alipay.mobile.publicsvc.ppchat.proguard.chatdata;

/**
 * One behaviour log record of the public-account list, written by PPLogAgent.writeLog4 with
 * extParam1 to 3 as its extra parameters.
 */
public class BehaviourLog {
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

    public BehaviourLog(String userCaseId, String behaviourId, String appId, String viewId, String refViewId,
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
        return "BehaviourLog{userCaseId=" + userCaseId + ", behaviourId=" + behaviourId + ", appId=" + appId
                + ", viewId=" + viewId + ", refViewId=" + refViewId + ", seedId=" + seedId + ", url=" + url
                + ", extParam1=" + extParam1 + ", extParam2=" + extParam2 + ", extParam3=" + extParam3 + "}";
    }
}
