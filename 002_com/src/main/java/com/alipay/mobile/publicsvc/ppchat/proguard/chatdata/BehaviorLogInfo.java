package com.alipay.mobile.publicsvc.ppchat.proguard.chatdata;

/**
 * One click log of the public-account list, written by BehaviorLogger.log with objectId, badge
 * and unreadCount as its extra parameters.
 */
public class BehaviorLogInfo {
    public String userCaseId;
    public String behaviourId;
    public String appId;
    public String viewId;
    public String refViewId;
    public String seedId;
    public String url;
    public String objectId;
    public String badge;
    public String unreadCount;

    public BehaviorLogInfo(String userCaseId, String behaviourId, String appId, String viewId, String refViewId,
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
        return "BehaviorLogInfo{userCaseId=" + userCaseId + ", behaviourId=" + behaviourId + ", appId=" + appId
                + ", viewId=" + viewId + ", refViewId=" + refViewId + ", seedId=" + seedId + ", url=" + url
                + ", objectId=" + objectId + ", badge=" + badge + ", unreadCount=" + unreadCount + "}";
    }
}
